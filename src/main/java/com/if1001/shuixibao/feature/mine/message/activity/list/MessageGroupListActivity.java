/*
 * Lists circle messages of one kind, likes or comments, chosen by the "msg_type" intent extra,
 * with pull-to-refresh and load-more paging through the presenter. Tapping an item's container
 * fetches its detail. showCommentsData then marks the item read in the adapter and opens a detail
 * screen chosen by the item's type. The tapped item's type and position are kept in fields between
 * the click and the presenter's reply, because the reply carries only the detail entity. Back
 * always finishes with RESULT_OK.
 */
package com.if1001.shuixibao.feature.mine.message.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment.CommentDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.group.transmit.detail.GroupInformationTransmitDetailActivity;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.mine.adapter.message.list.GroupMessageListItemAdapter;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/***
 *      圈子消息列表
 */
public class MessageGroupListActivity extends BaseMvpActivity<MessageGroupListPresenter> implements MessageGroupListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_default_image)
    ImageView mTvDefaultImage;

    GroupMessageListItemAdapter mAdapter;
    /**
     * Only 1 and 2 lead to a request; any other value, including the default 0, leaves the list
     * empty.
     */
    private int mMessageType = -1;
    /**
     * Set on each item click and read in showCommentsData; -1 means no item has been tapped yet.
     */
    private int mCurrentIndexType = -1;
    private int mCurrentPosition = -1;

    @Override
    protected MessageGroupListPresenter initPresenter() {
        return new MessageGroupListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be read before initRv, because the adapter is built with the message
        // type.
        mMessageType = getIntent().getIntExtra("msg_type", 0);
        initRv();
        getMessageList(true);
        // List type 1 marks read-type 2 and list type 2 marks read-type 3, both with no callback.
        switch (mMessageType) {
            case 1:
                mPresenter.markedRead(2, null);
                break;
            case 2:
                mPresenter.markedRead(3, null);
                break;
        }
    }

    private void initRv() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new GroupMessageListItemAdapter(this, mMessageType, null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageListEntity entity = (MessageListEntity) adapter.getItem(position);
            if (entity != null) {
                // Items without info are ignored, so no request starts and the remembered type and
                // position keep their old values.
                if (entity.getInfo() == null) return;
                mCurrentIndexType = entity.getType();
                mCurrentPosition = position;
                switch (view.getId()) {
                    case R.id.fl_container:
                        // The loading dialog is closed in showCommentsData.
                        showDialogLoading();
                        mPresenter.getCommentsData(entity.getId());
                        break;
                }
            }
        });
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    public void showMessage(boolean isRefresh, List<MessageListEntity> list) {
        // A refresh replaces the current rows and a load-more appends to them. A null or empty
        // page adds nothing but still redraws the list.
        if (isRefresh)
            mAdapter.getData().clear();

        if (!CollectionUtils.isEmpty(list))
            mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    Intent intent;

    @Override
    public void showCommentsData(MessageDetailEntity data) {
        hideDialogLoading();
        // If the remembered position is no longer in the list, for example after a refresh
        // returned fewer rows, the exception is caught and the first page is reloaded. The
        // navigation below still happens.
        try {
            mAdapter.getData().get(mCurrentPosition).setStatus(true);
            mAdapter.notifyItemChanged(mCurrentPosition);
        } catch (Exception e) {
            getMessageList(true);
        }

        // Item types come in pairs that share a screen; for example, 2 and 8 both open
        // CommonCommentActivity. A type that is not listed opens nothing. Extra values such as
        // 8198 are passed on unchanged.
        switch (mCurrentIndexType) {
            case 2:
            case 8:
                intent = new Intent(this, CommonCommentActivity.class);
                intent.putExtra("role", 3);
                intent.putExtra("entity", GsonUtils.toJson(data));
                intent.putExtra("type", 8198);
                startActivity(intent);
                break;
            case 4:
            case 10:
                CommentDetailActivity.start(this, data.getCid(), data.getAid(), GsonUtils.toJson(data));
                break;

            case 6:
            case 12:
                intent = new Intent(this, ForumPostDetailActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("cid", data.getCid());
                startActivity(intent);
                break;
            case 7:
            case 14:
                intent = new Intent(this, TalentDetailActivity.class);
                intent.putExtra("entity", GsonUtils.toJson(data));
                intent.putExtra("type", 8194);
                startActivity(intent);
                break;
            case 9:
                replyActivity(data, 1);
                break;
            case 11:
                replyActivity(data, 4);
                break;
            case 13:
                replyActivity(data, 5);
                break;
            case 15:
                replyActivity(data, 3);
                break;
            case 17:
            case 18:
                // Within types 17 and 18, the detail's own type decides: 0 opens
                // TalentDetailActivity and any other value opens
                // GroupInformationTransmitDetailActivity.
                if (data.getType() == 0) {
                    intent = new Intent(this, TalentDetailActivity.class);
                    intent.putExtra("entity", GsonUtils.toJson(data));
                    intent.putExtra("type", 8193);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, GroupInformationTransmitDetailActivity.class);
                    intent.putExtra("entity", GsonUtils.toJson(data));
                    startActivity(intent);
                }
                break;
            case 19:
                replyActivity(data, 2);
                break;
        }

    }

    /**
     * 回复详情
     *
     * @param data
     * @param replyType
     */
    private void replyActivity(MessageDetailEntity data, int replyType) {
        Intent intent = new Intent(this, CommonReplyDetailActivity.class);
        intent.putExtra("id", data.getId());
        // cid and role are put only when nonzero, so the receiving screen sees an absent extra
        // rather than 0 and gets its own default from getIntExtra.
        if (data.getCid() != 0) {
            intent.putExtra("cid", data.getCid());
        }
        if (data.getUrole() != 0) {
            intent.putExtra("role", data.getUrole());
        }
        intent.putExtra("entity", new Gson().toJson(data));
        // replyType values 1 to 5 map to 8195, 8193, 8194, 8208 and 8201. For example, item type 9
        // calls with 1 and gets 8195. Any other replyType starts the activity without a type
        // extra.
        switch (replyType) {
            case 1:
                intent.putExtra("type", 8195);
                break;
            case 2:
                intent.putExtra("type", 8193);
                break;
            case 3:
                intent.putExtra("type", 8194);
                break;
            case 4:
                intent.putExtra("type", 8208);
                break;
            case 5:
                intent.putExtra("type", 8201);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not any message was opened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        defaultLayout.setVisibility(View.VISIBLE);
        tvDefaultText1.setText("目前没有任何消息哦~");
        tvDefaultText2.setText("...");
    }

    @Override
    public void showHasData() {
        super.showHasData();
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // True disables further load-more until the flag is set back to false.
        refreshLayout.setNoMoreData(isFinish);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are finished because the same callback serves both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMessageList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMessageList(true);
    }

    /**
     * 获取消息列表
     *
     * @param isRefresh
     */
    private void getMessageList(boolean isRefresh) {
        // The title is set on every load, whether it is the first page or not. Types other than 1
        // and 2 change nothing and send no request.
        switch (mMessageType) {
            case 1:
                getNavigationBar().setMainTitle("点赞");
                mPresenter.getMessageList(isRefresh, mMessageType);
                break;
            case 2:
                getNavigationBar().setMainTitle("评论");
                mPresenter.getMessageList(isRefresh, mMessageType);
                break;
        }
    }

}
