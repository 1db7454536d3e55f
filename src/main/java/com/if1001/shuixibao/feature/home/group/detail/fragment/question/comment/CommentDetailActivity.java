/*
 * Shows one answer in a group question thread as a list header above a paged list of its comments,
 * and lets the user comment on the answer, reply to a comment, like, share, collect, copy, delete,
 * ban or report. onCreate parses the intent, builds the views, then asks the presenter for upload
 * config, group data and the first comment page. Results come back through the view callbacks
 * below. Group data fills role and the two mute flags, which gate liking and sending.
 * mCurrentState together with commonCommentEntity decides whether send posts a comment on the
 * answer or a reply to a comment. Like and comment counters live in the answer entity and are
 * patched locally, and on back that entity is posted on EventBus.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupAnswerEntity;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.message.AnswerEvent;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.adapter.GridViewAdapter;
import com.if1001.shuixibao.feature.adapter.QuestionCommentAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.audio.AudioPlayerAgency;
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.common.comment.group.JoinGroupStatusOperate;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.feature.home.group.detail.utils.JoinGroupDialog;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.ClipboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * View half of the comment contract; it also receives pull-to-refresh and load-more callbacks from
 * the refresh layout and picks from the emoticon panel.
 */
public class CommentDetailActivity extends BaseMvpActivity<CommentPresenter> implements CommentContract.ICommentView, OnRefreshLoadMoreListener, IEmoticonSelectedListener {
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.emotion_button)
    ImageView emotion_button;
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.expand)
    ExpandableLayout expand;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Answer entity parsed from the "data" intent extra; it feeds the header, sharing and comment
     * posting, and initHeader only fills the header when it is non-null.
     */
    GroupAnswerEntity data;
    /**
     * Set to 1 by onReplyContent and back to 0 by onDefaultContent and onDefaultHideContent; send
     * reads it to choose between comment and reply.
     */
    private int mCurrentState = 0;//0评论、1回复
    /**
     * Comment last tapped for reply or long-pressed; send uses its id and uid as the reply target
     * while mCurrentState is 1.
     */
    private CommonCommentEntity commonCommentEntity = null;
    /**
     * Group id, sent with likes, comments, bans and group data requests; defaults to 0 when the
     * extra is absent.
     */
    private int cid;
    /**
     * Id whose comment pages are loaded; when it is 0 initData hides the navigation bar's "more"
     * button.
     */
    private int id;
    /**
     * Created anew on each tap of the input field; onActivityResult forwards successful results to
     * it.
     */
    private JoinGroupStatusOperate operate;
    private GroupDetailBean groupDetailEntity;
    ImageView iv_like, iv_avatar, iv_sound;
    TextView tv_like, tv_message, tv_name, tv_time;
    LinearLayout ll_like, ll_message, ll_play_pause;
    /**
     * Caller's role in the group as reported by showGroupData; stays 0 until that arrives.
     */
    private int role;
    private UploadConfEntity uploadConfEntity;
    /**
     * Private copy of the latest ACTION_DOWN, used to place the long-press popup next to the
     * finger.
     */
    private MotionEvent motionEvent;
    private JoinGroupDialog groupDialog;
    private NavigationBar navigationBar;
    private int forbidden;//个人禁言
    private int allForbidden;//全员禁言
    private AnimationDrawable animation;

    /**
     * Header view is added to this adapter, so data index i sits at adapter position i + 1.
     */
    QuestionCommentAdapter mAdapter;
    TextView tv_content, tv_question;
    RecyclerView rv_images;
    View header;

    @Override
    protected CommentPresenter initPresenter() {
        return new CommentPresenter();
    }

    /**
     * data must be the JSON form of a GroupAnswerEntity, since parseIntent reads it back with
     * Gson.
     */
    public static void start(Context context, int cid, int id, String data) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("cid", cid);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setMainTitle("评论");
        navigationBar.setRightTwoImage(R.mipmap.ic_more_h, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that comes too soon, so only one dialog opens.
                if (RepeatClickUtils.isRepeatClick()) return;
                // The dialog gets the answer's muted, pinned and collected flags and the caller's
                // role, so its options match the current state.
                new CommonBottomDialog(CommentDetailActivity.this, data.getIs_forbidden(), 3, role, 3, 0, data.isTop(), false, data.isIs_collection(), new ShareListener() {
                    @Override
                    public void weiBoListener() {

                    }

                    @Override
                    public void qqListener() {

                    }

                    @Override
                    public void weChatListener() {
                        share(data, Wechat.NAME);
                    }

                    @Override
                    public void friendGroupListener() {
                        share(data, WechatMoments.NAME);
                    }

                    @Override
                    public void chatListener() {
                        // Turns the answer into a chat share payload and opens the chat home
                        // screen carrying it.
                        ChatNormalDialog.ContentTransEntity c = GenerateShareDatabase.Companion.generate(cid, 7, data);
                        ChatHomeFragment.startChatHomeActivity(CommentDetailActivity.this, true, c);

                    }

                    @Override
                    public void talentListener() {
                        ToastUtils.showShort(R.string.if_feature_no_open);
                    }
                }, new OtherTypeListener() {
                    @Override
                    public void top() {

                    }

                    @Override
                    public void styleCollect() {

                    }

                    @Override
                    public void collect() {
                        // The result arrives in showAddCollect, which marks the answer as
                        // collected locally.
                        mPresenter.addCollect(4, data.getId());
                    }

                    @Override
                    public void essence() {

                    }

                    @Override
                    public void ban() {

                    }

                    @Override
                    public void delete() {

                    }

                    @Override
                    public void report() {

                    }

                    @Override
                    public void blackList() {

                    }
                });
            }
        });
    }

    /**
     * Builds share content from the answer; the picture is the video URL if present, else the
     * first entry of the comma-separated image list (e.g. "a.jpg,b.jpg" gives "a.jpg"), else
     * empty.
     */
    private void share(GroupAnswerEntity data, String name) {
        ShareContentEntity content = new ShareContentEntity();
        // Group name falls back to empty while group data has not arrived yet.
        content.setCircleName(this.groupDetailEntity == null ? "" : groupDetailEntity.getCircle_name());
        content.setId(data.getId());
        content.setTitle("问答分享");
        content.setContent((data.getQuestion()));
        if (!TextUtils.isEmpty(data.getVideo_file_url())) {
            content.setImgUrl(data.getVideo_file_url());
        } else if (!TextUtils.isEmpty(data.getImage_file_url())) {
            content.setImgUrl(data.getImage_file_url().split(",")[0]);
        } else {
            content.setImgUrl("");
        }
        // A completed share is reported to the backend through shareApp, whose reward comes back
        // in shareResult.
        ShareUtil.getInstance().showShare(this, content, 3, ShareSDK.getPlatform(name).getName(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //分享成功回调，调用后台接口告知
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (motionEvent != null) {
                motionEvent.recycle();
            }
            motionEvent = MotionEvent.obtain(ev);
            return super.dispatchTouchEvent(ev);
        }
        // Non-down events go to the window first and then to onTouchEvent, the same route the base
        // Activity takes.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initView();
        initData();
        initKeyListener();
        // The input field's click handler needs both the upload config and the group data, so both
        // are requested before any comment page.
        mPresenter.getUploadData();
        mPresenter.getGroupData(cid);
        mPresenter.getComment(true, id);
    }

    private void initView() {
        // With focus disabled a tap reaches clickInputContent instead of opening the keyboard, so
        // the membership check runs first.
        edit_text.setFocusable(false);
        edit_text.setFocusableInTouchMode(false);
        // Caps typed text at MAX_TEXT_SIZE characters, the same limit onEmojiSelected applies.
        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        edit_text.addTextChangedListener(new TextWatcher() {
            // Start and length of the latest edit, saved so afterTextChanged only converts
            // emoticon codes inside the changed range.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 更新一遍app内表情
                MoonUtil.replaceEmoticons(CommentDetailActivity.this, s, start, count);
                // Puts the cursor back where it was after emoticon replacement; the watcher is
                // detached meanwhile so this step does not run the watcher again.
                int nAbsCursor = edit_text.getSelectionEnd();
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(nAbsCursor);
                edit_text.addTextChangedListener(this);
            }
        });
        // Registers this activity as the emoticon listener, so picks arrive in onEmojiSelected.
        emoticonPickerView.show(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getComment(true, id);
    }

    @OnClick(R.id.edit_text)
    void clickInputContent(EditText editText) {
        if (uploadConfEntity != null && groupDetailEntity != null) {
            operate = new JoinGroupStatusOperate(this, cid, groupDetailEntity, uploadConfEntity, editText);
            operate.checkStatusInGroup(entity -> groupDetailEntity.setJoin(true));
        }
    }

    @OnClick(R.id.emotion_button)
    void emotion() {
        if (expand.isExpanded()) {
            expand.collapse(true);
            KeyboardUtils.showSoftInput(this);
        } else {
            KeyboardUtils.hideSoftInput(this);
            expand.expand(true);
        }
    }

    private void initKeyListener() {
        // Collapses the emoticon panel whenever the keyboard appears, so the two never stack.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (expand.isExpanded()) {
                    expand.collapse(true);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    /**
     * Wires refresh and load-more to this activity, sets up the list with the answer header, and
     * routes reply, avatar, like and comment taps and long presses on comment rows.
     */
    private void initData() {
        refresh.setOnRefreshLoadMoreListener(this);
        if (id == 0) {
            navigationBar.getMivTwo().setVisibility(View.GONE);
        } else {
            navigationBar.getMivTwo().setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        mAdapter = new QuestionCommentAdapter();
        rv_list.setAdapter(mAdapter);
        // Inflated with no parent; the header fields are looked up in initHeader before the view
        // is attached.
        header = LayoutInflater.from(this).inflate(R.layout.if_layout_question_common, null, false);
        initHeader();
        mAdapter.addHeaderView(header);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonCommentEntity commentEntity = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_reply:
                    // Reply opens the full reply thread of that comment in another screen.
                    if (RepeatClickUtils.isRepeatClick()) return;
                    reply(mAdapter.getData().get(position));
                    break;
                case R.id.iv_avatar:
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, commentEntity.getUid(), cid);
                    break;
                case R.id.ll_like:
                    // Muted users are stopped before any request is sent.
                    if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden))
                        return;
                    // On success the local like flag flips and the count moves by one, e.g. a
                    // liked comment with 5 likes becomes unliked with 4; the row is refreshed at
                    // position + 1 to skip the header.
                    mPresenter.like(mAdapter.getData().get(position).getId(), cid, entity -> {
                        CommonCommentEntity element = mAdapter.getData().get(position);
                        if (element.isLike()) {
                            element.setLike(false);
                            element.setZan_num(element.getZan_num() - 1);
                            mAdapter.notifyItemChanged(position + 1);
                        } else {
                            AnimateUtil animateUtil = new AnimateUtil(CommentDetailActivity.this, view);
                            animateUtil.showLikeAnimate();
                            element.setLike(true);
                            element.setZan_num(element.getZan_num() + 1);
                            mAdapter.notifyItemChanged(position + 1);
                        }
                    });
                    break;
                case R.id.ll_comments:
                    // Stores the target so the next send posts a reply to this comment.
                    commonCommentEntity = mAdapter.getData().get(position);
                    onReplyContent(commonCommentEntity);
                    break;
            }
        });
        // Long press on a row opens the action popup; returning true consumes the event so no
        // click follows.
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


    private void parseIntent() {
        cid = getIntent().getIntExtra("cid", 0);
        id = getIntent().getIntExtra("id", 0);
        data = GsonUtils.fromJson(getIntent().getStringExtra("data"), GroupAnswerEntity.class);
    }

    /**
     * Binds header views and, only when data is non-null, fills text, avatar, audio, counters and
     * media grid, then attaches header listeners.
     */
    private void initHeader() {
        tv_content = header.findViewById(R.id.tv_content);
        tv_question = header.findViewById(R.id.tv_question);
        rv_images = header.findViewById(R.id.rv_images);
        iv_like = header.findViewById(R.id.iv_like);
        ll_like = header.findViewById(R.id.ll_like);
        tv_like = header.findViewById(R.id.tv_like);
        iv_avatar = header.findViewById(R.id.iv_avatar);
        tv_name = header.findViewById(R.id.tv_name);
        tv_time = header.findViewById(R.id.tv_time);
        tv_message = header.findViewById(R.id.tv_message);
        ll_message = header.findViewById(R.id.ll_message);
        ll_play_pause = header.findViewById(R.id.ll_play_pause);
        if (data != null) {
            tv_content.setText(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
            tv_question.setText(TextUtils.isEmpty(data.getQuestion()) ? "" : data.getQuestion());
            String audioUrl;
            // Audio controls appear only for URLs ending in ".mp3"; the player observes this
            // activity's lifecycle so it can react to pause and destroy.
            if (data.getAudio_file_url().endsWith(".mp3")) {
                ll_play_pause.setVisibility(View.VISIBLE);
                audioUrl = ApiPath.getBaseImageUrl().concat(data.getAudio_file_url());
                AudioPlayerAgency audioPlayerAgency = new AudioPlayerAgency();
                audioPlayerAgency.bindParam(audioUrl, ll_play_pause);
                getLifecycle().addObserver(audioPlayerAgency);
            } else {
                ll_play_pause.setVisibility(View.GONE);
            }
            Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getHeadimg()).into(iv_avatar);
            tv_name.setText(data.getNickname());
            // actual_at is in seconds and Date needs milliseconds, e.g. 60 becomes 60000.
            String timeString = DateUtils.sdf7.format(new Date(1000L * data.getActual_at()));
            tv_time.setText(timeString);
            tv_like.setText(NumberUtil.convertString(data.getCount_like()));
            iv_like.setImageResource(data.isLike() ? R.mipmap.icon_heart_red : R.mipmap.icon_heart);
            tv_message.setText(NumberUtil.convertString(data.getCount_comment()));
            String image_url = data.getImage_file_url();
            String video_url = data.getVideo_file_url();
            List<AlbumBean> list = new ArrayList<>();
            // A ".mp4" video goes first in the grid, before any images.
            if (video_url.endsWith(".mp4")) {
                AlbumBean albumBean = new AlbumBean();
                albumBean.setUrl(ApiPath.getBaseImageUrl().concat(video_url));
                list.add(albumBean);
            }
            // "0" is treated like an empty value, meaning no images.
            if (!TextUtils.isEmpty(image_url) && !"0".equals(image_url)) {
                // Each comma-separated path gets the base URL prefixed, e.g. "a.jpg,b.jpg" gives
                // two grid items.
                if (image_url.contains(",")) {
                    String[] split = image_url.split(",");
                    for (String imageUrl : split) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(ApiPath.getBaseImageUrl().concat(imageUrl));
                        list.add(albumBean);
                    }
                } else {
                    // A single value already starting with "http" is used unchanged; any other
                    // single value is treated as a relative path.
                    if (image_url.startsWith("http")) {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(image_url);
                        list.add(albumBean);
                    } else {
                        AlbumBean albumBean = new AlbumBean();
                        albumBean.setUrl(ApiPath.getBaseImageUrl().concat(image_url));
                        list.add(albumBean);
                    }
                }
            }
            // Images are laid out three per row.
            RecyclerUtil.initGridView(CommentDetailActivity.this, rv_images, 3);
            GridViewAdapter adapter = new GridViewAdapter(list);
            rv_images.setAdapter(adapter);
            initHeaderEvent();
        }
    }

    private void initHeaderEvent() {
        // Header avatar, comment icon and like button act on the answer itself; the comment icon
        // switches the input back to comment mode.
        iv_avatar.setOnClickListener(v -> SessionEventHelper.getSessionEventListener().onAvatarClicked(this, data.getUid(), cid));
        ll_message.setOnClickListener(v -> onDefaultContent());
        ll_like.setOnClickListener(v -> {
            if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden))
                return;
            // Likes the question using data's aid, not the comment id used by row likes.
            mPresenter.questionLike(data.getAid(), cid, entity -> {
                // The animation plays only when going from not liked to liked.
                if (!CommentDetailActivity.this.data.isLike()) {
                    AnimateUtil animateUtil = new AnimateUtil(CommentDetailActivity.this, v);
                    animateUtil.showLikeAnimate();
                }
                CommentDetailActivity.this.data.setLike(!CommentDetailActivity.this.data.isLike());
                // The count is adjusted after the flip: if now liked it goes up by one, otherwise
                // down by one.
                CommentDetailActivity.this.data.setCount_like(CommentDetailActivity.this.data.isLike() ? CommentDetailActivity.this.data.getCount_like() + 1 : CommentDetailActivity.this.data.getCount_like() - 1);
                iv_like.setImageResource(CommentDetailActivity.this.data.isLike() ? R.mipmap.icon_heart_red : R.mipmap.icon_heart);
                tv_like.setText(NumberUtil.convertString(CommentDetailActivity.this.data.getCount_like()));
            });
        });
    }

    /**
     * Builds and shows the long-press popup for one comment; reply and copy are always offered,
     * and delete, ban and report depend on authorship and roles.
     */
    private void operate(View view, final int position, CommonCommentEntity commonCommentEntity) {
        View viewTemp = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null, false);
        TextView tv_reply = viewTemp.findViewById(R.id.tv_reply);
        TextView tv_copy = viewTemp.findViewById(R.id.tv_copy);
        TextView tv_delete = viewTemp.findViewById(R.id.tv_delete);
        TextView tv_ban = viewTemp.findViewById(R.id.tv_ban);
        TextView tv_report = viewTemp.findViewById(R.id.tv_report);
        tv_reply.setVisibility(View.VISIBLE);
        tv_copy.setVisibility(View.VISIBLE);
        // Current user's uid from preferences, 0 if unset.
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        // Own comment: delete only. Otherwise, if role >= the author's role and not both equal to
        // 1: report only. Otherwise delete, ban and report; e.g. role 1 against author role 2
        // gives all three, role 2 against 1 gives report only.
        if ((role >= commonCommentEntity.getUrole() && (role != commonCommentEntity.getUrole() || role != 1)) || commonCommentEntity.getUid() == uid) {
            if (commonCommentEntity.getUid() == uid) {//自己评论的可删除
                tv_delete.setVisibility(View.VISIBLE);
                tv_ban.setVisibility(View.GONE);
                tv_report.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.GONE);
                tv_ban.setVisibility(View.GONE);
                tv_report.setVisibility(View.VISIBLE);
            }
        } else {
            tv_delete.setVisibility(View.VISIBLE);
            tv_ban.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.VISIBLE);
        }
        // Uses the down event saved in dispatchTouchEvent to place the popup at the touch point.
        int[] offset = PopupWindowUtil.calculatePopWindowPos(view, viewTemp, motionEvent);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(viewTemp).enableOutsideTouchableDissmiss(true).setBgDarkAlpha(0.7f).enableBackgroundDark(true).create().showAtLocation(view, Gravity.TOP | Gravity.LEFT, offset[0], offset[1]);
        tv_reply.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            onReplyContent(commonCommentEntity);
        });
        tv_copy.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            onCopyMessageItem(commonCommentEntity.getContent());
        });
        tv_delete.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            new CommonDialog((AppCompatActivity) mContext, false, "是否删除这条评论？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                @Override
                public void commit() {
                    // Deletes by the position captured at long press; on success the row is
                    // removed at position + 1 because of the header, and the header comment count
                    // drops by one.
                    mPresenter.delete(mAdapter.getData().get(position).getId(), entity -> {
                        runOnUiThread(() -> ToastUtils.showShort(entity.getMessage()));
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(1 + position);
                        CommentDetailActivity.this.data.setCount_comment(CommentDetailActivity.this.data.getCount_comment() - 1);
                        tv_message.setText("" + CommentDetailActivity.this.data.getCount_comment());
                    });
                }

                @Override
                public void cancel() {

                }
            });

        });
        tv_ban.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Outcome is shown by showBanResult.
            mPresenter.ban(commonCommentEntity.getUid(), cid);
        });
        tv_report.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            Router.goReportActivity(this, commonCommentEntity.getUid());
        });
    }

    private void onReplyContent(CommonCommentEntity commonCommentEntity) {
        mCurrentState = 1;
        edit_text.setText("");
        edit_text.setHint("回复@" + commonCommentEntity.getUname());
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if (expand.isExpanded()) {
            expand.collapse(true);
        }
    }

    /**
     * Back to commenting on the answer, with the keyboard opened.
     */
    private void onDefaultContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if (expand.isExpanded()) {
            expand.collapse(true);
        }
    }

    //隐藏键盘
    private void onDefaultHideContent() {
        // Runs after a comment or reply succeeds, resetting to comment mode and closing keyboard
        // and panel.
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        InputMethodUtils.hideInputSoft(this, edit_text);
        if (expand.isExpanded()) {
            expand.collapse(true);
        }
    }

    private void onCopyMessageItem(String content) {
        ClipboardUtil.clipboardCopyText(this, content);
        ToastUtils.showShort("文本已复制");
    }

    /**
     * Opens the reply thread of one comment, passing the comment as JSON with the group id and the
     * caller's role.
     */
    private void reply(CommonCommentEntity comment) {
        Intent intent = new Intent(this, CommonReplyDetailActivity.class);
        intent.putExtra("id", comment.getId());
        intent.putExtra("cid", cid);
        intent.putExtra("role", role);
        intent.putExtra("entity", GsonUtils.toJson(comment));
        intent.putExtra("type", 8208);
        startActivity(intent);
    }

    @OnClick(R.id.ll_send)
    void send() {
        if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden))
            return;
        String content = edit_text.getText().toString();
        if (RepeatClickUtils.isRepeatClick()) return;
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort("评论不能为空！");
            return;
        }
        if (content.length() > 1000) {
            ToastUtils.showShort("评论不能字数不能超过1000！");
            return;
        }
        if (mCurrentState == 0) {
            mPresenter.comment(data.getAid(), cid, content);
        } else {
            // In reply mode with no stored target nothing is sent, but the field is still cleared
            // below.
            if (commonCommentEntity != null) {
                mPresenter.commentReply(commonCommentEntity.getId(), commonCommentEntity.getUid(), content, 5, 0);
            }
        }
        // Text is cleared as soon as the request is made, before the result arrives.
        edit_text.setText("");
    }

    @Override
    public void showComment(boolean isRefresh, List<CommonCommentEntity> data, int total) {
        CommentDetailActivity.this.data.setCount_comment(total);
        tv_message.setText(NumberUtil.convertString(total));
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showCommentReply(Gift gift) {
        onDefaultHideContent();
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onRefresh(refresh);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_comment_detail;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showResult(Gift gift) {
        onDefaultHideContent();
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onRefresh(refresh);
    }

    @Override
    public void shareResult(Gift gift) {
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    @Override
    public void showBanResult(BaseEntity baseEntity) {
        ToastSingleUtils.showSingleToast(baseEntity.getMessage());
    }

    @Override
    public void showGroupData(GroupDetailBean data) {
        if (data != null) {
            role = data.getMyRole();
            groupDetailEntity = data;
            forbidden = data.getIs_forbidden();
            allForbidden = data.getAll_is_forbidden();
        }
    }

    @Override
    public void setUploadData(UploadConfEntity data) {
        uploadConfEntity = data;
    }

    @Override
    public void showAddCollect(boolean isRefresh, String result) {
        ToastSingleUtils.showSingleToast(result);
        data.setIs_collection(true);
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllDataLoaded) {
        refresh.setNoMoreData(isAllDataLoaded);
    }

    @Override
    public void showLoadDataComplete() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showHasData() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getComment(false, id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getComment(true, id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnswerEvent event = new AnswerEvent(4097, data);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and only to the operate from the latest tap on
        // the input field.
        if (resultCode == RESULT_OK) {
            operate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEmojiSelected(String text) {
        Editable editable = edit_text.getText();
        if (text.equals("/DEL")) {
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int textLength = edit_text.getText().length() + text.length();
            if (textLength > MAX_TEXT_SIZE) {
                return;
            }
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            // A negative start means no selection, so the text is inserted at the beginning.
            if (start < 0) {
                start = 0;
            }
            editable.replace(start, end, text);
            // Records the emoticon in the picker's stored list.
            EmojiManager.putTextIntoSharePreferences(text);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    /**
     * Shared limit for typed input (through the length filter) and for emoticon insertion.
     */
    private static final int MAX_TEXT_SIZE = 255;
}
