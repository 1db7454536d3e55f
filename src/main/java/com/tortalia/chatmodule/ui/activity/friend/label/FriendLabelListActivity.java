/*
 * Shows the user's friend labels in a pull-to-refresh list and reloads them through the presenter
 * on each resume and each pull. Tapping a row opens the edit screen with that label's id.
 * Long-pressing a row records its index and shows a popup; the popup's delete action asks for
 * confirmation and then asks the presenter to delete by id. The presenter calls back to toggle the
 * empty-state panel, stop the refresh spinner, replace the adapter data, and, once the server
 * reports success, drop the recorded row.
 */
package com.tortalia.chatmodule.ui.activity.friend.label;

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
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.friend.label.manager.FriendLabelAddUpdateActivity;
import com.tortalia.chatmodule.ui.adapter.friend.label.FriendLabelListAdapter;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;
import com.tortalia.chatmodule.ui.widget.popwindow.ChatMessageCollectionClickPopWindow;

import java.util.List;

/**
 * Description:好友标签列表
 */
public class FriendLabelListActivity
        extends BaseMvpActivity<FriendLabelListPresenter> implements FriendLabelListContract.View, OnRefreshLoadMoreListener, ChatMessageCollectionClickPopWindow.OnCollectionPopupWindowItemClickListener {

    @BindView(R2.id.refresh_layout) SmartRefreshLayout refresh_layout;
    @BindView(R2.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R2.id.default_layout) LinearLayout defaultLayout;
    @BindView(R2.id.tv_default_image) ImageView tvDefaultImage;
    @BindView(R2.id.tv_default_text1) TextView tvDefaultText1;
    @BindView(R2.id.tv_default_text2) TextView tvDefaultText2;
    /** adapter */
    FriendLabelListAdapter mAdapter;
    private ChatMessageCollectionClickPopWindow chatMessageCollectionClickPopWindow;
    /**
     * Index of the row last long-pressed, -1 until one is. clickConfirm does nothing while it is
     * -1, and showDeleteOneTag removes the row at this index.
     */
    private int mCurrentIndex = -1;


    public static void start(Context context) {
        Intent intent = new Intent(context, FriendLabelListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FriendLabelListPresenter initPresenter() {
        return new FriendLabelListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_friend_label_list;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setRightText("新建");
        // The "新建" button opens the add screen with id 0, since a new label has no id yet.
        mNavigationBar.setRightTextOnclickListener(view -> {
            /* 进入新建 */
            FriendLabelAddUpdateActivity.start(FriendLabelListActivity.this, 0, "R_LABEL_ADD");
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("标签");
        super.onCreate(savedInstanceState);
        // initRv uses refresh_layout and mRecyclerView, so they must already be bound when it
        // runs.
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so labels added or edited on the add/update screen appear after
        // returning to this one.
        mPresenter.getAllLabel();
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        /* 关闭上拉加载 */
        refresh_layout.setEnableLoadMore(false);
        // Only refresh is active here; load-more is disabled above and onLoadMore is left empty.
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // The adapter starts without data; rows arrive only through showGetAllLabel.
        mAdapter = new FriendLabelListAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the row container open the update screen, passing the id of the
                // label at the clicked position.
                if (view.getId() == R.id.ll_container) {
                    /* 进入更新 */
                    FriendLabelAddUpdateActivity.start(FriendLabelListActivity.this, mAdapter.getData().get(position).getId(), "R_LABEL_UPDATE");
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored before the view id check, so a long-press on any child view
                // updates it, even one that opens no popup.
                mCurrentIndex = position;
                /* 删除 */
                if (view.getId() == R.id.ll_container) {
                    showRightMorePopupWindow(view);
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showGetAllLabel(List<ChatFriendLabelEntity> list) {
        // Replaces the whole list rather than merging. For example, if 3 labels are shown and a
        // null or empty list arrives, the adapter ends up empty.
        mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(list))
            mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteOneTag(BaseEntity baseEntity) {
        // The server message is shown whether or not the delete succeeded.
        ToastUtils.showShort(baseEntity.getMessage());
        // getInfo() true marks a successful delete; only then is the row at the index saved at
        // long-press removed with an item-removed animation.
        if (baseEntity.getInfo()) {
            mAdapter.getData().remove(mCurrentIndex);
            mAdapter.notifyItemRemoved(mCurrentIndex);
        }
    }

    /**
     * show no data
     */
    @Override
    public void showNoData() {
        super.showNoData();
        // Sets the empty-state text and shows that panel; showHasData hides it again.
        tvDefaultText1.setText("还没有任何标签哦~");
        defaultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * show has data
     */
    @Override
    public void showHasData() {
        super.showHasData();
        defaultLayout.setVisibility(View.GONE);
    }

    /**
     * show load data complete
     */
    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both spinners are stopped, though in practice only the refresh one is ever running here.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getAllLabel();
    }

    /**
     * 删除
     *
     * @param anchor
     */
    private void showRightMorePopupWindow(View anchor) {
        // A new popup is built for each long-press, with this activity as listener, so its delete
        // item calls clickToDelete.
        chatMessageCollectionClickPopWindow = new ChatMessageCollectionClickPopWindow(this, anchor, this);
        chatMessageCollectionClickPopWindow.show();
    }

    @Override
    public void clickToDelete(View view) {
        CommonDialog.likeIosCenterDialog(this, "删除该标签吗?", "删除", "取消",
                new CommonDialog.CustomDialogConfirmClickListener() {
                    @Override
                    public void clickConfirm(String content) {
                        // Guards against confirming before any row was long-pressed.
                        if (mCurrentIndex == -1)
                            return;
                        ChatFriendLabelEntity entity = mAdapter.getData().get(mCurrentIndex);
                        // Only sends the request; the row stays until showDeleteOneTag gets a
                        // successful result.
                        mPresenter.deleteOneTag(entity.getId());
                    }
                }, null, false, 0);
    }
}
