/*
 * Runs a team chat screen on the IM SDK. It reads the sub-group ids, team id, membership status
 * and role from the launch intent, builds the message list and input panels, and pages stored
 * history into the adapter through queryMessageListEx, using anchor() as the starting point.
 * Outgoing messages go through sendMessage, which checks team membership, attaches push data and
 * appends the entry through onMsgSend; incoming, status and revoke events from the registered SDK
 * observers edit the same adapter list. The presenter's show callbacks, chiefly
 * showCircleInCircleDetail, reset the membership status and role and then redraw the input area,
 * navigation icons, mute banner and like counts. SDK and team observers are registered in onCreate
 * and removed in onDestroy, while EventBus registration happens in onResume.
 */
package com.tortalia.chatmodule.ui.activity.team;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.UserNoticePreferences;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.chat.imp.cache.TeamDataCache;
import com.tortalia.chatmodule.chat.model.SimpleCallback;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.model.team.TeamDataChangedObserver;
import com.tortalia.chatmodule.chat.model.team.TeamMemberDataChangedObserver;
import com.tortalia.chatmodule.chat.model.user.UserInfoObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.ait.AitManager;
import com.tortalia.chatmodule.chat.session.extension.CardAttachment;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.MessageHelper;
import com.tortalia.chatmodule.chat.session.helper.SendImageHelper;
import com.tortalia.chatmodule.router.ChatRouterImp;
import com.tortalia.chatmodule.ui.activity.apply.JoinSubGroupDialog;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.contact.select.ChatContactSelectActivity;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.location.activity.LocationAmapActivity;
import com.tortalia.chatmodule.ui.activity.notice.ChatNoticeActivity;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.activity.team.classic.TeamAddClassicActivity;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageDanmuManager;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageDownloadManager;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageHandleOperation;
import com.tortalia.chatmodule.ui.adapter.ChatAdapter;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.MessageSelectedEntity;
import com.tortalia.chatmodule.ui.entity.MessageZanEntity;
import com.tortalia.chatmodule.ui.eventbus.ChatAddToListEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageDeleteEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageFinishEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageRefreshEvent;
import com.tortalia.chatmodule.ui.manager.inputpanel.ChatUiHelper;
import com.tortalia.chatmodule.ui.realm.EditContentManager;
import com.tortalia.chatmodule.ui.widget.BadgeView;
import com.tortalia.chatmodule.ui.widget.CustomAlertDialog;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.ui.widget.RecordButton;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.ClipboardUtil;
import com.tortalia.chatmodule.utils.LogUtil;
import com.tortalia.chatmodule.utils.PictureFileUtil;
import com.tortalia.chatmodule.utils.TextViewUtil;
import com.tortalia.chatmodule.utils.string.MD5;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:
 * <p>群聊界面</p>
 */
