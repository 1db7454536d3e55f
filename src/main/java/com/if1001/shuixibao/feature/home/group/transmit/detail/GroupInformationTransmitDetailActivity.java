/*
 * Shows one forwarded record (a post that forwards another record) and its comment thread, and
 * lets the user like, reward, delete, comment on and reply to it. The launcher passes the record
 * as JSON. parseIntent must run first in onCreate because every later setup step reads
 * mRecordEntity. User actions go to the presenter, whose answers come back through the contract's
 * show* callbacks; those callbacks change mRecordEntity or the comment adapter's list in place and
 * then redraw the counters with refreshOperationUi. mCurrentState and commonCommentEntity decide
 * whether the shared input box sends a new comment or a reply. On back, the possibly changed
 * record is returned to the caller and also posted on EventBus.
 */
package com.if1001.shuixibao.feature.home.group.transmit.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AgreeEntity;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.LikeAvatarAdapter;
import com.if1001.shuixibao.feature.adapter.TalentCommentAdapter;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.home.group.ViewPagerActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.person.talent.TalentFragment;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.media.MediaUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.if1001.shuixibao.utils.view.FlowLayout;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;
import com.if1001.shuixibao.utils.view.SquareLayout;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's View for the presenter, as the pull-to-refresh and load-more listener of
 * the comment list, and as the emoji picker's selection listener.
 */
