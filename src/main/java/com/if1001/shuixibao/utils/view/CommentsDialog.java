/*
 * Shows a comment list as a panel drawn inside the host activity's decor FrameLayout, not in a
 * separate dialog window, and hides or shows it by animating a dimmed background and sliding the
 * list. The constructor inflates and binds the layout, adds it to the decor, and sets up the list
 * adapter. The host then pages data in through setData and keeps the title count current with
 * setTitleCount and the two notify methods. Taps and long presses on rows are passed to listener
 * interfaces the host registers, and mCurrentOperationIndex remembers which row was last acted on
 * so later notify calls update that row.
 */
package com.if1001.shuixibao.utils.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.adapter.TalentCommentAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.DividerItemDecoration;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.utils.ClipboardUtil;

import java.util.List;

public class CommentsDialog implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Dimmed background behind the list; tapping it asks the host to dismiss, and show or hide
     * fade its alpha.
     */
    @BindView(R.id.tv_bg)
    View mShadowBg;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title_comments)
    TextView tv_title_comments;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    /**
     * Comment count shown in the title; it stays -1 until setTitleCount gives it a base for
     * notifyAddDataChanged and notifyDeleteDataChanged to step from.
     */
    private int msg_count = -1;

    /**
     * 点击查看回复详情列表
     */
    private Intent intent;
    /**
     * 当前日志记录
     */
    RecordEntity mRecordEntity;
    /**
     * 获取最外层的view
     */
    private FrameLayout mDecorView;
    /**
     * 当前Dialog的布局
     */
    private View mDialogView;
    /**
     * 获取dialog高度
     */
    private int dialogHeight = 0;
    /**
     * 获取触摸事件
     */
    private MotionEvent motionEvent;

    /**
     * Circle id from the constructor, handed only to the adapter; the item actions below take the
     * cid from mRecordEntity instead.
     */
    private int cid;

    /**
     * 当前操作列表索引
     */
    private int mCurrentOperationIndex = -1;

    /**
     * 上下文环境
     */
    private Activity mContext;

    /**
     * Order matters: mDecorView must be set before init, which adds the panel to it, and cid must
     * be set before initRv, which passes it to the adapter.
     */
    public CommentsDialog(Activity mContext, int cId, FrameLayout fDecorView) {
        this.mContext = mContext;
        this.mDecorView = fDecorView;
        init(mContext);
        cid = cId;
        initRv();
    }

    /**
     * Touch point that initPopWindow uses to place the long-press menu; while it is null the menu
     * is placed from the pressed view alone.
     */
    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    /**
     * Must be set before any row is tapped or long-pressed, because those handlers read cid and
     * role from this record without a null check.
     */
    public void setRecordEntity(RecordEntity mRecordEntity) {
        this.mRecordEntity = mRecordEntity;
    }

    private void init(Context context) {
        // Inflated with no parent so that the FrameLayout params built below are applied when it
        // is added to the decor.
        mDialogView = LayoutInflater.from(context).inflate(R.layout.if_dialog_comments, null, false);
        // Starts hidden, so isShowing is false until show runs.
        mDialogView.setVisibility(View.GONE);
        ButterKnife.bind(this, mDialogView);
        // The full screen height is the distance the list slides, which puts it below the screen
        // when hidden.
        dialogHeight = CommonUtils.getScreenHeight(mContext);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //竖直底部
        layoutParams.gravity = Gravity.BOTTOM;
        // Inserted two positions below the top of the decor's children, leaving the last two above
        // the panel; with 3 children it goes in at index 1.
        mDecorView.addView(mDialogView, mDecorView.getChildCount() - 2, layoutParams);
        //实现点击空白处消失功能
        mShadowBg.setOnClickListener(v -> {
            if (onClickDismiss != null) onClickDismiss.onClickDismiss();
        });
        //删除按钮
        img_delete.setOnClickListener(view -> {
            if (onClickDismiss != null) onClickDismiss.onClickDismiss();
        });
    }

    /**
     * Click on the bottom input area; the binding class attaches it through a debouncing listener
     * and this only forwards to the host.
     */
    @OnClick(R.id.ll_container)
    void onSendClick(View view) {
        if (onClickSendComment != null) onClickSendComment.clickSendComment();
    }

    TalentCommentAdapter commentAdapter;

    /**
     * 初始化RV
     */
    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        // Starts with no data; setData later fills the adapter's own list returned by getData().
        commentAdapter = new TalentCommentAdapter(null);
        commentAdapter.setCid(cid);
        // The row index is stored before dispatch so that notifyLikeDataChanged and
        // notifyDeleteDataChanged later update the row the user acted on.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mCurrentOperationIndex = position;
            CommonCommentEntity commonCommentEntity = commentAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_comment://评论内容
                    onReplyContent(commonCommentEntity);
                    break;
                case R.id.tv_like://喜欢
                    // The tapped view goes to the host so it can be passed back to
                    // notifyLikeDataChanged to play the like animation on it.
                    onClickCommentLike.clickCommentLike(commonCommentEntity.getId(), mRecordEntity.getCid(), view);
                    break;
                case R.id.ll_reply:
                    // Opens the reply detail screen, carrying the comment id, the record's cid and
                    // the viewer's role, plus the whole comment as JSON and the type value 4105.
                    intent = new Intent(mContext, CommonReplyDetailActivity.class);
                    intent.putExtra("id", commonCommentEntity.getId());
                    intent.putExtra("cid", mRecordEntity.getCid());
                    intent.putExtra("role", mRecordEntity.getMyRole());
                    intent.putExtra("entity", GsonUtils.toJson(commonCommentEntity));
                    intent.putExtra("type", 4105);
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        // Only a long press on a row's ll_container opens the menu, but true is returned for every
        // child, so every long press is consumed.
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_container) {
                    mCurrentOperationIndex = position;
                    initPopWindow(view, position);
                }
                return true;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * 初始化PopWindow
     *
     * @param view
     * @param position
     */
    private void initPopWindow(View view, int position) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.if_exprience_report, null);
        // Popup coordinates come from the touch point when one was given, otherwise from the
        // pressed view and the menu content.
        int[] xy;
        if (motionEvent == null) {
            xy = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        } else {
            xy = PopupWindowUtil.calculatePopWindowPos(view, contentView, motionEvent);
        }
        // The popup is shown before its options are configured; the visibility changes below act
        // on the content view already on screen.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(true)
                .create()//显示PopupWindow
                .showAtLocation(view, Gravity.TOP | Gravity.START, xy[0], xy[1]);
        // 禁言（自己的评论不显示）
        if (mRecordEntity.getMyRole() == 1 || (mRecordEntity.getMyRole() == 2 && commentAdapter.getData().get(position).getUrole() == 3)) {
            // Reached only when the viewer's role is 1, or role 2 with an author whose urole is 3;
            // ban is still hidden on the viewer's own comment, found by comparing uids with the
            // uid stored in preferences.
            if (commentAdapter.getData().get(position).getUid() == PreferenceUtil.getInstance().getInt("uid", 0))
                contentView.findViewById(R.id.tv_ban).setVisibility(View.GONE);
            else
                contentView.findViewById(R.id.tv_ban).setVisibility(View.VISIBLE);
        }
        // 删除
        if (mRecordEntity.getMyRole() == 1
                || commentAdapter.getItem(position).getUid() == PreferenceUtil.getInstance().getInt("uid", 0)//自己
                || (mRecordEntity.getMyRole() == 2 && commentAdapter.getItem(position).getUrole() == 3)
        )
            contentView.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        // 举报
        contentView.findViewById(R.id.tv_report).setVisibility(View.VISIBLE);
        // 置顶
        contentView.findViewById(R.id.tv_toTop).setOnClickListener(v -> {
            // Each menu action closes the popup first, then passes the comment id and the record's
            // cid to the host.
            customPopWindow.dissmiss();
            if (onClickCommentTop != null) {
                onClickCommentTop.onClickTop(commentAdapter.getItem(position).getId(), mRecordEntity.getCid());
            }
        });
        // 禁言
        contentView.findViewById(R.id.tv_ban).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            if (onClickCommentBan != null) {
                // Ban passes the comment author's uid rather than the comment id.
                onClickCommentBan.onClickBan(commentAdapter.getItem(position).getUid(), mRecordEntity.getCid());
            }
        });

        // 删除
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The confirmation dialog appears only when a delete listener is registered; the
            // delete request is sent only on commit.
            customPopWindow.dissmiss();
            if (onClickCommentDelete != null) {
                new CommonDialog((AppCompatActivity) mContext,
                        false,
                        "是否删除这条评论？",
                        "删除",
                        Color.parseColor("#CB380C"),
                        new CommonDialog.DialogInterface() {
                            @Override
                            public void commit() {
                                // Uses the position captured when the menu opened, so the list
                                // must not have shifted since the long press.
                                onClickCommentDelete.onClickDelete(commentAdapter.getItem(position).getId(), mRecordEntity.getCid());
                            }

                            @Override
                            public void cancel() {
                            }
                        });

            }
        });

        // 举报
        contentView.findViewById(R.id.tv_report).setOnClickListener(v -> {
            // Repeated quick taps are ignored so the report screen opens once.
            if (!RepeatClickUtils.isRepeatClick()) {
                customPopWindow.dissmiss();
                Router.goReportActivity(mContext, commentAdapter.getItem(position).getUid());
            }
        });
        TextView textView = contentView.findViewById(R.id.tv_reply);
        TextView textView1 = contentView.findViewById(R.id.tv_copy);
        // Reply and copy are offered for every comment, whatever the viewer's role.
        textView.setVisibility(View.VISIBLE);
        textView1.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                onReplyContent(commentAdapter.getData().get(position));
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                onCopyMessageItem(commentAdapter.getData().get(position).getContent());
            }
        });
    }

    /**
     * 响应消息回复
     *
     * @param commonCommentEntity
     */
    private void onReplyContent(CommonCommentEntity commonCommentEntity) {
        // Shared by a tap on a row's text and the menu's reply option; with no listener set it
        // does nothing.
        if (onClickCommentReply != null) onClickCommentReply.onClickReply(commonCommentEntity);
    }

    /**
     * 复制消息内容
     *
     * @param body
     */
    private void onCopyMessageItem(String body) {
        ClipboardUtil.clipboardCopyText(mContext, body);
        ToastUtils.showShort("文本已复制");
    }

    /**
     * 更新赞数据
     */
    public void notifyLikeDataChanged(View view) {
        // Toggles the like state of the row at mCurrentOperationIndex, so it must follow a like
        // tap on that row; a liked comment with zan_num 5 becomes unliked with 4, and an unliked
        // one plays the animation and goes up by one.
        if (commentAdapter.getData().get(mCurrentOperationIndex).isLike()) {
            commentAdapter.getData().get(mCurrentOperationIndex).setLike(false);
            commentAdapter.getData().get(mCurrentOperationIndex).setZan_num(commentAdapter.getData().get(mCurrentOperationIndex).getZan_num() - 1);
        } else {
            AnimateUtil animateUtil = new AnimateUtil((AppCompatActivity) mContext, view);
            animateUtil.showLikeAnimate();
            commentAdapter.getData().get(mCurrentOperationIndex).setLike(true);
            commentAdapter.getData().get(mCurrentOperationIndex).setZan_num(commentAdapter.getData().get(mCurrentOperationIndex).getZan_num() + 1);
        }
        // Only the changed row is rebound.
        commentAdapter.notifyItemChanged(mCurrentOperationIndex);
    }


    /**
     * A refresh replaces the list and a page load appends to it; null or empty data adds nothing
     * but still triggers a redraw, so an empty refresh leaves the list blank.
     */
    public void setData(boolean isRefresh, List<CommonCommentEntity> data) {
        if (isRefresh) {
            commentAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            commentAdapter.getData().addAll(data);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 更新添加后的数据
     */
    public void notifyAddDataChanged() {
        // Pre-increment updates the count before display, so 3 becomes "4条评论"; the list itself is
        // not changed here.
        tv_title_comments.setText((++msg_count) + "条评论");

    }

    /**
     * 更新删除后的数据
     */
    public void notifyDeleteDataChanged() {
        // Lowers the count and removes the row where delete was chosen, found through
        // mCurrentOperationIndex.
        tv_title_comments.setText((--msg_count) + "条评论");
        commentAdapter.remove(mCurrentOperationIndex);
    }


    /**
     * 显示创建的CommentDialog
     */
    public void show() {
        // Calling show again while visible does nothing, so the slide-in animation does not
        // restart.
        if (isShowing()) {
            return;
        }
        showDialog();
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        // Visibility alone decides this; during the 200 ms hide animation the panel still counts
        // as showing.
        return mDialogView.getVisibility() == View.VISIBLE;
    }

    /**
     * 关闭Dialog
     */
    public void dismiss() {
        hideDialog();
    }

    /**
     * 解除依赖 防止内存泄漏
     */
    public void onDestroy() {
        // Starts the hide animation, then takes the panel out of the decor only if that decor is
        // still its parent.
        this.dismiss();
        if (this.mDecorView != null
                && this.mDialogView != null
                && this.mDialogView.getParent() != null
                && this.mDialogView.getParent() == this.mDecorView)
            this.mDecorView.removeView(this.mDialogView);
    }

    /**
     * 显示Dialog动画
     */
    private void showDialog() {
        // The panel is made visible before animating so it can be drawn; over 200 ms the shadow
        // fades from 0 to 1 while the list slides from dialogHeight to 0.
        if (isViewExist()) {
            mDialogView.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mShadowBg, "alpha", 0, 1);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mRecyclerView, "translationY", dialogHeight, 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alpha, translationY);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    /**
     * 隐藏Dialog动画
     */
    private void hideDialog() {
        // The reverse of showDialog: the shadow fades out while the list slides down by
        // dialogHeight.
        if (isViewExist()) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mShadowBg, "alpha", 1, 0);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mRecyclerView, "translationY", 0, dialogHeight);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(alpha, translationY);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.setDuration(200);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden only when the slide ends, so the animation stays visible; isShowing
                    // becomes false only at this point.
                    mDialogView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            animatorSet.start();
        }
    }

    /**
     * 检测View是否存在
     */
    private boolean isViewExist() {
        // Animations run only while the bound background exists and the panel is still attached to
        // the stored decor view.
        return null != mShadowBg && null != mDecorView
                && null != mDialogView
                && null != mDialogView.getParent()
                && mDialogView.getParent() == mDecorView;
    }

    public void showLoadDataComplete() {
        // Ends both spinners, so the host can call this after either a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    public void showNoData() {
        // Inflated each time it is called and set as the adapter's empty view.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.if_default_error_state_layout, null, false);
        commentAdapter.setEmptyView(empty);
    }

    public void showHasData() {

    }

    /**
     * true tells the refresh layout there are no more pages to load.
     */
    public void showLoadAllDataFinish(boolean isAll) {
        refresh.setNoMoreData(isAll);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull gestures are forwarded to the host, which loads data and answers through setData
        // and showLoadDataComplete.
        if (onLoadMore != null) onLoadMore.dataLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (onRefresh != null) onRefresh.onRefresh();
    }

    /**
     * Host callbacks; each is optional except onClickCommentLike, which the like tap calls without
     * a null check.
     */
    private OnClickCommentReply onClickCommentReply;
    private OnClickCommentTop onClickCommentTop;
    private OnClickCommentBan onClickCommentBan;
    OnClickCommentDelete onClickCommentDelete;
    private OnClickDismiss onClickDismiss;
    private OnClickSendComment onClickSendComment;
    private OnClickCommentLike onClickCommentLike;
    private OnLoadMore onLoadMore;
    private OnLoadRefresh onRefresh;


    public interface OnClickCommentReply {
        void onClickReply(CommonCommentEntity commonCommentEntity);
    }

    public void setOnClickCommentReply(OnClickCommentReply onClickCommentReply) {
        this.onClickCommentReply = onClickCommentReply;
    }

    public interface OnClickCommentTop {
        void onClickTop(int id, int cid);

    }

    public void setOnClickCommentTop(OnClickCommentTop onClickCommentTop) {
        this.onClickCommentTop = onClickCommentTop;
    }

    public interface OnClickCommentBan {
        void onClickBan(int id, int cid);

    }

    public void setOnClickCommentBan(OnClickCommentBan onClickCommentBan) {
        this.onClickCommentBan = onClickCommentBan;
    }

    public interface OnClickCommentDelete {
        void onClickDelete(int id, int cid);

    }

    public void setOnClickCommentDelete(OnClickCommentDelete onClickCommentDelete) {
        this.onClickCommentDelete = onClickCommentDelete;
    }

    public interface OnClickDismiss {
        void onClickDismiss();

    }

    public void setOnClickDismiss(OnClickDismiss onClickDismiss) {
        this.onClickDismiss = onClickDismiss;
    }

    public interface OnClickSendComment {
        void clickSendComment();

    }

    public void setOnClickSendComment(OnClickSendComment onClickSendComment) {
        this.onClickSendComment = onClickSendComment;
    }

    public interface OnClickCommentLike {
        void clickCommentLike(int id, int cId, View view);

    }

    public void setOnClickCommentLike(OnClickCommentLike onClickCommentLike) {
        this.onClickCommentLike = onClickCommentLike;
    }

    public interface OnLoadMore {
        void dataLoadMore();
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    public interface OnLoadRefresh {
        void onRefresh();
    }

    public void setOnRefresh(OnLoadRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    /**
     * Sets the base count that the notify methods step up or down, and shows it in the title.
     */
    public void setTitleCount(int count) {
        msg_count = count;
        tv_title_comments.setText(count + "条评论");
    }
}