public class TeamChatActivity extends BaseMvpActivity<TeamChatPresenter> implements TeamChatContract.View, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    //添加到收藏
    public static final int REQUEST_CODE_ADD_CLASSIC = 6666;
    //发弹幕
    public static final int REQUEST_CODE_POST_DANMU = 7777;
    //聊天图片打开，
    public static final int REQUEST_CODE_IMAGE_OPEN = 1111;
    //视频打开
    public static final int REQUEST_CODE_VIDEO_OPEN = 3333;
    //文件打开
    public static final int REQUEST_CODE_FILE = 4444;
    //位置
    public static final int REQUEST_CODE_LOCATION = 5555;
    //名片分享
    public static final int REQUEST_CODE_CARD = 8888;
    //转发
    public static final int REQUEST_CODE_FORWARD_PERSON = 1;
    //打开相机
    public static final int REQUEST_CODE_OPEN_CAMERA = 9999;
    /**
     * Request code for the combined photo and video picker opened from rlPhoto; its result comes
     * back as a Photo list that onFileSelect splits into image and video sends.
     */
    public static final int REQUEST_CODE_IMAGE_VIDEO = 9998;
    //拍照、录像
    public static final int REQUEST_CODE_IMAGE_TAKE = 0;
    /**
     * Request code whose result carries the recorded file path in the "url" extra;
     * onActivityResult wraps that single path in a list and sends it as a video message.
     */
    public static final int REQUEST_CODE_VIDEO_TAKE = 2222;


    /**
     * Compared with the "camera_type" extra in onCameraCallBack; when equal, the captured file at
     * "url" is sent as an image message.
     */
    public static final String TYPE_IMAGE = "type_image";

    /**
     * Compared with the "camera_type" extra in onCameraCallBack; when equal, the captured file at
     * "url" is sent as a video message.
     */
    public static final String TYPE_VIDEO = "type_video";

    /**
     * Built from the runtime class, so a subclass logs under its own simple name rather than this
     * one.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Adapter position of the row whose child was last clicked. showMessageSetLike updates the
     * like state at this position, so it must still point at the same row when the like response
     * arrives; it stays -1 until the first click.
     */
    private int mCurrentOperationIndex = -1;

    /**
     * Parsed share content of the share message tapped last. showCircleInfo and onShareInfoResult
     * read its transmit type after the network round trips, so it must be set by goToShareInfo
     * before getCircleInfo returns.
     */
    private ChatNormalDialog.ContentTransEntity shareTransEntity;
    /**
     * Intent extra keys shared by start, parseIntent and the collection screen launch; the key
     * named "account" carries the team id that becomes sessionId.
     */
    private static final String PARAMS_CIRCLE_IN_CIRCLE_ID = "circle_in_circle_id";
    private static final String PARAMS_CIRCLE_ID = "circle_id";
    private static final String PARAMS_NIM_TEAM_ID = "account";
    private static final String PARAMS_USER_IN_CIRCLE_STATUS = "user_in_team_status";
    private static final String PARAMS_USER_IN_CIRCLE_ROLE = "user_in_team_role";

    /**
     * True while a like-list request is outstanding. getLikeData issues nothing while it is set;
     * showGetMessageLikeList or the start of a drag clears it so the next idle scroll can request
     * again.
     */
    private boolean getLikeData = false;

    /**
     * Marks the first history batch, which gets duplicate removal, the anchor append, a scroll to
     * the bottom and a delayed like fetch; onMessageLoaded clears it after that batch.
     */
    private boolean mIsFirstLoad = true;
    private FrameLayout fl_container;
    private ImageView img_bg;
    private CardView cv_announcement;
    private TextView tv_announcement;
    private ImageView img_announcement_delete;
    // 主布局
    private LinearLayout mLlContent;
    // 聊天信息列表
    private RecyclerView mRvChat;
    // 聊天区域下拉刷新
    private SwipeRefreshLayout mSwipeRefresh;
    // 发送消息编辑框
    private EditText mEtContent;
    // 底部布局
    private RelativeLayout mRlBottomLayout;
    // 音频
    private ImageView mIvAudio;
    // 表情图片
    private ImageView mIvEmo;
    // 加号图片
    private ImageView mIvAdd;
    /**
     * Hold-to-record button; the finished-record listener set in initChatUi turns each recording
     * into an audio message.
     */
    private RecordButton mBtnAudio;
    // 发送文本消息按钮
    private TextView mBtnSend;
    /**
     * Emoji panel handed to ChatUiHelper, which shows and hides it together with the add panel and
     * soft keyboard.
     */
    private LinearLayout mLlEmotion;
    // 点击加号之后显示的布局
    private LinearLayout mLlAdd;

    /**
     * Normal text input row and the separate danmu input row; refreshBottomInput shows at most one
     * of them depending on mUserInCircleStatus.
     */
    private LinearLayout ll_container_input;
    private LinearLayout ll_container_input_danmu;
    //弹幕输入框
    private EditText et_content_danmu;
    /**
     * Entries in the add panel; each is routed through onClick to a picker, camera, file chooser,
     * location screen, danmu toggle or contact picker.
     */
    private RelativeLayout rlPhoto, rlVideo, rlFile, rlLocation, rlDanmu, rlCard;
    /**
     * tv_add_circle opens the join dialog, tv_un_read shows the unread banner and loads back to
     * the first unread message, and btn_send_danmu posts the danmu text.
     */
    private TextView tv_add_circle, tv_un_read, btn_send_danmu;
    private ImageView ivDanmu;
    /**
     * Wrapper around both input rows; status -1 hides it completely so no input of any kind is
     * offered.
     */
    private FrameLayout fl_container_input;
    /**
     * Passed to MessageDownloadManager as its status view; tapping it calls stopDownload.
     */
    private TextView tv_download;
    /**
     * Stored by setNavigationBarLisener and used by handleRightImageButton, setTeamName and
     * showBadgeView; setTeamName skips its work while it is null.
     */
    NavigationBar navigationBar;
    LoadingProgressDialog loadingProgressDialog;
    // 聊天msg adapter
    private ChatAdapter mAdapter;
    /**
     * Created lazily on the first positive count in showBadgeView and reused afterwards for
     * updates and hiding.
     */
    BadgeView badgeView;
    /**
     * Current team record. isAllowSendMessage fills it from the team provider when it is null, and
     * updateTeamInfo replaces it whenever team data is loaded or changes.
     */
    private Team team;
    /**
     * Replaced by showCircleMember; buildMemberListBoolean matches notification targets and their
     * join times against this list.
     */
    List<MemberBean> memberBeans = new ArrayList<>();

    /**
     * Unread count for this session. isShowNotRead seeds it from the recent contact,
     * onIncomingMessage grows it while the banner is visible, and clearUnread resets it to 0.
     */
    private int unReadCount = 0;

    /**
     * Set before a danmu request goes out and cleared by showDanmuMessage or showLoadDataComplete,
     * so repeated taps on send do not post the same text twice.
     */
    boolean mIsPostDanmu = false;
    /**
     * Banner shown over the input when the whole team or this user is muted; updateTeamInfo and
     * updateTeamMemberInfo decide its visibility.
     */
    private LinearLayout ll_mute_container;
    private TextView tv_mute;
    /**
     * Visible only in edit mode; tapping it sends the selected messages to the collection screen.
     */
    private Button btn_collection;
    /**
     * Visible from findView until showCircleInCircleDetail hides it, so the screen stays covered
     * until the membership details have loaded.
     */
    private LinearLayout ll_container_cover;
    /**
     * Circle info from the last showCircleInfo call; onShareInfoResult reads its role and id, so
     * that call must precede the share-info request.
     */
    private CircleInfoEntity object;

    /**
     * Message chosen in the long-press forward item; onActivityResult forwards it once the target
     * session comes back.
     */
    private IMMessage forwardMessage;
    /**
     * Latest sub-group details; tv_add_circle reads its join requirement when building the join
     * dialog.
     */
    private SubGroupDetailBean subGroupDetailBean;
    /**
     * Both managers are created per screen setup: the danmu manager in initContent and the
     * download manager in findView.
     */
    MessageDanmuManager messageDanmuManager;
    private MessageDownloadManager messageDownloadManager;
    /**
     * Both ids are kept as strings and parsed with Integer.parseInt where a caller needs numbers,
     * so they must hold numeric text on those paths.
     */
    String circleInCircleId, cid;
    /**
     * Team id used as the IM session id for every query, send, filter and SDK call on this screen.
     */
    private String sessionId;
    /**
     * The ait watcher and the draft-saving watcher, both registered with the shared ChatUiHelper
     * instance in initAitManager.
     */
    AitManager aitManager;
    EditContentManager editContentManager;
    JoinSubGroupDialog joinSubGroupDialog;

    //mUserInCircleStatus -1：未加入圈子，0：已加入圈子但未加入圈中圈，1：已加入圈中圈
    private int mUserInCircleStatus;
    //mUserInCircleRole 在圈中圈中的角色
    private int mUserInCircleRole;

    public int getmUserInCircleStatus() {
        return mUserInCircleStatus;
    }

    public int getmUserInCircleRole() {
        return mUserInCircleRole;
    }

    /**
     * Does nothing when context is null. CLEAR_TOP together with SINGLE_TOP means that when an
     * instance already exists in the task, the screens above it are cleared and the existing one
     * receives onNewIntent instead of a new one being created.
     */
    public static void start(Context context, String circle_in_circle_id, String circleId, String nimTeamId, int mUserInCircleStatus, int mUserInCircleRole) {
        if (null != context) {
            Intent intent = new Intent();
            intent.putExtra(PARAMS_CIRCLE_IN_CIRCLE_ID, circle_in_circle_id);
            intent.putExtra(PARAMS_CIRCLE_ID, circleId);
            intent.putExtra(PARAMS_NIM_TEAM_ID, nimTeamId);
            intent.putExtra(PARAMS_USER_IN_CIRCLE_STATUS, mUserInCircleStatus);
            intent.putExtra(PARAMS_USER_IN_CIRCLE_ROLE, mUserInCircleRole);
            intent.setClass(context, TeamChatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }


    /**
     * 记录按下时的触摸事件，用于定位长按弹窗
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The framework recycles dispatched events, so a copy is taken with obtain;
        // onNormalLongClick later hands this copy to the dialog to place it where the finger went
        // down.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.motionEvent = MotionEvent.obtain(motionEvent);
        }
        // The copy is only recorded; every event is still dispatched normally.
        return super.dispatchTouchEvent(motionEvent);
    }

    private MotionEvent motionEvent;

    @Override
    protected TeamChatPresenter initPresenter() {
        return new TeamChatPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_team_chat_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: parseIntent supplies sessionId to initAitManager, findView must run
        // before initContent and initChatUi because both use the found views, and initChatUi
        // finishes by asking the presenter for the saved draft.
        super.onCreate(savedInstanceState);
        parseIntent();
        initAitManager();
        findView();
        initContent();
        initChatUi();
        // The first history query runs 200 ms later on the main thread through the swipe layout's
        // handler, rather than inside onCreate.
        mSwipeRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFromLocal();
            }
        }, 200);
        /**
         * 注册监听
         */
        registerObservers(true);
        // SDK message observers and team observers are registered once here; onNewIntent does not
        // register them again, and onDestroy removes both sets with false.
        registerTeamUpdateObserver(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets parseIntent read the new extras instead of the ones the
        // screen was first created with.
        setIntent(intent);
        parseIntent();
        // The previous watchers leave the input box before initAitManager adds new ones, and the
        // previous download manager stops before findView makes a new one.
        mEtContent.removeTextChangedListener(aitManager);
        mEtContent.removeTextChangedListener(editContentManager);
        messageDownloadManager.stopDownload();
        initAitManager();
        // findView builds a new loading dialog and download manager and rereads the unread count;
        // initContent then creates a fresh, empty adapter, so the delayed query starts over from
        // anchor().
        findView();
        // mIsFirstLoad is not reset on this path, so once it is false the next batch skips
        // first-load duplicate removal and the scroll to the bottom.
        initContent();
        initChatUi();
        mSwipeRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFromLocal();
            }
        }, 200);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // Missing integer extras fall back to -1, which the status comment on the field treats as
        // not joined; role -1 matches none of the role checks in isCanCollection or
        // updateTeamInfo.
        circleInCircleId = intent.getStringExtra(PARAMS_CIRCLE_IN_CIRCLE_ID);
        cid = intent.getStringExtra(PARAMS_CIRCLE_ID);
        sessionId = intent.getStringExtra(PARAMS_NIM_TEAM_ID);
        mUserInCircleStatus = intent.getIntExtra(PARAMS_USER_IN_CIRCLE_STATUS, -1);
        mUserInCircleRole = intent.getIntExtra(PARAMS_USER_IN_CIRCLE_ROLE, -1);
    }

    /**
     * Looks up and wires every view. It also creates the loading dialog and the download manager,
     * so calling it again replaces both objects.
     */
    private void findView() {
        loadingProgressDialog = new LoadingProgressDialog(this);
        fl_container = findViewById(R.id.fl_container);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        mLlContent = (LinearLayout) findViewById(R.id.llContent);
        cv_announcement = (CardView) findViewById(R.id.cv_announcement);
        tv_announcement = findViewById(R.id.tv_announcement);
        img_announcement_delete = (ImageView) findViewById(R.id.img_announcement_delete);
        img_announcement_delete.setOnClickListener(this);
        // The announcement card starts hidden; showCircleInCircleDetail shows it only for a notice
        // that is new for this account and session.
        cv_announcement.setVisibility(View.GONE);
        /**
         * 底部输入区container
         */
        fl_container_input = findViewById(R.id.fl_container_input);
        /**
         * 普通输入区域
         */
        ll_container_input = findViewById(R.id.ll_container_input);
        /**
         * 弹幕输入区域
         */
        ll_container_input_danmu = findViewById(R.id.ll_container_input_danmu);
        //弹幕输入框
        et_content_danmu = findViewById(R.id.et_content_danmu);
        btn_send_danmu = findViewById(R.id.btn_send_danmu);
        // Danmu sending is handled in onClick and guarded by mIsPostDanmu.
        btn_send_danmu.setOnClickListener(this);
        //消息列表控件
        mRvChat = (RecyclerView) findViewById(R.id.rv_chat_list);
        // The main input box; ChatUiHelper binds it in initChatUi and the ait and draft watchers
        // read its text.
        mEtContent = (EditText) findViewById(R.id.et_content);
        mRlBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mIvAdd = (ImageView) findViewById(R.id.ivAdd);
        mIvEmo = (ImageView) findViewById(R.id.ivEmo);
        mBtnSend = (TextView) findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);
        mIvAudio = (ImageView) findViewById(R.id.ivAudio);
        mBtnAudio = (RecordButton) findViewById(R.id.btnAudio);
        mLlEmotion = (LinearLayout) findViewById(R.id.rlEmotion);
        mLlAdd = (LinearLayout) findViewById(R.id.llAdd);

        rlPhoto = findViewById(R.id.rlPhoto);
        rlPhoto.setOnClickListener(this);
        rlVideo = findViewById(R.id.rlVideo);
        rlVideo.setOnClickListener(this);
        rlFile = findViewById(R.id.rlFile);
        rlFile.setOnClickListener(this);
        rlLocation = findViewById(R.id.rlLocation);
        rlLocation.setOnClickListener(this);
        rlDanmu = findViewById(R.id.rlDanmu);
        // The danmu and card entries are forced visible whatever the layout declares.
        rlDanmu.setVisibility(View.VISIBLE);
        rlDanmu.setOnClickListener(this);
        ivDanmu = findViewById(R.id.ivDanmu);
        rlCard = findViewById(R.id.rlCard);
        rlCard.setVisibility(View.VISIBLE);
        rlCard.setOnClickListener(this);
        tv_add_circle = (TextView) findViewById(R.id.tv_add_circle);
        tv_add_circle.setOnClickListener(this);
        tv_un_read = (TextView) findViewById(R.id.tv_un_read);
        tv_un_read.setOnClickListener(this);


        // isShowNotRead both decides the banner and loads unReadCount. For example, 35 unread
        // messages shows the banner with 35 in its text, while 12 leaves it hidden.
        if (isShowNotRead()) {
            tv_un_read.setVisibility(View.VISIBLE);
            tv_un_read.setText(unReadCount + "条消息");
        } else {
            tv_un_read.setVisibility(View.GONE);
        }
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_chat);
        // initContent sets the same listener again, which has no further effect.
        mSwipeRefresh.setOnRefreshListener(this);


        ll_mute_container = findViewById(R.id.ll_mute_container);
        ll_mute_container.setOnClickListener(this);
        tv_mute = findViewById(R.id.tv_mute);

        btn_collection = findViewById(R.id.btn_collection);
        btn_collection.setOnClickListener(this);

        tv_download = findViewById(R.id.tv_download);
        // Tapping the download status view stops the current save.
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDownloadManager.stopDownload();
            }
        });


        // Built after tv_download is found because the manager needs that view; onNewIntent stops
        // the previous manager before this line replaces it.
        messageDownloadManager = new MessageDownloadManager(this, tv_download);

        ll_container_cover = findViewById(R.id.ll_container_cover);
        ll_container_cover.setOnClickListener(this);
        // The cover's click listener keeps it clickable, so it absorbs taps on the content below
        // it until the details arrive.
        ll_container_cover.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化@功能的智能提示
     */
    private void initAitManager() {
        // Both watchers are bound to sessionId and registered on the ChatUiHelper singleton. That
        // instance outlives this screen, so onDestroy removes the save watcher and onNewIntent
        // detaches both watchers from the input box before new ones are made.
        aitManager = new AitManager(this, sessionId, false);
        aitManager.setTextChangeListener(ChatUiHelper.getInstance());
        ChatUiHelper.getInstance().addAitTextWatcher(aitManager);
        editContentManager = new EditContentManager(this, sessionId, true);
        ChatUiHelper.getInstance().addSaveTextWatcher(editContentManager);
    }

    /**
     * Creates a new adapter with an empty list, the row click and long-click handlers, the scroll
     * listener that drives like fetching, and the danmu manager bound to that adapter.
     */
    protected void initContent() {
        mSwipeRefresh.setOnRefreshListener(this);
        mAdapter = new ChatAdapter(this, new ArrayList<MessageSelectedEntity>());

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // In edit mode any child click only flips the row's selection flag and redraws that
            // row; no message action runs.
            if (isEditMode()) {
                MessageSelectedEntity messageSelectedEntity = mAdapter.getData().get(position);
                messageSelectedEntity.setSelected(!messageSelectedEntity.isSelected());
                mAdapter.notifyItemChanged(position);
                return;
            }

            // Remembered so that the like response can find this row again.
            mCurrentOperationIndex = position;
            IMMessage messageRecord = mAdapter.getData().get(position).getImMessage();

            if (view.getId() == R.id.chat_item_layout_content) {
                // Content taps act only on messages whose status is success or read; messages
                // still sending or failed ignore the tap here.
                if (messageRecord.getStatus() == MsgStatusEnum.success || messageRecord.getStatus() == MsgStatusEnum.read) {
                    // File-backed messages are routed by type: image and video open viewers, audio
                    // plays inside the list, and file opens the file; other types with a file
                    // attachment do nothing.
                    if (messageRecord.getAttachment() instanceof FileAttachment) {//文件类型
                        switch (messageRecord.getMsgType()) {
                            case image://图片
                                MessageHandleOperation.handleImage(TeamChatActivity.this, messageRecord);
                                break;
                            case video://视频
                                MessageHandleOperation.handleVideo(TeamChatActivity.this, messageRecord);
                                break;
                            case audio://声音
                                MessageHandleOperation.handleRadio(TeamChatActivity.this, mRvChat, mAdapter, view, position);
                                break;
                            case file://文件
                                MessageHandleOperation.handleFile(TeamChatActivity.this, messageRecord);
                                break;
                            default:
                                break;
                        }
                    } else if (messageRecord.getAttachment() instanceof LocationAttachment) {//位置类型
                        MessageHandleOperation.handleLocation(TeamChatActivity.this, messageRecord);
                    } else if (messageRecord.getAttachment() instanceof CardAttachment) {//名片类型
                        goToSelfPerson(messageRecord);
                    } else if (messageRecord.getAttachment() instanceof ShareAttachment) {//分享信息
                        goToShareInfo(messageRecord);
                    }
                }

            } else if (view.getId() == R.id.chat_item_fail) {//失败符号
                // Outgoing failed messages are sent again. Outgoing file messages in another
                // status are downloaded again only when both the path and the thumb path are
                // empty, other outgoing types are sent again, and every incoming message is
                // downloaded again.
                if (messageRecord.getDirect() == MsgDirectionEnum.Out) {//发送者
                    if (messageRecord.getStatus() == MsgStatusEnum.fail) {
                        resendMessage(messageRecord);
                    } else {
                        if (messageRecord.getAttachment() instanceof FileAttachment) {//文件类型
                            FileAttachment fileAttachment = (FileAttachment) messageRecord.getAttachment();
                            //判断文件是否存在
                            if (TextUtils.isEmpty(fileAttachment.getPath()) && TextUtils.isEmpty(fileAttachment.getThumbPath())) {//下载
                                reDownloadMessage(messageRecord);
                            }
                        } else {//其他类型
                            resendMessage(messageRecord);
                        }
                    }
                } else {//接收者
                    reDownloadMessage(messageRecord);
                }
            } else if (view.getId() == R.id.chat_item_zan) {//点赞
                // The like request is keyed by the message uuid; its response is applied in
                // showMessageSetLike through mCurrentOperationIndex.
                mPresenter.messageSetLike(sessionId, mAdapter.getItem(position).getImMessage().getUuid());
            } else if (view.getId() == R.id.chat_item_header) {//头像
                // A message with an empty sender account ignores avatar taps.
                String from = messageRecord.getFromAccount();
                if (TextUtils.isEmpty(from)) {
                    return;
                }
                String[] mUserInfoStrings = from.split("_");
                // The user id is the last underscore-separated part of the account. For example,
                // "abc_42" gives 42, and 0 or a part that is not numeric means there is no such user.
                int uid;
                try {
                    uid = Integer.parseInt(mUserInfoStrings[mUserInfoStrings.length - 1]);
                } catch (NumberFormatException e) {
                    return;
                }
                if (uid == 0) {
                    //没有该用户
                    return;
                }
                // cid is parsed as an integer just below, so only a non-empty, numeric circle id
                // reaches the session listener.
                if (TextUtils.isEmpty(cid)) {
                    //群id为空
                    return;
                }
                SessionHelper.getSessionEventListener().onAvatarClicked(mContext, uid, Integer.parseInt(cid));
            } else if (view.getId() == R.id.ll_container_circle) {//点击圈子

                // Only share messages respond to a tap on the circle area; the JSON content is
                // parsed into a ContentTransEntity whose group id opens the group detail screen.
                MsgAttachment msgAttachment = messageRecord.getAttachment();
                String content = "";
                if (msgAttachment instanceof ShareAttachment) {
                    content = ((ShareAttachment) msgAttachment).getContent();
                } else {
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // An empty share content returned above, so Gson always receives text here.
                ChatNormalDialog.ContentTransEntity circleEntity = new Gson().fromJson(content, ChatNormalDialog.ContentTransEntity.class);
                IAppRouter appRouter = RouterService.service(IAppRouter.class);
                appRouter.startGroupDetail(TeamChatActivity.this, circleEntity.getGroupId());
            }
        });


        // Returning true consumes the long press, so the row's click handler does not also fire;
        // returning false leaves the press unconsumed.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {

            // Notification and tip rows are consumed without showing a menu.
            MessageSelectedEntity messageSelectedEntity = mAdapter.getData().get(position);
            IMMessage message = messageSelectedEntity.getImMessage();
            //提醒，消息不进行操作
            if (message.getMsgType().equals(MsgTypeEnum.notification) || message.getMsgType().equals(MsgTypeEnum.tip)) {
                return true;
            }

            // Long presses on the bubble or its text open the action menu.
            if (view.getId() == R.id.chat_item_layout_content || view.getId() == R.id.chat_item_content_text) {
                onNormalLongClick(position, view);
                return true;
            } else if (view.getId() == R.id.chat_item_header) {
                // A long press on an avatar inserts that sender into the mention list, but only
                // for joined users outside edit mode and never for the user's own messages.
                if (mUserInCircleStatus == 1 && !isEditMode()) {
                    IMMessage item = mAdapter.getData().get(position).getImMessage();
                    if (!item.getFromAccount().equals(CustomCache.getAccount())) {
                        aitManager.insertAitMemberInner(item.getFromAccount(), item.getFromNick(), 2, true);
                    } else {
                        return false;
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        });

        // Declared final so the scroll listener can pass this layout manager to getLikeData.
        final LinearLayoutManager mLinearLayout = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout);
        mRvChat.setAdapter(mAdapter);
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling settles, likes are fetched for the rows now fully visible. When a
                // drag starts, any pending like request is disposed and dropped from the
                // subscriptions, and the flag is reset so the next idle state can issue a fresh
                // request.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        getLikeData(mLinearLayout);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (disposable != null) {
                            if (!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            removeSubscription(disposable);
                            disposable = null;
                        }
                        getLikeData = false;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The danmu manager draws into fl_container and reads from this adapter, so it is rebuilt
        // each time initContent replaces the adapter.
        messageDanmuManager = new MessageDanmuManager(this, circleInCircleId, fl_container, mAdapter);
    }

    /**
     * 跳转个人信息页面
     *
     * @param messageRecord
     */
    private void goToSelfPerson(IMMessage messageRecord) {
        //点击了名片
        String account = "";
        // The account comes from a card attachment when present, otherwise from the sender; the
        // user id is its last underscore-separated part, as in the avatar handler.
        MsgAttachment msgAttachment = messageRecord.getAttachment();
        if (msgAttachment instanceof CardAttachment) {
            account = ((CardAttachment) msgAttachment).getAccount();
        } else {
            account = messageRecord.getFromAccount();
        }

        if (TextUtils.isEmpty(account)) {
            return;
        }
        String[] mUserInfoStrings = account.split("_");
        int uid;
        try {
            uid = Integer.parseInt(mUserInfoStrings[mUserInfoStrings.length - 1]);
        } catch (NumberFormatException e) {
            return;
        }
        if (uid == 0) {
            //没有该用户
            return;
        }
        // cid is parsed as an integer, so this step needs a numeric circle id.
        SessionHelper.getSessionEventListener().onAvatarClicked(this, uid, Integer.parseInt(cid));
    }

    /**
     * 跳转到分享内容对应的页面
     *
     * @param messageRecord
     */
    private void goToShareInfo(IMMessage messageRecord) {
        // Non-share messages and empty content return early; otherwise the parsed entity is
        // stored, the loading dialog shown, and the flow continues in showCircleInfo when the
        // presenter answers.
        MsgAttachment msgAttachment = messageRecord.getAttachment();
        String content = "";
        if (msgAttachment instanceof ShareAttachment) {
            content = ((ShareAttachment) msgAttachment).getContent();
        } else {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Kept in a field because showCircleInfo and onShareInfoResult need the transmit type
        // after the asynchronous calls.
        shareTransEntity = new Gson().fromJson(content, ChatNormalDialog.ContentTransEntity.class);
        showDialogLoading();
        mPresenter.getCircleInfo(this, shareTransEntity.getGroupId());
    }

    @Override
    public void showCircleInfo(CircleInfoEntity object) {
        // Closes the loading dialog opened by goToShareInfo and stores the circle for
        // onShareInfoResult.
        hideDialogLoading();
        this.object = object;
        IAppRouter appRouter = RouterService.service(IAppRouter.class);
        //未加入且需审核：提示申请加入
        if (!object.isIsJoin() && object.getIs_examine_join_circle() == 2) {
            // Shown when the user has not joined and the circle's examine setting is 2; confirming
            // opens the group detail screen instead of the shared content.
            CommonDialog.likeIosCenterDialog(mContext, "加入圈子才可查看哦", "申请加入", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                @Override
                public void clickConfirm(String content) {

                    appRouter.startGroupDetail(TeamChatActivity.this, object.getId());

                }
            }, null, false, 0);
        } else {
            // Types 1 and 6 open their screens at once. Types 2 and 3 request share info with
            // argument 1, and type 7 with argument 2, each showing the loading dialog until
            // showShareInfo arrives. Any other type does nothing.
            switch (shareTransEntity.getTransmitType()) {
                case 1:
                    appRouter.startThemeDetailActivity(TeamChatActivity.this, shareTransEntity.getId(), object.getId(), 0);
                    break;
                case 2:
                    mPresenter.getShareInfo(TeamChatActivity.this, shareTransEntity.getId(), 1);
                    showDialogLoading();
                    break;
                case 3:
                    mPresenter.getShareInfo(TeamChatActivity.this, shareTransEntity.getId(), 1);
                    showDialogLoading();
                    break;
                case 6:
                    appRouter.startForumDetailActivity(TeamChatActivity.this, object.getId(), shareTransEntity.getId());
                    break;
                case 7:
                    mPresenter.getShareInfo(TeamChatActivity.this, shareTransEntity.getId(), 2);
                    showDialogLoading();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Second step of the share flow for transmit types 2, 3 and 7.
     */
    @Override
    public void showShareInfo(CircleInfoDetailEntity object) {
        hideDialogLoading();
        onShareInfoResult(object);
    }

    @Override
    public void showJoinResult(BaseEntity object) {
        // After a join request, the dialog is closed, the server message is shown, and the details
        // are fetched again so that the status, input area and icons follow the new membership.
        hideDialogLoading();
        if (joinSubGroupDialog != null) {
            joinSubGroupDialog.dismiss();
        }
        ToastUtils.showShort(object.getMessage());
        mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");

    }

    /**
     * The role and circle id come from the field set in showCircleInfo, not from the parameter;
     * the parameter is serialized with Gson and passed on whole to the detail screen.
     */
    public void onShareInfoResult(CircleInfoDetailEntity object) {

        IAppRouter appRouter = RouterService.service(IAppRouter.class);

        // Types 2 and 3 open the same comment screen, type 7 opens the comment detail with the
        // share entity's aid, and any other type does nothing.
        switch (shareTransEntity.getTransmitType()) {
            case 2:
                //帖子详情
                appRouter.starCommonCommentActivity(TeamChatActivity.this, this.object.getMyRole(), 4097, new Gson().toJson(object));
                break;
            case 3:
                //公告详情
                appRouter.starCommonCommentActivity(TeamChatActivity.this, this.object.getMyRole(), 4097, new Gson().toJson(object));
                break;
            case 7:
                //评论详情
                appRouter.startCommentDetailActivity(TeamChatActivity.this, this.object.getId(), shareTransEntity.getAid(), new Gson().toJson(object));
                break;
            default:
                break;
        }

    }

    /**
     * Subscription of the pending like-list request; disposed and cleared when a drag starts.
     */
    private Disposable disposable;

    /**
     * First adapter position of the range used to build the last like request;
     * showGetMessageLikeList maps the n-th result to position likeFirst + n.
     */
    private int likeFirst = -1;

    /**
     * 获取当前可见消息的点赞数据
     *
     * @param mLinearLayout
     */
    private void getLikeData(LinearLayoutManager mLinearLayout) {
        // An empty list, edit mode or a request already in flight all skip the fetch.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            return;
        }
        if (isEditMode()) {
            return;
        }
        if (!getLikeData) {
            StringBuilder stringBuffer = new StringBuilder();
            // Only fully visible rows count. For example, rows 3 to 5 with uuids a, b and c build
            // the string a,b,c, with no comma after the last uuid.
            int first = mLinearLayout.findFirstCompletelyVisibleItemPosition();
            int last = mLinearLayout.findLastCompletelyVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                if (mAdapter.getItem(i) == null) {
                    continue;
                }
                IMMessage messageRecord = mAdapter.getItem(i).getImMessage();
                if (i == last) {
                    stringBuffer.append(messageRecord.getUuid());
                } else {
                    stringBuffer.append(messageRecord.getUuid());
                    stringBuffer.append(",");
                }
            }

            // No visible row produced a uuid, so nothing is requested and the flag stays clear.
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                return;
            }
            // The subscription is tracked so a drag can dispose it; likeFirst records where the
            // results should be applied.
            disposable = mPresenter.getMessageLikeList(sessionId, stringBuffer.toString());
            addSubscription(disposable);
            likeFirst = first;
            getLikeData = true;
        }
    }

    /**
     * 初始化整个界面布局
     */
    private void initChatUi() {
        // Binds the input widgets to ChatUiHelper, which then coordinates the keyboard, emoji
        // panel, add panel and the send and audio buttons.
        ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd)
                .bindToEmojiButton(mIvEmo)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        // Any touch on the record button stops current playback first; returning false lets the
        // button still handle the touch and record.
        mBtnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                MessageHandleOperation.onStop();
                return false;
            }
        });
        //底部布局弹出,聊天列表上滑
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reacts only when the list's bottom edge moves up by at least 200 px. For
                // example, bottom 1800 to 1000 is a change of 800, so the list scrolls to its last
                // item; 1800 to 1750 is a change of 50 and is ignored.
                if (bottom < oldBottom) {
                    if (oldBottom - bottom < 200) {
                        return;
                    }
                    // The scroll is posted so it runs after the current layout pass has finished.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        // Touching the list closes the panels and keyboard and resets the emoji icon; returning
        // false lets the list still scroll.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_chat_message_temper);
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int recordTime) {
                LogUtil.d("录音结束回调");
                File file = new File(audioPath);
                if (file.exists()) {
                    // The recording only becomes a message when its file exists; recordTime is
                    // multiplied by 1000, so a value of 5 becomes a duration of 5000.
                    IMMessage audioMessage = MessageBuilder.createAudioMessage(sessionId, SessionTypeEnum.Team, file, recordTime * 1000);
                    audioMessage.setMsgAck();
                    sendMessage(audioMessage);
                }
            }
        });

        // Asks for the saved draft of this session for the uid stored in preferences, or 0 when
        // none is stored; the result arrives in showEditContent.
        mPresenter.getEditContent(PreferenceUtil.getInstance().getInt("uid", 0), sessionId);

    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_send) {
            // Whitespace-only input is not sent, but non-blank text is sent with its original
            // spacing and the box is cleared afterwards.
            if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                return;
            } else {
                onTextMessageSend(mEtContent.getText().toString());
                mEtContent.setText("");
            }
        } else if (viewId == R.id.btn_send_danmu) {
            // A danmu already in flight or blank danmu text is ignored; otherwise the guard is set
            // before the request goes out.
            if (mIsPostDanmu) {
                return;
            } else {
                if (TextUtils.isEmpty(et_content_danmu.getText().toString().trim())) {
                    return;
                } else {
                    mIsPostDanmu = true;
                    mPresenter.postDanmuMessage(circleInCircleId, cid, et_content_danmu.getText().toString());
                }
            }
        } else if (viewId == R.id.rlPhoto) {

            // Opens the mixed picker; its result arrives under REQUEST_CODE_IMAGE_VIDEO.
            PictureFileUtil.openGalleryAll(TeamChatActivity.this,  REQUEST_CODE_IMAGE_VIDEO);

        } else if (viewId == R.id.rlVideo) {

            // Opens the camera; the result arrives under REQUEST_CODE_OPEN_CAMERA and
            // onCameraCallBack decides between image and video.
            PictureFileUtil.startCamera(TeamChatActivity.this, REQUEST_CODE_OPEN_CAMERA);

        } else if (viewId == R.id.rlFile) {
            // Its result carries the path in "result_file_path" and is subject to the size check
            // in onActivityResult.
            PictureFileUtil.openFile(TeamChatActivity.this, REQUEST_CODE_FILE);
        } else if (viewId == R.id.rlLocation) {
            Intent intent = new Intent(mContext, LocationAmapActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOCATION);
        } else if (viewId == R.id.rlDanmu) {
            messageDanmuManager.openOrCloseDanmu(ivDanmu);
        } else if (viewId == R.id.rlCard) {
            // Opens the contact picker for a card; the chosen account comes back under
            // REQUEST_CODE_CARD.
            ChatContactSelectActivity.start(this, sessionId, "1", REQUEST_CODE_CARD);
        } else if (viewId == R.id.btn_collection) {
            addCollection();
        } else if (viewId == R.id.img_announcement_delete) {
            cv_announcement.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_add_circle) {
            // Uses the join requirement from the last loaded sub-group details; confirming sends
            // applyJoin and shows loading until showJoinResult.
            joinSubGroupDialog = new JoinSubGroupDialog(this, subGroupDetailBean.getJoin_require(),
                    new JoinSubGroupListener() {
                        @Override
                        public void joinSubGroupSuccess(String tags, String info) {
                            mPresenter.applyJoin(circleInCircleId, cid, tags, info);
                            showDialogLoading();
                        }
                    });
            joinSubGroupDialog.show();
        } else if (viewId == R.id.tv_un_read) {
            // Loads enough older messages to reach unReadCount; for example, 35 unread with 20
            // already listed asks for 15 more. The count is read before clearUnread zeroes it, and
            // the flag makes onMessageLoaded scroll to the top.
            loadFromLocal(unReadCount);
            mIsLoadUnReadMsg = true;
            clearUnread();
        } else if (viewId == R.id.ll_mute_container) {//-- 你已被禁言 --

        } else if (viewId == R.id.ll_container_cover) {
            // The cover's handler does nothing; it is registered only so the cover absorbs taps.
            return;
        }
    }


    // 请求消息回调
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        // Shared by every history query. The spinner is stopped before any other check, and
        // direction is read only to choose which failure line to log; failed or null results leave
        // the list unchanged.
        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            mSwipeRefresh.setRefreshing(false);
            if (code != ResponseCode.RES_SUCCESS || exception != null) {
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    Log.i(TAG, "QueryDirectionEnum.QUERY_OLD获取消息失败...");
                } else if (direction == QueryDirectionEnum.QUERY_NEW) {
                    Log.i(TAG, "QueryDirectionEnum.QUERY_NEW获取消息失败...");
                }
                return;
            }
            if (messages != null) {
                onMessageLoaded(messages);
            }
        }
    };

    /**
     * Updates are ignored until team has been set. A changed record for this team replaces the
     * cached one and triggers a fresh details request.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }
            for (Team r : teams) {
                if (r.getId().equals(team.getId())) {
                    updateTeamInfo(r);
                    mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {

            // A removal for this team passes the removed record to updateTeamInfo and reloads the
            // details.
            if (team == null) {
                return;
            }
            if (TeamChatActivity.this.team == null) {
                return;
            }
            if (team.getId().equals(TeamChatActivity.this.team.getId())) {
                updateTeamInfo(team);
                mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {

        // Any member change or removal reloads the details and redraws every row, since names,
        // avatars and roles may have changed.
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");
            mAdapter.notifyDataSetChanged();
        }

    };
    /**
     * 记录当前请求的时间标签为anchor
     */
    private IMMessage anchor;
    /**
     * Direction of the current query; anchor() uses it to pick the first or last row as the query
     * start.
     */
    private QueryDirectionEnum direction;
    /**
     * Page size; a returned page shorter than this disables pull-to-refresh because no older
     * messages remain.
     */
    private int loadMsgCount = 20;//一次拉20条
    /**
     * Set by the unread banner so that the next loaded batch scrolls the list to the top.
     */
    private boolean mIsLoadUnReadMsg = false;

    /**
     * **************************** 初次加载或刷新 **********************************
     */
    private void loadFromLocal() {
        // Queries older local messages starting from anchor(); the final true asks for ascending
        // order, which suits prepending the batch at index 0.
        direction = QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor(), direction, loadMsgCount, true).setCallback(callback);
    }

    private void loadFromLocal(int last) {
        direction = QueryDirectionEnum.QUERY_OLD;
        // The limit is the unread count minus the rows already listed, as in the 35 minus 20
        // example in onClick.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor(), direction, last - mAdapter.getData().size(), true).setCallback(callback);
    }

    /**
     * Pulls a page from server history instead of local storage, with the same anchor, page size
     * and callback.
     */
    private void loadFromRemote() {
        direction = QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor(), loadMsgCount, true).setCallback(callback);
    }

    /**
     * 查询起点：列表为空时取anchor或空消息，否则按查询方向取首条或末条
     */
    private IMMessage anchor() {
        // With an empty list the anchor field is used, or, when it is null, an empty team message
        // with time 0. Otherwise QUERY_NEW starts from the last row and QUERY_OLD from the first
        // row; every load in this class sets QUERY_OLD before calling this.
        if (mAdapter.getData().size() == 0) {
            return anchor == null ? MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, 0L) : anchor;
        }
        int index = (direction == QueryDirectionEnum.QUERY_NEW ? mAdapter.getData().size() - 1 : 0);
        return mAdapter.getData().get(index).getImMessage();
    }

    /**
     * 历史消息加载完成
     */
    private void onMessageLoaded(List<IMMessage> messages) {
        // An empty batch changes nothing, and pull-to-refresh stays in its current state.
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        // For example, 12 returned with a page size of 20 means there is no more history and
        // refreshing is disabled below.
        boolean noMoreMessage = messages.size() < loadMsgCount;

        // 首次加载时移除列表中已有的相同消息
        if (mIsFirstLoad && mAdapter.getData().size() > 0) {
            // On the first load, entries already in the adapter that match a loaded message are
            // removed, such as messages added by onIncomingMessage or onMsgSend before the delayed
            // query returned. Only the first match per message is removed.
            for (IMMessage message : messages) {
                int removeIndex = 0;
                for (MessageSelectedEntity entity : mAdapter.getData()) {
                    if (entity.getImMessage().isTheSame(message)) {
                        mAdapter.remove(removeIndex);
                        break;
                    }
                    removeIndex++;
                }
            }
        }

        // On the first load the anchor message, when set, goes at the end of the batch, so it is
        // placed right after the older messages.
        if (mIsFirstLoad && anchor != null) {
            messages.add(anchor);
        }

        // Only messages of this team session are kept.
        List<MessageSelectedEntity> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (isMessageFilter(message)) {
                result.add(new MessageSelectedEntity(message));
            }
        }
        // The batch is prepended and announced as an insert at 0; 500 ms later a full redraw
        // follows so rows that depend on their neighbours are rebound.
        mAdapter.getData().addAll(0, result);
        mAdapter.notifyItemRangeInserted(0, result.size());
        mSwipeRefresh.setEnabled(!noMoreMessage);
        mRvChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 500);

        // The first batch jumps to the bottom, and 200 ms later fetches likes for the rows visible
        // after that scroll.
        if (mIsFirstLoad) {
            doScrollToBottom();
            mRvChat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getLikeData((LinearLayoutManager) mRvChat.getLayoutManager());
                }
            }, 200);
            mIsFirstLoad = false;
        }

        // After the unread jump, the list scrolls to its first row instead of the bottom.
        if (mIsLoadUnReadMsg) {
            mRvChat.scrollToPosition(0);
            mIsLoadUnReadMsg = false;
        }

        // Once the list holds at least unReadCount rows the banner is hidden; for example, 15
        // unread with 20 rows listed clears it.
        if (mAdapter.getData().size() >= unReadCount) {
            clearUnread();
        }
    }

    /**
     * Hides the banner and zeroes the count, which also stops onIncomingMessage from growing it.
     */
    private void clearUnread() {
        tv_un_read.setVisibility(View.GONE);
        unReadCount = 0;
    }

    /**
     * ***************************** 下拉刷新 **************************************
     */
    @Override
    public void onRefresh() {
        // Pulling down loads the next older page from the first listed message.
        mSwipeRefresh.setRefreshing(true);
        loadFromLocal();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ait manager and the join dialog see every result, including cancelled ones and codes
        // they do not use, before the switch below.
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        if (joinSubGroupDialog != null) {
            joinSubGroupDialog.onActivityResult(requestCode, resultCode, data);
        }

        // Cancelled results skip every case.
        if (resultCode == RESULT_OK) {
            // Cancelled results skip every case, so each case can read extras from data.
            switch (requestCode) {
                case REQUEST_CODE_ADD_CLASSIC:
                    // After collecting messages, edit mode is left and all selections are cleared.
                    if (isEditMode()) {
                        clearEditStatus();
                    }

                    break;
                case REQUEST_CODE_POST_DANMU:
                    // The danmu content is copied into the main input with a divider line and the
                    // cursor is placed at the end.
                    ToastUtils.showShort("消息已复制到输入框");
                    String content = data.getStringExtra("content");
                    mEtContent.setText(content + "\n" + "-------------------" + "\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                    break;
                // Request code 0 carries a single image path in "url"; it is sent through the list
                // overload.
                case REQUEST_CODE_IMAGE_TAKE:
                    String resultImagePath = data.getStringExtra("url");
                    List<String> mImagePath = new ArrayList<>();
                    mImagePath.add(resultImagePath);
                    onImageMessageSend(mImagePath);
                    break;
                case REQUEST_CODE_VIDEO_TAKE:

                    String resultVideoPath = data.getStringExtra("url");
                    List<String> mVideoPath = new ArrayList<>();
                    mVideoPath.add(resultVideoPath);

                    onVideoMessageSend(mVideoPath);
                    break;
                case REQUEST_CODE_IMAGE_OPEN://打开图片
                    // Matisse returns the selected paths; SendImageHelper prepares each one and
                    // the callback sends each resulting file as its own image message.
                    SendImageHelper.sendImageAfterSelfImagePicker(this, Matisse.obtainPathResult(data), new SendImageHelper.Callback() {
                        @Override
                        public void sendImage(File file, boolean isOrig) {
                            onImageMessageSend(file);
                        }
                    });
                    break;
                case REQUEST_CODE_VIDEO_OPEN://打开视频
                    onVideoMessageSend(Matisse.obtainPathResult(data));
                    break;
                case REQUEST_CODE_OPEN_CAMERA:
                    onCameraCallBack(data);
                    break;
                case REQUEST_CODE_IMAGE_VIDEO:

                    // Extra key of the EasyPhotos picker result; a missing list ends the result
                    // handling.
                    ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (selectedPhotos == null) return;
                    onFileSelect(selectedPhotos);
                    break;
                case REQUEST_CODE_FILE:
                    String selectFilePath = data.getStringExtra("result_file_path");
                    LogUtil.d("获取到的文件路径:" + selectFilePath);
                    File file = new File(selectFilePath);
                    // A missing file ends the result handling without a message.
                    if (!file.exists()) {
                        return;
                    }
                    //文件大小限制
                    if (file.length() > (1024 * 1024 * 100)) {
                        // The limit is 1024 × 1024 × 100 = 104,857,600 bytes; a file of
                        // 104,857,601 bytes gets this toast and is not sent.
                        ToastUtils.showShort("文件大小不能大于100m");
                        return;
                    }


                    // The file's own name is used as its display name in the message.
                    IMMessage fileMessage = MessageBuilder.createFileMessage(sessionId, SessionTypeEnum.Team, file, file.getName());
                    sendMessage(fileMessage);

                    break;
                case REQUEST_CODE_LOCATION:
                    // Missing coordinates default to 0 and are sent as given.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String addressDetail = data.getStringExtra("address");
                    IMMessage imLocationMessage = MessageBuilder.createLocationMessage(
                            sessionId,
                            SessionTypeEnum.Team,
                            latitude,
                            longitude,
                            addressDetail);
                    sendMessage(imLocationMessage);

                    break;
                case REQUEST_CODE_CARD:
                    // Only the first selected contact becomes a card, as done in
                    // onCardMessageSend.
                    onCardMessageSend(data);
                    break;
                case REQUEST_CODE_FORWARD_PERSON:
                    String forwardSessionId = data.getStringExtra("sessionId");
                    int forwardSessionType = data.getIntExtra("sessionType", -1);
                    ChatNormalDialog.ContentTransEntity contentTransEntity = (ChatNormalDialog.ContentTransEntity) data.getSerializableExtra("content");
                    // A sessionType of 0 targets a single user and any other value, including the
                    // default -1, a team. forwardMessage was set by the long-press menu before the
                    // picker opened, and the entity's edit content is the note sent after the
                    // forwarded message.
                    doForwardMessage(forwardMessage, forwardSessionId, forwardSessionType == 0 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, contentTransEntity.getEdtContent());
                    break;
                default:
                    break;
            }
        }
    }

    private void onCameraCallBack(Intent data) {

        String url = data.getStringExtra("url");
        String type = data.getStringExtra("camera_type");
        // A missing url ignores the result, and a camera_type that matches neither constant sends
        // nothing.
        if (url == null) {
            return;
        }

        if (TYPE_IMAGE.equals(type)) {
            //照片
            List<String> mImagePath = new ArrayList<>();
            mImagePath.add(url);
            onImageMessageSend(mImagePath);

        } else if (TYPE_VIDEO.equals(type)) {
            List<String> mImagePath = new ArrayList<>();
            mImagePath.add(url);
            onVideoMessageSend(mImagePath);
        }
    }

    /**
     * Splits the picked items by type. Items with an empty type are skipped, images go through
     * SendImageHelper and videos through onVideoMessageSend, with images dispatched first.
     */
    private void onFileSelect(ArrayList<Photo> photos) {


        List<String> selectedImagesPaths = new ArrayList<>();
        List<String> selectedVideosPaths = new ArrayList<>();
        boolean isOriginal = false;

        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            Log.i("test", "" + photo.name);
            Log.i("test", "" + photo.path);
            Log.i("test", "" + photo.type);
            Log.i("test", "" + photo.selected);
            Log.i("test", "" + photo.selectedOriginal);

            String type = photo.type;

            if (TextUtils.isEmpty(type)) {
                continue;
            }
            if (PictureFileUtil.isImage(type)) {
                // isOriginal is overwritten by each image, so the last image decides for all of
                // them. For example, three images where only the last was marked original are all
                // sent with isOriginal true.
                isOriginal = photo.selectedOriginal;
                selectedImagesPaths.add(photo.path);
            } else if (PictureFileUtil.isVideo(type)) {
                selectedVideosPaths.add(photo.path);
            }
        }

        if (!selectedImagesPaths.isEmpty()) {
            SendImageHelper.sendImageAfterSelfImagePicker(this, selectedImagesPaths, isOriginal, new SendImageHelper.Callback() {
                @Override
                public void sendImage(File file, boolean isOrig) {
                    onImageMessageSend(file);
                }
            });
        }

        if (!selectedVideosPaths.isEmpty()) {
            onVideoMessageSend(selectedVideosPaths);
        }

    }


    private void onCardMessageSend(Intent data) {

        List<String> mData = data.getStringArrayListExtra("result_data");
        if (CollectionUtils.isEmpty(mData)) {
            return;
        }

        // Only the first account in the result is sent as a card, even if more were returned.
        String account = mData.get(0);

        CardAttachment cardAttachment = new CardAttachment();
        cardAttachment.setAccount(account);

        // The card is a custom message with a fixed text, which also serves as its summary
        // content.
        IMMessage imMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, "[名片]", cardAttachment);
        sendMessage(imMessage);
    }

    private void doForwardMessage(IMMessage forwardMessage, String forwardSessionId, SessionTypeEnum sessionType, String content) {
        IMMessage message;
        // Robot messages are rebuilt as plain text by buildForwardRobotMessage; every other type
        // is copied with createForwardMessage.
        if (forwardMessage.getMsgType() == MsgTypeEnum.robot) {
            message = buildForwardRobotMessage(forwardSessionId, sessionType);
        } else {
            message = MessageBuilder.createForwardMessage(forwardMessage, forwardSessionId, sessionType);
        }

        // A null result means the type cannot be forwarded, so nothing is sent.
        if (message == null) {
            ToastUtils.showShort("该类型不支持转发");
            return;
        }

        sendMessage(message);

        // The optional note is sent as a separate text message after the forwarded one, to the
        // same target.
        if (!TextUtils.isEmpty(content)) {
            IMMessage textMessage = MessageBuilder.createTextMessage(forwardSessionId, sessionType, content);
            sendMessage(textMessage);
        }

        // When the target is this team, the forwarded message is appended to the list here.
        if (this.sessionId.equals(forwardSessionId)) {
            onMsgSend(message);
        }
    }

    private IMMessage buildForwardRobotMessage(String targetId, SessionTypeEnum sessionType) {
        String content;
        // Reads the forwardMessage field, not a parameter. It returns null when the message has no
        // attachment or the attachment marks it as sent by the robot; otherwise its text content
        // is reused.
        if (forwardMessage.getMsgType() == MsgTypeEnum.robot) {
            if (forwardMessage.getAttachment() != null) {
                RobotAttachment robot = (RobotAttachment) forwardMessage.getAttachment();
                if (robot.isRobotSend()) {
                    return null;
                } else {
                    content = forwardMessage.getContent();
                }
            } else {
                return null;
            }
        } else {
            return null;
        }

        return MessageBuilder.createTextMessage(targetId, sessionType, content);
    }

    private void onTextMessageSend(String msg) {
        // Wraps the text as a team text message for sessionId and sends it through the common
        // path.
        sendMessage(createTextMessage(msg));
    }


    protected IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Team, text);
    }

    /**
     * 逐个发送图片消息
     *
     * @param mImagePath
     */
    private void onImageMessageSend(List<String> mImagePath) {
        // Sends one image message per path, in list order; file existence is not checked here.
        for (int i = 0; i < mImagePath.size(); i++) {
            File file = new File(mImagePath.get(i));

            IMMessage imMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.Team, file, file.getName());

            sendMessage(imMessage);
        }
    }


    /**
     * 发送单张图片消息
     *
     * @param file
     */
    private void onImageMessageSend(File file) {

        // Each file delivered by SendImageHelper becomes its own image message named after the
        // file.
        IMMessage imMessage = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.Team, file, file.getName());
        sendMessage(imMessage);
    }

    /**
     * 逐个发送视频消息，遇到不存在的文件即停止
     *
     * @param mImagePath
     */
    private void onVideoMessageSend(List<String> mImagePath) {

        // Sends one video per path, in order.
        for (int i = 0; i < mImagePath.size(); i++) {

            File file = new File(mImagePath.get(i));

            // The first missing file ends the loop; for example, with paths a, b and c where b is
            // missing, only a is sent.
            if (!file.exists()) {
                return;
            }
            Log.i("test", "onVideoMessageSend" + mImagePath.get(i));
            // An MD5 digest of the file travels with the message, so every video is read once
            // before sending.
            String md5Video = MD5.getStreamMD5(file.getPath());

            // A MediaPlayer is created only to read duration, width and height, and is released at
            // once; when it cannot be created all three are sent as 0.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));

            long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            IMMessage videoMessage = MessageBuilder.createVideoMessage(
                    sessionId,
                    SessionTypeEnum.Team,
                    file,
                    duration,
                    width,
                    height,
                    md5Video
            );

            sendMessage(videoMessage);

        }
    }

    /**
     * *********************** 发送消息 **********************
     */
    public void sendMessage(IMMessage msg) {

        // Members get the push options and an SDK send with resend set to false. The send
        // callbacks do nothing, since status changes reach the list through messageStatusObserver.
        if (isAllowSendMessage()) {
            appendTeamMemberPush(msg);
            appendPushConfig(msg);
            NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
        } else {
            //不是群成员
            msg = MessageBuilder.createTipMessage(msg.getSessionId(), msg.getSessionType());
            // A non-member's message is swapped for a local tip saved as successful, and that tip,
            // not the original, is what onMsgSend appends below.
            msg.setContent("该消息无法发送");
            msg.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);

        }
        // Both paths append to the list, and the mention state is reset after every send.
        onMsgSend(msg);
        if (aitManager != null) {
            aitManager.reset();
        }
    }

    /**
     * 向被@的群成员强制推送
     *
     * @param message
     */
    private void appendTeamMemberPush(IMMessage message) {
        // Nothing is added when no members were mentioned. Otherwise the mentioned accounts get a
        // forced push whose text is the message content.
        if (aitManager == null) {
            return;
        }

        List<String> aitTeamMember = aitManager.getAitTeamMember();

        if (aitTeamMember == null || aitTeamMember.isEmpty()) {
            return;
        }

        MemberPushOption option = new MemberPushOption();
        option.setForcePush(true);  // 强推
        option.setForcePushContent(message.getContent());
        option.setForcePushList(aitTeamMember);
        message.setMemberPushOption(option);

    }

    /**
     * 添加到消息体以供通知
     *
     * @param message
     */
    private void appendPushConfig(IMMessage message) {

        // The remote extension always receives the sub-group id, circle id, status and role, even
        // when no push provider is configured.
        Map<String, Object> payload = new HashMap<>();
        payload.put("id", circleInCircleId);
        payload.put("cid", cid);
        payload.put("status", mUserInCircleStatus);
        payload.put("role", mUserInCircleRole);
        // 存入消息体的remote字段
        message.setRemoteExtension(payload);
        // 提供第三方 payload
        PushContentProvider pushContentProvider = SessionHelper.getCustomPushContentProvider();
        // Without a provider, neither push content nor a push payload is set.
        if (pushContentProvider == null) {
            return;
        }
        String content = pushContentProvider.getPushContent(message);
        Map<String, Object> contentMap = pushContentProvider.getPushPayload(message);
        if (contentMap == null) {
            contentMap = new HashMap<>();
        }

        // The provider's payload is extended with routing keys; here "id" holds the team session
        // id, while the remote extension above uses the sub-group id under the same key.
        contentMap.put("id", sessionId);
        contentMap.put("cid", cid);
        contentMap.put("nim", Boolean.TRUE);
        contentMap.put("type", "circle_chat");

        if (!TextUtils.isEmpty(content)) {
            message.setPushContent(content);
        }
        if (contentMap != null) {
            message.setPushPayload(contentMap);
        }
    }

    // 将发出的消息加入列表
    public void onMsgSend(IMMessage message) {
        // Messages for another session are not listed, as happens when forwarding elsewhere.
        if (!sessionId.equals(message.getSessionId())) {
            return;
        }

        // The new entry goes to the end, the whole list is redrawn and the view jumps to the last
        // row.
        mAdapter.getData().add(new MessageSelectedEntity(message));
        mAdapter.notifyDataSetChanged();
        doScrollToBottom();

    }

    private void doScrollToBottom() {
        // Jumps without animation to the last index of the current list.
        mRvChat.scrollToPosition(mAdapter.getData().size() - 1);
    }

    public boolean isAllowSendMessage() {
        // The team is looked up lazily and then kept; updateTeamInfo replaces it when team data
        // changes.
        if (team == null) {
            team = SessionHelper.getTeamProvider().getTeamById(sessionId);
        }

        if (team != null && team.isMyTeam()) {
            return true;
        }

        // Returns false with a toast when the team is unknown or the user is no longer a member.
        Toast.makeText(this, "您已不在该群，不能发送消息", Toast.LENGTH_SHORT).show();
        return false;
    }


    /**
     * 注册消息接收、状态、撤回及用户信息观察者
     */
    private void registerObservers(boolean register) {
        // Registers with true and unregisters with false on the same three SDK streams and the
        // user info observable, so the two calls must pass the same observer instances.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeRevokeMessage(revokeMessageObserver, register);

        SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, register);

    }

    /**
     * Forwards each batch of received messages to onMessageIncoming.
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            onMessageIncoming(messages);
        }
    };

    private void onMessageIncoming(List<IMMessage> messages) {
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }
        onIncomingMessage(messages);
    }

    /**
     * 收到新消息
     *
     * @param messages
     */
    public void onIncomingMessage(List<IMMessage> messages) {

        // Appends every message of this team to the end of the list and redraws once if any were
        // added.
        if (CollectionUtils.isEmpty(messages)) {
            return;
        }

        // Read before the new rows are added, so it tells whether the user was at the bottom of
        // the old list.
        boolean needScrollToBottom = isLastMessageVisible();
        boolean needRefresh = false;

        for (IMMessage message : messages) {
            if (isMessageFilter(message)) {
                mAdapter.getData().add(new MessageSelectedEntity(message));
                needRefresh = true;
            }
        }

        if (needRefresh) {//刷新列表
            mAdapter.notifyDataSetChanged();
        }

        // Scrolls only when the last message of the batch belongs to this team and the bottom was
        // visible.
        if (isMyMessage(messages.get(messages.size() - 1)) && needScrollToBottom) {//滚动刷新
            doScrollToBottom();
        }

        // While the banner is visible, the count grows by the size of the whole received batch.
        if (tv_un_read.getVisibility() == View.VISIBLE) {
            unReadCount = unReadCount + messages.size();

            tv_un_read.setText(unReadCount + "条消息");

        }
    }

    /**
     * Filters notifications for visitors. Non-notification messages and notifications without a
     * NotificationAttachment are kept; invite, mute and leave notifications are kept only when
     * buildMemberListBoolean allows them, and hidden ones are also deleted from local history.
     */
    private List<IMMessage> visitorMessageFilter(List<IMMessage> message) {
        List<IMMessage> mFilterData = new ArrayList<>();

        for (IMMessage imMessage : message) {
            if (imMessage.getMsgType() != MsgTypeEnum.notification) {//不是通知消息
                mFilterData.add(imMessage);
                continue;
            } else if (imMessage.getAttachment() instanceof NotificationAttachment) {
                boolean isVisitorShow = false;
                NotificationAttachment attachment = (NotificationAttachment) imMessage.getAttachment();
                switch (attachment.getType()) {
                    case InviteMember:
                        // Invite and mute notifications check their target lists, while a leave
                        // notification checks the account that left.
                        MemberChangeAttachment memberChangeAttachment = (MemberChangeAttachment) imMessage.getAttachment();
                        isVisitorShow = buildMemberListBoolean(memberChangeAttachment.getTargets(), imMessage);
                        break;
                    case MuteTeamMember:
                        MuteMemberAttachment muteMemberAttachment = (MuteMemberAttachment) imMessage.getAttachment();
                        isVisitorShow = buildMemberListBoolean(muteMemberAttachment.getTargets(), imMessage);
                        break;
                    case LeaveTeam:
                        List<String> list = new ArrayList<>();
                        list.add(imMessage.getFromAccount());
                        isVisitorShow = buildMemberListBoolean(list, imMessage);
                        break;
                    default:
                        // Any other notification type is shown.
                        isVisitorShow = true;
                        break;
                }

                //不是访客才可见
                if (isVisitorShow) {
                    mFilterData.add(imMessage);
                }

                if (!isVisitorShow) {
                    //不展示就删除
                    NIMClient.getService(MsgService.class)
                            .deleteChattingHistory(imMessage);
                }
            } else {
                mFilterData.add(imMessage);
            }
        }

        return mFilterData;
    }

    /**
     * Returns true for more than one target. With one target it returns true only when that
     * account is in memberBeans and the message time is at or after the member's time multiplied
     * by 1000; for example, member time 1000 gives 1,000,000, so a message stamped 999,999 is
     * hidden. An empty target list returns false.
     */
    private boolean buildMemberListBoolean(List<String> targets, IMMessage imMessage) {

        if (targets.size() > 1) {//多个目标时直接展示
            return true;
        }


        boolean isIn = false;
        for (String account : targets) {
            for (MemberBean memberBean : memberBeans) {
                if (account.equals(memberBean.getAccid()) && imMessage.getTime() >= memberBean.getTime() * 1000L) {
                    isIn = true;
                    break;
                }
            }
            if (isIn) {
                break;
            }
        }

        return isIn;
    }

    /**
     * 消息状态变化观察者
     */
    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        // Only status changes of this team's messages are applied to the list.
        @Override
        public void onEvent(IMMessage message) {
            if (isMyMessage(message)) {
                onMessageStatusChange(message);
            }
        }
    };

    /**
     * Finds the row by uuid with a linear search; a message that is no longer listed is ignored.
     */
    private void onMessageStatusChange(IMMessage message) {

        int index = -1;

        int count = mAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            if (mAdapter.getItem(i).getImMessage().getUuid().equals(message.getUuid())) {
                index = i;
                break;
            }
        }

        if (index >= 0 && index < mAdapter.getData().size()) {
            // The row's entity keeps its state and now wraps the updated message.
            mAdapter.getData().get(index).setImMessage(message);
            mAdapter.notifyItemChanged(index);
        }
    }

    //是否处于编辑状态
    private boolean isEditMode() {
        // Edit mode is a flag on the adapter, so a new adapter from initContent starts outside it.
        return mAdapter.ismIsEdit();
    }

    //是否有收藏权限
    private boolean isCanCollection() {
        // Roles 2, 3 and 4 get the collect and multi-select menu items; every other role,
        // including -1, does not.
        return mUserInCircleRole == 2 || mUserInCircleRole == 3 || mUserInCircleRole == 4;
    }

    //设置编辑状态
    private void setEditStatus() {
        // Shows the collection button and redraws every row so the selection boxes appear.
        btn_collection.setVisibility(View.VISIBLE);
        mAdapter.setmIsEdit(true);
        mAdapter.notifyDataSetChanged();
    }

    //清理编辑状态
    private void clearEditStatus() {
        // Clears every selection flag so a later edit session starts with nothing selected.
        btn_collection.setVisibility(View.GONE);
        mAdapter.setmIsEdit(false);
        for (MessageSelectedEntity entity : mAdapter.getData()) {
            entity.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    // 检查消息接收
    private boolean isMessageFilter(IMMessage message) {
        // The only acceptance test for listed messages is isMyMessage.
        return isMyMessage(message);
    }

    private boolean isMyMessage(IMMessage message) {
        // Accepts only team messages whose session id equals sessionId; a null session id is
        // rejected.
        return message.getSessionType() == SessionTypeEnum.Team && message.getSessionId() != null
                    && message.getSessionId().equals(sessionId);
    }

    /**
     * 列表底部是否完全可见
     *
     * @return
     */
    private boolean isLastMessageVisible() {
        // For example, with 30 rows and row 29 fully visible it returns true, while 27 returns
        // false; an empty list gives -1 ≥ -1 and returns true.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvChat.getLayoutManager();
        int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();

        if (lastVisiblePosition >= mAdapter.getData().size() - 1) {
            return true;
        }
        return false;
    }

    /**
     * Any change in user info redraws every row, whichever accounts were reported.
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 与navigationBar 绑定
     * @param navigationBar
     */
    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        // Keeps the bar that is passed in for the icon, title and badge updates.
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    /**
     * *************************** 群信息 ****************************
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team t = SessionHelper.getTeamProvider().getTeamById(sessionId);

        // A team found in the local provider is applied at once; otherwise it is fetched, and a
        // failed fetch shows a toast and closes the screen.
        if (t != null) {
            updateTeamInfo(t);
        } else {
            SessionHelper.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    /**
     * Closing the screen is the only recovery when team info cannot be loaded.
     */
    private void onRequestTeamInfoFailed() {
        ToastUtils.showShort("获取群组信息失败!");
        finish();
    }


    /**
     * 更新群组信息以及对应扩展
     */
    private void updateTeamInfo(Team t) {

        // Stores the team, updates the shared team cache and retitles the danmu manager before
        // deciding the mute banner.
        if (t == null) {
            return;
        }

        team = t;
        TeamDataCache.getInstance().addOrUpdateTeam(team);

        if (messageDanmuManager != null) {
            messageDanmuManager.setTitle(team.getName());
        }

        // With the whole team muted, roles 2 and 4 keep the input usable and other roles see the
        // banner; when the team is not muted, this user's own mute state is checked instead.
        if (team.isAllMute()) {
            if (mUserInCircleRole == 2 || mUserInCircleRole == 4) {
                ll_mute_container.setVisibility(View.GONE);
            } else {
                ll_mute_container.setVisibility(View.VISIBLE);
                tv_mute.setText("-- 全员禁言中 --");
            }
        } else {
            requestMuteTeamMemberInfo();
        }
    }

    /**
     * Uses the same flag convention as registerObservers: true in onCreate and false in onDestroy.
     */
    private void registerTeamUpdateObserver(boolean register) {
        SessionHelper.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        SessionHelper.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
    }


    /**
     * *************************** 消息 -- 重新发送 ****************************
     *
     * @param message
     */
    private void resendMessage(IMMessage message) {

        // Finds the message by uuid, marks it sending and moves it to the end of the list through
        // onMsgSend before asking the SDK to send it again.
        int index = -1;

        int count = mAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            if (mAdapter.getItem(i).getImMessage().getUuid().equals(message.getUuid())) {
                index = i;
                break;
            }
        }

        if (index >= 0 && index < mAdapter.getData().size()) {
            IMMessage item = mAdapter.getData().get(index).getImMessage();
            item.setStatus(MsgStatusEnum.sending);
            mAdapter.getData().remove(index);
            mAdapter.notifyItemRangeChanged(index, mAdapter.getData().size() - 1);
            onMsgSend(item);
        }
        // Resent with resend set to true, even when the message was not found in the list.
        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }

    private void reDownloadMessage(IMMessage message) {
        // Only messages with a file attachment are downloaded again; other messages are ignored.
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            NIMClient.getService(MsgService.class)
                    .downloadAttachment(message, true);
        }
    }

    /**
     * A revoke for this team removes the row and local history, then records the revoke under the
     * original sender's account.
     */
    private Observer<RevokeMsgNotification> revokeMessageObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification notification) {
            if (notification == null || notification.getMessage() == null) {
                return;
            } else {
                IMMessage message = notification.getMessage();
                Log.i(TAG, "notification type = " + notification.getNotificationType());
                if (sessionId.equals(message.getSessionId())) {
                    deleteItem(message, true);
                }
            }

        }
    };


    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press goes further.
        if (isEditMode()) {
            clearEditStatus();
            return;
        }
        // Non-members log out and stay on screen until showLogOut finishes; members finish here
        // and the default back handling also runs.
        if (visitorExitFunction()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns true when a logout was started and the caller must not close the screen.
     */
    public boolean visitorExitFunction() {
        if (mUserInCircleStatus != 1) {//非加入则退出
            mPresenter.logOut(circleInCircleId, cid);
            return true;
        } else {
            finish();
            return false;
        }
    }

    /**
     * Status -1 hides all input, 0 shows only the danmu row with the join button, and 1 shows the
     * normal input. For status 1 the unread banner is shown only above 20; for example, 25 shows
     * it and 20 hides it.
     */
    public void refreshBottomInput() {
        switch (mUserInCircleStatus) {
            case -1:
                fl_container_input.setVisibility(View.GONE);
                ll_container_input.setVisibility(View.GONE);
                ll_container_input_danmu.setVisibility(View.GONE);
                tv_add_circle.setVisibility(View.GONE);
                tv_un_read.setVisibility(View.GONE);
                break;
            case 0:
                fl_container_input.setVisibility(View.VISIBLE);
                ll_container_input.setVisibility(View.GONE);
                ll_container_input_danmu.setVisibility(View.VISIBLE);
                tv_add_circle.setVisibility(View.VISIBLE);
                tv_un_read.setVisibility(View.GONE);
                break;
            case 1:
                fl_container_input.setVisibility(View.VISIBLE);
                ll_container_input.setVisibility(View.VISIBLE);
                ll_container_input_danmu.setVisibility(View.GONE);
                tv_add_circle.setVisibility(View.GONE);
                if (unReadCount > 20) {
                    tv_un_read.setVisibility(View.VISIBLE);
                } else {
                    tv_un_read.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 处理右上角的图标
     */
    public void handleRightImageButton() {

        // Joined users get the notice and settings icons; everyone else has both cleared with 0
        // and null.
        if (mUserInCircleStatus == 1) {
            navigationBar.setRightOneImage(R.mipmap.ic_navigation_right_notice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goTeamNoticeActivity();
                }
            });
            navigationBar.setRightThreeImage(R.mipmap.ic_navigation_right_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goTeamSettingActivity();
                }
            });
        } else {
            navigationBar.setRightOneImage(0,null);
            navigationBar.setRightThreeImage(0,null);
        }
        // The circle icon is always set and parses cid as an integer on each tap.
        navigationBar.setRightTwoImage(R.mipmap.ic_navigation_right_circle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IAppRouter appRouter = RouterService.service(IAppRouter.class);
                appRouter.startGroupDetail(TeamChatActivity.this, Integer.parseInt(cid));
            }
        });

    }

    //跳转至群设置页面
    private void goTeamSettingActivity() {
        // Edit mode blocks the settings screen, and nothing opens until the team has been loaded.
        if (isEditMode()) {//是编辑模式，直接不跳转
            return;
        }
        if (team != null) {
            IAppRouter appRouter = RouterService.service(IAppRouter.class);
            // Both ids are parsed as integers here, so they must be numeric.
            appRouter.startSubGroupSettings(TeamChatActivity.this,
                    mUserInCircleRole,
                    Integer.parseInt(cid),
                    Integer.parseInt(circleInCircleId),
                    sessionId,
                    team.getName());
        }
    }

    //跳转至群公告页面
    private void goTeamNoticeActivity() {
        // Edit mode blocks the notice screen as well.
        if (isEditMode()) {//是编辑模式，直接不跳转
            return;
        }

        ChatNoticeActivity.start(TeamChatActivity.this, circleInCircleId);
    }

    @Override
    public void showCircleInCircleDetail(SubGroupDetailBean bean) {
        if (bean == null) {
            return;
        }
        this.subGroupDetailBean = bean;
        // An empty notice leaves the card as it is; otherwise the text is always refreshed.
        if (!TextUtils.isEmpty(bean.getNotice())) {
            tv_announcement.setText(bean.getNotice());
            // The saved notice is keyed by account plus session id; for example, account u1 and
            // session t9 give the key u1t9.
            String savedNotice = UserNoticePreferences.getString(CustomCache.getAccount() + sessionId);
            // 公告首次出现或有更新时才展示
            if (savedNotice == null || !bean.getNotice().equals(savedNotice)) {
                cv_announcement.setVisibility(View.VISIBLE);
                UserNoticePreferences.saveString(CustomCache.getAccount() + sessionId, bean.getNotice());
            } else {
                cv_announcement.setVisibility(View.GONE);
            }
        }
        // Circle joined but sub-group not joined gives 0, both joined gives 1, and any other
        // combination gives -1.
        boolean joinCircle = bean.isJoin_circle_status();
        boolean joinSubGroup = bean.isJoin_status();
        if (joinCircle && !joinSubGroup) {
            mUserInCircleStatus = 0;
        } else if (joinCircle && joinSubGroup) {
            mUserInCircleStatus = 1;
        } else {
            mUserInCircleStatus = -1;
        }
        // The new status and role must be set before the UI refresh calls below, since each of
        // them reads these fields.
        mUserInCircleRole = bean.getRole();
        refreshBottomInput();
        handleRightImageButton();
        requestTeamInfo();
        requestMuteTeamMemberInfo();
        setTeamName(bean);
        // The cover is removed only after the membership-dependent views are set.
        ll_container_cover.setVisibility(View.GONE);
    }

    @Override
    public void showMessageSetLike(BaseEntity baseEntity) {
        // On success the like flag is flipped and the count moved by one; for example, 4 not liked
        // becomes 5 liked, and unliking moves it back to 4.
        if (baseEntity.getInfo()) {
            MessageSelectedEntity msg = mAdapter.getData().get(mCurrentOperationIndex);
            msg.setZan(!msg.isZan());
            if (msg.isZan()) {
                msg.setNum_zan(msg.getNum_zan() + 1);
            } else {
                msg.setNum_zan(msg.getNum_zan() - 1);
            }
            mAdapter.notifyItemChanged(mCurrentOperationIndex);
        }
    }

    @Override
    public void showGetMessageLikeList(List<MessageZanEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        LinearLayoutManager mLinearLayout = (LinearLayoutManager) mRvChat.getLayoutManager();


        int first = likeFirst;
        // For example, likeFirst 3 with 5 results and 6 rows gives last = min(8, 6) - 1 = 5, so
        // rows 3 to 5 take results 0 to 2 and the rest are ignored.
        int last = Math.min(likeFirst + list.size(), mAdapter.getData().size()) - 1;

        int index = 0;
        // Results are applied by position: the n-th entry goes to item first+n, where first is
        // the start of the range the request was built from. Dragging cancels the request.
        for (int i = first; i <= last; i++) {
            mAdapter.getData().get(i).setZan(list.get(index).isLike());
            mAdapter.getData().get(i).setNum_zan(list.get(index).getCount());
            index++;
        }
        mAdapter.notifyDataSetChanged();

        // Clearing the flag lets the next idle scroll issue a new request.
        getLikeData = false;
    }

    @Override
    public void showDanmuMessage(BaseEntity baseEntity) {
        // The guard is cleared before checking the result, so a failed post can be tried again;
        // only success empties the danmu box.
        mIsPostDanmu = false;
        if (baseEntity.getInfo()) {
            et_content_danmu.setText("");
        } else {
            ToastUtils.showShort("弹幕发送失败,请重试...");
        }
    }

    @Override
    public void showLoadDataComplete() {
        mIsPostDanmu = false;
        super.showLoadDataComplete();
    }

    @Override
    public void showMessageData(int messageCount) {
        if (messageCount > 0) {
            showBadgeView(true, messageCount);
        } else {
            showBadgeView(false, 0);
        }
    }

    @Override
    public void setChatbg(String chatbg) {
        if (chatbg == null) {
            return;
        }
        if (new File(chatbg).exists()) {
            Glide.with(mContext)
                    .load(chatbg)
                    .error(R.color.white)
                    .into(img_bg);
        }
    }

    /**
     * 退出成功后重新登录并关闭页面
     *
     * @param baseEntity
     */
    @Override
    public void showLogOut(BaseEntity baseEntity) {
        // After a successful logout the stored IM credentials log in again; success updates the
        // router and closes the screen, while failures are only logged and the screen stays open.
        if (baseEntity.getInfo()) {

            String account = PreferenceUtil.getInstance().getString("sms_accid", "");
            String token = PreferenceUtil.getInstance().getString("sms_token", "");
            final ChatRouterImp chatRouterImp=new ChatRouterImp();
            SessionHelper.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    chatRouterImp.loginSuccess(loginInfo.getAccount(), loginInfo.getToken());
                    finish();
                }

                @Override
                public void onFailed(int i) {
                    Log.i(TAG, "登录错误码" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.i(TAG, "登录异常" + throwable.getMessage());
                }
            });
        }
    }

    @Override
    public void showCircleMember(List<MemberBean> list) {
        // Replaced wholesale; buildMemberListBoolean reads the latest list.
        memberBeans = list;
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(ChatMessageRefreshEvent chatMessageRefreshEvent) {
        // Clears the list without reloading it.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 访客退出
     *
     * @param chatMessageFinishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(ChatMessageFinishEvent chatMessageFinishEvent) {
        // Uses the same exit rule as the back key, so joined users finish and others log out
        // first.
        visitorExitFunction();
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOneMessage(ChatMessageDeleteEvent chatMessageDeleteEvent) {
        // Deletes from the list and local history without recording a revoke.
        deleteItem(chatMessageDeleteEvent.getMessage(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTipsMessage(ChatAddToListEvent chatAddToListEvent) {
        IMMessage msg = MessageBuilder.createTipMessage(sessionId, SessionTypeEnum.Team);
        msg.setContent("已添加到圈中圈聊天专区");
        msg.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is checked first because onResume runs many times while onDestroy
        // unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Marks this team as the active chat until onPause resets it to none.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.Team);
        // Each resume refreshes the message count badge, the background and the sub-group details.
        mPresenter.getMessageData(circleInCircleId);
        mPresenter.getChatbg(cid, circleInCircleId);
        mPresenter.getCircleInCircleDetail(circleInCircleId, cid, "1");
    }

    @Override
    public void showEditContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
            mEtContent.requestFocus();
        }
    }

    private void setTeamName(SubGroupDetailBean bean) {
        if (navigationBar != null) {
            // Falls back to sessionId before the team is known; the title is the name followed by
            // the member count in full-width brackets, ellipsized by TextViewUtil.
            String teamName = team == null ? sessionId : team.getName() ;
            String totalNum = "（" + bean.getJoinNum() + "人）";
            TextViewUtil.setEllipsize(navigationBar.getMainTitle(), teamName, totalNum);
        }
    }

    /**
     * 是否展示未读消息
     *
     * @return
     */
    private boolean isShowNotRead() {
        // A banner that is already visible keeps its current count. Otherwise unReadCount is
        // loaded from the recent contact, and the banner is shown at 20 or more, so 20 shows it
        // and 19 does not.
        if (tv_un_read.getVisibility() == View.VISIBLE) {
            return true;
        }

        RecentContact mRecentContact = NIMClient.getService(MsgService.class)
                    .queryRecentContact(sessionId, SessionTypeEnum.Team);
        if (mRecentContact != null) {
            unReadCount = mRecentContact.getUnreadCount();
            if (unReadCount >= 20) {//超过20条
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 显示消息未读数量
     */
    private void showBadgeView(boolean show, int count) {
        // Only joined users see the badge; for others the call does nothing.
        if (mUserInCircleStatus != 1) {
            return;
        }
        // The badge is created on the first positive count, anchored to the first right icon and
        // sized 16 dp with a fixed margin.
        if (badgeView == null) {
            if (show) {

                badgeView = new BadgeView(this, navigationBar.getmIvOne());
                badgeView.setWidth(CommonUtils.dp2px(16));
                badgeView.setHeight(CommonUtils.dp2px(16));
                badgeView.setCount(count);
                badgeView.setBadgeMargin(CommonUtils.dp2px(20), CommonUtils.dp2px(7));
                badgeView.show();
            }
        } else {
            if (show) {
                badgeView.setCount(count);
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
    }

    //收藏单条消息
    public void addCollection(IMMessage item) {
        // Wraps one message as a selected entity and opens the collection screen with the
        // sub-group and circle ids.
        List<MessageSelectedEntity> mData = new ArrayList<>();
        MessageSelectedEntity messageSelectedEntity = new MessageSelectedEntity();
        messageSelectedEntity.setImMessage(item);
        messageSelectedEntity.setSelected(true);
        mData.add(messageSelectedEntity);
        Intent taskActivity = new Intent(this, TeamAddClassicActivity.class);

        taskActivity.putExtra(PARAMS_CIRCLE_IN_CIRCLE_ID, circleInCircleId);

        taskActivity.putExtra(PARAMS_CIRCLE_ID, cid);

        // The cast holds because the list was created as an ArrayList.
        taskActivity.putParcelableArrayListExtra("INTENT_EXTRA_DATA", (ArrayList<? extends Parcelable>) mData);

        startActivityForResult(taskActivity, REQUEST_CODE_ADD_CLASSIC);
    }

    //收藏选中的消息
    public void addCollection() {
        // Collects the selected rows in list order.
        List<MessageSelectedEntity> allMessage = mAdapter.getData();
        List<MessageSelectedEntity> selectedMessage = new ArrayList<>();
        for (MessageSelectedEntity entity : allMessage) {
            if (entity.isSelected()) {
                selectedMessage.add(entity);
            }
        }
        // Nothing opens when no row is selected.
        if (CollectionUtils.isEmpty(selectedMessage)) {
            ToastUtils.showShort("请至少选中一条消息");
            return;
        }

        Intent taskActivity = new Intent(this, TeamAddClassicActivity.class);

        taskActivity.putExtra(PARAMS_CIRCLE_IN_CIRCLE_ID, circleInCircleId);

        taskActivity.putExtra(PARAMS_CIRCLE_ID, cid);

        taskActivity.putParcelableArrayListExtra("INTENT_EXTRA_DATA", (ArrayList<? extends Parcelable>) selectedMessage);

        startActivityForResult(taskActivity, REQUEST_CODE_ADD_CLASSIC);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the active chat so the SDK no longer treats this team as open.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onStop() {
        // Stops any playback when the screen is no longer visible.
        super.onStop();
        MessageHandleOperation.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
        MessageHandleOperation.onDestroy();
        messageDownloadManager.stopDownload();
        // The draft watcher is removed from the shared ChatUiHelper instance, which outlives this
        // screen.
        ChatUiHelper.getInstance().removeSaveTextWatcher(editContentManager);
        // Observers are removed with the same instances that were registered in onCreate.
        registerObservers(false);
        registerTeamUpdateObserver(false);
    }

    private void requestMuteTeamMemberInfo() {

        // Only joined users are checked, and a muted team is left to the banner set by
        // updateTeamInfo.
        if (mUserInCircleStatus != 1) {
            return;
        }

        if (team != null && team.isAllMute()) {
            return;
        }

        // The banner starts hidden and is shown only when this user's account is among the muted
        // members.
        ll_mute_container.setVisibility(View.GONE);
        // The muted members are read synchronously from the team provider; an empty or null result
        // keeps the banner hidden.
        List<TeamMember> members = SessionHelper.getTeamProvider().getMuteTeamMemberFromRemote(sessionId);

        if (!CollectionUtils.isEmpty(members)) {
            for (TeamMember teamMember : members) {
                if (teamMember.getAccount().equals(CustomCache.getAccount())) {
                    updateTeamMemberInfo(teamMember);
                    return;
                }
            }
        } else {
            ll_mute_container.setVisibility(View.GONE);
        }
    }

    private void updateTeamMemberInfo(TeamMember teamMember) {
        // Shows the personal mute banner when muted and hides it otherwise.
        if (teamMember.isMute()) {
            ll_mute_container.setVisibility(View.VISIBLE);
            tv_mute.setText("-- 你已被禁言 --");
        } else {
            ll_mute_container.setVisibility(View.GONE);
        }
    }
    /**
     * ************************ 消息item 点击事件响应 ***************************
     */

    /**
     * 长按事件响应
     */
    private void onNormalLongClick(int position, View view) {
        // Edit mode blocks the menu so long presses do not interfere with selection.
        if (isEditMode()) {
            // 编辑模式时不接受响应
            return;
        }

        // 对话框toggle
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        // Positioned with the last ACTION_DOWN copy recorded in dispatchTouchEvent.
        alertDialog.setPosition(motionEvent);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        prepareDialogItems(position, alertDialog);
        alertDialog.show();
    }

    private void prepareDialogItems(int position, CustomAlertDialog alertDialog) {
        // Items appear in the order they are added; each helper decides for itself whether its
        // item applies to this message type.
        IMMessage selectedItem = mAdapter.getItem(position).getImMessage();
        MsgTypeEnum msgType = selectedItem.getMsgType();

        // 音频模式切换
        longClickItemEarPhoneMode(alertDialog, msgType);
        // 复制文本消息
        longClickItemCopy(selectedItem, alertDialog, msgType);
        // 视频静音播放
        longClickItemNoMusic(selectedItem, alertDialog, msgType);
        // 转发到个人
        longClickItemForwardToPerson(selectedItem, alertDialog);
        longClickItemSaveImage(selectedItem, alertDialog, msgType);
        longClickItemSaveMovie(selectedItem, alertDialog, msgType);
        // Revoke is offered only for the user's own messages that qualify in enableRevokeButton.
        if (enableRevokeButton(selectedItem)) {
            // 撤回消息
            longClickRevokeMsg(position, selectedItem, alertDialog);
        }
        // 删除
        longClickItemDelete(position, selectedItem, alertDialog);
        // Collect and multi-select are offered only to roles allowed by isCanCollection.
        if (isCanCollection()) {
            // 收藏
            longClickItemCollection(selectedItem,alertDialog);
            // 多选
            longClickItemMultipleSelection(selectedItem,alertDialog);
        }
    }

    /**
     * 音频模式选项切换
     */
    private void longClickItemEarPhoneMode(CustomAlertDialog alertDialog, MsgTypeEnum msgType) {
        // Only audio messages get the item; its label names the mode the tap switches to, based on
        // the current preference.
        if (msgType != MsgTypeEnum.audio) {
            return;
        }

        final String s;
        if (UserPreferences.isEarPhoneModeEnable()) {
            s = "切换成扬声器播放";
        } else {
            s = "切换成听筒播放";
        }
        final String finalContent = s;
        alertDialog.addItem(s, new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                ToastUtils.showShort(finalContent);
                // The tap flips the stored preference and reroutes the playback that is currently
                // running.
                TeamChatActivity.this.setEarPhoneMode(!UserPreferences.isEarPhoneModeEnable(), true);
            }
        });
    }
    private void setEarPhoneMode(boolean earPhone, boolean update) {
        // When update is true the preference is saved; the route changes only if playback has
        // started.
        if (update) {
            UserPreferences.setEarPhoneModeEnable(earPhone);
        }

        if (MediaManager.getInstance().isStart()) {
            if (earPhone) {
                MediaManager.getInstance().changeToReceiver();
            } else {
                MediaManager.getInstance().changeToSpeaker();
            }
        }
    }

    /**
     * 复制文本消息
     */
    private void longClickItemCopy(IMMessage selectedItem, CustomAlertDialog alertDialog, MsgTypeEnum msgType) {
        // 长按选项 -- 复制
        if (msgType == MsgTypeEnum.text || (msgType == MsgTypeEnum.robot && selectedItem.getAttachment() != null
                && !((RobotAttachment) selectedItem.getAttachment()).isRobotSend())) {
            // Offered for text messages and for robot messages not sent by the robot; the copied
            // text is the message content.
            alertDialog.addItem("复制", new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    onCopyMessageItem(selectedItem);
                }
            });
        }
    }

    private void onCopyMessageItem(IMMessage selectedItem) {
        ClipboardUtil.clipboardCopyText(this, selectedItem.getContent());
        ToastUtils.showShort("文本已复制");
    }

    /**
     * 视频消息静音/播放控制 长按选项
     */
    private void longClickItemNoMusic(IMMessage selectedItem, CustomAlertDialog alertDialog, MsgTypeEnum msgType) {
        // Only video messages get the muted playback item.
        if (msgType != MsgTypeEnum.video) {
            return;
        }
        alertDialog.addItem("静音播放", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                MessageHandleOperation.handleVideo(TeamChatActivity.this, selectedItem, true);
            }
        });
    }


    /**
     * 转发给个人
     */
    private void longClickItemForwardToPerson(IMMessage selectedItem, CustomAlertDialog alertDialog) {
        // 消息转发
        alertDialog.addItem("发送给朋友", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // Unsupported types get a toast and leave forwardMessage unchanged.
                ChatNormalDialog.ContentTransEntity contentTransEntity = dispatchForwardMessage(selectedItem);
                if (contentTransEntity == null) {
                    ToastUtils.showShort("消息不支持转发");
                    return;
                }
                // Stored before the picker opens, because the forward itself happens in
                // onActivityResult.
                forwardMessage = selectedItem;
                ChatHomeFragment.startChatHomeActivity(TeamChatActivity.this, true, contentTransEntity, REQUEST_CODE_FORWARD_PERSON);
            }
        });
    }

    /**
     * Builds the preview for the forward picker. Every supported type uses type 2; images and
     * videos prefer the thumb path over the full path, and unsupported types, including custom
     * messages other than cards and shares, return null.
     */
    private ChatNormalDialog.ContentTransEntity dispatchForwardMessage(IMMessage imMessage) {

        ChatNormalDialog.ContentTransEntity contentTransEntity = new ChatNormalDialog.ContentTransEntity();
        contentTransEntity.setTipMsg("发送给");


        switch (imMessage.getMsgType()) {
            case text:
                contentTransEntity.setType(2);
                contentTransEntity.setContent(imMessage.getContent());
                break;
            case image:
                ImageAttachment imageAttachment = (ImageAttachment) imMessage.getAttachment();
                String imageUrl = null;

                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    imageUrl = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    imageUrl = imageAttachment.getPath();
                }
                contentTransEntity.setType(2);
                contentTransEntity.setUrl(imageUrl);
                break;
            case video:
                VideoAttachment videoAttachment = (VideoAttachment) imMessage.getAttachment();
                String videoUrl = null;

                if (!TextUtils.isEmpty(videoAttachment.getThumbPath())) {
                    videoUrl = videoAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(videoAttachment.getPath())) {
                    videoUrl = videoAttachment.getPath();
                }
                contentTransEntity.setType(2);
                contentTransEntity.setUrl(videoUrl);
                break;
            case audio:
                contentTransEntity.setType(2);
                contentTransEntity.setContent("[语音]");
                break;
            case file:
                FileAttachment fileAttachment = (FileAttachment) imMessage.getAttachment();
                contentTransEntity.setType(2);
                // For example, a file named a.pdf gets the file label followed by a.pdf.
                contentTransEntity.setContent("[文件]" + fileAttachment.getDisplayName());
                break;
            case location:
                LocationAttachment locationAttachment = (LocationAttachment) imMessage.getAttachment();
                contentTransEntity.setType(2);
                contentTransEntity.setContent("[位置]" + locationAttachment.getAddress());
                break;
            case custom:
                contentTransEntity.setType(2);
                MsgAttachment msgAttachment = imMessage.getAttachment();
                if (msgAttachment instanceof CardAttachment) {
                    String account = ((CardAttachment) msgAttachment).getAccount();
                    UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
                    // An unknown card account yields an empty name after the label.
                    contentTransEntity.setContent("[名片]" + (userInfo == null ? "" : userInfo.getName()));
                } else if (msgAttachment instanceof ShareAttachment) {
                    String shareContent = ((ShareAttachment) msgAttachment).getContent();
                    // The share preview shows the content field of the parsed share JSON, or
                    // nothing when parsing gives null.
                    ChatNormalDialog.ContentTransEntity jsonEntity = new Gson().fromJson(shareContent, ChatNormalDialog.ContentTransEntity.class);

                    contentTransEntity.setContent("[分享信息]" + (jsonEntity == null ? "" : jsonEntity.getContent()));
                } else {
                    return null;
                }
                break;
            default:
                return null;
        }

        return contentTransEntity;
    }


    /**
     * 保存图片
     */
    private void longClickItemSaveImage(IMMessage selectedItem, CustomAlertDialog alertDialog, MsgTypeEnum msgType) {
        // Only image messages get the save item; saving goes through the shared download manager.
        if (msgType != MsgTypeEnum.image) {
            return;
        }
        alertDialog.addItem("保存图片", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // The manager handles one message at a time, so a new save replaces the one it was
                // given before.
                messageDownloadManager.setImMessage(selectedItem);
                messageDownloadManager.play();
            }
        });
    }

    /**
     * 保存视频
     */
    private void longClickItemSaveMovie(IMMessage selectedItem, CustomAlertDialog alertDialog, MsgTypeEnum msgType) {
        // Video saving uses the same download manager as image saving.
        if (msgType != MsgTypeEnum.video) {
            return;
        }
        alertDialog.addItem("保存视频", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                messageDownloadManager.setImMessage(selectedItem);
                messageDownloadManager.play();
            }
        });
    }


    /**
     * 消息撤回
     */
    private boolean enableRevokeButton(IMMessage selectedItem) {
        // Only the user's own messages in success or read status qualify, and only within 2 × 60 ×
        // 1000 = 120,000 ms of their time; for example, 90 s passes and 130 s does not.
        if (selectedItem.getStatus() != MsgStatusEnum.success && selectedItem.getStatus() != MsgStatusEnum.read) {
            return false;
        }

        // 判断是否是自己发送的消息
        if (selectedItem.getDirect() == MsgDirectionEnum.Out) {

            // 判断消息发送是否超过了2分钟
            if (System.currentTimeMillis() - selectedItem.getTime() < 2 * 60 * 1000) {
                return true;
            }
        }

        return false;
    }

    // 长按选项 -- 撤回
    private void longClickRevokeMsg(int position, final IMMessage selectedItem, CustomAlertDialog alertDialog) {
        alertDialog.addItem("撤回", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // The revoke carries the push payload from the provider, or null when none is
                // configured.
                PushContentProvider pushContentProvider = SessionHelper.getCustomPushContentProvider();
                Map<String, Object> env = null;

                if (pushContentProvider != null) {
                    env = pushContentProvider.getPushPayload(selectedItem);
                }

                // On success the row and local history are removed and the revoke is recorded
                // under this user's account.
                NIMClient.getService(MsgService.class).revokeMessageEx(selectedItem, "撤回一条消息", env).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // 本地插入一条Tip消息，提示“你撤回了一条消息”
                        deleteItem(selectedItem, false);
                        MessageHelper.getInstance().onRevokeMessage(selectedItem, CustomCache.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        // Only failure code 508 shows a toast; other failures and exceptions are
                        // silent.
                        if (code != 508) {
                            return;
                        }
                        ToastUtils.showShort(R.string.revoke_failed);
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        });
    }

    /**
     * 删除
     */
    private void longClickItemDelete(int position, IMMessage selectedItem, CustomAlertDialog alertDialog) {
        // 长按选项 -- 删除
        alertDialog.addItem("删除", new CustomAlertDialog.onSeparateItemClickListener() {

            // Deletes from both the list and local history; no revoke is recorded.
            @Override
            public void onClick() {
                deleteItem(selectedItem, false);
            }
        });
    }


    /**
     * 收藏
     */
    private void longClickItemCollection(IMMessage selectedItem, CustomAlertDialog alertDialog) {
        // Only image, video, text and audio messages get the collect item.
        if (!allowCollection(selectedItem)) {
            return;
        }

        // 长按选项 -- 收藏
        alertDialog.addItem("收藏", new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                // Edit mode blocks single collecting.
                if (isEditMode()) {
                    return;
                }
                addCollection(selectedItem);
            }
        });
    }

    private boolean allowCollection(IMMessage selectedItem) {
        // Any other type cannot be collected.
        switch (selectedItem.getMsgType()) {
            case image:
            case video:
            case text:
            case audio:
                return true;
            default:
                return false;
        }
    }

    /**
     * 多选
     */
    private void longClickItemMultipleSelection(IMMessage selectedItem, CustomAlertDialog alertDialog) {
        // 长按选项 -- 多选
        alertDialog.addItem(getString(R.string.multiple_selection), new CustomAlertDialog.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                // A second request while already in edit mode is ignored.
                if (isEditMode()) {
                    return;
                }
                setEditStatus();
            }
        });
    }

    /**
     * 消息删除
     */
    private void deleteItem(IMMessage message, boolean isRevoke) {

        // Finds the first row that isTheSame as the message and removes it with a full redraw.
        int position = -1;
        for (int i = 0; i < mAdapter.getData().size(); ++i) {
            if (message.isTheSame(mAdapter.getData().get(i).getImMessage())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            mAdapter.getData().remove(position);
            mAdapter.notifyDataSetChanged();
        }

        // The local history delete runs even when the message was not listed.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
        // Revokes received from others are recorded under the original sender's account.
        if (isRevoke) {
            MessageHelper.getInstance().onRevokeMessage(message, message.getFromAccount());
        }

    }
}
