/*
 * Lists incoming friend requests page by page and lets the user accept one. Pull-to-refresh and
 * load-more both call the presenter's getFriendApplyData. Its replies fill the adapter, toggle the
 * empty-state layout and stop the refresh animations. Tapping a row's accept control queues that
 * row's entity and posts type 3. Each reply or failure removes the oldest queued entity, so
 * replies are matched to rows by arrival order. A successful reply then marks its row with type 3.
 */
package com.tortalia.chatmodule.ui.activity.friend.apply;

import android.content.Context;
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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.adapter.friend.apply.ApplyFriendAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * 添加好友申请列表
 */
public class ListFriendAddActivity extends BaseMvpActivity<ListFriendAddPresenter> implements ListFriendAddContract.View, OnRefreshLoadMoreListener {

    @BindView(R2.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R2.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R2.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R2.id.default_layout)
    LinearLayout defaultLayout;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R2.id.rv_list)
    RecyclerView rv_list;

    ApplyFriendAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ListFriendAddActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ListFriendAddPresenter initPresenter() {
        return new ListFriendAddPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_list_friend_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("新的好友");
        super.onCreate(savedInstanceState);
        // initRv runs before the first load so mAdapter exists when showGetFriendApplyData is
        // called.
        initRv();
        initData();
        mPresenter.getFriendApplyData(true);
    }

    private void initData() {
        // The empty-state layout starts visible and is only hidden once a refresh returns rows.
        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; data arrives only through showGetFriendApplyData.
        mAdapter = new ApplyFriendAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each accepted row is queued in send order; the reply handler updates the
                // oldest one still pending.
                mCurrentIndex = position;
                final ChatFriendApplyEntity chatFriendApplyEntity = mAdapter.getData().get(position);
                // Clicks on any other child view of the row do nothing.
                if (view.getId() == R.id.tv_operation_apply) {
                    mPendingApplies.add(chatFriendApplyEntity);
                    mPresenter.postFriendApplyData(chatFriendApplyEntity.getId(), 3);
                }
            }
        });
        rv_list.setAdapter(mAdapter);
    }

    @Override
    public void showGetFriendApplyData(boolean isRefresh, List<ChatFriendApplyEntity> data) {
        if (isRefresh) {
            // A refresh replaces the list and a load-more appends. A null or empty page adds
            // nothing but still redraws.
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    private int mCurrentIndex = -1;

    private final Deque<ChatFriendApplyEntity> mPendingApplies = new ArrayDeque<>();

    @Override
    public void showPostFriendApplyData(BaseEntity friendEntity) {
        ToastUtils.showShort(friendEntity.getMessage());
        // Polled before the result is checked, so an unsuccessful reply still removes its entry.
        final ChatFriendApplyEntity pending = mPendingApplies.poll();
        if (friendEntity.getInfo() && pending != null) {
            // indexOf compares with equals. If the entity is no longer in the list, for example
            // after a refresh cleared it, no row is changed.
            final int index = mAdapter.getData().indexOf(pending);
            if (index >= 0) {
                // Sets the row to type 3, the same value sent when accepting, and redraws only
                // that row.
                mAdapter.getData().get(index).setType(3);
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void showPostFriendApplyFailed() {
        // A request that got no reply leaves the queue, so later replies keep their own rows.
        mPendingApplies.poll();
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Both animations are stopped because the same callback ends a refresh and a load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean hasNoMore) {
        // Passing true stops further load-more once the last page has arrived.
        refresh_layout.setNoMoreData(hasNoMore);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getFriendApplyData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getFriendApplyData(true);
    }
}
