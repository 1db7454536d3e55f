/*
 * Shows one top-level comment with its paged list of replies and lets the user like it, reply to
 * it or to a reply, and open a long-press menu on a reply. The caller passes the comment as JSON
 * through the Intent; parseIntent decodes it and initData renders it, and initData runs again
 * after every like, reply or delete to refresh the header. CommentReplyPresenter does the network
 * work and reports back through the CommentReplyContract.View callbacks. When cid is a group,
 * group data and upload settings are loaded first, and they govern the mute checks and the join
 * flow behind the input box. mCurrentState and commonCommentEntity decide whether a send goes to
 * the top comment or to a selected reply.
 */
package com.if1001.shuixibao.feature.common.comment.reply;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.NumberUtil;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.BaseCommentEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;
import com.if1001.shuixibao.feature.adapter.talent.detailreply.TalentReplyDetailAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.comment.group.GroupUtils;
import com.if1001.shuixibao.feature.common.comment.group.JoinGroupStatusOperate;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.ClipboardUtil;

import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 说明：回复详情
 */

public class CommonReplyDetailActivity extends BaseMvpActivity<CommentReplyPresenter>
        implements OnRefreshLoadMoreListener, CommentReplyContract.View, IEmoticonSelectedListener {
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_reply_count)
    TextView tv_reply_count;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.expand)
    ExpandableLayout expand;
    @BindView(R.id.edit_text)
    EditText edit_text;
    //最大字数输入
    private static final int MAX_TEXT_SIZE = 255;//最大的输入的字数
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Overwritten in parseIntent with a default of 0, so the -1 only holds before onCreate runs;
     * it is sent as the comment id for paging and likes.
     */
    private int id = -1;//话题id
    /**
     * The first start overload puts no "cid", so parseIntent reads it as 0;
     * GroupUtils.isBelongGroup(cid) then decides whether the group features switch on.
     */
    int cid = -1;     //部落Id
    /**
     * Read from the "role" extra with a default of 0; neither start overload sets it, so those
     * launches get 0. It is compared with each reply author's role in operate().
     */
    private int urole = -1;

    int type = -1; //话题类型
    TalentReplyDetailAdapter mAdapter;

    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    @BindView(R.id.emotion_button)
    ImageView emotion_button;
    /**
     * Set on long-press and read back by showCommonCommentDel to remove the row, so the list must
     * not change between opening the menu and the delete result.
     */
    private int mCurrentOperationIndex = -1;//当前操作的行数
    /**
     * Reset to 0 by onDefaultContent and onDefaultHideContent, and set to 1 only by
     * onReplyContent; upLoadData switches on it.
     */
    private int mCurrentState = 0;  //0为评论  1为回复

    /**
     * Stays null until a row is long-pressed; the reply, ban and delete actions and a state-1 send
     * all dereference it.
     */
    CommonCommentReplyEntity commonCommentEntity = null;//回复当前选中的对象

    private JoinGroupStatusOperate operate;//加入部落操作
    private GroupDetailBean groupData;
    /**
     * These three stay 0 until showGroupData fills them; outside a group getGroupData is never
     * called, so checkForbidden always sees zeros.
     */
    private int role;
    private int forbidden;
    private int allForbidden;
    private CommonCommentEntity commentEntity;
    private UploadConfEntity uploadConf;


    /**
     * Launches without a group id; the comment goes in as a JSON string under "entity" and must
     * decode to a CommonCommentEntity, because initData dereferences it right away.
     */
    public static void start(Context context, int type, int id, String content, boolean isUserCenterEnter, boolean isYourself) {
        Intent intent = new Intent(context, CommonReplyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("entity", content);
        intent.putExtra("type", type);
        intent.putExtra("isUserCenterEnter", isUserCenterEnter);
        intent.putExtra("isYourself", isYourself);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but it also passes cid, which switches on the group loading, the
     * mute checks and the join check.
     */
    public static void start(Context context, int cid, int type, int id, String content, boolean isUserCenterEnter, boolean isYourself) {
        Intent intent = new Intent(context, CommonReplyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cid", cid);
        intent.putExtra("entity", content);
        intent.putExtra("type", type);
        intent.putExtra("isUserCenterEnter", isUserCenterEnter);
        intent.putExtra("isYourself", isYourself);
        context.startActivity(intent);
    }


    private boolean isUserCenterEnter = false;//是否是个人中心页面进来的
    private boolean isYourself = false;//是否功能链进来的

    /**
     * A private copy of the latest ACTION_DOWN, used by operate() to place the popup at the finger
     * position.
     */
    private MotionEvent motionEvent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down events are copied. MotionEvent.obtain makes a separate instance, since the
        // framework reuses the one passed in; the old copy is recycled first so each new press
        // releases the previous one.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (motionEvent != null) {
                motionEvent.recycle();
            }
            motionEvent = MotionEvent.obtain(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected CommentReplyPresenter initPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_talent_reply_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setTitle("回复");

        super.onCreate(savedInstanceState);

        // Order matters: initData needs commentEntity, and initRv/initAdapter need cid and the two
        // entry flags, so parseIntent must run first.
        parseIntent();
        initData(commentEntity);
        initRv();
        initKeyListener();

        //判断是否属于某个部落
        if (GroupUtils.Companion.isBelongGroup(cid)) {
            //获取 部落数据
            mPresenter.getGroupData(cid);
            //获取上传的权限配置
            mPresenter.getUploadData();
        }
        //评论接口
        mPresenter.getCommonComment(true, id, type);

    }


    /**
     * The field defaults (-1, false) are replaced here; a missing extra gives 0 or false.
     */
    private void parseIntent() {

        id = getIntent().getIntExtra("id", 0);
        cid = getIntent().getIntExtra("cid", 0);

        //用户角色
        urole = getIntent().getIntExtra("role", 0);

        type = getIntent().getIntExtra("type", 0);
        // Nothing guards a missing or malformed "entity" extra, so the caller must always supply
        // valid JSON.
        commentEntity = GsonUtils.fromJson(getIntent().getStringExtra("entity"), CommonCommentEntity.class);

        isYourself = getIntent().getBooleanExtra("isYourself", false);
        isUserCenterEnter = getIntent().getBooleanExtra("isUserCenterEnter", false);
    }


    /**
     * Rebuilds the whole header from the entity, so callers change counters on the entity first
     * and then call this again.
     */
    private void initData(CommonCommentEntity entity) {
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + entity.getUheadimg())
                .into(iv_avatar);
        tv_user_name.setText(entity.getUname());
        MoonUtil.identifyFaceExpression(mContext, tv_content, entity.getContent(), -1);
        // create_at is in seconds; multiplying by 1000L makes the product a long, so a value like
        // 1,700,000,000 does not overflow int as it is turned into milliseconds.
        tv_time.setText(DateUtils.date_hour_minutes.format(new Date(entity.getCreate_at() * 1000L)));
        iv_content.setVisibility(TextUtils.isEmpty(entity.getImg_url()) ? View.GONE : View.VISIBLE);
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + entity.getImg_url())
                .into(iv_content);

        // Both views show the same count_reply, so a change to that count must be followed by
        // initData for it to show.
        tv_comment.setText(NumberUtil.convertString(entity.getCount_reply()));
        tv_reply_count.setText("相关回复共" + NumberUtil.convertString(entity.getCount_reply()) + "条");

        //点赞数
        tv_like.setText(NumberUtil.convertString(entity.getZan_num()));
        if (entity.isLike()) {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart_red, 0, 0, 0);
        } else {
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_heart, 0, 0, 0);
        }

    }


    /**
     * Inside a group the edit box cannot take focus, so a tap does not open typing directly and
     * goes to the click handler instead.
     */
    private void initRv() {

        boolean belongGroup = GroupUtils.Companion.isBelongGroup(cid);
        if (belongGroup) {
            // The click binding on the input box then runs the membership check before the user
            // can type.
            edit_text.setFocusable(false);
            edit_text.setFocusableInTouchMode(false);
        }


        refresh.setOnLoadMoreListener(this);

        initAdapter();

        //长按item
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.fl_container) {
                // The clicked reply and its position are saved in fields because the popup actions
                // and the delete callback run later and need them.
                commonCommentEntity = mAdapter.getData().get(position);
                mCurrentOperationIndex = position; //记录评论索引
                //长按操作
                operate(view, position, commonCommentEntity);
            }
            return true;
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new TalentReplyDetailAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMyself(isUserCenterEnter);
        mAdapter.setYourSelf(isYourself);
        mAdapter.setCid(cid);
    }

    /**
     * Must run after the views are bound: it wires the keyboard listener, a 255-character cap,
     * emoticon rendering while typing and the emoticon grid.
     */
    private void initKeyListener() {
        //监听键盘来隐藏展开表情的面板
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Collapses the emoticon panel whenever the soft keyboard opens, so the two never show
            // together; emotion() handles the other direction.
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

        //监听EditText是否已经达到最大限制字数
        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        //监听输入的表情转换
        edit_text.addTextChangedListener(new TextWatcher() {
            // onTextChanged saves where the last edit began and how many characters it inserted,
            // so afterTextChanged converts only that span.
            private int start;
            private int count;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The span from onTextChanged goes to MoonUtil.replaceEmoticons, and then the cursor
            // is put back at the selection end.
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(CommonReplyDetailActivity.this, s, this.start, this.count);
                int editEnd = edit_text.getSelectionEnd();
                // The watcher is detached while the selection is moved and then attached again, so
                // this handler does not run inside itself.
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(editEnd);
                edit_text.addTextChangedListener(this);
            }
        });
        //初始化表情列表
        emoticonPickerView.show(this);
    }


    /**
     * 点击长按操作
     */
    private void operate(View view, int position, CommonCommentReplyEntity item) {
        // Builds the long-press menu. Reply and copy are always shown, and the other actions
        // depend on the comment type and on who wrote the reply.
        View innerView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);

        TextView tv_reply = innerView.findViewById(R.id.tv_reply);
        TextView tv_copy = innerView.findViewById(R.id.tv_copy);
        TextView tv_ban = innerView.findViewById(R.id.tv_ban);
        TextView tv_delete = innerView.findViewById(R.id.tv_delete);
        TextView tv_report = innerView.findViewById(R.id.tv_report);

        tv_reply.setVisibility(View.VISIBLE);
        tv_copy.setVisibility(View.VISIBLE);

        // The signed-in user id from preferences, defaulting to 0, compared with the reply's
        // to_uid to detect the user's own reply.
        int my_uid = PreferenceUtil.getInstance().getInt("uid", 0);

        // For the listed type codes only ownership matters: the owner gets delete, everyone else
        // gets report, and the ban option keeps its layout visibility.
        switch (type) {
            case 4100:
            case 4099:
            case 4371:
            case 4372:
            case 8193:
            case 8194:
                //1 自己的才能删除，否则只能举报
                if (my_uid == item.getTo_uid()) {
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                    tv_report.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // A user's own reply takes the first branch. Otherwise the role comparison
                // decides: with urole 2 and author role 1 the first branch shows only report,
                // while with urole 1 and author role 1 the exclusion makes it false and the else
                // branch runs.
                if (urole >= item.getReply_user_urole() && !(urole == item.getReply_user_urole() && urole == 1)
                        || item.getTo_uid() == my_uid) {
                    //用户权限不低于对方或者是自己
                    if (item.getTo_uid() == my_uid) {
                        //自己
                        tv_delete.setVisibility(View.VISIBLE);
                        tv_ban.setVisibility(View.GONE);
                        tv_report.setVisibility(View.GONE);
                    } else {
                        //别人
                        tv_delete.setVisibility(View.GONE);
                        tv_ban.setVisibility(View.GONE);
                        tv_report.setVisibility(View.VISIBLE);
                    }
                } else {
                    // This branch shows delete, ban and report together.
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_ban.setVisibility(View.VISIBLE);
                    tv_report.setVisibility(View.VISIBLE);
                }
                break;
        }

        //动态计算点击的坐标
        int[] location = PopupWindowUtil.calculatePopWindowPos(view, innerView, motionEvent);

        // The popup is placed at the coordinates from PopupWindowUtil, shifted 15dp left, and each
        // action below dismisses it before acting.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(innerView)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create()
                .showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0] - CommonUtils.dip2px(this, 15), location[1]);

        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                onReplyContent(item);
            }
        });

        //复制
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
                onCopyMessageItem(item.getContent());
            }
        });

        //禁言
        tv_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutes the author of the selected reply within this group, using the row saved at
                // long-press time; showBanResult shows the server message.
                customPopWindow.dissmiss();
                //参数：用户id  部落id
                mPresenter.ban(commonCommentEntity.getForm_uid(), cid);
            }
        });

        //删除
        tv_delete.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Deletion is confirmed in a dialog first. The request uses the saved reply's id, and
            // showCommonCommentDel handles the result.
            CommonDialog cd = new CommonDialog((AppCompatActivity) mContext, false,
                    "是否删除这条评论？", "删除", Color.parseColor("#CB380C"),
                    new CommonDialog.DialogInterface() {
                        @Override
                        public void commit() {
                            mPresenter.commonCommentDel(commonCommentEntity.getId(), cid, type);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        });

        //举报
        tv_report.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            // Report targets the reply's to_uid, the same field used for the ownership check
            // above.
            Router.goReportActivity(this, item.getTo_uid());
        });
    }


    //点击回复某条评论
    private void onReplyContent(CommonCommentReplyEntity item) {
        //回复
        mCurrentState = 1;
        // Entering reply mode clears any draft, puts the target's nickname in the hint, focuses
        // and opens the keyboard, and closes the emoticon panel.
        edit_text.setText("");
        edit_text.setHint("回复@" + item.getReply_user_nickname());
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if (expand.isExpanded()) {
            expand.collapse(true);
        }
    }

    //默认状态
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

    //默认隐藏状态
    private void onDefaultHideContent() {
        // Called after a successful send: back to comment-on-topic mode with the keyboard hidden,
        // so the next send goes to the top comment unless a reply is chosen again.
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        InputMethodUtils.hideInputSoft(this, edit_text);
        if (expand.isExpanded()) {
            expand.collapse(true);
        }
    }


    //item复制
    private void onCopyMessageItem(String text) {
        ClipboardUtil.clipboardCopyText(this, text);
        ToastUtils.showShort("文本已复制");
    }


    @OnClick(R.id.iv_avatar)
    void goPersonDetail() {
        // Opens the profile of the top comment's author, with the group id for context.
        SessionEventHelper.getSessionEventListener().onAvatarClicked(this, commentEntity.getUid(), cid);
    }


    @OnClick(R.id.tv_comment)
    void onCommentClick(View view) {
        onDefaultContent();
    }


    /**
     * 点赞评论
     */
    @OnClick(R.id.tv_like)
    void onLikeClick(View view) {
        //在部落验证禁言
        if (GroupManageByRole.checkForbidden(CommonReplyDetailActivity.this, role, forbidden, allForbidden)) {
            return;
        }

        // In a group a muted user is stopped by the check above. The like count changes only after
        // the server confirms, and only on the local entity.
        mPresenter.commentLike(id, cid, type, entity -> {

            // A failed response leaves the count and icon unchanged.
            if (entity.getInfo()) {
                //如果当前已经点赞，点击后取消点赞
                if (commentEntity.isLike()) {
                    // Toggle: liked with 5 likes becomes unliked with 4, and unliked with 5
                    // becomes liked with 6 and plays the animation. setLike then flips the flag
                    // and initData redraws.
                    commentEntity.setZan_num(commentEntity.getZan_num() - 1);

                } else {
                    new AnimateUtil(CommonReplyDetailActivity.this, view).showLikeAnimate();
                    commentEntity.setZan_num(commentEntity.getZan_num() + 1);

                }

                commentEntity.setLike(!commentEntity.isLike());
                initData(commentEntity);
            }

        });


    }


    //弹出表情
    @OnClick(R.id.emotion_button)
    void emotion(View view) {
        // Toggles between the emoticon panel and the keyboard: an open panel collapses and the
        // keyboard returns, otherwise the keyboard hides and the panel opens.
        if (expand.isExpanded()) {
            expand.collapse(true);
            KeyboardUtils.showSoftInput(CommonReplyDetailActivity.this);
        } else {
            // 先隐藏软键盘，隐藏完成后弹出表情面板
            KeyboardUtils.hideSoftInput(CommonReplyDetailActivity.this);
            expand.expand(true);
        }
    }

    //点击输入框
    @OnClick(2131296531)
    void inputContent(EditText view) {
        //加入部落判断- 必须加入部落才能进行评论操作
        boolean belongGroup = GroupUtils.Companion.isBelongGroup(cid);
        // Nothing happens until showGroupData has delivered the group, so an early tap skips the
        // join check.
        if (groupData != null && belongGroup) {
            operate = new JoinGroupStatusOperate(this, cid, groupData, uploadConf, view);
            // A new JoinGroupStatusOperate is made on each tap and kept so onActivityResult can
            // forward to it; on success the cached group is marked as joined.
            operate.checkStatusInGroup(entity -> CommonReplyDetailActivity.this.groupData.setJoin(true));
        }
    }

    //发送输入文本
    @OnClick(2131296553)
    void upLoadData(View view) {
        //在部落验证禁言
        if (GroupManageByRole.checkForbidden(CommonReplyDetailActivity.this, role, forbidden, allForbidden)) {
            return;
        }

        // Whitespace-only text is refused, but the untrimmed text is what gets sent.
        String content = edit_text.getText().toString();

        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showShort("评论不能为空！");
            return;
        }

        //0 评论话题    1回复评论
        switch (mCurrentState) {
            case 0:
                // Mode 0 replies to the top comment, using its own id and author uid.
                mPresenter.commonCommentReply(commentEntity.getId(), commentEntity.getUid(), content, type, 0);
                break;
            case 1:
                // Mode 1 replies within the selected reply's thread, using its parent_id and
                // to_uid, so onReplyContent must have set commonCommentEntity.
                mPresenter.commonCommentReply(commonCommentEntity.getParent_id(), commonCommentEntity.getTo_uid(),
                        content, type, 1);
                break;
        }

        // The box is cleared right after the request goes out, before any result returns.
        edit_text.setText("");
    }


    @Override
    public void showLoadAllDataFinish(boolean isEnd) {
        // Paging is done when the presenter reports the end, which stops further load-more calls.
        refresh.setNoMoreData(isEnd);
    }

    /*评论，回复数据加载完毕 */
    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false asks the presenter for the next page, and showGetCommonComment appends it.
        mPresenter.getCommonComment(false, id, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true reloads from the start, and showGetCommonComment clears the list first. The
        // send-success handlers call this directly.
        mPresenter.getCommonComment(true, id, type);
    }


    @Override
    public void showCommentResult(Gift gift) {
        showCommentSuccess(gift);
    }

    @Override
    public void showTalentReplyLike(BaseEntity entity) {
        showLikeView(entity);
    }

    @Override
    public void showExpericeReplyLike(BaseEntity entity) {
        showLikeView(entity);
    }

    @Override
    public void showPunchReplyLike(BaseEntity entity) {
        showLikeView(entity);
    }

    @Override
    public void showForumReplyLike(BaseEntity entity) {
        showLikeView(entity);
    }

    /*获取二级评论列表 成功 */
    @Override
    public void showGetCommonComment(boolean isRefresh, List<CommonCommentReplyEntity> entityList, int count) {
        // A refresh drops the current rows, while load-more keeps them; an empty or null page only
        // triggers a redraw.
        if (isRefresh) {
            mAdapter.getData().clear();
        }

        if (!CollectionUtils.isEmpty(entityList)) {
            mAdapter.getData().addAll(entityList);
        }
        mAdapter.notifyDataSetChanged();

        // The server total is stored on the entity but not shown here; it appears the next time
        // initData runs.
        commentEntity.setCount_reply(count);
    }

    /* 删除二级评论 成功*/
    @Override
    public void showCommonCommentDel(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
        if (entity.getInfo()) {
            // Removes the row at the long-press position and animates only that row, then lowers
            // the count by one and redraws the header.
            mAdapter.getData().remove(mCurrentOperationIndex);
            mAdapter.notifyItemRemoved(mCurrentOperationIndex);
            //数据相关-1
            commentEntity.setCount_reply(commentEntity.getCount_reply() - 1);
            initData(commentEntity);
        }
    }

    @Override
    public void showCommonCommentReply(Gift gift) {
        // After a reply succeeds the input resets and the keyboard hides, so the next send goes to
        // the top comment.
        onDefaultHideContent();

        if (gift.getNum() > 0) {
            //提示打赏
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            //没有花可打赏
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }

        // Counted locally first, for example 3 becomes 4 in the header, and the refresh below then
        // reloads the list and resets the count from the server total.
        commentEntity.setCount_reply(commentEntity.getCount_reply() + 1);

        initData(commentEntity);
        //  刷新数据
        onRefresh(refresh);
    }

    @Override
    public void showComment(boolean isRefresh, List<BaseCommentEntity> entityList, int commentCount) {
    }


    @Override
    public void showBanResult(BaseEntity entity) {
        ToastUtils.showShort(entity.getMessage());
    }

    /* 获取部落数据成功*/
    @Override
    public void showGroupData(GroupDetailBean entity) {
        // A null result keeps the previous role and mute values, which start at 0.
        this.groupData = entity;

        if (groupData != null) {
            this.role = groupData.getMyRole();
            this.forbidden = groupData.getIs_forbidden();
            this.allForbidden = groupData.getAll_is_forbidden();
        }
    }

    /* 获取上传的权限配置成功*/
    @Override
    public void setUploadData(UploadConfEntity entity) {

        this.uploadConf = entity;
    }


    @Override
    public void showCommentLike(BaseEntity entity) {

    }

    /**
     * Same handling as showCommonCommentReply, but the loading dialog is also dismissed first.
     */
    public void showCommentSuccess(Gift gift) {
        hideDialogLoading();
        onDefaultHideContent();

        if (gift.getNum() > 0) {
            //提示打赏
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2, gift.getNum()));
        } else {
            //没有花可打赏
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }

        commentEntity.setCount_reply(commentEntity.getCount_reply() + 1);

        initData(commentEntity);
        //  刷新数据
        onRefresh(refresh);
    }

    public void showLikeView(BaseEntity entity) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go on, and only once a join check has created operate.
        if (resultCode == RESULT_OK) {
            if (operate != null) {
                operate.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = edit_text.getText();

        // The delete key from the emoticon grid is sent as a key-down DEL event, so it removes
        // text the same way the keyboard does.
        if (key.equals("/DEL")) {
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // The whole emoticon code is refused if it would pass the cap: with 252 characters
            // typed, a 4-character key gives 256 > 255 and nothing is inserted.
            if (edit_text.getText().length() + key.length() > MAX_TEXT_SIZE) {
                return;
            }
            // A negative selection start is raised to 0 before the key is inserted.
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            // Replaces the selected range with the key, so a selection is overwritten and a plain
            // cursor inserts at its position. The edit fires the TextWatcher above, which renders
            // the code as an emoticon.
            mEditable.replace(start, end, key);

            EmojiManager.putTextIntoSharePreferences(key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }
}
