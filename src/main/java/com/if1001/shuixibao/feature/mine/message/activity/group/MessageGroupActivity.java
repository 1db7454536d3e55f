/*
 * Shows one category of group messages in a pull-to-refresh list and opens the matching screen
 * when an entry is tapped. The "type" extra picks the category; onCreate sets the title, asks the
 * presenter to mark that category read, wires the adapter, and then starts the first page load.
 * The presenter answers through showMessage, showNoData or showHasData and the paging hooks. A
 * tapped item is held in mCurrentItem, mCurrentPosition and mCurrentIndexType until
 * showCommentsData receives its detail and routes by the item's type.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group;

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

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment.CommentDetailActivity;
import com.if1001.shuixibao.feature.mine.adapter.message.GroupMessageListAdapter;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageGroupListEntity;
import com.if1001.shuixibao.feature.mine.message.activity.detail.MessageGroupDetailActivity;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 群消息列表
 */
public class MessageGroupActivity extends BaseMvpActivity<MessageGroupPresenter> implements MessageGroupContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_message_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.tv_default_image)
    ImageView mTvDefaultImage;

    /**
     * Created with no data; showMessage clears it on refresh and appends each page.
     */
    GroupMessageListAdapter mAdapter;
    /**
     * Category from the intent; initTitle and the presenter recognise 1 to 4, and the same value
     * goes with every list request.
     */
    private int msgType = -1;
    /**
     * The tapped item's type, position and object, set in the click listener before the detail
     * request and read when showCommentsData answers; a second tap before that answer overwrites
     * all three.
     */
    private int mCurrentIndexType = -1;
    private int mCurrentPosition = -1;
    private MessageGroupListEntity mCurrentItem;
    Intent intent;

    @Override
    protected MessageGroupPresenter initPresenter() {
        return new MessageGroupPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 (点评) when the extra is missing.
        msgType = getIntent().getIntExtra("type", 1);
        initTitle();
        initRv();
        // onRefresh ignores its argument, so this only starts a page-1 load through the presenter.
        onRefresh(refresh);
    }

    private void initTitle() {
        // The screen category maps to a different mark-read type: 1 to 1, 2 to 4, 3 to 5, 4 to 6;
        // any other value leaves the title unset and marks nothing.
        switch (msgType) {
            case 1://点评
                getNavigationBar().setMainTitle("点评");
                mPresenter.markedRead(1, null);
                break;
            case 2://申请
                getNavigationBar().setMainTitle("申请");
                mPresenter.markedRead(4, null);
                break;
            case 3://发贴
                getNavigationBar().setMainTitle("发帖");
                mPresenter.markedRead(5, null);
                break;
            case 4://问答
                getNavigationBar().setMainTitle("问答");
                mPresenter.markedRead(6, null);
                break;
            default:
                break;
        }
    }

    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        mAdapter = new GroupMessageListAdapter(this, null);
        MessageGroupActivity activity = this;
        // Taps are ignored for a null item, a deleted item, or a type 5 item that is not reviewed;
        // only the fl_container child starts a detail request, and showCommentsData hides the
        // loading dialog.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageGroupListEntity item = (MessageGroupListEntity) adapter.getItem(position);
            if (null == item) return;
            if (item.isIs_delete()) return;
            if (item.getType() == 5 && !item.isIs_review()) return;
            activity.mCurrentIndexType = item.getType();
            activity.mCurrentPosition = position;
            activity.mCurrentItem = item;
            switch (view.getId()) {
                case R.id.fl_container: {
                    activity.showDialogLoading();
                    mPresenter.getCommentsData(item.getId());
                    break;
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_message_list;
    }

    /**
     * 设置数据
     */
    @Override
    public void showMessage(boolean isRefresh, List<MessageGroupListEntity> list) {
        // Clearing first makes a refresh replace the list with page 1; a null or empty list
        // appends nothing.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }

    @Override
    public void showCommentsData(MessageDetailEntity entity) {
        hideDialogLoading();
        try {
            // Marks the tapped item read and redraws it only if that same object still sits at the
            // stored position; if the list has shrunk since the tap, get throws and the catch
            // reloads page 1 instead.
            mCurrentItem.setStatus(true);
            if (mAdapter.getData().get(mCurrentPosition) == mCurrentItem) {
                mAdapter.notifyItemChanged(mCurrentPosition);
            }
        } catch (Exception e) {
            mPresenter.getMessageList(true, msgType);
        }
        // Routes by the tapped item's type: 1 opens the comment screen with the detail as JSON,
        // role 3 and type 8198; 3 and 20 open the group detail by message id; 5 opens the forum
        // post; 16 opens the comment detail; any other type only marks the item read.
        switch (mCurrentIndexType) {
            case 1:
                intent = new Intent(this, CommonCommentActivity.class);
                intent.putExtra("role", 3);
                intent.putExtra("entity", GsonUtils.toJson(entity));
                intent.putExtra("type", 8198);
                startActivity(intent);
                break;
            case 3:
            case 20:
                intent = new Intent(this, MessageGroupDetailActivity.class);
                intent.putExtra("id", mCurrentItem.getId());
                startActivity(intent);
                break;
            case 5://发贴
                // Repeats the click filter's check, so only reviewed posts reach the parse below.
                if (mCurrentItem.isIs_review()) {
                    String s = mCurrentItem.getExtra_param();
                    // extra_param is a JSON object whose "cid" and "id" give the forum and post to
                    // open.
                    Integer cid = JSON.parseObject(s).getInteger("cid");
                    Integer id = JSON.parseObject(s).getInteger("id");
                    Router.goForumDetailActivity(mContext, id, cid);
                }
                break;
            case 16:
                CommentDetailActivity.start(this, entity.getCid(), entity.getAid(), GsonUtils.toJson(entity));
                break;

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Not a refresh, so the presenter requests its stored next page.
        mPresenter.getMessageList(false, msgType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMessageList(true, msgType);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // Shows the empty placeholder with its fixed text.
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
    public void showLoadAllDataFinish(boolean isFinished) {
        super.showLoadAllDataFinish(isFinished);
        if (null != refresh) {
            // True disables further load-more once the last page has arrived.
            refresh.setNoMoreData(isFinished);
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if (null != refresh) {
            // Both are ended because this runs after either kind of load.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
