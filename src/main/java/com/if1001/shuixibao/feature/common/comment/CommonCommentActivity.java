/*
 * Shows one record, decoded from a JSON extra, with its author, text, media grid, audio, likers,
 * rewards, reviews and a paged list of comments that the user can like, reply to, copy, delete,
 * ban or report. start() packs role, type and the JSON; onCreate parses them, builds the views,
 * wires listeners and asks the presenter for the first comment page, and for group records it also
 * fetches group and upload settings that replace the role and the forbidden flags. Presenter
 * callbacks such as showGetComment, showClockReward and showGroupData write results back into the
 * adapters and into the shared record field. One AudioListController plays either the record's
 * audio, keyed as Point(0, -1), or a review row's audio, keyed as Point(0, row), and its callbacks
 * route progress to the views chosen by that point's y. Leaving through back posts the record as a
 * RecordEvent and sets it as the activity result.
 */
package com.if1001.shuixibao.feature.common.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.ReviewEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.GridViewAdapter;
import com.if1001.shuixibao.feature.adapter.LikeAvatarAdapter;
import com.if1001.shuixibao.feature.adapter.ReviewAdapter;
import com.if1001.shuixibao.feature.adapter.TalentCommentAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.audio.AudioListController;
import com.if1001.shuixibao.feature.common.audio.Point;
import com.if1001.shuixibao.feature.common.comment.group.GroupUtils;
import com.if1001.shuixibao.feature.common.comment.group.JoinGroupStatusOperate;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.review.ReviewActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.media.Callback;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.ClipboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its listener roles: refresh and load-more both go to the presenter's getComment, emoticon picks
 * are inserted into the input box, and the audio controller reports playback state through the
 * set* and isPlay callbacks below.
 */