public class GroupInformationTransmitDetailActivity extends BaseMvpActivity<GroupInformationTransmitDetailPresenter> implements OnRefreshLoadMoreListener, IEmoticonSelectedListener, GroupInformationTransmitDetailContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.ll_theme)
    LinearLayout ll_theme;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rvLikes)
    RecyclerView rvLikes;
    @BindView(R.id.tv_last_content)
    TextView tv_last_content;
    @BindView(R.id.img_theme_header)
    CustomRoundAngleImageView img_theme_header;
    @BindView(R.id.tv_theme_title)
    TextView tv_theme_title;
    @BindView(R.id.fl_container)
    FlowLayout fl_container;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.expand)
    ExpandableLayout expand;
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.emotion_button)
    ImageView emotion_button;
    @BindView(R.id.emotion_send)
    ImageView emotion_send;
    /**
     * Private copy of the last ACTION_DOWN event, kept by dispatchTouchEvent so operate() can
     * place its popup at the touch point.
     */
    private MotionEvent motionEvent;
    /**
     * The record on screen, parsed in parseIntent; like, comment and reward results update it
     * locally, and onBackPressed hands it back to the caller.
     */
    RecordEntity mRecordEntity;

    /**
     * Set by the recharge dialog callback before the reward request is sent, and added to the
     * record's reward count once showClockReward reports success; it stays -1 until the user picks
     * an amount.
     */
    private int mCurrentRewardCount = -1; //当前打赏的福果
    /**
     * Position of the comment last tapped or long-pressed; showTalentCommentLike looks up its item
     * by this index, so it must still point at the same comment when that callback runs.
     */
    private int mCurrentOperationIndex = -1;
    /**
     * send() reads this flag to choose between sendComment and commentReply; onReplyContent sets
     * it to 1, and onDefaultContent and onDefaultHideContent set it to 0.
     */
    private int mCurrentState = 0; //0表示评论  1表示回复
    /**
     * One limit serves two checks: the EditText's LengthFilter for typed text and the length check
     * in onEmojiSelected for inserted emoji codes.
     */
    private static final int MAX_TEXT_SIZE = 255;

    /**
     * CHECK_IMG_APPEND_STRING is the 7-character marker (six visible characters plus a zero-width
     * space) put in front of content that has an image; the _DELETE variant has a second
     * zero-width space, and initData tests for it to tell content that already carries the marker.
     */
    private String tag = "", CHECK_IMG_APPEND_STRING = "[查看图片]\u200b", CHECK_IMG_APPEND_STRING_DELETE = "[查看图片]\u200b\u200b";
    /**
     * uid is read once from preferences when the activity is constructed, and is 0 when nothing is
     * stored; type is filled by parseIntent and goes back to the caller inside every RecordEvent.
     */
    private int uid = PreferenceUtil.getInstance().getInt("uid", 0), type;
    TalentCommentAdapter commentAdapter;
    CustomRechargeDialog customRechargeDialog;

    /**
     * Comment that a reply goes to; both the row tap and the long press set it before reply mode
     * can be entered, so send() has a target whenever mCurrentState is 1.
     */
    private CommonCommentEntity commonCommentEntity = null;
    private CommonCommentEntity mDeletingComment = null;

    /**
     * Launches for a result from a fragment; the caller gets data back from onBackPressed (the
     * updated record) or from showDelResult (a null record after deletion). The tag is later
     * compared in initAdapter against TalentFragment's simple name.
     */
    public static void start(Fragment context, String entityJson, String tag, int requestCode) {
        Intent intent = new Intent(context.getContext(), GroupInformationTransmitDetailActivity.class);
        intent.putExtra("entity", entityJson);
        intent.putExtra("tag", tag);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Shared by the click handlers that start other screens; each handler overwrites it before
     * use.
     */
    Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_information_transmit_detail;
    }

    @Override
    protected GroupInformationTransmitDetailPresenter initPresenter() {
        return new GroupInformationTransmitDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("转发详情");
        super.onCreate(savedInstanceState);
        // parseIntent comes first because initDialog, initData and the comment setup all read
        // mRecordEntity; initCommentData runs last since it creates the adapter before asking for
        // the first comment page.
        parseIntent();
        initDialog();
        initData();
        initKeyListener();
        initCommentData();
    }

    private void parseIntent() {
        Gson gson = new Gson();
        // The "entity" extra is required: Gson returns null for a null string, and every later
        // step dereferences mRecordEntity.
        mRecordEntity = gson.fromJson(getIntent().getStringExtra("entity"), new TypeToken<RecordEntity>() {
        }.getType());
        tag = getIntent().getStringExtra("tag");
        // start() never puts a "type" extra, so launches through it always get the default value
        // here.
        type = getIntent().getIntExtra("type", 8208);

    }

    @OnClick(R.id.tv_comment)
    public void onComment(View view) {
        // Puts the input box back into top-level comment mode and opens the keyboard.
        onDefaultContent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first comment page whenever the user comes back from another screen, such as
        // the reply detail screen, so replies made there are listed.
        mPresenter.getComment(true, mRecordEntity.getId());
    }

    //福果
    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(this);
        // Reward flow, second half: after rewardOnClick fetched the balance and showGetFoguoCount
        // opened this dialog, the chosen amount arrives here and is sent as a reward for the
        // record, its circle and its author.
        customRechargeDialog.setOnSuccessResult(new CustomRechargeDialog.OnSuccessResult() {
            @Override
            public void showResult(int integralCount) {
                mCurrentRewardCount = integralCount;
                mPresenter.getClockReward(integralCount, mRecordEntity.getId(), mRecordEntity.getCid(), mRecordEntity.getUid(), 2);
            }
        });
    }

    //初始化动态布局
    private void initData() {
        //用户头像：
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + mRecordEntity.getUheadimg())
                .into(iv_avatar);
        //用户姓名
        tv_user_name.setText(TextUtils.isEmpty(mRecordEntity.getUname()) ? "" : mRecordEntity.getUname());
        // actual_at holds seconds and is multiplied by 1000 to get the milliseconds Date expects;
        // for example, 60 becomes 60000 ms. A value of 0 leaves the time blank.
        tv_time.setText(mRecordEntity.getActual_at() == 0 ? "" : DateUtils.getYudaoshuFriendlytime(new Date(mRecordEntity.getActual_at() * 1000)));

        String tempContent = mRecordEntity.getContent();
        // If the content already carries the marker, only the existing marker is made clickable.
        // Otherwise the marker is added in front only when the record has an image, and plain
        // content is shown as it is.
        if (tempContent.contains(CHECK_IMG_APPEND_STRING_DELETE)) {
            SpannableString builder = new SpannableString(tempContent);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The tap opens the record's image in a dialog, but only if an image path
                    // exists.
                    if (!TextUtils.isEmpty(mRecordEntity.getImage_file_url()))
                        CommonDialog.likeCenterPhotoShowDialog(mContext, ApiPath.getBaseImageUrl() + mRecordEntity.getImage_file_url());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#688BAE"));
                }
            };

            builder.setSpan(clickableSpan, tempContent.indexOf(CHECK_IMG_APPEND_STRING), tempContent.indexOf(CHECK_IMG_APPEND_STRING) + CHECK_IMG_APPEND_STRING.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(builder);
        } else {
            if (!TextUtils.isEmpty(mRecordEntity.getImage_file_url())) {
                // For content "hi" with an image, the text becomes the marker plus "hi", so
                // indexOf finds the marker at 0 and the span covers characters 0 to 7.
                String content = CHECK_IMG_APPEND_STRING + mRecordEntity.getContent();
                SpannableString builder = new SpannableString(content);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (!TextUtils.isEmpty(mRecordEntity.getImage_file_url()))
                            CommonDialog.likeCenterPhotoShowDialog(mContext, ApiPath.getBaseImageUrl() + mRecordEntity.getImage_file_url());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(Color.parseColor("#688BAE"));
                    }
                };
                builder.setSpan(clickableSpan, content.indexOf(CHECK_IMG_APPEND_STRING), content.indexOf(CHECK_IMG_APPEND_STRING) + CHECK_IMG_APPEND_STRING.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setText(builder);
                tv_content.append("\u200b");
            } else
                tv_content.setText(mRecordEntity.getContent());
        }

        // The forwarded original; when it is null the inner card only shows the deleted-content
        // notice.
        RecordEntity transmit = mRecordEntity.getTransmit();

        if (transmit != null) {
            //转发内容布局的数据赋值
            if (TextUtils.isEmpty(transmit.getMaster_img())) {
                img_theme_header.setVisibility(View.GONE);
            }
            // A theme card (image and title, plain text hidden) is shown when the outer record's
            // type is 1 or the original is flagged as a theme.
            if (mRecordEntity.getType() == 1 || transmit.getIs_theme() == 1) {
                ll_theme.setVisibility(View.VISIBLE);
                tv_last_content.setVisibility(View.GONE);
                //图片
                Glide.with(mContext).load(ApiPath.getBaseImageUrl() + transmit.getMaster_img()).into(img_theme_header);
                //副标题
                tv_theme_title.setText(transmit.getTitle());
            } else if (mRecordEntity.getType() == 6) {//论坛
                ll_theme.setVisibility(View.VISIBLE);
                tv_last_content.setVisibility(View.GONE);
                // Forum posts keep their images inside rich-text content, so the header uses the
                // first image pulled out of it.
                List<String> imageList = RichTextShowUtils.getImageList(transmit.getContent());
                if (CollectionUtils.isEmpty(imageList) == false) {
                    img_theme_header.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imageList.get(0)).into(img_theme_header);
                }
                tv_theme_title.setText(transmit.getTitle());
            } else {
                ll_theme.setVisibility(View.GONE);
                tv_last_content.setVisibility(View.VISIBLE);
                // For other types, the original author's name is shown as a clickable "@name："
                // prefix that opens that user's profile; without a name only the content is shown.
                if (TextUtils.isEmpty(transmit.getUname()) == false) {//需要拼上用户名
                    String label = "@" + transmit.getUname() + "：\u200b";
                    String prefixStr = label + (TextUtils.isEmpty(transmit.getContent()) ? "" : transmit.getContent());
                    SpannableString builder = new SpannableString(prefixStr);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            //点击 头像/昵称事件
                            SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, transmit.getUid());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#688BAE"));
                        }
                    };

                    // The label starts the string, so the span runs from 0 to the label's length
                    // and covers the "@", the name, the colon and the zero-width space.
                    builder.setSpan(clickableSpan, prefixStr.indexOf(label), prefixStr.indexOf(label) + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_last_content.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_last_content.setText(builder);
                    tv_last_content.append("\u200b");
                } else {
                    tv_last_content.setText(transmit.getContent());
                }
            }


            // Builds the media list: each non-empty path in the comma-separated image list, then
            // the video path last. For example, "a.jpg,,b.png" plus one video gives three entries,
            // and the empty piece is skipped.
            ArrayList<AlbumBean> imgUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(transmit.getImage_file_url())) {
                String[] urlArray = transmit.getImage_file_url().split(",");
                for (String string : urlArray) {
                    if (TextUtils.isEmpty(string) == false) {
                        AlbumBean bean = new AlbumBean();
                        bean.setUrl(ApiPath.getBaseImageUrl() + string);
                        imgUrls.add(bean);
                    }

                }
            }

            if (!TextUtils.isEmpty(transmit.getVideo_file_url())) {
                AlbumBean bean = new AlbumBean();
                bean.setUrl(ApiPath.getBaseImageUrl() + transmit.getVideo_file_url());
                imgUrls.add(bean);
            }

            // Adds one 92dp tile with 2.5dp margins to the flow layout for each entry; the delete
            // and GIF badges of the shared item layout are always hidden here.
            for (final AlbumBean bean : imgUrls) {
                View view = LayoutInflater.from(this).inflate(R.layout.if_item_image, null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dp2px(92f), CommonUtils.dp2px(92f));
                params.setMargins(CommonUtils.dp2px(2.5f), CommonUtils.dp2px(2.5f), CommonUtils.dp2px(2.5f), CommonUtils.dp2px(2.5f));
                view.setLayoutParams(params);
                ImageView iv_delete = view.findViewById(R.id.iv_delete);
                iv_delete.setVisibility(View.GONE);
                SquareLayout ll_container = view.findViewById(R.id.ll_container);
                ImageView iv_image = view.findViewById(R.id.iv_image);
                ImageView iv_play = view.findViewById(R.id.iv_play);
                TextView tv_gif = view.findViewById(R.id.tv_gif);
                tv_gif.setVisibility(View.GONE);

                // Video tiles are recognised only by a ".mp4" suffix; they show a frame from the
                // video with a play icon and open the zoom screen for that URL.
                if (bean.getUrl().endsWith(".mp4")) {
                    iv_play.setVisibility(View.VISIBLE);
                    MediaUtils mediaUtils = new MediaUtils(this);
                    mediaUtils.loadVideoFrameImage(mContext, bean.getUrl(), iv_image, 100);
                    ll_container.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ZoomActivity.class);
                        intent.putExtra("url", bean.getUrl());
                        startActivity(intent);
                    });
                } else {
                    iv_play.setVisibility(View.GONE);
                    Glide.with(mContext).asBitmap().load(bean.getUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.if_bg_no_data).error(R.mipmap.app_logo))
                            .into(iv_image);
                    ll_container.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ViewPagerActivity.class);
                        // Image tiles open the pager with the whole list, including any video
                        // entry, and pass no start index.
                        intent.putParcelableArrayListExtra("url", imgUrls);
                        startActivity(intent);
                    });
                }
                fl_container.addView(view);
            }
        } else {
            tv_last_content.setText("你转发的内容已被删除~");
        }

        // Draws the delete and reward state and the reward, comment and like counters from the
        // record.
        refreshOperationUi();


    }


    private void initCommentData() {
        //点赞头像
        initHeaderLikeView();
        refresh.setOnRefreshLoadMoreListener(this);
        initAdapter();

        // Handles taps on a comment row's children: reply, open the reply thread, or toggle the
        // comment's like.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonCommentEntity entity = commentAdapter.getData().get(position);
            // Saved for every child tap, so showTalentCommentLike later acts on the row touched
            // last.
            mCurrentOperationIndex = position;
            switch (view.getId()) {
                case R.id.tv_comment:
                    commonCommentEntity = entity;
                    onReplyContent(entity);
                    break;
                case R.id.ll_reply:
                    intent = new Intent(this, CommonReplyDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("entity", GsonUtils.toJson(entity));
                    intent.putExtra("type", 8193);
                    startActivity(intent);
                    break;
                case R.id.tv_like:
                    // On success the like is toggled locally: the count goes down by 1 when
                    // already liked, otherwise up by 1 with the like animation, and only that row
                    // is redrawn.
                    mPresenter.talentCommentLike(entity.getId(), 4, new Callback() {
                        @Override
                        public void success(BaseEntity baseResult) {
                            if (baseResult.getInfo()) {
                                if (entity.isLike()) {
                                    entity.setLike(false);
                                    entity.setZan_num(entity.getZan_num() - 1);
                                } else {
                                    AnimateUtil clockAnimUtil = new AnimateUtil(GroupInformationTransmitDetailActivity.this, view);
                                    clockAnimUtil.showLikeAnimate();
                                    entity.setLike(true);
                                    entity.setZan_num(entity.getZan_num() + 1);
                                }
                                commentAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                    break;


            }
        });


        // A long press on a comment's container opens the reply, copy, delete and report popup;
        // returning true consumes the event so no normal click follows.
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_container:
                        mCurrentOperationIndex = position;
                        commonCommentEntity = commentAdapter.getData().get(position);
                        operate(view, position, commonCommentEntity);
                        break;
                }
                return true;
            }
        });

        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        // onTextChanged remembers where the change started and how many characters it added, so
        // afterTextChanged converts emoticon codes only in that range. The cursor is then put back
        // at the selection end, with this watcher detached for that step.
        edit_text.addTextChangedListener(new TextWatcher() {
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
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(GroupInformationTransmitDetailActivity.this, s, start, count);
                int editEnd = edit_text.getSelectionEnd();
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(editEnd);
                edit_text.addTextChangedListener(this);
            }
        });

        // Connects the emoji picker inside the expandable panel to this activity, which receives
        // each selection in onEmojiSelected.
        emoticonPickerView.show(this);

        // First request of the comment list; isRefresh=true makes showComment clear the adapter
        // before adding.
        mPresenter.getComment(true, mRecordEntity.getId());
    }

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_message.setLayoutManager(llm);
        // The adapter starts empty; showComment fills it.
        commentAdapter = new TalentCommentAdapter(null);
        rv_message.setAdapter(commentAdapter);
        commentAdapter.setAccessByPunch(false);
        // Self mode is on only when the launcher passed TalentFragment's simple name as tag; a
        // null or other tag turns it off.
        if (!TextUtils.isEmpty(tag) && tag.equals(TalentFragment.class.getSimpleName())) {
            commentAdapter.setMyself(true);
        } else commentAdapter.setMyself(false);
        // Tells the adapter whether the logged-in user wrote the record, by comparing the author's
        // uid with the stored uid (default 0).
        commentAdapter.setBelongUser(mRecordEntity.getUid() == PreferenceUtil.getInstance().getInt("uid", 0) ? true : false);
    }

    /**
     * Called at setup and again after every like toggle; each call makes a new adapter from the
     * current liker list.
     */
    private void initHeaderLikeView() {
        rvLikes.setLayoutManager(new OverlapLinearManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LikeAvatarAdapter likeAvatarAdapter = new LikeAvatarAdapter(mRecordEntity.getUid());
        rvLikes.setAdapter(likeAvatarAdapter);
        // An empty or missing liker list is replaced with a new mutable ArrayList, so
        // likeOtherOnClick can later add the user's avatar to it.
        if (CollectionUtils.isEmpty(mRecordEntity.getDoLikePerson()))
            mRecordEntity.setDoLikePerson(new ArrayList<>());
        List<Avatarbean> likeList = mRecordEntity.getDoLikePerson();
        // At most the first five avatars are shown; with 7 likers, indices 0 to 4 are passed to
        // the adapter.
        if (likeList != null && likeList.size() > 5)
            likeList = likeList.subList(0, 5);
        likeAvatarAdapter.replaceData(likeList);
        //点赞图片
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mRecordEntity.getLikeImage(), 0, 0, 0);
        likeAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any avatar opens the full liker list for this record.
                DoLikePersonActivity.start(GroupInformationTransmitDetailActivity.this, 2, mRecordEntity.getId());
            }
        });
    }

    private void initKeyListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // The emoji panel is collapsed when the keyboard opens, so the two never show at
                // the same time.
                if (expand.isExpanded()) {
                    expand.collapse(true);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The framework recycles the event it dispatches, so a copy is kept through obtain, and
        // the previous copy is recycled first.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (motionEvent != null) motionEvent.recycle();
            motionEvent = MotionEvent.obtain(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void operate(View view, int position, CommonCommentEntity commonCommentEntity) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);
        TextView tv_reply = contentView.findViewById(R.id.tv_reply);
        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        tv_reply.setVisibility(View.VISIBLE);
        tv_copy.setVisibility(View.VISIBLE);

        // The delete entry is shown only for the logged-in user's own comments; report is shown
        // for everyone else's.
        if (PreferenceUtil.getInstance().getInt("uid", 0) == commonCommentEntity.getUid()) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }


        // The popup's position comes from the pressed view, the popup content and the last
        // recorded touch-down event.
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView, motionEvent);

        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0], location[1]);


        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                onReplyContent(commonCommentEntity);
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                // Copies the comment's raw content text to the clipboard.
                onCopyMessageItem(commonCommentEntity.getContent());
            }
        });

        tv_delete.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Skips the request if the list no longer has the long-pressed position. The removal
            // itself happens in showDeleteComment using mDeletingComment.
            if (!RepeatClickUtils.isRepeatClick() && position < commentAdapter.getData().size()) {
                mDeletingComment = commonCommentEntity;
                mPresenter.deleteComment(commonCommentEntity.getId(), 3);
            }
        });

        tv_report.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Opens the report screen for the comment's author.
            Router.goReportActivity(this, commonCommentEntity.getUid());
        });
    }


    /**
     * Switches the shared input to reply mode: clears the text, shows the target's name in the
     * hint, focuses the box, opens the keyboard and collapses the emoji panel.
     */
    private void onReplyContent(CommonCommentEntity commentEntity) {
        mCurrentState = 1;
        edit_text.setText("");
        edit_text.setHint("回复@" + commentEntity.getUname());
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if (expand.isExpanded())
            expand.collapse(true);
    }

    /**
     * Same as reply mode but for a top-level comment, with the default hint.
     */
    private void onDefaultContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if (expand.isExpanded())
            expand.collapse(true);
    }

    /**
     * Used after a comment or reply succeeds: goes back to comment mode and closes the keyboard
     * instead of opening it.
     */
    private void onDefaultHideContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        InputMethodUtils.hideInputSoft(this, edit_text);
        if (expand.isExpanded())
            expand.collapse(true);
    }

    /**
     * Copies the given text to the clipboard and confirms with a toast.
     */
    private void onCopyMessageItem(String msg) {
        ClipboardUtil.clipboardCopyText(this, msg);
        ToastUtils.showShort("文本已复制");
    }

    private void refreshOperationUi() {
        // The user is the owner only when the stored uid matches the author and is non-zero. The
        // owner sees delete and cannot reward their own record; everyone else can reward and
        // cannot delete.
        if (uid == mRecordEntity.getUid() && mRecordEntity.getUid() != 0) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReward.setEnabled(false);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvReward.setEnabled(true);
        }
        // The counters come from the record fields that the like, reward and comment callbacks
        // change, so calling this after each change keeps the UI in step.
        tvReward.setText(NumberUtil.convertString(mRecordEntity.getReward_num()));
        tvComment.setText(NumberUtil.convertString(mRecordEntity.getCommentCount()));
        tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(mRecordEntity.getLikeImage(), 0, 0, 0);
        tvLike.setText(NumberUtil.convertString(mRecordEntity.getFabulousCount()));
    }


    @OnClick({R.id.tv_last_content, R.id.ll_theme})
    public void contentOnClick(View view) {
        // Navigation happens only when the forwarded text has no selection, that is, when both
        // selection ends are -1.
        if (tv_last_content.getSelectionStart() == -1 && tv_last_content.getSelectionEnd() == -1) {
            RecordEntity transmit = mRecordEntity.getTransmit();
            // The target is chosen by the outer record's type. Type 0 opens the record itself;
            // types 1 to 6 open the forwarded original and do nothing when it is null; any other
            // type does nothing.
            switch (mRecordEntity.getType()) {
                case 0:
                    intent = new Intent(this, TalentDetailActivity.class);
                    intent.putExtra("entity", GsonUtils.toJson(mRecordEntity));
                    intent.putExtra("type", 8193);
                    startActivity(intent);
                    break;
                case 1://主题内容
                    if (transmit == null) return;
                    Router.goThemeDetailActivity(mContext, transmit.getId(), transmit.getCid(), 0);
                    break;
                case 2:
                case 3:
                    if (transmit == null) return;
                    CommonCommentActivity.start(this, 3, 8200, GsonUtils.toJson(transmit));
                    break;
                case 4:
                    if (transmit == null) return;
                    intent = new Intent(this, TalentDetailActivity.class);
                    intent.putExtra("entity", GsonUtils.toJson(transmit));
                    intent.putExtra("type", 8193);
                    startActivity(intent);
                    break;
                case 5:
                    if (transmit == null) return;
                    intent = new Intent(this, TalentDetailActivity.class);
                    intent.putExtra("entity", GsonUtils.toJson(transmit));
                    intent.putExtra("type", 8194);
                    startActivity(intent);
                    break;
                case 6:
                    if (transmit == null) return;
                    intent = new Intent(this, ForumPostDetailActivity.class);
                    intent.putExtra("id", transmit.getId());
                    intent.putExtra("cid", transmit.getCid());
                    startActivity(intent);
                    break;
            }
        }
    }

    @OnClick(R.id.tv_reward)
    public void rewardOnClick(View v) {
        // Reward flow, first half: fetch the user's balance, which showGetFoguoCount turns into
        // the amount dialog.
        mPresenter.getFoguoCount();
    }

    @OnClick(R.id.tv_like)
    public void likeOtherOnClick(View v) {
        // Toggles the user's like on the record. Status 1 means liked; on success the count
        // changes by 1, the avatar list is updated, and the avatar row and counters are rebuilt.
        mPresenter.getTalentLike(mRecordEntity.getId(), new Callback() {

            @Override
            @SuppressLint("Assert")
            public void success(BaseEntity baseResult) {

                String headimg = PreferenceUtil.getInstance().getString("headimg", "");
                if (baseResult.getInfo()) {
                    int likeNum = mRecordEntity.getFabulousCount();
                    if (mRecordEntity.getStatus() == 1) {
                        mRecordEntity.setStatus(0);
                        mRecordEntity.setFabulousCount(likeNum - 1);
                        if (CollectionUtils.isEmpty(mRecordEntity.getDoLikePerson()) == false) {
                            // When unliking, only the first avatar whose uid equals the stored uid
                            // is removed.
                            Iterator<Avatarbean> iterator = mRecordEntity.getDoLikePerson().iterator();
                            while (iterator.hasNext()) {
                                Avatarbean avatarbean = iterator.next();
                                if (avatarbean.getUid() == uid) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }

                    } else {
                        AnimateUtil clockAnimUtil = new AnimateUtil(GroupInformationTransmitDetailActivity.this, v);
                        clockAnimUtil.showLikeAnimate();
                        mRecordEntity.setStatus(1);
                        mRecordEntity.setFabulousCount(likeNum + 1);
                        if (mRecordEntity.getDoLikePerson() != null && mRecordEntity.getDoLikePerson().size() < 5) {
                            // The user's avatar goes in at index 0 so it is among the five that
                            // initHeaderLikeView shows.
                            mRecordEntity.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                        } else if (mRecordEntity.getDoLikePerson() != null && mRecordEntity.getDoLikePerson().size() >= 5) {
                            mRecordEntity.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                        }

                    }
                    //更新头像
                    initHeaderLikeView();
                    //更新ui
                    refreshOperationUi();

                }
            }
        });
    }


    @OnClick(R.id.tv_delete)
    public void deleteOnClick(View view) {
        // Fast repeated taps are ignored; deletion runs only after the user confirms, and
        // showDelResult closes the screen on success.
        if (!RepeatClickUtils.isRepeatClick())
            CustomDialogUtil.getInstance().show(this, "提示", "确认删除？", new CustomDialogUtil.OnDialogClick() {
                @Override
                public void setOnPositiveOnclick(View view) {
                    mPresenter.delete(mRecordEntity.getId());
                }

                @Override
                public void setOnNegativeOnClick(View view) {
                }
            });
    }

    @OnClick(R.id.emotion_button)
    void emotion(View view) {
        // Toggles between the emoji panel and the keyboard: collapsing the panel opens the
        // keyboard, and opening the panel hides it.
        if (expand.isExpanded()) {
            expand.collapse(true);
            KeyboardUtils.showSoftInput(this);
        } else {
            KeyboardUtils.hideSoftInput(this);
            expand.expand(true);
        }
    }

    @OnClick(R.id.emotion_send)
    void send(View view) {
        String content = edit_text.getText().toString();
        if (!RepeatClickUtils.isRepeatClick()) {
            // Text that is only whitespace is rejected with a toast; otherwise mCurrentState picks
            // a new comment or a reply to commonCommentEntity.
            if (!TextUtils.isEmpty(content.trim())) {
                if (mCurrentState == 0) {
                    mPresenter.sendComment(mRecordEntity.getId(), content);
                } else {
                    mPresenter.commentReply(commonCommentEntity.getId(), commonCommentEntity.getUid(), content, 3, 0);
                }
                // The box is cleared as soon as the request is sent, whatever the result; the
                // switch back to comment mode happens in showCommentResult or showCommentReply.
                edit_text.setText("");
            } else
                ToastUtils.showShort("评论不能为空！");
        }
    }


    @Override
    public void showShareApp(Gift bean) {
        // A gift toast is shown only for a non-null gift with a positive amount; the share count
        // goes up by 1 either way.
        if (bean != null && bean.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1, bean.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
        mRecordEntity.setShare_num(mRecordEntity.getShare_num() + 1);
        refreshOperationUi();
    }

    @Override
    public void showClockReward(BaseEntity result) {
        ToastUtils.showShort(result.getMessage());
        // Only on success are the dialog closed, the chosen amount added to the record's reward
        // count and the reward icon changed; the server message is shown in both cases.
        if (result.getInfo()) {
            customRechargeDialog.dismiss();
            mRecordEntity.setReward_num(mRecordEntity.getReward_num() + mCurrentRewardCount);
            tvReward.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_foguo, 0, 0, 0);
            refreshOperationUi();
        }
    }

    @Override
    public void showGetFoguoCount(FoguoDetail detail) {
        // The dialog gets the user's balance and seven fixed amounts: 5, 10, 20, 50, 100, 200 and
        // 500.
        int fookCount = detail.getTotal_integral();
        List<MoneyEntity> moneyEntityList = new ArrayList<>();
        MoneyEntity moneyEntity_5 = new MoneyEntity();
        moneyEntity_5.setMoney(5);
        moneyEntityList.add(moneyEntity_5);
        MoneyEntity moneyEntity_10 = new MoneyEntity();
        moneyEntity_10.setMoney(10);
        moneyEntityList.add(moneyEntity_10);
        MoneyEntity moneyEntity_20 = new MoneyEntity();
        moneyEntity_20.setMoney(20);
        moneyEntityList.add(moneyEntity_20);
        MoneyEntity moneyEntity_50 = new MoneyEntity();
        moneyEntity_50.setMoney(50);
        moneyEntityList.add(moneyEntity_50);
        MoneyEntity moneyEntity_100 = new MoneyEntity();
        moneyEntity_100.setMoney(100);
        moneyEntityList.add(moneyEntity_100);
        MoneyEntity moneyEntity_200 = new MoneyEntity();
        moneyEntity_200.setMoney(200);
        moneyEntityList.add(moneyEntity_200);
        MoneyEntity moneyEntity_500 = new MoneyEntity();
        moneyEntity_500.setMoney(500);
        moneyEntityList.add(moneyEntity_500);
        customRechargeDialog.showLoading("福果", fookCount, moneyEntityList);
    }

    @Override
    public void showComment(boolean isRefresh, List<CommonCommentEntity> messageList, int total) {
        // A refresh clears the list before the new page is added; a load-more only appends. The
        // comment counter takes the server total even when the page is empty.
        if (isRefresh) {
            commentAdapter.getData().clear();
            commentAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(messageList)) {
            commentAdapter.addData(messageList);
        }
        mRecordEntity.setCommentCount(total);
        tvComment.setText(NumberUtil.convertString(total));
    }

    @Override
    public void showCommentResult(Gift bean) {
        // The gift toast is posted to the UI thread; then the first comment page is reloaded and
        // the input returns to comment mode.
        if (bean.getNum() > 0) runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, bean.getNum()));
        else runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        onRefresh(refresh);
        onDefaultHideContent();
    }

    @Override
    public void showDelResult(BaseEntity delResult) {
        ToastUtils.showShort(delResult.getMessage());
        // On success, a RecordEvent with a null record is returned so the caller can tell the item
        // was deleted; the server message is shown in both cases.
        if (delResult.getInfo()) {
            Intent intent = getIntent();
            intent.putExtra("item", new RecordEvent(type, null));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showAddCollect(boolean flag, String msg) {
        ToastSingleUtils.showSingleToast(msg);
    }

    @Override
    public void showTalentCommentLike(BaseEntity baseResult) {
        ToastSingleUtils.showSingleToast(baseResult.getMessage());
        if (baseResult.getInfo()) {
            // The toggle uses the position saved when the comment was last tapped or long-pressed.
            if (commentAdapter.getData().get(mCurrentOperationIndex).isLike()) {
                commentAdapter.getData().get(mCurrentOperationIndex).setLike(false);
                commentAdapter.getData().get(mCurrentOperationIndex).setZan_num(commentAdapter.getData().get(mCurrentOperationIndex).getZan_num() - 1);
            } else {
                commentAdapter.getData().get(mCurrentOperationIndex).setLike(true);
                commentAdapter.getData().get(mCurrentOperationIndex).setZan_num(commentAdapter.getData().get(mCurrentOperationIndex).getZan_num() + 1);
            }
            commentAdapter.notifyItemChanged(mCurrentOperationIndex);
        }
    }

    @Override
    public void showDeleteComment(BaseEntity baseResult) {
        if (baseResult.getInfo()) {
            // Removes the comment the delete was requested for, if still listed; otherwise the
            // first page is reloaded. The total shown is lowered by one locally instead of being
            // refetched.
            int index = commentAdapter.getData().indexOf(mDeletingComment);
            if (index >= 0) {
                commentAdapter.getData().remove(index);
                commentAdapter.notifyItemRemoved(index);
                mRecordEntity.setCommentCount(mRecordEntity.getCommentCount() - 1);
                refreshOperationUi();
            } else {
                onRefresh(refresh);
            }
        }
    }

    @Override
    public void showCommentReply(Gift bean) {
        if (bean.getNum() > 0) runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, bean.getNum()));
        else runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        onRefresh(refresh);
        onDefaultHideContent();
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are stopped, because this one callback ends refreshes and load-mores
        // alike.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isFlag) {
        // true makes the list stop asking for more pages.
        refresh.setNoMoreData(isFlag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks for the next page, which showComment appends to the list.
        mPresenter.getComment(false, mRecordEntity.getId());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads the first page, which showComment uses to replace the list.
        mPresenter.getComment(true, mRecordEntity.getId());
    }

    @Override
    public void onBackPressed() {
        // The changed record (likes, rewards, comment count) is returned as the activity result
        // and also posted on EventBus, so screens that did not start this one can update too.
        Intent intent = getIntent();
        RecordEvent homeEvent = new RecordEvent(type, mRecordEntity);
        intent.putExtra("item", homeEvent);
        setResult(RESULT_OK, intent);
        EventBus.getDefault().post(homeEvent);
        super.onBackPressed();
    }

    /**
     * emoji选中后的操作方法， 选中的是emoji图，edittext就会追加emoji码，“/DEL”表示删除操作
     *
     * @param emoticon
     */
    @Override
    public void onEmojiSelected(String emoticon) {
        Editable editable = edit_text.getText();
        if (emoticon.equals("/DEL")) {
            // "/DEL" sends a delete key event, so it removes text the same way a backspace key
            // press would.
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Codes that would push the text past 255 characters are dropped without notice; for
            // example, 250 characters plus a 6-character code gives 256, so nothing is inserted.
            if (edit_text.getText().length() + emoticon.length() > MAX_TEXT_SIZE) {
                return;
            }
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            // A negative selection start (no cursor) is treated as position 0; the code then
            // replaces the selected range, or is inserted at the cursor.
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            editable.replace(start, end, emoticon);
            //将选中的emoji码存储到本地，作为记录
            EmojiManager.putTextIntoSharePreferences(emoticon);
        }
    }

    /**
     * 弹出sticker选框后的操作方法，暂忽略
     *
     * @param stickerCategory
     * @param stickerName
     */
    @Override
    public void onStickerSelected(String stickerCategory, String stickerName) {

    }

    @Override
    public void showLike(boolean isSuccess, List<AgreeEntity> likes) {

    }

    @Override
    public void showRecomendCircle(List<GroupDetailBean> likes) {

    }
}
