/*
 * Shows a group's video posts as a full-screen vertical pager, one item per screen, and plays
 * whichever item the list snaps to. It is launched for a result with a page of RecordEntity items
 * and a start position, and on back it returns that list to the caller. Taps on an item's buttons
 * go through one child-click listener into presenter calls, and their callbacks change the
 * RecordEntity and redraw the snapped holder through refreshAdapterUi. A comment dialog and a
 * bottom input bar with an emoji panel share two fields: mCurrentOperateIndex, the item being
 * acted on, and mCurrentState, new comment or reply. Presenter results come back through the
 * VideoView callbacks, which read the item at mCurrentOperateIndex.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CommentsDialog;
import com.if1001.shuixibao.utils.view.myvideo.CusJzVideoPlayer;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Besides the presenter view contract, it takes load-more events from the refresh layout for pages
 * after the initial list, and emoji or delete keys from the emoticon picker.
 */
public class StyleVideoPlayActivity extends BaseMvpActivity<VideoPresenter> implements VideoContract.VideoView, OnLoadMoreListener, IEmoticonSelectedListener {
    /**
     * Enforced twice: by the InputFilter on edit_text for typed text, and by the length check in
     * onEmojiSelected before an emoji key is inserted.
     */
    private static final int MAX_TEXT_SIZE = 255;
    /**
     * Holds the page number read from the "page" extra (default 1), not a list position; onCreate
     * hands it to the presenter before any loading.
     */
    private int mCurrentPlayIndex = -1;
    /**
     * Adapter position from the "position" extra; initRv scrolls there and convert starts the
     * player only for the item bound at this position.
     */
    private int mCurrentIndex = -1;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rv_page)
    RecyclerView rv_page;
    ListVideoAdapter videoAdapter;
    /**
     * 群id
     **/
    int cid;
    LinearLayoutManager layoutManager;
    /**
     * Amount chosen in the last reward dialog, kept so showClockReward can add it to the item's
     * reward count; -1 until a first choice.
     */
    int mCurrentRewardCount = -1;
    /**
     * Adapter position of the item whose button was last tapped. It is set at the top of the
     * child-click listener, and the comment, share, ban and reward result handlers all read the
     * item at this index, so it must be set before any of those requests go out.
     */
    int mCurrentOperateIndex = -1;
    private int role;
    /**
     * Created once in initDialog; item clicks call setRecordEntity on it, so it must exist before
     * the list can be tapped.
     */
    CommentsDialog commentsDialog;

    /**
     * Mirrors the soft keyboard state reported by SoftKeyBoardListener; closeDialog hides the
     * keyboard only while this is true.
     */
    private boolean isInputShow = false;
    /**
     * 0 means the input bar posts a new comment on the current item, 1 means it replies to
     * commonCommentEntity; send branches on it.
     */
    private int mCurrentState = 0;
    /**
     * Target of a reply, set by the dialog's reply callback and read by send only while
     * mCurrentState is 1.
     */
    private CommonCommentEntity commonCommentEntity = null;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.emotion_button)
    ImageView emotion_button;
    @BindView(R.id.emotion_send)
    TextView emotion_send;
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.rl_expand)
    RelativeLayout expandableLayout;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    CustomRechargeDialog customRechargeDialog;
    /**
     * Follow state per author uid after a follow toggle on this screen. refreshAdapterUi copies it
     * into any entity with the same uid, so other videos by that author show the new state once
     * their holder is redrawn.
     */
    HashMap<Integer, Boolean> mapStatus = new HashMap<>();
    /**软键盘高度*/
    private int softHeight;

    /**
     * Makes the vertical list settle on one item per fling; findSnapView on it is how every
     * handler finds the holder currently on screen.
     */
    PagerSnapHelper snapHelper;
    /**
     * Last snapped item view; the scroll listener compares against it so settling back on the same
     * item does not restart its video.
     */
    View view;

    /**
     * List received in the intent extras, passed to the adapter and put back into the result in
     * onBackPressed.
     */
    private List<RecordEntity> recordEntities;

    /**
     * 以startActivityForResult方式启动，返回时回传数据
     *
     * @param fragment
     * @param cid
     * @param role
     * @param datas
     * @param requestCode
     */
    public static void startActivityForResult(Fragment fragment, int cid, int role, int page, int position,
                                              ArrayList<RecordEntity> datas, int requestCode) {
        // The extra keys here must match those read in onCreate; the fragment receives the result
        // in its own onActivityResult under requestCode, with the list under "data".
        Intent intent = new Intent(fragment.getContext(), StyleVideoPlayActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("role", role);
        intent.putExtra("page", page);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("datas", datas);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected VideoPresenter initPresenter() {
        return new VideoPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_video_detail;
    }

    /**
     * Hides both the input bar and the emoji panel; the keyboard is hidden only if it is being
     * tracked as visible, and its hide event then resets the edit text.
     */
    public void closeDialog() {
        ll_container.setVisibility(View.GONE);
        expandableLayout.setVisibility(View.GONE);
        if (isInputShow) {
            InputMethodUtils.hideInputSoft(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is consumed in layers: first the input bar, then an open comment dialog, then the
        // player's own full-screen back. Only when none of them consumed it is the list put into
        // the result and the activity finished.
        if (ll_container.getVisibility() == View.VISIBLE) {
            closeDialog();
            return;
        }
        if (commentsDialog!=null&&commentsDialog.isShowing()){
            commentsDialog.dismiss();
            return;
        }
        if (JzvdStd.backPress()) {
            return;
        }
        Intent intent = getIntent();
        // The launching intent is reused as the result intent, so the caller's original extras
        // come back along with the list under "data".
        intent.putExtra("data", (ArrayList<? extends Parcelable>) recordEntities);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player's static helpers so the current video
        // pauses and continues with the activity.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back from another one while the comment dialog is open, the
        // first comment page for the item at mCurrentOperateIndex is fetched again.
        if (commentsDialog.isShowing()) {
            mPresenter.getComments(true, videoAdapter.getItem(mCurrentOperateIndex).getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player is released before the reward dialog is destroyed, so no video keeps
        // playing after the screen is gone.
        JzvdStd.releaseAllVideos();
        if (customRechargeDialog != null) {
            customRechargeDialog.destroyDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setTranslucentStatusBar(this);
        // Defaults when an extra is absent: cid 0, role 0, page 1, position 0, and the list may be
        // null.
        cid = getIntent().getIntExtra("cid", 0);
        role = getIntent().getIntExtra("role", 0);
        mCurrentPlayIndex = getIntent().getIntExtra("page", 1);
        mCurrentIndex = getIntent().getIntExtra("position", 0);
        recordEntities = getIntent().getParcelableArrayListExtra("datas");

        // The page must reach the presenter before loading starts, so the first load-more call
        // continues from the page the caller already showed.
        mPresenter.setPage(mCurrentPlayIndex);
        // Order: bound views are configured first, then the adapter and pager, then the comment
        // dialog and keyboard listener, and all of them use the extras read above.
        loadView();
        initRv();
        initDialog();
        initKeyListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN is given to the comment dialog before normal dispatch; the null check
        // covers touches that arrive before initDialog has run.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (commentsDialog!=null)
            commentsDialog.setMotionEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadView() {
        // Caps typed input at MAX_TEXT_SIZE characters; emoji inserts are checked separately in
        // onEmojiSelected.
        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        edit_text.addTextChangedListener(new TextWatcher() {
            // Start and count of the last change, saved in onTextChanged so afterTextChanged can
            // limit emoji replacement to the range just typed or pasted.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emoji codes in the changed range are turned into images, then the cursor is put
                // back at the selection end read afterwards; the watcher is detached around
                // setSelection and reattached at once.
                MoonUtil.replaceEmoticons(StyleVideoPlayActivity.this, editable, start, count);
                int editEnd = edit_text.getSelectionEnd();
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(editEnd);
                edit_text.addTextChangedListener(this);
            }
        });
        // Registers this activity as the picker's listener, so selections arrive in
        // onEmojiSelected and onStickerSelected.
        emoticonPickerView.show(this);
    }

    private void initRv() {
        mSmartRefresh.setOnLoadMoreListener(this);
        // Pull-down refresh is off; only load-more is active, and it reaches onLoadMore.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_page);
        // The adapter is built over the list from the extras; later pages are added to
        // videoAdapter.getData() in setData.
        videoAdapter = new ListVideoAdapter(recordEntities);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped item is handed to the comment dialog and its position saved before the
            // switch, so every button, back included, updates both.
            RecordEntity entity = videoAdapter.getData().get(position);
            commentsDialog.setRecordEntity(entity);
            mCurrentOperateIndex = position;
            switch (view.getId()) {
                case R.id.iv_back: {
                    onBackPressed();
                    break;
                }
                case R.id.fl_user: {
                    //跳转至用户详情
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, entity.getUid(),cid);
                    break;
                }
                case R.id.img_user_add: {
                    //关注
                    mPresenter.getMarkLike(entity.getUid(), cid, new Callback() {
                        @Override
                        public void success(BaseEntity response) {
                            ToastUtils.showShort(response.getMessage());
                            // The follow state is flipped locally instead of being read from the
                            // response, and recorded in mapStatus by uid so other posts by the
                            // same author follow suit.
                            if (entity.isIs_follow()){
                                mapStatus.put(entity.getUid(),false);
                                entity.setIs_follow(false);
                            }else{
                                mapStatus.put(entity.getUid(),true);
                                entity.setIs_follow(true);
                            }
                            // The snapped holder's views are updated directly through
                            // refreshAdapterUi, which does not touch the player, instead of
                            // notifying the adapter, which would run convert and set the player up
                            // again.
                            View snapView = snapHelper.findSnapView(layoutManager);
                            BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
                            if (holder != null) {
                                refreshAdapterUi(holder, entity);
                            }
                        }
                    });
                    break;
                }
                case R.id.img_user_like: {
                    //点赞
                    mPresenter.getLike(entity.getId(), entity.getCid(), new Callback() {
                        @Override
                        public void success(BaseEntity response) {
                            // Only a response code of 1 counts. Status 0 with 12 likes becomes
                            // status 1 with 13 and plays the like animation; tapping again goes
                            // back to status 0 with 12.
                            if (response.getCode() == 1) {
                                RecordEntity location = videoAdapter.getItem(mCurrentOperateIndex);
                                if (location != null) {
                                    if (location.getStatus() == 0) {
                                        new AnimateUtil(StyleVideoPlayActivity.this, view).showLikeAnimate();
                                        location.setFabulousCount(location.getFabulousCount() + 1);
                                        location.setStatus(1);
                                    } else {
                                        location.setFabulousCount(location.getFabulousCount() - 1);
                                        location.setStatus(0);
                                    }
                                }
                                View snapView = snapHelper.findSnapView(layoutManager);

                                BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
                                if (holder != null && location != null) {
                                    refreshAdapterUi(holder, location);
                                }
                            }
                        }
                    });
                    break;
                }
                case R.id.img_user_comment: {
                    //评论
                    GroupContentManageByRole.Companion.isEnterDetailStranger(cid, new GroupContentManageByRole.ClickListener() {
                        @Override
                        public void call(boolean isMember) {
                            if (isMember) {
                                mPresenter.getComments(true, entity.getId());
                            } else {
                                ToastUtils.showShort("加入圈子可查看！");
                            }
                        }
                    });
                    break;
                }
                case R.id.img_user_bean: {
                    //打赏弹窗
                    reward(position);
                    break;
                }
                case R.id.tv_user_more: {
                    //分享等popwindow
                    new CommonBottomDialog(StyleVideoPlayActivity.this, entity.getIs_forbidden(),
                            6, role, entity.getUrole(), entity.getUid(), false, false, false, new ShareListener() {
                        @Override
                        public void qqListener() {
                        }

                        @Override
                        public void weiBoListener() {
                        }

                        @Override
                        public void chatListener() {
                            //跳转到单聊
                            ChatNormalDialog.ContentTransEntity contentTransEntity = GenerateShareDatabase.Companion.generate(cid, 3, entity);
                            ChatHomeFragment.startChatHomeActivity(StyleVideoPlayActivity.this, true, contentTransEntity);
                        }

                        @Override
                        public void talentListener() {
                            //转到才华广场
                            GroupTransmitEntity groupTransmitEntity = new GroupTransmitEntity();
                            groupTransmitEntity.setId(entity.getAid());
                            String imgUrl;
                            // Picks the preview image: the video URL if present, else the first of
                            // the comma-separated image URLs, else empty. For example
                            // "a.jpg,b.jpg" gives "a.jpg", and any exception also gives empty.
                            try {
                                if (TextUtils.isEmpty(entity.getVideo_file_url())) {
                                    if (TextUtils.isEmpty(entity.getImage_file_url())) {
                                        imgUrl = "";
                                    } else {
                                        imgUrl = entity.getImage_file_url().split(",")[0];
                                    }
                                } else {
                                    imgUrl = entity.getVideo_file_url();
                                }
                            } catch (Exception e) {
                                imgUrl = "";
                            }
                            groupTransmitEntity.setImg(imgUrl);
                            groupTransmitEntity.setName(entity.getUname());
                            groupTransmitEntity.setContent(entity.getContent());
                            Intent intent = new Intent(StyleVideoPlayActivity.this, GroupInformationTransmitActivity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("entity", groupTransmitEntity);
                            startActivity(intent);
                        }

                        @Override
                        public void weChatListener() {
                            // Both WeChat options share through share(), which differs only in the
                            // platform name.
                            share(entity, Wechat.NAME);
                        }

                        @Override
                        public void friendGroupListener() {
                            share(entity, WechatMoments.NAME);
                        }
                    }, new OtherTypeListener() {
                        @Override
                        public void report() {
                            Intent intent = new Intent(StyleVideoPlayActivity.this, ReportActivity.class);
                            intent.putExtra("uid", Objects.requireNonNull(entity).getUid());
                            intent.putExtra("name", Objects.requireNonNull(entity).getUname());
                            startActivity(intent);
                        }

                        @Override
                        public void ban() {
                            // Mute toggle: forbidden state 0 requests 1 and 1 requests 0; any
                            // other state, such as 2, sends nothing.
                            if (entity.getIs_forbidden() == 0) {
                                //禁言
                                requestBan(entity, 1);
                            } else if (entity.getIs_forbidden() == 1) {
                                //取消禁言
                                requestBan(entity, 0);
                            }
                        }

                        @Override
                        public void blackList() {
                            // Broadcast-ban toggle: states 0 and 1 both request 2, and any other
                            // state requests 0.
                            if (entity.getIs_forbidden() == 0
                                    || entity.getIs_forbidden() == 1) {
                                //禁播
                                requestBan(entity, 2);
                            } else {
                                //取消禁播
                                requestBan(entity, 0);
                            }
                        }

                        @Override
                        public void delete() {
                            // Deletion runs only after confirmation; a successful result lands in
                            // showPunchDeleteResult, which closes this screen.
                            new CommonDialog(Objects.requireNonNull(StyleVideoPlayActivity.this), false, "是否删除这条风采？",
                                    "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                                @Override
                                public void commit() {
                                    //删除风采
                                mPresenter.punchDelete(entity.getAid(),entity.getCid());
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }

                        // The topping result lands in showPunchToppingResult, which reloads the
                        // first page of videos.
                        @Override
                        public void top() {
                            //风采置顶
                            mPresenter.punchTopping(entity.getAid(),entity.getCid());
                        }

                        @Override
                        public void collect() {
                        }

                        @Override
                        public void essence() {
                        }

                        @Override
                        public void styleCollect() {
                        }
                    });
                    break;
                }
                default:
                    break;
            }
        });
        // A vertical layout manager, items sized MATCH_PARENT in convert and the snap helper
        // together make the list page one video per screen.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_page.setLayoutManager(layoutManager);
        rv_page.setAdapter(videoAdapter);
        rv_page.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // Acts only when the list comes to rest on a different item: all players
                        // are released, the new item's views are redrawn, picking up follow
                        // changes from mapStatus, and then its video is started.
                        if (view != snapHelper.findSnapView(layoutManager)) {
                            //如果是正在播放的直接忽略
                            JzvdStd.releaseAllVideos();
                            view = snapHelper.findSnapView(layoutManager);
                            // No view is snapped when the list has no children, so there is
                            // nothing to play.
                            if (view == null)
                                return;
                            int position = rv_page.getChildLayoutPosition(view);
                            BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(view);
                            if (holder != null) {
                                RecordEntity location = videoAdapter.getItem(position);
                                if (location == null) {
                                    return;
                                }
                                refreshAdapterUi(holder, location);
                                ((CusJzVideoPlayer)holder.getView(R.id.mMyVideoPlayer)).startVideo();
                            }
                            break;
                        }
                    }
                    break;
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        // Jumps to the start position; the first video is started by convert, which compares each
        // bound position with mCurrentIndex.
        rv_page.scrollToPosition(mCurrentIndex);
    }

    /**
     * Each call asks for the reward balance, whose result fills the dialog in showGetFoguoCount,
     * and replaces customRechargeDialog with a fresh dialog. Choosing an amount sends the reward
     * request for the item at position i.
     */
    private void reward(int i) {
        mPresenter.getFoguoCount();
        customRechargeDialog = new CustomRechargeDialog(this);
        customRechargeDialog.setOnSuccessResult(rewardCount -> {
            // Saved for showClockReward, which adds this amount if the presenter reports the
            // reward through the view callback.
            mCurrentRewardCount = rewardCount;
            RecordEntity recordEntity = videoAdapter.getItem(i);
            if (recordEntity == null) {
                return;
            }
            mPresenter.getClockReward(rewardCount, recordEntity.getId(),
                    recordEntity.getCid(), recordEntity.getUid(), 1, new Callback() {
                        @Override
                        public void success(BaseEntity response) {
                            ToastSingleUtils.showSingleToast(response.getMessage());
                            // Only a true info closes the dialog and bumps the count; 30 rewards
                            // plus a chosen 10 become 40, and the snapped holder is redrawn.
                            if (response.getInfo()) {
                                customRechargeDialog.dismiss();
                                try {
                                    int count = recordEntity.getReward_num();
                                    recordEntity.setReward_num(count + rewardCount);
                                    recordEntity.setReward(true);
                                    View snapView = snapHelper.findSnapView(layoutManager);
                                    BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
                                    if (holder != null) {
                                        refreshAdapterUi(holder, recordEntity);
                                    }
                                } catch (Exception e) {
                                }
                            }

                        }
                    });
        });
    }

    /**
     * Connects every comment dialog action to a presenter call; loading, refresh and reply all
     * target the item at mCurrentOperateIndex.
     */
    private void initDialog() {
        commentsDialog = new CommentsDialog(this, cid, fl_container);
        // Dismissing is two-step: an open input bar is closed first, and only a second dismiss
        // closes the dialog.
        commentsDialog.setOnClickDismiss(() -> {
            if (ll_container.getVisibility() == View.VISIBLE) {
                closeDialog();
                return;
            }
            commentsDialog.dismiss();
        });
        commentsDialog.setOnClickCommentLike((commentId, userId, view) -> {
            // The like view is updated only when the response info is true; the argument 10 is
            // passed through as-is.
            mPresenter.punchCommentLike(commentId, userId, 10, entity -> {
                if (entity.getInfo())
                    commentsDialog.notifyLikeDataChanged(view);
            });
        });
        // Opens the input bar for a new comment 300 ms later, posted through edit_text's message
        // queue.
        commentsDialog.setOnClickSendComment(() -> edit_text.postDelayed(this::onDefaultContent, 300));
        // Load-more and refresh both fetch comments for the current item, with false and true
        // selecting append or replace in setComments.
        commentsDialog.setOnLoadMore(() ->
                mPresenter.getComments(false, videoAdapter.getItem(mCurrentOperateIndex).getId()));
        commentsDialog.setOnRefresh(() ->
                mPresenter.getComments(true, videoAdapter.getItem(mCurrentOperateIndex).getId()));
        commentsDialog.setOnClickCommentTop((commentId, userId) -> {
            mPresenter.commentTopping(commentId, userId);
        });
        commentsDialog.setOnClickCommentBan((commentId, userId) -> {
            mPresenter.commentBan(commentId, userId);
        });
        commentsDialog.setOnClickCommentDelete((commentId, userId) -> {
            mPresenter.deletePunchRecord(commentId, userId);
        });
        // The reply target is stored right away, so send sees it even before the delayed switch to
        // reply mode runs.
        commentsDialog.setOnClickCommentReply(entity -> {
            commonCommentEntity = entity;
            edit_text.postDelayed(() -> onReplyContent(entity), 300);
        });
    }

    /**
     * Switches to new-comment mode and shows the keyboard; the keyboard listener then raises and
     * shows the input bar. An open emoji panel is closed.
     */
    private void onDefaultContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("");
        InputMethodUtils.showInputSoft(this);
        if (expandableLayout.getVisibility() == View.VISIBLE)
            expandableLayout.setVisibility(View.GONE);
    }

    /**
     * Used after a successful send: clears the text, restores the idle hint, drops focus and hides
     * both the keyboard and the emoji panel.
     */
    private void onDefaultHideContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        InputMethodUtils.hideInputSoft(this);
        if (expandableLayout.getVisibility() == View.VISIBLE)
            expandableLayout.setVisibility(View.GONE);
    }

    /**
     * Switches to reply mode with a hint naming the target user and shows the keyboard, which in
     * turn shows the input bar.
     */
    private void onReplyContent(CommonCommentEntity entity) {
        mCurrentState = 1;
        edit_text.requestFocus();
        edit_text.setText("");
        edit_text.setHint("回复@" + entity.getUname());
        InputMethodUtils.showInputSoft(this);
        if (expandableLayout.getVisibility() == View.VISIBLE)
            expandableLayout.setVisibility(View.GONE);
    }

    /**
     * On show, the keyboard height is saved and the input bar is lifted above it through its
     * bottom margin, e.g. a 700 px keyboard gives a 700 px margin.
     */
    private void initKeyListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                softHeight = height;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_container.getLayoutParams();
                params.bottomMargin = height;
                ll_container.setLayoutParams(params);
                ll_container.setVisibility(View.VISIBLE);
                edit_text.setFocusable(true);
                edit_text.setFocusableInTouchMode(true);
                edit_text.setCursorVisible(true);
                edit_text.requestFocus();
                isInputShow = true;
            }

            @Override
            public void keyBoardHide(int h) {
                // The bar is reset and hidden only when the emoji panel is closed, so swapping the
                // keyboard for the panel keeps the bar and its text on screen.
                if (expandableLayout != null && expandableLayout.getVisibility() == View.GONE) {
                    ll_container.setVisibility(View.GONE);
                    edit_text.setHint("");
                    edit_text.setText("");
                    edit_text.setFocusable(false);
                    edit_text.setFocusableInTouchMode(false);
                    edit_text.setCursorVisible(false);
                    edit_text.clearFocus();
                }
                isInputShow = false;
            }
        });
    }

    /**
     * Toggles between the emoji panel and the keyboard; the panel is given the last keyboard
     * height before it appears, so the bar stays in the same place.
     */
    @OnClick(R.id.emotion_button)
    void emotion(View view) {
        if (expandableLayout == null) {
            return;
        }

        if (expandableLayout.getVisibility() == View.VISIBLE) {
            expandableLayout.setVisibility(View.GONE);
            InputMethodUtils.showInputSoft(this);
        } else {
            initEmojiHeight();
            expandableLayout.setVisibility(View.VISIBLE);
            InputMethodUtils.hideInputSoft(this);
        }
    }


    /**
     * Taps too close together are ignored, and blank or whitespace-only text is rejected. Results
     * arrive in setCommentPunch for a new comment and in showCommentReply for a reply.
     */
    @OnClick(R.id.emotion_send)
    void send(View view) {
        String content = edit_text.getText().toString();
        if (!RepeatClickUtils.isRepeatClick()) {
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showShort("评论不能为空！");
                return;
            }
            if (mCurrentState == 0) {
                mPresenter.commentPunch(videoAdapter.getItem(mCurrentOperateIndex).getId(),
                        content, videoAdapter.getItem(mCurrentOperateIndex).getCid());
             } else {
                mPresenter.commentReply(commonCommentEntity.getId(), commonCommentEntity.getUid(), content, 1, 0);
            }
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = edit_text.getText();
        // The "/DEL" key is sent as a backspace key event. Any other key is inserted over the
        // selection only if it fits: 250 characters plus a 6-character key gives 256, which
        // exceeds 255, so nothing is inserted.
        if (key.equals("/DEL")) {
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            if (edit_text.getText().length() + key.length() > MAX_TEXT_SIZE) {
                return;
            }
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            // getSelectionStart returns -1 when there is no selection, so the start is clamped to
            // 0 before replace.
            start = Math.max(start, 0);
            mEditable.replace(start, end, key);
            EmojiManager.putTextIntoSharePreferences(key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }


    /**
     * Redraws the like, follow and reward icons, avatar, name, text and counts from the entity
     * without touching the player. It is called from convert and after each action that changes
     * the entity.
     */
    public void refreshAdapterUi(BaseViewHolder holder, RecordEntity entity) {
        ImageView imgLike = holder.getView(R.id.img_user_like);
        if (entity.getStatus() == 0) {
            imgLike.setImageResource(R.mipmap.icon_heart_white_big);
        } else {
            imgLike.setImageResource(R.mipmap.icon_heart_red_big);
        }
        ImageView imgAdd = holder.getView(R.id.img_user_add);

        // A follow toggle made on this screen overrides the entity's own value, and is written
        // into the entity as well.
        if (mapStatus.get(entity.getUid())!=null){
            entity.setIs_follow(mapStatus.get(entity.getUid()));
        }

        if (entity.isIs_follow()) {
            imgAdd.setImageResource(R.mipmap.ic_gou);
        } else {
            imgAdd.setImageResource(R.mipmap.ic_add);
        }

        if (entity.isReward()) {
            holder.setImageResource(R.id.img_user_bean,R.mipmap.ic_foguo);
        } else {
            holder.setImageResource(R.id.img_user_bean,R.mipmap.ic_foguo);
        }
        // Compares the author with the uid stored in preferences: the follow button is removed on
        // the viewer's own posts and shown on everyone else's.
        if (entity.getUid() ==  PreferenceUtil.getInstance().getInt("uid", 0)) {
            holder.setGone(R.id.img_user_add,false);
        } else {
            holder.setGone(R.id.img_user_add,true);
        }
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + entity.getUheadimg())
                .into((ImageView) holder.getView(R.id.img_user_pic));
        holder.setText(R.id.tv_user_name, entity.getUname());
        holder.setText(R.id.tv_user_content, entity.getContent());
        holder.setText(R.id.tv_user_like_num, NumberUtil.convertString(entity.getFabulousCount()));
        holder.setText(R.id.tv_user_comment_num, NumberUtil.convertString(entity.getCommentCount()));

        holder.setText(R.id.tv_user_bean_num, NumberUtil.convertString(entity.getReward_num()));

    }

    /**
     * 0正常，1禁言，2禁播
     */
    final void requestBan(RecordEntity entity, int status) {
        // The requested status is written to the entity only when the response callback runs, and
        // notifyItemChanged rebinds that item, which runs convert and sets its player up again.
        mPresenter.ban(status, entity.getUid(), entity.getCid(), response -> {
            ToastUtils.showShort(response.getMessage());
            entity.setIs_forbidden(status);
            videoAdapter.notifyItemChanged(mCurrentOperateIndex);
        });
    }

    /**
     * 风采分享
     *
     * @param type 分享平台名称
     */
    final void share(RecordEntity entity, String type) {
        // The preview image is chosen as in the talent share: the video URL, else the first image
        // URL, else empty. A completed share calls the presenter, whose result arrives in
        // shareResult.
        ShareContentEntity shareContentEntity = new ShareContentEntity();
        shareContentEntity.setCircleName(entity.getCircle_name());
        shareContentEntity.setId(entity.getId());
        shareContentEntity.setTitle("风采分享");
        shareContentEntity.setContent(entity.getContent());
        if (!TextUtils.isEmpty(entity.getVideo_file_url())) {
            shareContentEntity.setImgUrl(entity.getVideo_file_url());
        } else {
            if (!TextUtils.isEmpty(entity.getImage_file_url())) {
                shareContentEntity.setImgUrl(entity.getImage_file_url().split(",")[0]);
            } else {
                shareContentEntity.setImgUrl("");
            }
        }


        ShareUtil.getInstance().showShare(this, shareContentEntity,
                1, ShareSDK.getPlatform(type).getName(),
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mPresenter.shareApp();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShort("分享已取消");
                    }
                });
    }

    /**
     * Binds each post as a full-screen page: the player gets base URL plus video path and a poster
     * from the same URL, starting playback reports a play count, and the child click ids are
     * registered so taps reach the activity's listener.
     */
    class ListVideoAdapter extends BaseQuickAdapter<RecordEntity, BaseViewHolder> {


        public ListVideoAdapter(List<RecordEntity> data) {
            super(R.layout.if_item_style_video_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecordEntity item) {
            View rootView = helper.itemView;
            // Forces each item to fill the list's height, which with the snap helper gives exactly
            // one video per screen.
            rootView.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            CusJzVideoPlayer videoPlayer = helper.getView(R.id.mMyVideoPlayer);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getVideo_file_url())
                    .into(videoPlayer.posterImageView);

            videoPlayer.setUp(ApiPath.getBaseImageUrl() + item.getVideo_file_url(), "", 0);
            videoPlayer.setOnVideoPlay(new CusJzVideoPlayer.OnVideoPlayListener() {
                @Override
                public void onVideoStart() {
                    mPresenter.playCountAdd(item.getCid(), item.getId(), 2);
                }

                @Override
                public void onVideoEnd() {
                }
            });
            // Only the start position plays on bind; every later item is started by the scroll
            // listener once the list settles on it.
            if (helper.getLayoutPosition() == mCurrentIndex) {
                videoPlayer.startVideo();
            }
            refreshAdapterUi(helper, item);
            helper.addOnClickListener(R.id.iv_back);
            helper.addOnClickListener(R.id.fl_user);
            helper.addOnClickListener(R.id.img_user_add);
            helper.addOnClickListener(R.id.img_user_like);
            helper.addOnClickListener(R.id.img_user_comment);
            helper.addOnClickListener(R.id.img_user_bean);
            helper.addOnClickListener(R.id.tv_user_more);
            // The reward button is enabled only on posts whose author differs from the uid stored
            // in preferences.
            if (item.getUid() != PreferenceUtil.getInstance().getInt("uid", 0)) {
                // 帖子是自己的不能打赏，不是自己的可以打赏
                helper.getView(R.id.img_user_bean).setEnabled(true);
            } else {
                helper.getView(R.id.img_user_bean).setEnabled(false);
            }
        }
    }

    @Override
    public void setMarkLike(BaseEntity result) {
    }

    /**
     * A refresh replaces the whole list and scrolls to the top if anything came back. Load-more
     * appends: 10 items plus 5 new ones gives notifyItemRangeInserted(10, 5).
     */
    @Override
    public void setData(boolean isRefresh, List<RecordEntity> data) {
        if (isRefresh) {
            videoAdapter.getData().clear();
            videoAdapter.getData().addAll(data);
            videoAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(data)) {
                rv_page.scrollToPosition(0);
            }
        } else {
            if (!CollectionUtils.isEmpty(data)) {
                int index = videoAdapter.getData().size();
                videoAdapter.getData().addAll(data);
                videoAdapter.notifyItemRangeInserted(index, data.size());
            }
            if (mSmartRefresh == null || mSmartRefresh.getRefreshFooter() == null) {
                return;
            }
            // 抵消加载更多footer占用的高度
            rv_page.scrollBy(0, -mSmartRefresh.getRefreshFooter().getView().getHeight());
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setVisibility(View.GONE);
    }

    /**
     * A gift toast appears if the share earned one; then the share count of the item at
     * mCurrentOperateIndex goes up by one and the snapped holder is redrawn.
     */
    @Override
    public void shareResult(Gift result) {
        if (result.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, result.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
        RecordEntity entity = videoAdapter.getItem(mCurrentOperateIndex);
        entity.setShare_num(entity.getShare_num() + 1);
        View snapView = snapHelper.findSnapView(layoutManager);
        BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
        if (holder != null)
            refreshAdapterUi(holder, entity);
    }


    /**
     * On a true info the dialog closes and mCurrentRewardCount is added to the item at
     * mCurrentOperateIndex, e.g. 40 plus 20 gives 60.
     */
    @Override
    public void showClockReward(BaseEntity response) {
        ToastSingleUtils.showSingleToast(response.getMessage());
        if (response.getInfo()) {
            customRechargeDialog.dismiss();

            RecordEntity entity = videoAdapter.getItem(mCurrentOperateIndex);
            int count = entity.getReward_num();
            entity.setReward_num(count + mCurrentRewardCount);

            View snapView = snapHelper.findSnapView(layoutManager);
            BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
            if (holder != null)
                refreshAdapterUi(holder, entity);
        }
    }

    /**
     * The dialog shows the balance from total_integral together with seven fixed amounts from 5 to
     * 500, in ascending order.
     */
    @Override
    public void showGetFoguoCount(FoguoDetail data) {
        int count = data.getTotal_integral();
        List<MoneyEntity> moneyEntities = new ArrayList<>();
        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(5);
        moneyEntities.add(moneyEntity);

        MoneyEntity moneyEntity2 = new MoneyEntity();
        moneyEntity2.setMoney(10);
        moneyEntities.add(moneyEntity2);

        MoneyEntity moneyEntity3 = new MoneyEntity();
        moneyEntity3.setMoney(20);
        moneyEntities.add(moneyEntity3);

        MoneyEntity moneyEntity4 = new MoneyEntity();
        moneyEntity4.setMoney(50);
        moneyEntities.add(moneyEntity4);

        MoneyEntity moneyEntity5 = new MoneyEntity();
        moneyEntity5.setMoney(100);
        moneyEntities.add(moneyEntity5);

        MoneyEntity moneyEntity6 = new MoneyEntity();
        moneyEntity6.setMoney(200);
        moneyEntities.add(moneyEntity6);

        MoneyEntity moneyEntity7 = new MoneyEntity();
        moneyEntity7.setMoney(500);
        moneyEntities.add(moneyEntity7);

        customRechargeDialog.showLoading("福果", count, moneyEntities);
    }


    /**
     * All comments count as loaded once the current page reaches the last one, e.g. page 3 of 3.
     * The empty state is decided only on refresh, and the dialog is shown on every result.
     */
    @Override
    public void setComments(boolean isRefresh, BasePageListEntity<CommonCommentEntity> data) {
        if (data.getCurrent_page() >= data.getLast_page()) {
            commentsDialog.showLoadAllDataFinish(true);
        } else {
            commentsDialog.showLoadAllDataFinish(false);
        }
        List<CommonCommentEntity> listEntities = data.getData();
        if (isRefresh) {
            if (CollectionUtils.isEmpty(listEntities)) {
                commentsDialog.showNoData();
            } else {
                commentsDialog.showHasData();
            }
        }
        commentsDialog.showLoadDataComplete();
        commentsDialog.setTitleCount(data.getTotal());
        commentsDialog.setData(isRefresh, data.getData());
        commentsDialog.show();
    }

    /**
     * After a new comment the input bar is reset and, if still visible, closed while the first
     * comment page is fetched again; the item's comment count rises by one.
     */
    @Override
    public void setCommentPunch(Gift result) {
        onDefaultHideContent();
        if (result.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, result.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        if (ll_container.getVisibility() == View.VISIBLE) {
            closeDialog();
            mPresenter.getComments(true, videoAdapter.getItem(mCurrentOperateIndex).getId());
        }
        commentsDialog.notifyAddDataChanged();
        RecordEntity entity = videoAdapter.getItem(mCurrentOperateIndex);
        entity.setCommentCount(entity.getCommentCount() + 1);
        View snapView = snapHelper.findSnapView(layoutManager);
        BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
        if (holder != null)
            refreshAdapterUi(holder, entity);
    }

    /**
     * Same flow as a new comment, except the item's comment count is left unchanged.
     */
    @Override
    public void showCommentReply(Gift result) {
        onDefaultHideContent();
        if (result.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, result.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        if (ll_container.getVisibility() == View.VISIBLE) {
            closeDialog();
            mPresenter.getComments(true, videoAdapter.getItem(mCurrentOperateIndex).getId());
        }
        commentsDialog.notifyAddDataChanged();
    }

    /**
     * After a topping attempt the first page of videos is fetched again; setData then replaces the
     * list and scrolls to the top.
     */
    @Override
    public void showPunchToppingResult(BaseEntity response) {
        ToastSingleUtils.showSingleToast(response.getMessage());
        mPresenter.getData(true,cid);
    }

    /**
     * Finishes without setting a result, so the caller gets RESULT_CANCELED and no list.
     */
    @Override
    public void showPunchDeleteResult(BaseEntity response) {
        ToastSingleUtils.showSingleToast(response.getMessage());
        finish();
    }

    /**
     * The comment list is reloaded only when the topping succeeded.
     */
    @Override
    public void showToppingResult(BaseEntity response) {
        ToastSingleUtils.showSingleToast(response.getMessage());
        if (response.getInfo())
            mPresenter.getComments(true, videoAdapter.getItem(mCurrentOperateIndex).getId());
    }

    /**
     * A successful comment deletion lowers the item's comment count by one and redraws the snapped
     * holder.
     */
    @Override
    public void showDeleteResult(BaseEntity response) {
        ToastSingleUtils.showSingleToast(response.getMessage());
        if (response.getInfo()) {
            commentsDialog.notifyDeleteDataChanged();
            RecordEntity entity = videoAdapter.getItem(mCurrentOperateIndex);
            entity.setCommentCount(entity.getCommentCount() - 1);
            View snapView = snapHelper.findSnapView(layoutManager);
            BaseViewHolder holder = (BaseViewHolder) rv_page.getChildViewHolder(snapView);
            if (holder != null)
                refreshAdapterUi(holder, entity);
        }
    }

    @Override
    public void showBan(BaseEntity response) {
        ToastUtils.showShort(response.getMessage());
    }

    @Override
    public void showPlayCountAdd(BaseEntity response) {
    }

    /**
     * Fetches the next page for this group; the result is appended in setData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false, cid);
    }

    @Override
    public void showLoadDataComplete() {
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    /**
     * Passing true switches the footer to its no-more-data state so further load-more calls stop.
     */
    @Override
    public void showLoadAllDataFinish(boolean result) {
        mSmartRefresh.setNoMoreData(result);
    }

    /**
     * Sizes the emoji panel to the last keyboard height; before the keyboard has been shown once
     * the height is 0 and the layout's own height is kept.
     */
    private void initEmojiHeight() {
        if (softHeight != 0) {
            expandableLayout.getLayoutParams().height = softHeight;
        }
    }
}
