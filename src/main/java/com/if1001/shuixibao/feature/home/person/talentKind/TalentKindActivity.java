/*
 * Shows the user's talent categories in a pull-to-refresh list. The user can check one category
 * before moving on to create a talent entry, and can add, rename, delete or pin categories. Each
 * action opens a dialog or a loading indicator and then calls the Presenter. Its callbacks hide
 * the loading, toast the message, and on success post a DataRefreshEvent and refetch the list.
 * Each fetched list replaces the adapter's data, clears the selection, and decides whether the add
 * button stays enabled.
 */
package com.if1001.shuixibao.feature.home.person.talentKind;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.adapter.talent.type.MineTalentTypeManagerAdapter;
import com.if1001.shuixibao.feature.home.person.addTalent.NewTalentActivity;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Deprecated
public class TalentKindActivity extends BaseMvpActivity<Presenter> implements Contract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * The single checked category. It is reset to null on every reload, because the list objects
     * are replaced.
     */
    private KindEntity selectedMember = null;

    MineTalentTypeManagerAdapter mAdapter;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    public static void goTalentKindActivity(Context context, int uid) {
        Intent intent = new Intent(context, TalentKindActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("添加到");
        bar.setRightText("隐私权限");
        bar.getRightText().setTextSize(14);
        bar.getRightText().setTextColor(Color.BLACK);

        bar.setRightTextOnclickListener(view -> {
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRv();

        // initRv must run first, since the fetch callback writes into mAdapter and refresh_layout.
        mPresenter.getBrillianceCategory();
    }


    @OnClick(R.id.btn_next)
    void newKind() {
        // Moving on needs a checked category; its id is passed to NewTalentActivity as cate_id.
        if (selectedMember == null) {
            ToastUtils.showShort("请先选择才华分类！");
        } else {
            Intent intent = new Intent(this, NewTalentActivity.class);
            intent.putExtra("cate_id", selectedMember.getId());
            ActivityUtils.startActivity(intent);
        }


    }

    @OnClick(R.id.ll_add)
    void addType(View view) {

        //弹框
        CommonDialog.likeIosCenterEditDialog(this, "新建分类", "",
                "新建","取消",
                new CommonDialog.CustomDialogConfirmClickListener() {
                    @Override
                    public void clickConfirm(String content) {
                        // The loading dialog shown here is hidden by showCreateBrillianceCategory
                        // on both success and failure.
                        showDialogLoading();
                        mPresenter.createBrillianceCategory(content);
                    }
                }, null, false, 0);

    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        refresh_layout.setEnableRefresh(true);
        refresh_layout.setEnableLoadMore(false);
        mAdapter = new MineTalentTypeManagerAdapter(this, true, null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The entity is read from the adapter's data at click time, and the dialogs below
            // capture it, so they act on the row that was tapped.
            KindEntity kindEntity = (KindEntity) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.img_top:  //置顶

                    showDialogLoading();
                    // Pins the tapped category with type 4; on success the whole list is fetched
                    // again.
                    mPresenter.setTopping(kindEntity.getId(),4);
                    break;
                case R.id.mCheckBox:  //选择
                    // Clearing every flag first keeps the selection single: checking one row
                    // unchecks the others.
                    clearStatus();
                    kindEntity.setSelect(true);
                    selectedMember = kindEntity;
                    // A full refresh is needed so that rows unchecked by clearStatus are redrawn
                    // too.
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.img_edt:  //修改名称

                    CommonDialog.likeIosCenterEditDialog(this, "修改分类", "",
                            "修改","取消",
                            new CommonDialog.CustomDialogConfirmClickListener() {
                                @Override
                                public void clickConfirm(String content) {
                                    showDialogLoading();
                                    mPresenter.updateBrillianceCategory(kindEntity.getId(), content);
                                }
                            }, null, false, 0);

                    break;
                case R.id.img_delete:  //删除

                    // Deletion only runs after this confirm dialog, which warns that the
                    // category's records are removed with it.
                    CommonDialog.likeIosCenterDialog(this, "删除后，该分类下面的记录也将一起删除！",
                            "删除", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                                @Override
                                public void clickConfirm(String content) {
                                    showDialogLoading();
                                    mPresenter.delBrillianceCategory(kindEntity.getId());

                                }
                            }, null, false, 0);

                    break;
                default:
                    break;
            }

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void clearStatus() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(false);
        }
    }

    /**
     * true makes the add row clickable and blue; false greys it out and makes it unclickable, so
     * addType cannot be reached.
     */
    private void initViewStatus(boolean status) {
        if (status) {
            //可点击
            ll_add.setClickable(true);
            img_add.setImageResource(R.mipmap.icon_add_blue);
            tv_add.setTextColor(Color.parseColor("#36618F"));
        } else {
            ll_add.setClickable(false);
            img_add.setImageResource(R.mipmap.icon_add_gray);
            tv_add.setTextColor(Color.parseColor("#DFDFDF"));
        }
    }

    @Override
    public void showGetBrillianceCategory(List<KindEntity> data) {
        // The adapter's own list is emptied and refilled in place; the notifyDataSetChanged below
        // redraws it.
        mAdapter.getData().clear();
        selectedMember = null;

        if (CollectionUtils.isEmpty(data)) {
            showNoData();

            initViewStatus(true);

        } else {
            showHasData();

            mAdapter.getData().addAll(data);

            // Adding is turned off at four or more categories. For example, 3 items keep the add
            // row enabled, while 4 grey it out.
            if(data.size() >= 4) {
                initViewStatus(false);
            } else {
                initViewStatus(true);
            }
        }
        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation, whether the fetch came from a swipe or from a change
        // callback.
        refresh_layout.finishRefresh();
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
        tvDefaultText1.setText("没有才华分类哦~");
    }

    @Override
    public void showCreateBrillianceCategory(boolean b, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);

        if (b) {
            // Listeners on RxBus are told to refresh, and then this screen refetches its own list.
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showUpdateBrillianceCategory(boolean b, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);

        if (b) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showDelBrillianceCategory(boolean b, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);

        if (b) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    @Override
    public void showSetTopping(boolean b, String msg) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(msg);

        if (b) {
            RxBus.INSTANCE.post(new DataRefreshEvent(4354));
            mPresenter.getBrillianceCategory();
        }
    }

    /**
     * Load-more is disabled in initRv, so only onRefresh drives reloads.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBrillianceCategory();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_exeperience;
    }
}