public class CommonCommentActivity extends BaseMvpActivity<P> implements C.IV, OnRefreshLoadMoreListener, IEmoticonSelectedListener, AudioListController.AudioControlListener {
    /**
     * The record on screen; like, reward, comment-count and play-state changes are written into it
     * in place, and notifyData hands this same object back to the caller.
     */
    RecordEntity data;
    /**
     * Passed in unchanged by the caller; showView compares it with 4097 to show the review button,
     * and it is forwarded to the reply page and to the RecordEvent sent on back.
     */
    private int type;
    /**
     * Starts from the intent extra and is overwritten by showGroupData once group data arrives;
     * compared with 1 and with a commenter's urole to pick menu entries.
     */
    private int role;
    /**
     * Both flags stay 0 until showGroupData sets them; they are checked through
     * GroupManageByRole.checkForbidden before liking or sending.
     */
    private int forbidden;
    private int allForbidden;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    /**
     * Holds the loaded comment pages; showGetComment clears or appends to its data list directly
     * and then notifies.
     */
    TalentCommentAdapter mAdapter;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.ll_play_pause)
    LinearLayout audioPlayView;
    @BindView(R.id.rv_review)
    RecyclerView rv_review;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.expand)
    ExpandableLayout expand;
    @BindView(R.id.rvLikes)
    RecyclerView rvLikes;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.exo_progress)
    DefaultTimeBar seekBar;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @Override
    protected P initPresenter() {
        return new P();
    }


    /**
     * The entity extra must be a JSON-serialized RecordEntity, because parseIntent decodes it and
     * onCreate dereferences the result right away.
     */
    public static void start(Context context, int role, int type, String entity) {
        Intent intent = new Intent(context, CommonCommentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("role", role);
        intent.putExtra("entity", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: every init step reads data, so parsing comes first, and initEvent uses
        // controller and mAdapter, which only exist after initView has run initAdapter and
        // initContentView.
        parseIntent();
        initView();
        initEvent();
        initKeyListener();
        getData();
        // Only group records need group roles and upload settings; the answers arrive in
        // showGroupData and setUploadData.
        if (GroupUtils.Companion.isBelongGroup(data.getCid())) {
            mPresenter.getGroupData(data.getCid());
            mPresenter.getUploadData();
        }
    }

    private void initView() {
        // Shows the review button for role 1 on someone else's record; showView, called a few
        // lines below, sets the same visibility again from role and type, and its result is what
        // remains.
        if (role == 1) {
            if (data.getUid() != PreferenceUtil.getInstance().getInt("uid", 0)) {
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }
        } else {
            tv_review.setVisibility(View.GONE);
        }

        initHeaderLikeView();
        initAdapter();
        initContentView();
        showView(data);
        //禁止编辑事件
        if (GroupUtils.Companion.isBelongGroup(data.getCid())) {
            edit_text.setFocusable(false);
            edit_text.setFocusableInTouchMode(false);
        }

        MediaUtils mediaUtils = new MediaUtils(this);
        // A stored duration is formatted directly; otherwise MediaUtils probes the remote audio
        // file and fills the end time when its callback returns.
        if (data.getDuration() != 0) {
            tvEndTime.setText(mediaUtils.transAudioDuration(data.getDuration()));
        } else {
            mediaUtils.getDuration(ApiPath.getBaseImageUrl() + data.getAudio_file_url(), new Callback() {
                @Override
                public void success(long time) {
                    tvEndTime.setText(mediaUtils.transAudioDuration(time));
                }
            });
        }

        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)}); // 限制输入大小
        // onTextChanged records where the change began and how many characters were added, so
        // afterTextChanged converts emoticon codes only in that changed range; the cursor position
        // is read after the replacement and set back.
        edit_text.addTextChangedListener(new TextWatcher() {
            //要处理表情的开始位置
            private int start;
            //添加和删除字符的个数
            private int count;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MoonUtil.replaceEmoticons(CommonCommentActivity.this, editable, start, count);
                int mSelectionEnd = edit_text.getSelectionEnd();
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(mSelectionEnd);
                edit_text.addTextChangedListener(this);
            }
        });
        // Registers this activity as the picker's listener, so picks arrive in onEmojiSelected.
        emoticonPickerView.show(this);
    }

    private void initHeaderLikeView() {
        // The overlap manager lays liker avatars horizontally on top of one another.
        rvLikes.setLayoutManager(new OverlapLinearManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LikeAvatarAdapter likeAvatarAdapter = new LikeAvatarAdapter(data.getUid());
        rvLikes.setAdapter(likeAvatarAdapter);
        // Guarantees a non-null list, because like() later adds to and removes from this list.
        if (CollectionUtils.isEmpty(data.getDoLikePerson())) data.setDoLikePerson(new ArrayList<>());
        List<Avatarbean> person = data.getDoLikePerson();
        // Only the first five likers are shown; subList is a view, so the record's own list keeps
        // every entry. With seven likers, entries 0 to 4 are displayed.
        if (person != null && person.size() > 5) person = person.subList(0, 5);
        likeAvatarAdapter.replaceData(person);
        //是否赞过
        tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getLikeImage(), 0, 0, 0);
        tv_like.setText(NumberUtil.convertString(data.getFabulousCount()));
        // Tapping any avatar opens the full liker list for this record and group.
        likeAvatarAdapter.setOnItemClickListener((adapter, view, position) -> DoLikePersonActivity.start(this, 1, data.getId(), data.getCid()));
    }

    private void parseIntent() {
        String entity = getIntent().getStringExtra("entity");
        type = getIntent().getIntExtra("type", 0);
        role = getIntent().getIntExtra("role", 0);
        // Every later method assumes this decode produced a record; there is no fallback for a
        // missing extra.
        data = GsonUtils.fromJson(entity, RecordEntity.class);
    }

    private void initEvent() {
        // Scrubbing the header bar only works while the controller's current point is the header
        // audio, Point(0, -1); with a review row playing, the bar snaps back to 0 and no seek
        // happens.
        seekBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (tvStartTime != null) {
                    if (controller.getPosition().equals(new Point(0, -1))) {
                        tvStartTime.setText(Util.getStringForTime(controller.getFormatBuilder(),
                                controller.getFormatter(), position));
                    } else {
                        timeBar.setPosition(0);
                    }

                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (controller != null) {
                    if (controller.getPosition().equals(new Point(0, -1))) {
                        controller.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);
                    }
                }
            }
        });
        // The controller reports playback back into this activity through the AudioControlListener
        // methods.
        controller.setOnAudioControlListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
        // Child taps on a comment row: the reply area opens the reply page, the comment button
        // targets that comment for an inline reply, and the like button toggles its like.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_reply:
                    // RepeatClickUtils filters quick double taps so the reply page is not opened
                    // twice.
                    if (!RepeatClickUtils.isRepeatClick()) {
                        reply(mAdapter.getData().get(position));
                    }
                    break;
                case R.id.tv_comment:
                    // Remembering the comment here lets send() reply to it, because onReplyContent
                    // switches mCurrentState to 1.
                    commonCommentEntity = mAdapter.getData().get(position);
                    onReplyContent(commonCommentEntity);
                    break;
                case R.id.tv_like:
                    // checkForbidden returns true when the user may not act, and the like is
                    // dropped.
                    if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden)) {
                        return;
                    }
                    CommonCommentEntity entity = mAdapter.getItem(position);
                    if (entity == null) return;
                    // After the server call the like is toggled locally instead of reloading: a
                    // liked comment with 3 likes becomes unliked with 2, an unliked one with 3
                    // becomes liked with 4 and plays the like animation.
                    mPresenter.getLike(entity.getId(), data.getCid(), 10, result -> {
                        int zanCount = entity.getZan_num();
                        if (entity.isLike()) {
                            entity.setLike(false);
                            entity.setZan_num(zanCount - 1);
                        } else {
                            new AnimateUtil(CommonCommentActivity.this, view).showLikeAnimate();
                            entity.setLike(true);
                            entity.setZan_num(zanCount + 1);
                        }
                        mAdapter.notifyItemChanged(position);
                    });
                    break;
            }
        });

        // A long press opens the action menu at the touch point; returning true consumes the press
        // so no click follows.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_container:
                    commonCommentEntity = mAdapter.getData().get(position);
                    operate(view, position, commonCommentEntity);
                    break;
            }
            return true;
        });
    }

    /**
     * Set by setUploadData and handed to JoinGroupStatusOperate when the input box is tapped.
     */
    private UploadConfEntity uploadConfEntity;

    @OnClick(R.id.edit_text)
    void clickInputContent(EditText editText) {
        if (groupDetailBean != null && GroupUtils.Companion.isBelongGroup(data.getCid())) {
            operate = new JoinGroupStatusOperate(this,
                    data.getCid(),
                    groupDetailBean,
                    uploadConfEntity,
                    editText);
            operate.checkStatusInGroup(result -> {
                groupDetailBean.setJoin(true);
            });
        }
    }

    @OnClick(R.id.iv_avatar)
    void startPersonDetail() {
        // Avatar taps are handled by the shared session listener with the author's uid and group
        // id.
        SessionEventHelper.getSessionEventListener().onAvatarClicked(this, data.getUid(), data.getCid());
    }

    /**
     * Loads the first comment page through the same path as a pull-to-refresh.
     */
    private void getData() {
        onRefresh(refresh);
    }

    /**
     * Stays null until the input box is tapped on a group record with group data loaded.
     */
    private JoinGroupStatusOperate operate;

    private void initKeyListener() {
        // When the soft keyboard opens, the emoji panel collapses so the two do not both take
        // space.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (expand == null) return;
                if (expand.isExpanded()) expand.collapse(true);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the page leaves the foreground.
        if (controller != null) controller.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(RecordEvent event) {
        if (event.getType() == 8195) {
            showView(event.getItem());
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("评论");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this page reloads the first comment page, so replies made on other
        // screens show up.
        onRefresh(refresh);
    }

    /**
     * One player serves both the header audio and every review row; starting one source replaces
     * the other.
     */
    private AudioListController controller;
    private GridViewAdapter imageAdapter;
    private ReviewAdapter reviewAdapter;
    private void initAdapter() {
        // Created here rather than in initEvent because initEvent attaches its listener and the
        // scrub handling to it.
        controller = new AudioListController(this);
        rv_review.setLayoutManager(new LinearLayoutManager(this));
        reviewAdapter = new ReviewAdapter(this);
        rv_review.setAdapter(reviewAdapter);
        reviewAdapter.bindToRecyclerView(rv_review);
        // Play taps on a review row: the row becomes childPosition, and if that same row is
        // already playing it pauses; otherwise the previously playing row is reset and this row's
        // file is prepared and started. Example: row 2 playing, tap row 4, row 2 is reset and
        // Point(0, 4) starts.
        reviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReviewEntity reviewEntity = reviewAdapter.getItem(position);
            if (reviewEntity == null) return;
            if (R.id.iv_play == view.getId()) {
                childPosition=position;
                Point point = new Point(0, position);
                boolean isSame = playNClickIsSame(controller.getPosition(), point);
                if (reviewEntity.isPlayStatus()) {
                    if (isSame) {
                        controller.onPause();
                    } else {
                        initChildStatus(controller.getPosition(), point);
                        controller.onPrepare(ApiPath.getBaseImageUrl() + reviewEntity.getUrl());
                        controller.onStart(point);
                    }
                } else {
                    initChildStatus(controller.getPosition(), point);
                    controller.onPrepare(ApiPath.getBaseImageUrl() + reviewEntity.getUrl());
                    controller.onStart(point);
                }
            } else if (view.getId() == R.id.iv_master_avatar) {
                SessionEventHelper.getSessionEventListener().onAvatarClicked(this,
                        reviewEntity.getUid(),
                        data.getCid());
            }
        });
        // Runs only when a review row has already been chosen; it attaches to that row's time bar
        // the same scrub rule as the header, keyed by Point(0, childPosition).
        if (childPosition != -1) {
            DefaultTimeBar progress = (DefaultTimeBar) reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.exo_progress);
            TextView tvStartTime = (TextView) reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.tv_start_time);
            TextView tvEndTime = (TextView) reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.tv_end_time);
            if (progress != null) {
                progress.addListener(new TimeBar.OnScrubListener() {
                    @Override
                    public void onScrubStart(TimeBar timeBar, long position) {

                    }

                    @Override
                    public void onScrubMove(TimeBar timeBar, long position) {
                        if (tvStartTime != null) {
                            if (controller.getPosition().equals(new Point(0, childPosition))) {
                                tvStartTime.setText(Util.getStringForTime(controller.getFormatBuilder(),
                                        controller.getFormatter(), position));
                            } else {
                                timeBar.setPosition(0);
                            }
                        }
                    }

                    @Override
                    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                        if (controller != null) {
                            if (controller.getPosition().equals(new Point(0, childPosition))) {
                                controller.seekToTimeBarPosition(position);
                            } else {
                                timeBar.setPosition(0);
                            }
                        }
                    }
                });
            }
        }

    }
    /** 消息内容最大长度 */
    private static final int MAX_TEXT_SIZE = 255;
    /**
     * Fills the header from the given record, which may be data or a record from an event; review
     * button visibility follows role 1 together with type 4097.
     */
    private void showView(RecordEntity item) {
        Glide.with(this).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).into(iv_avatar);
        tv_name.setText(TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());
        String notifyTime = "";
        if (item.getDays() > 0) {
            notifyTime = " | 已坚持" + item.getDays() + "天";
        }
        if (role == 1) {
            if (type == 4097) {
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }
        } else {
            tv_review.setVisibility(View.GONE);
        }
        // Review rows are shown only when the record has reviews, and the adapter list is
        // replaced, not appended.
        if (CollectionUtils.isEmpty(item.getComment())) {
            rv_review.setVisibility(View.GONE);
        } else {
            rv_review.setVisibility(View.VISIBLE);
            reviewAdapter.replaceData(item.getComment());
        }
        String date = "";

        // The time stored is in seconds, so it is multiplied by 1000 for Date; actual_at wins and
        // create_at is used only when actual_at is 0.
        if (item.getActual_at() != 0) {
            date = DateUtils.getYudaoshuFriendlytime(new Date(item.getActual_at() * 1000));
        } else {
            date = DateUtils.getYudaoshuFriendlytime(new Date(item.getCreate_at() * 1000));
        }
        tv_date.setText(date);
        // Users cannot reward their own record, so the button is disabled when the stored uid
        // matches the author.
        boolean isSelf = PreferenceUtil.getInstance().getInt("uid", 0) == (item.getUid());
        tv_reward.setEnabled(!isSelf);
        // The filled icon marks a record that already has a reward.
        tv_reward.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isReward() ? R.mipmap.ic_foguo : R.mipmap.icon_foguo, 0, 0, 0);
        tv_reward.setText(NumberUtil.convertString(item.getReward_num()));
        tv_comment.setText(NumberUtil.convertString(item.getCommentCount()));
        tv_like.setText(NumberUtil.convertString(item.getFabulousCount()));
        tv_content.setVisibility(!TextUtils.isEmpty(item.getContent()) ? View.VISIBLE : View.GONE);
        tv_content.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        // These fields can hold several comma-separated paths; getImagesData splits them. Example:
        // video "v.mp4" and pictures "a.jpg,b.jpg" give grid cells v.mp4, a.jpg, b.jpg, each
        // prefixed with the base image URL.
        String pic = item.getImage_file_url();
        String video = item.getVideo_file_url();
        String audio = item.getAudio_file_url();
        // Videos come before pictures in a 3-column grid. The grid is rebuilt with a new adapter
        // on every call with media and cleared otherwise, so repeated updates do not append.
        List<String> totalImages = new ArrayList<>();
        List<String> picImages = getImagesData(pic);
        List<String> videoImages = getImagesData(video);
        List<AlbumBean> adapterData = new ArrayList<>();
        if (!CollectionUtils.isEmpty(videoImages)) {
            totalImages.addAll(videoImages);
        }
        if (!CollectionUtils.isEmpty(picImages)) {
            totalImages.addAll(picImages);
        }
        if (!CollectionUtils.isEmpty(totalImages)) {
            for (String str : totalImages) {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl() + str);
                adapterData.add(albumBean);
            }
            GridLayoutManager gm = new GridLayoutManager(this, 3);
            rv_images.setLayoutManager(gm);
            imageAdapter = new GridViewAdapter();
            rv_images.setAdapter(imageAdapter);
            imageAdapter.addData(adapterData);
        } else {
            rv_images.setAdapter(null);
        }
        // Audio is not part of the grid; only the play bar's visibility is set.
        showAudio(audio);
    }

    private void initContentView() {
        rv_message.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showGetComment fills the adapter's list.
        mAdapter = new TalentCommentAdapter(null);
        rv_message.setAdapter(mAdapter);
        // Gives the adapter the group id its rows work with.
        mAdapter.setCid(data.getCid());
    }

    /**
     * Copy of the last ACTION_DOWN, used by operate to place the popup where the finger touched.
     */
    private MotionEvent motionEvent;
    private int childPosition=-1;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The framework reuses the event it dispatches, so a copy is kept with obtain and the
            // previous copy is recycled before replacing it.
            if (motionEvent != null) motionEvent.recycle();
            motionEvent = MotionEvent.obtain(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reply and copy are always offered. When the user's role is above the commenter's, or both
     * roles are equal and not 1, or the comment is the user's own, the menu shows delete for own
     * comments and report for others. Every other case shows delete, ban and report. Example: role
     * 2 on a urole 1 comment shows report only; role 1 on a urole 1 comment by someone else shows
     * all three.
     */
    private void operate(View view, int position, CommonCommentEntity commonCommentEntity) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);
        TextView reply = contentView.findViewById(R.id.tv_reply);
        TextView copy = contentView.findViewById(R.id.tv_copy);
        TextView delete = contentView.findViewById(R.id.tv_delete);
        TextView jinyan = contentView.findViewById(R.id.tv_ban);
        TextView report = contentView.findViewById(R.id.tv_report);
        reply.setVisibility(View.VISIBLE);
        copy.setVisibility(View.VISIBLE);
        int myUid = PreferenceUtil.getInstance().getInt("uid", 0);
        if ((role >= commonCommentEntity.getUrole() && (role != commonCommentEntity.getUrole() || role != 1))
                || commonCommentEntity.getUid() == myUid) {
            if (commonCommentEntity.getUid() == myUid) {
                delete.setVisibility(View.VISIBLE);
                jinyan.setVisibility(View.GONE);
                report.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.GONE);
                jinyan.setVisibility(View.GONE);
                report.setVisibility(View.VISIBLE);
            }
        } else {
            delete.setVisibility(View.VISIBLE);
            jinyan.setVisibility(View.VISIBLE);
            report.setVisibility(View.VISIBLE);
        }
        // The popup position is computed from the long-pressed view and the stored touch event.
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView, motionEvent);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                //显示的布局，还可以通过设置一个View
                .enableOutsideTouchableDissmiss(true)//是否PopupWindow 以外触摸dissmiss
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0], location[1]);

        // Reply reuses the inline reply path, targeting this comment.
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopWindow.dissmiss();
                onReplyContent(commonCommentEntity);
            }
        });
        copy.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            onCopyMessageItem(commonCommentEntity.getContent());
        });
        // Repeat taps and positions no longer inside the list are ignored, then a confirmation
        // dialog asks before the delete request is sent.
        delete.setOnClickListener(view1 -> {
            if (RepeatClickUtils.isRepeatClick()) return;
            if (position >= mAdapter.getData().size()) return;
            CommonDialog dialog = new CommonDialog((AppCompatActivity) mContext, false,
                    "是否删除这条评论？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                @Override
                public void commit() {
                    // The popup closes whatever the result; the list and count change only when
                    // the server reports success.
                    mPresenter.delete(commonCommentEntity.getId(), data.getCid(), result -> {
                        customPopWindow.dissmiss();
                        if (result.getInfo()) {
                            ToastUtils.showShort(result.getMessage());
                            // Removes the comment the menu was opened on, and lowers
                            // the shown comment count locally.
                            int index = mAdapter.getData().indexOf(commonCommentEntity);
                            if (index >= 0) {
                                mAdapter.getData().remove(index);
                                mAdapter.notifyItemRemoved(index);
                            }
                            data.setCommentCount(data.getCommentCount() - 1);
                            tv_comment.setText(NumberUtil.convertString(data.getCommentCount()));
                        }
                    });
                }

                @Override
                public void cancel() {
                }
            });
        });
        // The popup closes first, then the request bans the commenter's uid in this group and the
        // server message is shown.
        jinyan.setOnClickListener(view1 -> {
            customPopWindow.dissmiss();
            if (RepeatClickUtils.isRepeatClick()) return;
            if (position >= mAdapter.getData().size()) return;
            mPresenter.ban(commonCommentEntity.getUid(),
                    data.getCid(),
                    result -> ToastUtils.showShort(result.getMessage()));
        });
        // Reporting targets the commenter's uid.
        report.setOnClickListener(view1 -> {
            customPopWindow.dissmiss();
            Router.goReportActivity(this, commonCommentEntity.getUid());
        });
    }

    /**
     * Switches the input box into reply mode for the given comment: mCurrentState becomes 1, the
     * text is cleared, the hint names the target, the emoji panel closes and the keyboard opens.
     */
    private void onReplyContent(CommonCommentEntity commentEntity) {
        mCurrentState = 1;
        edit_text.setText("");
        edit_text.setHint("回复@" + commentEntity.getUname());
        edit_text.requestFocus();
        if (expand.isExpanded()) expand.collapse(true);
        InputMethodUtils.showInputSoft(this, edit_text);
    }

    /**
     * Returns the input box to commenting on the record itself and opens the keyboard.
     */
    private void onDefaultContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.requestFocus();
        if (expand.isExpanded()) expand.collapse(true);
        InputMethodUtils.showInputSoft(this, edit_text);
    }

    /**
     * Same reset as onDefaultContent but drops focus and hides the keyboard; used after a send
     * succeeds.
     */
    private void onDefaultHideContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        if (expand.isExpanded()) expand.collapse(true);
        InputMethodUtils.hideInputSoft(this, edit_text);
    }

    /**
     * 0 means send() comments on the record; 1 means it replies to commonCommentEntity.
     */
    private int mCurrentState = 0;

    /**
     * Copies the comment text to the clipboard and confirms with a toast.
     */
    private void onCopyMessageItem(String content) {
        ClipboardUtil.clipboardCopyText(this, content);
        ToastUtils.showShort("文本已复制");
    }

    /**
     * The comment chosen by the comment button or a long press; send() reads it in reply mode.
     */
    private CommonCommentEntity commonCommentEntity = null;

    /**
     * Opens the reply page with the comment's id, group id, role, type and the comment as JSON.
     */
    private void reply(CommonCommentEntity entity) {
        Intent intent = new Intent(this, CommonReplyDetailActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("cid", data.getCid());
        intent.putExtra("role", role);
        intent.putExtra("entity", GsonUtils.toJson(entity));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.tv_review)
    void review() {
        RecordEvent record = new RecordEvent(4101, data);
        EventBus.getDefault().postSticky(record);
        startActivity(new Intent(this, ReviewActivity.class));
    }

    private CustomRechargeDialog customRechargeDialog;

    /**
     * A fresh dialog is made on every tap; the balance request fills it in showGetFoguoCount, and
     * a chosen amount is stored in mCurrentRewardCount before the reward request is sent, so
     * showClockReward can add it.
     */
    @OnClick(R.id.tv_reward)
    void reward() {
        if (!RepeatClickUtils.isRepeatClick()) mPresenter.getFoguoCount();
        customRechargeDialog = new CustomRechargeDialog(this);
        customRechargeDialog.setOnSuccessResult(count -> {
            showDialogLoading();
            mCurrentRewardCount = count;
            mPresenter.getClockReward(count, data.getId(),
                    data.getCid(), data.getUid(), 1);
        });
    }

    /**
     * Amount of the reward currently being sent; only read back in showClockReward.
     */
    private int mCurrentRewardCount = 0;

    /**
     * 返回事件，post当前记录并设置结果
     */
    @Override
    public void onBackPressed() {
        // notifyData runs before super so setResult is called before the activity finishes, which
        // is required for the result to reach the caller.
        notifyData();
        super.onBackPressed();
    }

    /**
     * The record goes back both as an EventBus post and as the "item" extra of an OK result,
     * tagged with the original type.
     */
    private void notifyData() {
        RecordEvent event = new RecordEvent(type, data);
        Intent intent = new Intent();
        intent.putExtra("item", event);
        EventBus.getDefault().post(event);
        setResult(RESULT_OK, intent);
    }

    @OnClick(R.id.tv_content)
    void editContent() {
        onDefaultContent();
    }

    @OnClick(R.id.tv_like)
    void like(View view) {
        if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden)) {
            return;
        }
        mPresenter.punchLike(data.getId(), data.getCid(), data -> {
            String userHeadImg = PreferenceUtil.getInstance().getString("headimg", "");
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            if (data.getInfo()) {
                int likeCount = this.data.getFabulousCount();
                if (this.data.getStatus() == 1) {
                    this.data.setStatus(0);
                    this.data.setFabulousCount(likeCount - 1);
                    if (!CollectionUtils.isEmpty(this.data.getDoLikePerson())) {
                        Iterator<Avatarbean> iterator = this.data.getDoLikePerson().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {
                    new AnimateUtil(this, view).showLikeAnimate();
                    this.data.setStatus(1);
                    this.data.setFabulousCount(likeCount + 1);
                    if (this.data.getDoLikePerson() != null && this.data.getDoLikePerson().size() < 5) {
                        this.data.getDoLikePerson().add(0, new Avatarbean(userHeadImg, uid));
                    } else if (this.data.getDoLikePerson() != null && this.data.getDoLikePerson().size() >= 5) {
                        this.data.getDoLikePerson().add(0, new Avatarbean(userHeadImg, uid));
                    }
                }
                // Rebuilding the header applies the five-avatar limit again to the changed list.
                initHeaderLikeView();
            }
        });
    }

    /**
     * The play bar is shown only for a non-empty URL ending in ".mp3"; "a.m4a" or an empty value
     * hides it.
     */
    private void showAudio(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl) || !audioUrl.endsWith(".mp3")) {
            audioPlayView.setVisibility(View.GONE);
        } else {
            audioPlayView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Empty input or the value "0" gives an empty list; otherwise the string is split on commas.
     * "a,b" gives [a, b], "a" gives [a], and "a,b," also gives [a, b] because String.split drops
     * trailing empty parts.
     */
    private List<String> getImagesData(String pic) {
        List<String> images = new ArrayList<>();
        if (TextUtils.isEmpty(pic) || "0".equals(pic)) {
            return new ArrayList<>();
        }
        if (pic.contains(",")) {
            images.addAll(Arrays.asList(pic.split(",")));
        } else {
            images.add(pic);
        }
        return images;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page, which showGetComment appends.
        mPresenter.getComment(false, data.getId());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the first page, which showGetComment uses to replace the list.
        mPresenter.getComment(true, data.getId());
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showLoadAllDataFinish(boolean isAll) {
        // When every comment is loaded, load-more is turned off on the refresh layout.
        refresh.setNoMoreData(isAll);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @OnClick(R.id.tv_send)
    void send(View view) {
        if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden)) {
            return;
        }
        String content = edit_text.getText().toString();
        if (RepeatClickUtils.isRepeatClick()) return;
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort("评论不能为空！");
            return;
        }
        if (mCurrentState == 0) {
            mPresenter.comment( data.getId(), data.getCid(), content);
        } else {
            mPresenter.commentReply(commonCommentEntity.getId(),
                    commonCommentEntity.getUid(), content, 1, 0);
        }
        edit_text.setText("");
    }

    /**
     * 显示表情
     *
     * @param view
     */
    @OnClick(R.id.tv_emoji)
    void emotion(View view) {
        // Toggles between the emoji panel and the keyboard, so only one of them is open.
        if (expand.isExpanded()) {
            expand.collapse(true);
            KeyboardUtils.showSoftInput(this);
        } else {
            expand.expand(true);
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering and releasing the player ends event delivery and playback with the page.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (controller != null) controller.release();
    }

    @Override
    public void showGetFoguoCount(FoguoDetail foguoDetail) {
        int foguoCount = foguoDetail.getTotal_integral();
        List<MoneyEntity> list = new ArrayList<>();
        MoneyEntity entity1 = new MoneyEntity();
        entity1.setMoney(5);
        list.add(entity1);
        MoneyEntity entity2 = new MoneyEntity();
        entity2.setMoney(10);
        list.add(entity2);
        MoneyEntity entity3 = new MoneyEntity();
        entity3.setMoney(20);
        list.add(entity3);
        MoneyEntity entity4 = new MoneyEntity();
        entity4.setMoney(50);
        list.add(entity4);
        MoneyEntity entity5 = new MoneyEntity();
        entity5.setMoney(100);
        list.add(entity5);
        MoneyEntity entity6 = new MoneyEntity();
        entity6.setMoney(200);
        list.add(entity6);
        MoneyEntity entity7 = new MoneyEntity();
        entity7.setMoney(500);
        list.add(entity7);
        customRechargeDialog.showLoading("福果", foguoCount, list);
    }

    @Override
    public void showClockReward(BaseEntity baseEntity) {
        hideDialogLoading();
        ToastUtils.showShort(baseEntity.getMessage());
        if (baseEntity.getInfo()) {
            customRechargeDialog.dismiss();
            int num = data.getReward_num();
            data.setReward(true);
            data.setReward_num(num + mCurrentRewardCount);
            tv_reward.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_foguo, 0, 0, 0);
            tv_reward.setText(NumberUtil.convertString(data.getReward_num()));
        }
    }

    @Override
    public void getCommentResult(Gift gift) {
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onRefresh(refresh);
        onDefaultHideContent();
    }

    @Override
    public void shareResult(Gift gift) {
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
        onRefresh(refresh);
    }

    @Override
    public void showGetComment(boolean isFresh, List<CommonCommentEntity> entityList, int totalCount) {
        // An empty load-more page returns early. A refresh that comes back empty clears the list
        // and updates the count.
        if (CollectionUtils.isEmpty(entityList) && !isFresh) {
            return;
        }
        if (isFresh) {
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(entityList)) {
            mAdapter.getData().addAll(entityList);
        }
        mAdapter.notifyDataSetChanged();
        data.setCommentCount(totalCount);
        tv_comment.setText(NumberUtil.convertString(totalCount));
    }

    @Override
    public void showCommentReply(Gift gift) {
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onRefresh(refresh);
        onDefaultHideContent();
    }

    /**
     * Null until showGroupData runs; clickInputContent does nothing while it is null.
     */
    private GroupDetailBean groupDetailBean;

    @Override
    public void showGroupData(GroupDetailBean data) {
        groupDetailBean = data;
        if (groupDetailBean != null) {
            role = groupDetailBean.getMyRole();
            forbidden = groupDetailBean.getIs_forbidden();
            allForbidden = groupDetailBean.getAll_is_forbidden();
        }
    }

    @Override
    public void setUploadData(UploadConfEntity data) {
        uploadConfEntity = data;
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional
     * data from it.  The <var>resultCode</var> will be
     * {@link #RESULT_CANCELED} if the activity explicitly returned that,
     * didn't return any result, or crashed during its operation.
     * <p>
     * <p>You will receive this call immediately before onResume() when your
     * activity is re-starting.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results go on to the membership helper created in clickInputContent.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            operate.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick(R.id.ll_play)
    void playAudio() {
        Point point = new Point(0, -1);
        boolean isSame = playNClickIsSame(controller.getPosition(), point);
        if (data.isPlayStatus()) {
            if (isSame) {
                controller.onPause();
            } else {
                initStatus();
                controller.onPrepare(ApiPath.getBaseImageUrl() + data.getAudio_file_url());
                controller.onStart(point);
            }
        } else {
            initStatus();
            controller.onPrepare(ApiPath.getBaseImageUrl() + data.getAudio_file_url());
            controller.onStart(point);
        }
    }

    @Override
    public void setCurPositionTime(Point point, long curPositionTime) {
        if (point.getY() == -1) {
            if (findViewById(R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) findViewById(R.id.exo_progress);
                progress.setPosition(curPositionTime);
            }
        } else {
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.exo_progress);
                if (progress != null) {
                    progress.setPosition(curPositionTime);
                }
            }
        }
    }

    @Override
    public void setDurationTime(Point point, long durationTime) {
        if (point.getY() == -1) {
            if (findViewById(R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) findViewById(R.id.exo_progress);
                progress.setDuration(durationTime);
            }
        } else {
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.exo_progress);
                if (progress != null) {
                    progress.setDuration(durationTime);
                }
            }
        }
    }

    @Override
    public void setBufferedPositionTime(Point point, long bufferedTime) {
        if (point.getY() == -1) {
            if (findViewById(R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) findViewById(R.id.exo_progress);
                progress.setBufferedPosition(bufferedTime);
            }
        } else {
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(rv_review, childPosition, R.id.exo_progress) != null) {
                DefaultTimeBar progress = (DefaultTimeBar) reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.exo_progress);
                if (progress != null) {
                    progress.setBufferedPosition(bufferedTime);
                }
            }
        }
    }

    @Override
    public void setCurTimeString(Point point, String curTimeString) {
        if (point.getY() == -1) {
            if (findViewById(R.id.tv_start_time) != null) {
                TextView tvStartTime = findViewById(R.id.tv_start_time);
                tvStartTime.setText(curTimeString);
            }
            data.setStartTime(curTimeString);
        } else {
            RecyclerView rvReview = findViewById(R.id.rv_review);
            if (reviewAdapter != null && reviewAdapter.getViewByPosition(rvReview, childPosition, R.id.exo_progress) != null) {
                TextView tvStartTime = (TextView) reviewAdapter.getViewByPosition(rvReview, point.getY(), R.id.tv_start_time);
                tvStartTime.setText(curTimeString);
            }
            if (reviewAdapter != null) {
                ReviewEntity reviewEntity = reviewAdapter.getItem(point.getY());
                if (reviewEntity != null) {
                    reviewEntity.setStartTime(curTimeString);
                }
            }
        }
    }

    @Override
    public void isPlay(Point point, boolean isPlay) {
        if (point.getY() == -1) {
            data.setPlayStatus(isPlay);
            if (findViewById(R.id.iv_play) != null) {
                ImageView iv_play = findViewById(R.id.iv_play);
                if (isPlay) {
                    if (iv_play != null) iv_play.setImageResource(R.mipmap.icon_media_pause);
                } else {
                    if (iv_play != null) iv_play.setImageResource(R.mipmap.icon_media_play);
                }
            }
        } else {
            ReviewEntity reviewEntity = reviewAdapter.getItem(point.getY());
            if (reviewEntity != null) {
                reviewEntity.setPlayStatus(isPlay);
            }
            if (reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.iv_play) != null) {
                ImageView iv_play = (ImageView) reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.iv_play);
                if (isPlay) {
                    if (iv_play != null) iv_play.setImageResource(R.mipmap.icon_media_pause);
                } else {
                    if (iv_play != null) iv_play.setImageResource(R.mipmap.icon_media_play);
                }
            }
        }
    }

    @Override
    public void setDurationTimeString(Point point, String durationTimeString) {
        if (point.getY() == -1) {
            if (findViewById(R.id.tv_end_time) != null) {
                TextView tvEndTime = findViewById(R.id.tv_end_time);
                tvEndTime.setText(durationTimeString);
            }
        } else {
            if (reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.tv_end_time) != null) {
                TextView tvEndTime = (TextView) reviewAdapter.getViewByPosition(rv_review, point.getY(), R.id.tv_end_time);
                if (tvEndTime != null) tvEndTime.setText(durationTimeString);
            }
        }
    }

    /**
     * Both coordinates must match: (0, 3) and (0, 3) are the same, (0, -1) and (0, 3) are not.
     */
    private boolean playNClickIsSame(Point position, Point nowTag) {
        return position.getX() == nowTag.getX() && position.getY() == nowTag.getY();
    }

    /**
     * Puts the header controls back to a stopped state at 00:00; it expects the time bar, time
     * label and play icon to be in the layout.
     */
    private void initStatus() {
        data.setPlayStatus(false);
        data.setStartTime("00:00");
        DefaultTimeBar progress = findViewById(R.id.exo_progress);
        TextView tvStartTime = findViewById(R.id.tv_start_time);
        ImageView playView = findViewById(R.id.iv_play);
        progress.setPosition(0);
        progress.setBufferedPosition(0);
        tvStartTime.setText(data.getStartTime());
        playView.setImageResource(R.mipmap.icon_media_play);
    }

    /**
     * Resets the previously playing review row before another starts; a previous header point (y
     * == -1) is left alone. The entity is reset first; if the row is on screen its views are reset
     * directly and the new row's icon shows pause, otherwise the row is rebound so it reads the
     * reset entity. Example: rows 0 to 3 visible and row 5 previous gives notifyItemChanged(5).
     */
    private void initChildStatus(Point currentPoint, Point nowTag) {
        if (currentPoint.getY() != -1) {
            ReviewEntity entity = reviewAdapter.getItem(currentPoint.getY());
            if (entity != null) {
                entity.setPlayStatus(false);
                entity.setStartTime("00:00");
            }
            if (currentPoint.getY() >= ((LinearLayoutManager) rv_review.getLayoutManager()).findFirstVisibleItemPosition() &&
                    currentPoint.getY() <= ((LinearLayoutManager) rv_review.getLayoutManager()).findLastVisibleItemPosition()) {
                if (reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.exo_progress) != null) {
                    DefaultTimeBar progress = (DefaultTimeBar) reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.exo_progress);
                    if (progress != null) {
                        progress.setPosition(0);
                        progress.setBufferedPosition(0);
                    }
                }
                if (reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.tv_start_time) != null) {
                    TextView tvStartTime = (TextView) reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.tv_start_time);
                    if (tvStartTime != null && entity != null) tvStartTime.setText(entity.getStartTime());
                }
                if (reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.iv_play) != null) {
                    ImageView iv_play = (ImageView) reviewAdapter.getViewByPosition(rv_review, currentPoint.getY(), R.id.iv_play);
                    if(iv_play!=null)iv_play.setImageResource(R.mipmap.icon_media_play);
                }
                if (reviewAdapter.getViewByPosition(rv_review, nowTag.getY(), R.id.iv_play) != null) {
                    ImageView iv_play = (ImageView) reviewAdapter.getViewByPosition(rv_review, nowTag.getY(), R.id.iv_play);
                    if(iv_play!=null)iv_play.setImageResource(R.mipmap.icon_media_pause);
                }
            } else {
                if (currentPoint.getY() != -1) reviewAdapter.notifyItemChanged(currentPoint.getY());
            }
        }

    }

    @Override
    public void onEmojiSelected(String key) {
        Editable editable = edit_text.getText();
        if (key.equals("/DEL")) {
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            //判断输入长度
            if (edit_text.getText().length() + key.length() > MAX_TEXT_SIZE) return;
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            editable.replace(start, end, key);
            EmojiManager.putTextIntoSharePreferences(key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_common_comment_detail;
    }
}
