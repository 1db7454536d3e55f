/*
 * Shows one group message that offers the user either a circle-owner role or a themed category,
 * and lets them accept or refuse it. onCreate reads the message id and asks the presenter for the
 * detail, and showMessageDetail fills the header and text and picks which buttons to show from the
 * message status. An agree or disagree click sends the answer through the presenter. A successful
 * reply fetches the detail again, so the buttons match the new status, and every load posts a
 * refresh event carrying the message id on RxBus.
 */
package com.if1001.shuixibao.feature.mine.message.activity.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.utils.view.CircleImageView;

public class MessageGroupDetailActivity extends BaseMvpActivity<MessageGroupDetailPresenter>
        implements MessageGroupDetailContract.View {
    @BindView(R.id.iv_person_img)
    CircleImageView iv_person_img;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_disagree)
    Button btn_disagree;
    @BindView(R.id.tv_agree)
    Button tv_agree;
    @BindView(R.id.tv_disagree)
    Button tv_disagree;

    @BindView(R.id.ll_refuse)
    LinearLayout ll_refuse;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;

    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;

    /**
     * Taken from the "id" intent extra, or 0 when the extra is absent; the same id is reused for
     * every reload after an answer.
     */
    private int mMessageId;
    private MessageDetailEntity messageDetailEntity;
    private int transferType = 0;
    /**
     * Copied from the last loaded detail in showMessageDetail and sent as the target of an
     * owner-transfer answer.
     */
    private int     mTransferId;
    /**
     * Copied from the last loaded detail; when non-zero it is sent as "tcid" for a category-theme
     * answer.
     */
    private int themeCategoryId;

    @Override
    protected MessageGroupDetailPresenter initPresenter() {
        return new MessageGroupDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_message_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageId = getIntent().getIntExtra("id", 0);

        // The loading state stays up until showMessageDetail calls showContent, or until the
        // presenter's error path does so before closing screens.
        showLoading();
        mPresenter.getMessageDetail(mMessageId);

    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("");
    }

    @Override
    public void showMessageDetail(MessageDetailEntity messageDetailEntity) {
        this.messageDetailEntity = messageDetailEntity;
        showContent();
        getNavigationBar().setMainTitle(TextUtils.isEmpty(messageDetailEntity.getCircle_name()) ? "" : messageDetailEntity.getCircle_name());
        Glide.with(this).load(ApiPath.getBaseImageUrl() + messageDetailEntity.getHeadimg()).into(iv_person_img);
        // The suffix is empty when there is no title; for example, circle "Runners" with title
        // "Weekly" renders a bold "Runners" followed by " - Weekly".
        String titleRight = TextUtils.isEmpty(messageDetailEntity.getTitle()) ? "" : " - " + messageDetailEntity.getTitle();
        String title = "<font><b>" + messageDetailEntity.getCircle_name() + "</b></font>" + titleRight;
        tv_title.setText(Html.fromHtml(title));

        // Reset on every load, so a reload after an answer always shows the operation row and
        // hides the refuse section.
        ll_refuse.setVisibility(View.GONE);
        ll_operation.setVisibility(View.VISIBLE);

        mTransferId = messageDetailEntity.getId();
        themeCategoryId = messageDetailEntity.getThemeCategoryId();

        // A non-zero category id selects the category-theme transfer wording; zero selects the
        // circle-owner invitation. onAgree and onDisagree use the same test to pick the endpoint.
        if (messageDetailEntity.getThemeCategoryId() != 0) {
            tv_content.setText(messageDetailEntity.getNickname() + " 转让" + messageDetailEntity.getThemeCategoryName() + "分类主题给你，同意还是拒绝?");
        } else {
            tv_content.setText(messageDetailEntity.getNickname() + " 邀请你当圈主，同意还是拒绝?");
        }


        // Status 0 shows both action buttons, -1 shows only the tv_disagree label, and any other
        // value shows only the tv_agree label.
        if (messageDetailEntity.getStatus() == 0) {
            btn_agree.setVisibility(View.VISIBLE);
            btn_disagree.setVisibility(View.VISIBLE);
            tv_agree.setVisibility(View.GONE);
            tv_disagree.setVisibility(View.GONE);

        } else if (messageDetailEntity.getStatus() == -1) {
            btn_agree.setVisibility(View.GONE);
            btn_disagree.setVisibility(View.GONE);
            tv_agree.setVisibility(View.GONE);
            tv_disagree.setVisibility(View.VISIBLE);
        } else {
            btn_agree.setVisibility(View.GONE);
            btn_disagree.setVisibility(View.GONE);
            tv_agree.setVisibility(View.VISIBLE);
            tv_disagree.setVisibility(View.GONE);
        }

        // Posted after every successful load, including the reload that follows an answer, with
        // the message id as the event's object.
        DataRefreshEvent event = new DataRefreshEvent(4608);
        event.setObject(mMessageId);
        RxBus.INSTANCE.post(event);
    }

    @Override
    public void showTransferMasterAuth(BaseEntity entity) {
        // Hides the dialog started in onAgree or onDisagree. A true info reloads the detail to
        // pick up the new status; otherwise only a failure toast is shown.
        hideDialogLoading();
        if (entity.getInfo()) {
            mPresenter.getMessageDetail(mMessageId);
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void showTransferThemeCategoryResult(BaseEntity baseEntity) {
        hideDialogLoading();
        // Same handling as the owner-transfer result, but for the category-theme answer.
        if (baseEntity.getInfo()) {
            mPresenter.getMessageDetail(mMessageId);
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    @OnClick(R.id.btn_agree)
    public void onAgree(View view) {
        // The dialog is shown before the null check, so a click before the first detail arrives
        // leaves it showing with no request sent.
        showDialogLoading();
        if (messageDetailEntity == null) {
            return;
        }

        // Acceptance is sent as status 1 to whichever endpoint matches the message kind.
        if (messageDetailEntity.getThemeCategoryId() != 0) { // 转让分类主题
            mPresenter.transferThemeCategory(themeCategoryId, 1);
        } else { // 圈主转让
            mPresenter.getTransferMasterAuth(mTransferId, 1);
        }
    }

    @OnClick(R.id.btn_disagree)
    public void onDisagree(View view) {
        showDialogLoading();
        if (messageDetailEntity == null) {
            return;
        }
        // Refusal codes differ by endpoint: 2 for a category-theme transfer, -1 for a circle-owner
        // transfer.
        if (messageDetailEntity.getThemeCategoryId() != 0) { // 转让分类主题
            mPresenter.transferThemeCategory(themeCategoryId, 2);
        } else { // 圈主转让
            mPresenter.getTransferMasterAuth(mTransferId, -1);
        }
    }
}
