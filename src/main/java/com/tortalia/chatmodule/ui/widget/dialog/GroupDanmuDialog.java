/*
 * Manages a full-size overlay that lists group danmu and is inserted straight into a
 * caller-supplied FrameLayout. The constructor inflates the layout hidden, adds it to that
 * FrameLayout, binds its views and sets up the list. show and dismiss then toggle it by animating
 * the shadow's alpha and the list's translationY over 200 ms. Refresh and load-more gestures are
 * only forwarded to callbacks: the caller fetches the data, passes it to setData, and ends the
 * loading state with showLoadDataComplete and showLoadAllDataFinish. After onDestroy detaches the
 * view, show and dismiss do nothing.
 */
package com.tortalia.chatmodule.ui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.adapter.ChatDanmuListAdapter;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;

import java.util.List;

/**
 * Description : 群弹幕的list
 */

public class GroupDanmuDialog implements OnRefreshLoadMoreListener {

    @BindView(R2.id.tv_bg)
    View mShadowBg;//阴影
    @BindView(R2.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;//可以刷新的layout
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_title_danmu)
    TextView tv_title_danmu;
    @BindView(R2.id.img_delete)
    ImageView img_delete;

    ChatDanmuListAdapter chatDanmuListAdapter;

    private FrameLayout mDecorView;

    private Activity mContext;//上下文
    private View mDialogView;//弹窗布局

    private OnLoadMore onLoadMore;
    private OnClickDismiss onClickDismiss;
    private OnLoadRefresh onRefresh;

    /**
     * Used as the slide distance: on show the list starts this many pixels below its place, and on
     * hide it moves back down by the same amount.
     */
    private int dialogHeight = 0;//屏幕高度

    /**
     * 构造函数
     */
    public GroupDanmuDialog(Activity context, FrameLayout decorView) {
        // init must run before initRv, because initRv uses the views that ButterKnife binds in
        // init.
        mContext = context;
        mDecorView = decorView;
        init(context);
        initRv();
    }


    /**
     * 初始化View
     *
     * @param context 上下文
     */
    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.if_dialog_group_danmu, null, false);
        // Starts GONE, so isShowing returns false until the first show.
        mDialogView.setVisibility(View.GONE);
        ButterKnife.bind(this, mDialogView);
        // mContext was assigned in the constructor before init runs, so it is already set here.
        dialogHeight = CommonUtils.getScreenHeight(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;
        // Inserted at getChildCount() - 2, so decorView must already hold at least two children.
        // With 3 children it goes in at index 1, below the last two in drawing order.
        mDecorView.addView(mDialogView, mDecorView.getChildCount() - 2, layoutParams);

        // The shadow and the delete icon only notify onClickDismiss and do not hide the overlay
        // themselves, so the callback has to call dismiss.
        mShadowBg.setOnClickListener(v -> {
            if (onClickDismiss != null) {
                onClickDismiss.onClickDismiss();
            }
        });

        img_delete.setOnClickListener(v -> {
            if (onClickDismiss != null) {
                onClickDismiss.onClickDismiss();
            }
        });
    }

    private void initRv() {
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

        // Starts with no data; setData later fills the adapter's own list in place.
        chatDanmuListAdapter = new ChatDanmuListAdapter(mContext, null);
        View empty = LayoutInflater.from(mContext).inflate(R.layout.if_default_error_state_layout, null, false);
        chatDanmuListAdapter.setEmptyView(empty);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(chatDanmuListAdapter);

    }

    /**
     * 设置弹幕的data
     */
    public void setData(boolean isRefresh, List<MessageDanmuResultEntity.DataBean> data) {
        // isRefresh replaces the list, otherwise new items are appended as for load-more. A null
        // or empty list adds nothing, so a refresh with no data leaves the list empty.
        if (isRefresh) {
            chatDanmuListAdapter.getData().clear();
        }

        if (!CollectionUtils.isEmpty(data)) {
            chatDanmuListAdapter.getData().addAll(data);
        }

        chatDanmuListAdapter.notifyDataSetChanged();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        showDialog();
    }

    /**
     * Counts as showing while the view is VISIBLE, including during the hide animation, because
     * GONE is set only when that animation ends; show called then returns early.
     */
    public boolean isShowing() {
        int visiblile = mDialogView.getVisibility();
        int isgone = View.VISIBLE;
        return (visiblile == isgone);
    }

    public void dismiss() {
        hideDialog();
    }

    /**
     * 生命周期管理
     */
    public void onDestroy() {
        // dismiss only starts the hide animation, and the view is removed at once, so GONE is
        // applied to an already detached view when the animation ends.
        dismiss();
        if (mDecorView != null && mDialogView != null) {
            if (mDialogView.getParent() != null && mDialogView.getParent() == mDecorView) {
                mDecorView.removeView(mDialogView);
            }
        }
    }


    /**
     * Made VISIBLE before animating so the shadow fades in from 0 and the list slides from
     * dialogHeight up to 0.
     */
    private void showDialog() {
        if (!isViewExist()) {
            return;
        }
        mDialogView.setVisibility(View.VISIBLE);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mShadowBg, "alpha", 0f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", dialogHeight, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
    }


    private void hideDialog() {
        if (!isViewExist()) {
            return;
        }

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mShadowBg, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mRecyclerView, "translationY", 0, dialogHeight);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Until the 200 ms slide ends, the overlay stays VISIBLE and keeps receiving
                // touches.
                mDialogView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });
        animatorSet.start();
    }

    /**
     * Both animations require the view to still be attached to mDecorView; after onDestroy removes
     * it, this returns false.
     */
    private boolean isViewExist() {
        return mShadowBg != null && mDecorView != null && mDialogView != null && mDialogView.getParent() != null
                && mDialogView.getParent() == mDecorView;
    }

    public void showHasData() {

    }

    public void showNoData() {

    }


    /**
     * Stops both the refresh and the load-more indicator, whichever one is running; call it after
     * each fetch finishes.
     */
    public void showLoadDataComplete() {

        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    /**
     * true turns off further load-more, and false turns it back on, e.g. after a refresh.
     */
    public void showLoadAllDataFinish(boolean isAllFinish) {
        mSmartRefresh.setNoMoreData(isAllFinish);
    }

    /**
     * Only forwarded; if no listener is set, the gesture triggers nothing here.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (onLoadMore != null) {
            onLoadMore.dataLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (onRefresh != null) {
            onRefresh.onRefresh();
        }

    }

    public void setOnClickDismiss(OnClickDismiss onClickDismiss) {
        this.onClickDismiss = onClickDismiss;
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    public void setOnRefresh(OnLoadRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }


    public interface OnClickDismiss {
        void onClickDismiss();
    }

    public interface OnLoadMore {
        void dataLoadMore();
    }

    public interface OnLoadRefresh {
        void onRefresh();
    }


}
