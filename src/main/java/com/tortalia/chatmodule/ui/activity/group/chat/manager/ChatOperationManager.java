/*
 * Runs the chat screen for one session: it binds the views under the root view, loads history into
 * a RecyclerView backed by ChatMessageAdapter, sends every kind of outgoing message through
 * container.proxy or the messaging SDK, and applies SDK events to the list. The adapter's data
 * list is the one store that history loads, incoming messages, sends, status updates, revokes and
 * deletes all read and change, and the anchor and direction fields steer paging through it. The
 * constructor runs init, which finds views, builds the adapter, wires the input panel, starts the
 * first load, creates the Handler and registers observers, in that order. The host activity is
 * expected to forward onResume, onStop, onDestroy, onBackPressed, onActivityResult and touch
 * events, and to answer the share lookups through onShareResult and onShareInfoResult.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.manager;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.model.user.UserInfoObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.ait.AitManager;
import com.tortalia.chatmodule.chat.session.extension.CardAttachment;
import com.tortalia.chatmodule.chat.session.extension.ShareAttachment;
import com.tortalia.chatmodule.chat.session.helper.MessageHelper;
import com.tortalia.chatmodule.chat.session.helper.MessageListPanelHelper;
import com.tortalia.chatmodule.chat.session.helper.SendImageHelper;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.collection.MessageCollectionActivity;
import com.tortalia.chatmodule.ui.activity.contact.select.ChatContactSelectActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.module.Container;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.location.activity.LocationAmapActivity;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageDownloadManager;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageHandleOperation;
import com.tortalia.chatmodule.ui.adapter.ChatMessageAdapter;
import com.tortalia.chatmodule.ui.entity.BackgroundBean;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.entity.EditContentEntity;
import com.tortalia.chatmodule.ui.entity.MessageSelectedEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.ChatUiHelper;
import com.tortalia.chatmodule.ui.widget.CustomAlertDialog;
import com.tortalia.chatmodule.ui.widget.MediaManager;
import com.tortalia.chatmodule.ui.widget.RecordButton;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.utils.ClipboardUtil;
import com.tortalia.chatmodule.utils.LogUtil;
import com.tortalia.chatmodule.utils.PictureFileUtil;
import com.tortalia.chatmodule.utils.string.MD5;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 聊天页面的消息列表View
 * <p/>
 * recordOnly:是否只浏览记录,不能编辑消息
 */
public class ChatOperationManager implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Request codes for the pickers and screens started from here; onActivityResult matches on
     * these exact values, so every code must stay distinct from the others.
     */
    public static final int REQUEST_CODE_IMAGE_TAKE = 0;
    public static final int REQUEST_CODE_IMAGE_OPEN = 1111;
    public static final int REQUEST_CODE_VIDEO_TAKE = 2222;
    public static final int REQUEST_CODE_VIDEO_OPEN = 3333;
    public static final int REQUEST_CODE_FILE = 4444;
    public static final int REQUEST_CODE_LOCATION = 5555;
    public static final int REQUEST_CODE_COLLECTION = 6666;
    public static final int REQUEST_CODE_OPEN_CAMERA = 9999;
    public static final int REQUEST_CODE_IMAGE_VIDEO = 9998;
    public static final int REQUEST_CODE_CARD = 7777;
    public static final int REQUEST_CODE_FORWARD_PERSON = 1;

    // 按消息时间升序排列
    private static Comparator<MessageSelectedEntity> comp = new Comparator<MessageSelectedEntity>() {
        @Override
        public int compare(MessageSelectedEntity o1, MessageSelectedEntity o2) {
            // Subtracts the two long timestamps and keeps only the sign, so a large gap is never
            // cut down to an int; for example, times 1000 and 4000 give -3000, which returns -1
            // and puts o1 first.
            long time = o1.getImMessage().getTime() - o2.getImMessage().getTime();
            return time == 0 ? 0 : (time < 0 ? -1 : 1);
        }
    };

    /**
     * Log tag; the revoke observer is the only place that uses it.
     */
    private static final String TAG = "MessageListPanelEx";
    /**
     * Opened when the object is built, closed in onDestroy, and reopened by initBg if it is found
     * closed.
     */
    private Realm mRealm = SessionHelper.getBackgroundRealmInstance();
    // container
    private Container container;
    private View rootView;

    // message list view
    private RecyclerView messageListView;
    private TextView tv_un_read;
    /**
     * Filled from the recent-contact unread count in isShowNotRead, raised in onIncomingMessage
     * while the banner shows, zeroed in clearUnread, and used as the target total when the banner
     * is tapped.
     */
    private int unReadCount = 0;//未读的条数
    private ChatMessageAdapter mAdapter;

    // refresh and load more
    private SmartRefreshLayout mSwipeRefresh;

    //聊天主界面
    private ImageView img_bg;
    private LinearLayout mLlContent;
    private EditText mEtContent;
    private RelativeLayout mRlBottomLayout;
    private ImageView mIvAdd;
    private ImageView mIvEmo;
    private TextView mBtnSend;
    private ImageView mIvAudio;
    private RecordButton mBtnAudio;
    private LinearLayout mLlEmotion;
    private LinearLayout mLlAdd;
    private RelativeLayout rlPhoto;
    private RelativeLayout rlVideo;
    private RelativeLayout rlFile;
    private RelativeLayout rlLocation;
    private RelativeLayout rlDanmu;
    private RelativeLayout rlCard;
    private RelativeLayout rlCollection;
    private Button btn_collection;
    private Button btn_delete;
    private TextView tv_download;
    /**
     * Set by goToShareInfo and read by onShareResult and onShareInfoResult, so a share message
     * must be tapped before either of those callbacks can run.
     */
    private ChatNormalDialog.ContentTransEntity shareTransEntity;
    /**
     * Stored by onShareResult; onShareInfoResult reads its role and id, so it depends on
     * onShareResult having run first.
     */
    private CircleInfoEntity circleInfoEntity;

    //@ 相关成员操作
    private AitManager aitManager;
    /**
     * Built in findView with tv_download; it saves images and videos from the long-press menu and
     * is stopped by tapping tv_download or by onDestroy.
     */
    private MessageDownloadManager messageDownloadManager;

    /**
     * Optional; while it is null, long-pressing a sender's avatar in a team chat returns false and
     * inserts no mention.
     */
    public void setAitManager(AitManager aitManager) {
        this.aitManager = aitManager;
    }
    // 加载消息
    private IMMessage anchor; // 查询锚点
    /**
     * True while the first local QUERY_OLD query is outstanding; loadFromLocal(direction) returns
     * at once while it is set, and the shared callback clears it whatever the result.
     */
    private boolean mIsInitFetchingLocal;
    /**
     * Page size for every query; it also sets the noMoreData test and the unread threshold, so
     * with 20 a reply of 19 rows ends paging in that direction.
     */
    private int loadMsgCount = 20;
    /**
     * Direction of the last query issued; anchor() uses it to pick the reference row and
     * onMessageLoaded uses it to pick head or tail insertion, so it must be set before the query
     * starts.
     */
    private QueryDirectionEnum direction = null;
    /**
     * True until the first batch is handled; while true, loaded rows replace matching rows already
     * in the list, the anchor is added to the batch, and the list jumps to the end.
     */
    private boolean firstLoad = true;
    /**
     * Set after a banner tap; it stops a short reply from ending paging and makes the next batch
     * scroll to the top.
     */
    private boolean mIsLoadUnReadMsg = false;

    /**
     * When true, history comes from pullMessageHistory on the server and each batch is reversed
     * before insertion; load-more does nothing.
     */
    private boolean remote = false;
    /**
     * Comes from the constructor's sessionMode flag; it skips the chat background, hides the
     * delete menu item, and with local loading turns on load-more.
     */
    private boolean recordOnly = false;


    /**
     * Last touch passed in by the host; the long-press dialog is placed at this event.
     */
    private MotionEvent motionEvent;


    /**
     * Created in init after the first load begins; it runs deferred list refreshes and scrolls,
     * and onBackPressed removes everything still queued on it.
     */
    private Handler uiHandler;

    /**
     * Message picked through the forward menu item; it is read when the
     * REQUEST_CODE_FORWARD_PERSON result returns and by buildForwardRobotMessage.
     */
    private IMMessage forwardMessage;

    /**
     * sessionMode is stored as recordOnly. init runs right here, so rootView must already hold
     * every view id used in findView and container must already carry its activity, account,
     * session type and proxy.
     */
    public ChatOperationManager(Container container, View rootView, IMMessage anchor, boolean sessionMode, boolean remote) {
        super();
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = sessionMode;
        this.remote = remote;
        init();
    }

    /**
     * Leaves anchor null, so the first local load asks for the newest page instead of the messages
     * after a given one.
     */
    public ChatOperationManager(Container container, View rootView, boolean recordOnly, boolean remote) {
        this(container, rootView, null, recordOnly, remote);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            // Whitespace-only input is ignored, but the text that is sent is the untrimmed
            // original.
            if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                return;
            }
            onTextMessageSend(mEtContent.getText().toString());
        } else if (v.getId() == R.id.rlPhoto) {
            PictureFileUtil.openGalleryAll(container.activity, REQUEST_CODE_IMAGE_VIDEO);
        } else if (v.getId() == R.id.rlVideo) {
            PictureFileUtil.startCamera(container.activity, REQUEST_CODE_OPEN_CAMERA);
        } else if (v.getId() == R.id.rlFile) {
            PictureFileUtil.openFile(container.activity, REQUEST_CODE_FILE);
        } else if (v.getId() == R.id.rlLocation) {
            Intent intent = new Intent(container.activity, LocationAmapActivity.class);
            container.activity.startActivityForResult(intent, REQUEST_CODE_LOCATION);

        } else if (v.getId() == R.id.rlCard) {
            ChatContactSelectActivity.start(container.activity, container.account, "1", REQUEST_CODE_CARD);
        } else if (v.getId() == R.id.rlCollection) {
            MessageCollectionActivity.start(container.activity, REQUEST_CODE_COLLECTION);

        } else if (v.getId() == R.id.btn_collection) {
            addCollection();
        } else if (v.getId() == R.id.btn_delete) {
            // Collects the ticked rows first and deletes them in a second loop, so the list being
            // scanned is not changed during the scan.
            List<MessageSelectedEntity> allData = mAdapter.getData();
            List<MessageSelectedEntity> selectedData = new ArrayList<>();
            for (MessageSelectedEntity item : allData) {
                if (item.isSelected()) {
                    selectedData.add(item);
                }
            }

            if (CollectionUtils.isEmpty(selectedData)) {
                ToastUtils.showShort("请至少选中一条消息");
                return;
            }
            // Each deleteItem call removes the row, redraws the list and deletes the message from
            // local history; clearEditStatus then hides the edit buttons and clears the ticks.
            for (MessageSelectedEntity item : selectedData) {
                deleteItem(item.getImMessage());
            }
            clearEditStatus();
        } else if (v.getId() == R.id.tv_un_read) {
            // Asks for older messages up to the unread total; with 35 unread and 20 loaded, the
            // query asks for 15. The flag is set after the call because the result comes back
            // through the async callback, and the banner is hidden at once.
            loadFromLocal(unReadCount);
            mIsLoadUnReadMsg = true;
            clearUnread();
        }
    }

    /**
     * The host is expected to call this for each touch so the long-press dialog opens where the
     * finger was.
     */
    public void onMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }

    /**
     * Works only while the proxy allows collections. The label is the peer's title for P2P or the
     * team name for Team, and stays "" for any other session type. The selected uuids are joined
     * with commas, so three rows give "a,b,c".
     */
    private void addCollection() {
        if (container.proxy.isCollectionEnabled()) {
            List<MessageSelectedEntity> selectedData = mAdapter.getSelectedData();
            if (CollectionUtils.isEmpty(selectedData)) {
                ToastUtils.showShort("请至少选中一条消息");
                return;
            }
            String name = "";
            // A P2P session with an empty account ends here with no message and nothing saved.
            if (container.sessionType == SessionTypeEnum.P2P) {
                if (TextUtils.isEmpty(container.account)) {
                    return;
                }
                name = UserInfoHelper.getUserTitleName(container.account, SessionTypeEnum.P2P);
            } else if (container.sessionType == SessionTypeEnum.Team) {
                name = SessionHelper.getTeamProvider().getTeamById(container.account).getName();
            }
            StringBuilder uuids = new StringBuilder();
            // The last uuid is added without a trailing comma; every earlier one is followed by
            // one.
            for (int i = 0; i < selectedData.size(); i++) {
                if (i == selectedData.size() - 1) {
                    uuids.append(selectedData.get(i).getImMessage().getUuid());
                } else {
                    uuids.append(selectedData.get(i).getImMessage().getUuid());
                    uuids.append(",");
                }
            }
            container.proxy.addCollection(name, uuids.toString());

        }
    }

    /**
     * Single-message form of addCollection used by the long-press menu; the label rules match the
     * bulk form, and it sends only this message's uuid.
     */
    private void addCollection(IMMessage message) {
        if (container.proxy.isCollectionEnabled()) {
            String name = "";
            if (container.sessionType == SessionTypeEnum.P2P) {
                if (TextUtils.isEmpty(container.account)) {
                    return;
                }
                name = UserInfoHelper.getUserTitleName(container.account, SessionTypeEnum.P2P);
            } else if (container.sessionType == SessionTypeEnum.Team) {
                name = SessionHelper.getTeamProvider().getTeamById(container.account).getName();
            }
            container.proxy.addCollection(name, message.getUuid());

        }
    }

    /**
     * Applies the saved earpiece setting without writing it again, because update is false, and
     * reloads the chat background.
     */
    public void onResume() {
        setEarPhoneMode(UserPreferences.isEarPhoneModeEnable(), false);
        initBg();
    }

    /**
     * The draft key is the stored uid, 0 if none is stored, plus "-" and the session account, so
     * uid 42 and account "abc" give "42-abc". A missing record or empty content leaves the input
     * box as it is.
     */
    private void initEditContent() {
        Realm realm = SessionHelper.getEditMessageRealmInstance();
        String mid = PreferenceUtil.getInstance().getInt("uid", 0) + "-" + container.account;
        EditContentEntity entity = realm.where(EditContentEntity.class)
                .equalTo("id", mid)
                .findFirst();
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty(entity.getContent())) {
            return;
        }
        mEtContent.setText(entity.getContent());
        //获取焦点
        mEtContent.requestFocus();
    }

    /**
     * Passes the stop to MessageHandleOperation, which plays media for the rows.
     */
    public void onStop() {
        MessageHandleOperation.onStop();
    }

    /**
     * Closes the Realm and unregisters the five observers added in init. It calls stopDownload on
     * messageDownloadManager, which findView created.
     */
    public void onDestroy() {
        mRealm.close();
        registerObservers(false);
        MessageHandleOperation.onDestroy();
        messageDownloadManager.stopDownload();
    }

    /**
     * In multi-select mode the back press only leaves selection and returns true to consume it;
     * otherwise queued handler work is dropped, the media player is released, and false lets the
     * host go back.
     */
    public boolean onBackPressed() {
        if (mAdapter.ismIsEdit()) {
            clearEditStatus();
            return true;
        }
        uiHandler.removeCallbacksAndMessages(null);
        MediaManager.getInstance().release();
        return false;
    }

    /**
     * 发送消息后的消息状态变化，刷新界面
     */
    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        // Status events arrive for messages of every session, so only those of this chat are
        // applied, and they replace the matching row by uuid.
        @Override
        public void onEvent(IMMessage message) {
            if (isMyMessage(message)) {
                onMessageStatusChange(message);
            }
        }
    };

    /**
     * 消息附件上传/下载进度观察者
     */
    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
        }
    };

    /**
     * 消息撤回观察者
     */
    private Observer<RevokeMsgNotification> revokeMessageObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            // The check compares only the session id, not the session type. A matching revoke
            // removes the row and the local history entry, then hands the message and its sender
            // to MessageHelper.
            if (revokeMsgNotification == null || revokeMsgNotification.getMessage() == null) {
                return;
            }
            IMMessage message = revokeMsgNotification.getMessage();
            Log.i(TAG, "notification type = " + revokeMsgNotification.getNotificationType());
            if (!container.account.equals(message.getSessionId())) {
                return;
            }
            deleteItem(message);
            MessageHelper.getInstance().onRevokeMessage(message, message.getFromAccount());
        }
    };

    /**
     * 用户信息发生变更观察者
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // In a P2P chat only changes to the peer or to the signed-in account redraw the list;
            // in any other session type every change redraws it.
            if (container.sessionType == SessionTypeEnum.P2P) {
                // 如果当前是与我个人的会话，则忽略其他人的信息更改通知
                if (accounts.contains(container.account) || accounts.contains(CustomCache.getAccount())) {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 本地消息接收观察者
     */
    private MessageListPanelHelper.LocalMessageObserver incomingLocalMessageObserver = new MessageListPanelHelper.LocalMessageObserver() {

        // Messages added locally for this session id go through onMsgSend, which appends them and
        // scrolls to the end.
        @Override
        public void onAddMessage(IMMessage message) {
            if (message == null || !container.account.equals(message.getSessionId())) {
                return;
            }
            onMsgSend(message);
        }

        @Override
        public void onClearMessages(String account) {
            // Empties the whole adapter list and redraws it; the account argument is not compared
            // here.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
    };

    private void initBg() {
        // Record-only views keep the default background and skip the Realm lookup.
        if (recordOnly) {
            return;
        }
        // The record key is account, uid and a fixed suffix joined by underscores, so account
        // "abc" and uid 42 give "abc_42_chat_background".
        String uid = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        // onDestroy closes this instance, so a closed one is replaced before it is queried.
        if (mRealm.isClosed()) {
            mRealm = SessionHelper.getBackgroundRealmInstance();
        }
        // The RxJava chain waits for the Realm results to finish loading, takes only the first
        // loaded emission and handles it on the main thread, then copies the rows out of Realm
        // before use. Glide loads the image only if the saved file still exists. The disposable
        // goes to the host activity, which must be a BaseMvpActivity for the cast to work.
        Disposable disposable = mRealm.where(BackgroundBean.class)
                .equalTo("id", container.account + "_" + uid + "_chat_background")
                .findAll()
                .asFlowable()
                .filter(tRealmResults -> tRealmResults.isLoaded())
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tRealmResults -> {
                    List<BackgroundBean> backgroundBeans = mRealm.copyFromRealm(tRealmResults);
                    if (CollectionUtils.isEmpty(backgroundBeans)) {
                        return;
                    }
                    String path = backgroundBeans.get(0).getPath();
                    File file = new File(path);
                    if (file.exists()) {
                        Glide.with(container.activity).load(path).error(R.color.white).into(img_bg);
                    }
                }, throwable -> {
                    Log.i("getChatbg", "getChatbg:" + throwable.toString());
                });
        ((BaseMvpActivity) container.activity).addSubscription(disposable);
    }

    /**
     * ************************* 显示消息事件处理 *********************
     */

    // 处理加载到的消息
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> messages, Throwable exception) {
            // The refresh and load-more spinners are finished and the first-fetch flag cleared
            // before the result is checked, so a failed query still lets the user page again. A
            // code other than 200, or any exception, drops the batch.
            loadDataComplete();
            mIsInitFetchingLocal = false;
            if (code != 200 || exception != null) {
                return;
            }
            if (messages != null) {
                onMessageLoaded(messages);
            }
        }
    };

    /**
     * Picks one of three starting paths: server history, the newest local page when there is no
     * anchor, or the local page that follows the anchor.
     */
    public void loadMessage() {
        if (remote) {
            loadFromRemote();
        } else {
            if (anchor == null) {
                loadFromLocal(QueryDirectionEnum.QUERY_OLD);
                // The flag is raised after the query is started; it then blocks further refresh
                // and load-more queries until the shared callback clears it.
                mIsInitFetchingLocal = true;
            } else {
                loadAnchorContext();
            }
        }
    }

    /**
     * Returns at once while the first local fetch is pending. Storing direction before querying
     * keeps anchor() and onMessageLoaded on the same direction.
     */
    private void loadFromLocal(QueryDirectionEnum direction) {
        if (mIsInitFetchingLocal) {
            return;
        }

        this.direction = direction;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor(), direction, loadMsgCount, true)
                .setCallback(callback);
    }

    /**
     * Skips the first-fetch guard and always reads older messages; the request size is the target
     * minus the rows already shown, so 30 unread with 20 rows loaded asks for 10.
     */
    private void loadFromLocal(int count) {

        this.direction = QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor(), direction, count - mAdapter.getData().size(), true)
                .setCallback(callback);

    }

    /**
     * Server history is always read backwards from anchor(), one page of loadMsgCount at a time.
     */
    private void loadFromRemote() {
        this.direction = QueryDirectionEnum.QUERY_OLD;
        NIMClient.getService(MsgService.class)
                .pullMessageHistory(anchor(), loadMsgCount, true)
                .setCallback(callback);
    }

    /**
     * 加载锚点之后的消息
     */
    private void loadAnchorContext() {
        // Its result does not go through the shared callback, so the spinners and the first-fetch
        // flag are left as they are; only a code of 200 with no exception reaches
        // onAnchorContextMessageLoaded.
        this.direction = QueryDirectionEnum.QUERY_NEW;
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor(), direction, loadMsgCount, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code == 200 && exception == null) {
                            onAnchorContextMessageLoaded(result);
                        }
                    }
                });
    }

    private IMMessage anchor() {
        // With an empty list, the caller's anchor is used, or an empty message for this session
        // with time 0 when there is none.
        if (mAdapter.getData().size() == 0) {
            return anchor == null ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) : anchor;
        } else {
            // With rows present, a QUERY_NEW query starts from the last row and any other from the
            // first; with 30 rows and QUERY_NEW, index 29 is used.
            int index = direction == QueryDirectionEnum.QUERY_NEW ? mAdapter.getData().size() - 1 : 0;
            return mAdapter.getData().get(index).getImMessage();
        }
    }

    // 将加载到的消息插入列表
    private void onMessageLoaded(List<IMMessage> messages) {

        if (messages == null) {
            return;
        }

        int count = messages.size();

        // A short page means the end was reached, for example 12 rows when 20 were asked for. A
        // banner-triggered load asks for a different count, so it is kept from ending paging.
        final boolean noMoreData = count < loadMsgCount && !mIsLoadUnReadMsg; // 若收到消息条数小于限定条目，认为消息已经加载完全
        final boolean loadNew = direction == QueryDirectionEnum.QUERY_NEW;

        // Server history is reversed before insertion; local results are inserted in the order
        // returned.
        if (remote) {
            Collections.reverse(messages);
        }

        /**
         * 如果收到的消息和当前的项目有重合部分，应该先delete掉
         */
        if (firstLoad && mAdapter.getData().size() > 0) {
            // On the first load, rows already in the list (for example ones added by onMsgSend
            // before history arrived) that match a loaded message by isTheSame are removed, only
            // the first match each, so the loaded copy takes their place.
            for (IMMessage message : messages) {
                int index = 0;
                for (MessageSelectedEntity item : mAdapter.getData()) {
                    if (item.getImMessage().isTheSame(message)) {
                        mAdapter.remove(index);
                        break;
                    }
                    index++;
                }
            }
        }

        // 首次加载且anchor不在消息列表中时，add anchor到消息集合中
        if (firstLoad && anchor != null && !TextUtils.isEmpty(anchor.getUuid())) {
            // On the first load the caller's anchor message is added after the loaded batch when
            // it has a uuid.
            messages.add(anchor);
        }

        List<MessageSelectedEntity> items = new ArrayList<>();

        // Messages from other sessions or another session type are dropped before wrapping.
        for (IMMessage msg : messages) {
            if (isMyMessage(msg)) {
                items.add(new MessageSelectedEntity(msg));
            }
        }
        // New messages go on the tail and the insert range starts at the old size, so 20 rows plus
        // 5 new gives range 20 to 24; older messages go on the head at index 0.
        if (loadNew) {
            mAdapter.getData().addAll(items);
            mAdapter.notifyItemRangeInserted(mAdapter.getData().size() - items.size(), items.size());
        } else {
            mAdapter.getData().addAll(0, items);
            mAdapter.notifyItemRangeInserted(0, items.size());
        }
        // A short page turns off load-more for newer messages or pull-to-refresh for older ones;
        // nothing in this method turns either back on.
        if (loadNew) {
            if (noMoreData) {
                // 没有更新的消息了
                mSwipeRefresh.setEnableLoadMore(false);
            }
        } else {
            if (noMoreData) {
                // 到顶了没有更早的消息
                mSwipeRefresh.setEnableRefresh(false);
            }
        }
        // After the range insert, the whole list is rebound again 500 ms later.
        messageListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 500);
        // Only the first batch jumps to the last row; later pages keep the scroll position.
        if (firstLoad) {
            // 定位到底部
            doScrollToBottom();
            firstLoad = false;
        }

        // After a banner-triggered load the view jumps to the oldest loaded row and the flag is
        // cleared for later pages.
        if (mIsLoadUnReadMsg) {
            messageListView.scrollToPosition(0);
            mIsLoadUnReadMsg = false;
        }
        // Once the list holds at least as many rows as were unread, the banner is hidden; with
        // unReadCount already 0 this holds for every batch.
        if (mAdapter.getData().size() >= unReadCount) {
            //说明找到所有未读
            clearUnread();
        }
    }

    private void clearUnread() {
        tv_un_read.setVisibility(View.GONE);
        unReadCount = 0;
    }

    /**
     * Follows the anchor path: the anchor is put at index 0 so it comes before the newer messages
     * that follow it, and every batch is appended to the tail.
     */
    private void onAnchorContextMessageLoaded(List<IMMessage> messages) {

        if (messages == null) {
            return;
        }
        if (remote) {
            Collections.reverse(messages);
        }
        // Same short-page test as onMessageLoaded, but with no unread exception, and the result
        // goes to setNoMoreData instead of turning off a gesture.
        final boolean noMoreData = messages.size() < loadMsgCount; // 若收到消息条数小于限定条目，认为消息已经加载完全

        // 首次加载且anchor不在消息列表中时，add anchor到消息集合中
        if (firstLoad && anchor != null && !TextUtils.isEmpty(anchor.getUuid())) {
            messages.add(0, anchor);
        }

        List<MessageSelectedEntity> items = new ArrayList<>();

        for (IMMessage msg : messages) {
            if (isMyMessage(msg)) {
                items.add(new MessageSelectedEntity(msg));
            }
        }
        mAdapter.getData().addAll(items);
        mAdapter.notifyItemRangeInserted(mAdapter.getData().size() - items.size(), items.size());

        messageListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 500);
        if (firstLoad) {
            // 定位到顶部的锚点消息
            messageListView.scrollToPosition(0);
        }
        // Cleared after any anchor batch, including one that inserted nothing.
        firstLoad = false;
        mSwipeRefresh.setNoMoreData(noMoreData);

    }

    /**
     * The preference is written only when update is true; the audio route is switched only while
     * MediaManager reports playback has started.
     */
    private void setEarPhoneMode(boolean earPhoneMode, boolean update) {
        if (update) {
            UserPreferences.setEarPhoneModeEnable(earPhoneMode);
        }
        if (MediaManager.getInstance().isStart()) {
            if (earPhoneMode) {
                MediaManager.getInstance().changeToReceiver();
            } else {
                MediaManager.getInstance().changeToSpeaker();
            }
        }
    }

    /**
     * Removes the first row that matches by isTheSame, then deletes the message from local history
     * even when no row was found.
     */
    public void deleteItem(IMMessage item) {
        int index = -1;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (item.isTheSame(mAdapter.getData().get(i).getImMessage())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            mAdapter.getData().remove(index);
            mAdapter.notifyDataSetChanged();
        }
        NIMClient.getService(MsgService.class).deleteChattingHistory(item);
    }

    /**
     * A result other than RESULT_OK ends here, so a cancelled picker sends nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String itemId = null;
        switch (requestCode) {
            case REQUEST_CODE_IMAGE_TAKE://相机拍照回调
                // The photo result is a single path under "url", wrapped in a list for the
                // list-based sender.
                itemId = data.getStringExtra("url");
                List<String> urls = new ArrayList<>();
                urls.add(itemId);
                onImageMessageSend(urls);
                break;
            case REQUEST_CODE_OPEN_CAMERA://相机 回调
                onCameraCallBack(data);
                break;
            case REQUEST_CODE_IMAGE_OPEN://图片打开回调
                // Paths picked with Matisse are handed to SendImageHelper, which calls back once
                // per File to send; each callback sends one image message.
                List<String> path = Matisse.obtainPathResult(data);
                SendImageHelper.sendImageAfterSelfImagePicker(container.activity, path, new SendImageHelper.Callback() {
                    @Override
                    public void sendImage(File file, boolean isOriginMethod) {
                        onImageMessageSend(file);
                    }
                });
                break;
            case REQUEST_CODE_IMAGE_VIDEO://图片/视频选择回调
                // The gallery result arrives as a Photo list under this extra key; a missing list
                // ends here.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos == null) {
                    return;
                }
                onFileSelect(resultPhotos);
                break;
            case REQUEST_CODE_VIDEO_TAKE:
                itemId = data.getStringExtra("url");
                urls = new ArrayList<>();
                urls.add(itemId);
                onVideoMessageSend(urls);
                break;
            case REQUEST_CODE_VIDEO_OPEN:
                List<String> videos = Matisse.obtainPathResult(data);
                onVideoMessageSend(videos);
                break;
            case REQUEST_CODE_FILE:
                onFileMessageSend(data);
                break;
            case REQUEST_CODE_LOCATION:
                onLocationMessageSend(data);
                break;
            case REQUEST_CODE_COLLECTION:
                onCollectionMessageSend(data);
                break;
            case REQUEST_CODE_CARD:
                onCardMessageSend(data);
                break;
            case REQUEST_CODE_FORWARD_PERSON:
                // A sessionType of 0 means P2P; any other value, including the -1 default, is
                // treated as Team. forwardMessage must already hold the message chosen in
                // forwardPersonItem.
                String sessionId = data.getStringExtra("sessionId");
                int sessionType = data.getIntExtra("sessionType", -1);
                ChatNormalDialog.ContentTransEntity entity = (ChatNormalDialog.ContentTransEntity) data.getSerializableExtra("content");
                doForwardMessage(forwardMessage, sessionId, sessionType == 0 ? SessionTypeEnum.P2P : SessionTypeEnum.Team, entity.getEdtContent());
                break;
        }
    }

    /**
     * The camera returns a path under "url" and a kind under "camera_type"; a missing path, or a
     * kind other than "type_image" or "type_video", sends nothing.
     */
    private void onCameraCallBack(Intent data) {
        String path = data.getStringExtra("url");
        String camera_type = data.getStringExtra("camera_type");
        if (path == null) {
            return;
        }

        if ("type_image".equals(camera_type)) {
            List<String> urls = new ArrayList<>();
            urls.add(path);
            onImageMessageSend(urls);
        } else if ("type_video".equals(camera_type)) {
            List<String> urls = new ArrayList<>();
            urls.add(path);
            onVideoMessageSend(urls);
        }
    }

    /**
     * 本地视频，照片等选择
     *
     * @param resultPhotos 选择的资源文件
     */
    private void onFileSelect(ArrayList<Photo> resultPhotos) {
        List<String> imageList = new ArrayList<>();
        List<String> videoList = new ArrayList<>();
        boolean isSelectOriginalImage = false;
        // Items with an empty type, or one that is neither image nor video, are skipped. The
        // original-image flag is overwritten by each image in turn, so the last image's choice
        // applies to the whole image batch.
        for (int i = 0; i < resultPhotos.size(); i++) {
            Photo photo = resultPhotos.get(i);
            String type = photo.type;
            if (!TextUtils.isEmpty(type)) {
                if (PictureFileUtil.isImage(type)) {
                    isSelectOriginalImage = photo.selectedOriginal;
                    imageList.add(photo.path);
                } else if (PictureFileUtil.isVideo(type)) {
                    videoList.add(photo.path);
                }
            }
        }
        // Images go through SendImageHelper with that flag, and videos are sent directly; a mixed
        // pick sends both groups.
        if (!imageList.isEmpty()) {
            SendImageHelper.sendImageAfterSelfImagePicker(container.activity, imageList, isSelectOriginalImage, new SendImageHelper.Callback() {
                @Override
                public void sendImage(File file, boolean isOriginMethod) {
                    onImageMessageSend(file);
                }
            });
        }
        if (!videoList.isEmpty()) {
            onVideoMessageSend(videoList);
        }
    }

    private void onFileMessageSend(Intent data) {
        String imgPath = data.getStringExtra("result_file_path");
        LogUtil.d("获取到的文件路径:" + imgPath);
        File file = new File(imgPath);
        // A missing file sends nothing. The cap is 100 * 1024 * 1024 = 104,857,600 bytes, so a
        // file of exactly that size passes and one byte more shows the toast.
        if (file.exists()) {
            if (file.length() > 100 * 1024 * 1024) {
                ToastUtils.showShort("文件大小不能大于100m");
                return;
            }
            IMMessage message = MessageBuilder.createFileMessage(container.account, container.sessionType, file, file.getName());
            container.proxy.sendMessage(message);
        }
    }

    /**
     * 文字消息
     *
     * @param str
     */
    private void onTextMessageSend(String str) {
        // The string is sent as given, spaces included, and the input box is cleared only after
        // the message is handed to the proxy.
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, str);
        container.proxy.sendMessage(message);
        mEtContent.setText("");
    }

    /**
     * @param urls 图片消息
     */
    private void onImageMessageSend(List<String> urls) {
        // Each path becomes its own image message, sent in list order.
        for (String url : urls) {
            File file = new File(url);
            IMMessage message = MessageBuilder.createImageMessage(container.account, container.sessionType, file, file.getName());
            container.proxy.sendMessage(message);
        }
    }

    /**
     * @param url 图片消息
     */
    private void onImageMessageSend(File url) {
        IMMessage message = MessageBuilder.createImageMessage(container.account, container.sessionType, url, url.getName());
        container.proxy.sendMessage(message);
    }

    /**
     * 视频消息
     *
     * @param urls
     */
    private void onVideoMessageSend(List<String> urls) {
        // Missing paths are skipped. MediaPlayer.create returns null when it cannot open the file,
        // so duration, width and height then fall back to 0; the player is released as soon as
        // those three values are read.
        for (String url : urls) {
            LogUtil.d("获取视频路径成功:" + url);
            File file = new File(url);
            if (!file.exists()) {
                continue;
            }
            String md5 = MD5.getStreamMD5(file.getPath());
            MediaPlayer mediaPlayer = MediaPlayer.create(container.activity, Uri.fromFile(file));
            long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            IMMessage message = MessageBuilder.createVideoMessage(container.account, container.sessionType, file, duration, width, height, md5);
            container.proxy.sendMessage(message);
        }
    }

    /**
     * 名片消息
     *
     * @param data
     */
    private void onCardMessageSend(Intent data) {
        // The picker returns a list of accounts, and only the first one becomes the card.
        List<String> accoutStrList = data.getStringArrayListExtra("result_data");
        if (CollectionUtils.isEmpty(accoutStrList)) {
            return;
        }
        String account = accoutStrList.get(0);
        CardAttachment cardAttachment = new CardAttachment();
        cardAttachment.setAccount(account);
        IMMessage message = MessageBuilder.createCustomMessage(container.account, container.sessionType, "名片", cardAttachment);
        container.proxy.sendMessage(message);
    }

    /**
     * 消息收藏
     *
     * @param data
     */
    private void onCollectionMessageSend(Intent data) {
        // The picked message arrives as a Serializable extra and is sent again as a forward into
        // this session.
        IMMessage collectionMessage = (IMMessage) data.getSerializableExtra("result_data");
        if (collectionMessage == null) {
            return;
        }
        IMMessage message = MessageBuilder.createForwardMessage(collectionMessage, container.account, container.sessionType);
        container.proxy.sendMessage(message);
    }

    /**
     * 位置消息
     *
     * @param data
     */
    private void onLocationMessageSend(Intent data) {
        // Missing coordinates default to 0.0.
        IMMessage message = MessageBuilder.createLocationMessage(container.account, container.sessionType,
                data.getDoubleExtra("latitude", 0),
                data.getDoubleExtra("longitude", 0),
                data.getStringExtra("address"));
        container.proxy.sendMessage(message);
    }

    /**
     * 转发消息
     *
     * @param item      转发的消息
     * @param sessionId 转发到的会话id
     */
    private void doForwardMessage(IMMessage item, String sessionId, SessionTypeEnum sessionType, String content) {
        IMMessage message;
        // For robot messages the text is built from the forwardMessage field, not from item; both
        // are the same object when this comes from the forward result.
        if (item.getMsgType() == MsgTypeEnum.robot) {
            message = buildForwardRobotMessage(sessionId, sessionType);
        } else {
            message = MessageBuilder.createForwardMessage(item, sessionId, sessionType);
        }
        // A null result, which happens for a robot message it cannot rebuild, shows a toast and
        // sends nothing.
        if (message == null) {
            ToastUtils.showShort("该类型不支持转发");
            return;
        }
        // With proxySend, sending goes through the proxy; otherwise the SDK sends and stores it
        // directly. In both branches a non-empty caption follows as a separate text message after
        // the forward.
        if (container.proxySend) {
            container.proxy.sendMessage(message);
            //如果有说明
            if (!TextUtils.isEmpty(content)) {
                IMMessage message1 = MessageBuilder.createTextMessage(sessionId, sessionType, content);
                container.proxy.sendMessage(message1);
            }
        } else {
            // send message to server and save to db
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            if (!TextUtils.isEmpty(content)) {
                IMMessage message1 = MessageBuilder.createTextMessage(sessionId, sessionType, content);
                NIMClient.getService(MsgService.class).sendMessage(message1, false);
            }
            //转发到当前会话时，更新页面
            if (container.account.equals(sessionId)) {
                onMsgSend(message);
            }
        }
    }

    private IMMessage buildForwardRobotMessage(String sessionId, SessionTypeEnum sessionType) {
        // Returns null for a message that is not a robot message or has no attachment, and for one
        // the robot itself sent; otherwise its text content is resent as a plain text message.
        if (forwardMessage.getMsgType() != MsgTypeEnum.robot || forwardMessage.getAttachment() == null) {
            return null;
        }
        RobotAttachment attachment = (RobotAttachment) forwardMessage.getAttachment();
        if (attachment.isRobotSend()) {
            return null;
        }
        return MessageBuilder.createTextMessage(sessionId, sessionType, forwardMessage.getContent());
    }

    /**
     * 刷新消息列表
     */

    public void clearRefreshMessageList() {
        // The clear and the redraw run later as one posted task on uiHandler.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void refreshMessageList() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void scrollToBottom() {
        // Deferred 200 ms through uiHandler; the scroll itself is done by doScrollToBottom.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doScrollToBottom();
            }
        }, 200);
    }

    private void doScrollToBottom() {
        // Scrolls to the last index of the adapter list.
        messageListView.scrollToPosition(mAdapter.getData().size() - 1);
    }

    // 收到新消息后刷新列表，原本在底部时滚动到底部
    public void onIncomingMessage(List<IMMessage> messages) {
        // Whether the user is at the bottom is checked before the new rows are added, so it
        // describes the view the user was looking at.
        boolean needScrollToBottom = isLastMessageVisible();
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message)) {
                mAdapter.getData().add(new MessageSelectedEntity(message));
                added = true;
            }
        }
        if (added) {
            // Appended rows are sorted by time, so a message that arrives late still lands in time
            // order.
            sortMessages(mAdapter.getData());
            mAdapter.notifyDataSetChanged();
        }
        // Scrolls only when the final message of the batch belongs to this chat and the user was
        // already at the bottom.
        if (isMyMessage(messages.get(messages.size() - 1))) {
            if (needScrollToBottom) {
                doScrollToBottom();
            }
        }
        if (tv_un_read.getVisibility() == View.VISIBLE) {
            // The banner count grows by the whole batch size, including messages from other
            // sessions in the same batch.
            unReadCount += messages.size();
            tv_un_read.setText(unReadCount + "条消息");
        }
    }

    private boolean isLastMessageVisible() {
        // The last fully visible row must reach the last index; with 50 rows, a last visible
        // position of 49 gives true and 47 gives false. An empty list gives -1 on both sides,
        // which is true.
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageListView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
        return lastVisiblePosition >= mAdapter.getData().size() - 1;
    }

    /**
     * 发送的消息加入列表并滚动到底部
     *
     * @param message
     */

    public void onMsgSend(IMMessage message) {
        // Only the session id is compared; a match is appended, the single insert is announced,
        // and the list scrolls to it.
        if (!container.account.equals(message.getSessionId())) {
            return;
        }
        mAdapter.getData().add(new MessageSelectedEntity(message));
        mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
        doScrollToBottom();
    }

    private void sortMessages(List<MessageSelectedEntity> list) {
        // An empty list returns before Collections.sort is called.
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, comp);
    }

    /**
     * One flag turns all five observers on or off; init passes true and onDestroy passes false, so
     * each registration is undone once.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeMsgStatus(messageStatusObserver, register);
        service.observeAttachmentProgress(attachmentProgressObserver, register);
        service.observeRevokeMessage(revokeMessageObserver, register);
        SessionHelper.getUserInfoObservable().registerObserver(userInfoObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(incomingLocalMessageObserver, register);
    }

    /**
     * 更新单条消息状态
     *
     * @param message
     */

    private void onMessageStatusChange(IMMessage message) {
        // The row is found by uuid and replaced by a new wrapper around the updated message; an
        // unknown uuid changes nothing.
        int index = getItemIndex(message.getUuid());
        if (index >= 0 && index < mAdapter.getData().size()) {
            mAdapter.getData().set(index, new MessageSelectedEntity(message));
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 是否是当前会话的消息
     *
     * @param message
     * @return
     */

    private boolean isMyMessage(IMMessage message) {
        // Both the session type and the session id must match the container's; a null session id
        // never matches.
        return message.getSessionType() == container.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    // 根据消息uuid查找列表中的消息
    private int getItemIndex(String uuid) {
        // Linear scan by uuid; returns the first match or -1.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MessageSelectedEntity item = mAdapter.getData().get(i);
            if (TextUtils.equals(item.getImMessage().getUuid(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    public void onShareResult(CircleInfoEntity data) {
        circleInfoEntity = data;
        IAppRouter router = RouterService.service(IAppRouter.class);
        // A circle the user has not joined, with getIs_examine_join_circle() equal to 2, gets a
        // dialog whose confirm opens the circle's detail page and nothing else.
        if (!circleInfoEntity.isIsJoin() && circleInfoEntity.getIs_examine_join_circle() == 2) {
            CommonDialog.likeIosCenterDialog(container.activity, "加入圈子才可查看哦", "申请加入", "取消", new CommonDialog.CustomDialogConfirmClickListener() {
                @Override
                public void clickConfirm(String content) {
                    router.startGroupDetail(container.activity, data.getId());
                }
            }, null, false, 0);
        } else {
            // Types 1 and 6 open a page at once; 2, 3 and 7 ask the proxy for more data with flag
            // 1 or 2, which onShareInfoResult handles for the same types. Any other type does
            // nothing.
            switch (shareTransEntity.getTransmitType()) {
                case 1:
                    router.startThemeDetailActivity(container.activity, shareTransEntity.getId(), circleInfoEntity.getId(), 0);
                    break;
                case 2:
                    container.proxy.getShareInfo(container.activity, shareTransEntity.getId(),1);
                    break;
                case 3:
                    container.proxy.getShareInfo(container.activity, shareTransEntity.getId(),1);
                    break;
                case 6:
                    router.startForumDetailActivity(container.activity, circleInfoEntity.getId(), shareTransEntity.getId());
                    break;
                case 7:
                    container.proxy.getShareInfo(container.activity, shareTransEntity.getId(),2);
                    break;
            }
        }
    }

    public void onShareInfoResult(CircleInfoDetailEntity data) {
        IAppRouter router = RouterService.service(IAppRouter.class);
        switch (shareTransEntity.getTransmitType()) {
            case 2:
                // The detail is passed on as a Gson JSON string; types 2 and 3 open the same
                // comment screen, and type 7 opens the comment detail screen with the share's aid.
                router.starCommonCommentActivity(container.activity, circleInfoEntity.getMyRole(), 0x1001, new Gson().toJson(data));
                break;
            case 3:
                router.starCommonCommentActivity(container.activity, circleInfoEntity.getMyRole(), 0x1001, new Gson().toJson(data));
                break;
            case 7:
                router.startCommentDetailActivity(container.activity, circleInfoEntity.getId(), shareTransEntity.getAid(), new Gson().toJson(data));
                break;
        }
    }

    /**
     * ****************************** 长按消息item ******************************
     */

    private void showLongClickAction(IMMessage item, View view) {

        // Every long press goes to the single normal handler.
        onNormalLongClick(item, view);
    }

    private void onNormalLongClick(IMMessage item, View view) {
        // 长按消息item事件分发
        final CustomAlertDialog dialog = new CustomAlertDialog(container.activity);
        // The dialog is placed at the last touch the host passed in, closes when cancelled or
        // tapped outside, and gets its items from prepareDialogItems before it shows.
        dialog.setPosition(motionEvent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // 功能项
        prepareDialogItems(item, dialog);
        dialog.show();
    }

    /**
     * 长按消息后弹出dialog来过滤事件项
     */

    private void prepareDialogItems(IMMessage selectedItem, CustomAlertDialog dialog) {
        // Each helper adds its item only when its rule allows, in this order: speaker toggle,
        // copy, muted play, forward, save image, save video, revoke, delete, collect,
        // multi-select.
        MsgTypeEnum messageType = selectedItem.getMsgType();
        changeToSpeakItem(dialog, messageType);
        copyItem(selectedItem, dialog, messageType);
        muteVideoItem(selectedItem, dialog, messageType);
        forwardPersonItem(selectedItem, dialog);
        saveImageItem(selectedItem, dialog, messageType);
        saveMovieItem(selectedItem, dialog, messageType);
        if (enableRevokeButton(selectedItem)) {
            revokeItem(selectedItem, dialog);
        }
        deleteItem(selectedItem, dialog);
        collectionItem(selectedItem, dialog);
        multipleSelection(selectedItem, dialog);
    }

    //切换听筒/扬声器播放
    private void changeToSpeakItem(CustomAlertDialog dialog, MsgTypeEnum messageType) {
        // Only audio rows get this item; the label shows the mode the tap will switch to, and the
        // tap flips the stored setting and writes it back.
        if (messageType != MsgTypeEnum.audio) {
            return;
        }
        String content;
        if (UserPreferences.isEarPhoneModeEnable()) {
            content = "切换成扬声器播放";
        } else {
            content = "切换成听筒播放";
        }
        dialog.addItem(content, new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                ToastUtils.showShort(content);
                setEarPhoneMode(!UserPreferences.isEarPhoneModeEnable(), true);
            }
        });
    }

    //复制按钮执行的操作
    private void copyItem(IMMessage selectedItem, CustomAlertDialog dialog, MsgTypeEnum messageType) {
        // Copy is offered for text, and for robot messages with an attachment that the robot did
        // not send itself.
        if (messageType != MsgTypeEnum.text && !(messageType == MsgTypeEnum.robot && selectedItem.getAttachment() != null && !((RobotAttachment) selectedItem.getAttachment()).isRobotSend())) {
            return;
        }
        dialog.addItem(container.activity.getString(R.string.copy_has_blank), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                onCopyMessageItem(selectedItem);
            }
        });
    }

    // 复制消息
    private void onCopyMessageItem(IMMessage selectedItem) {
        // Copies the message's content field as plain text.
        ClipboardUtil.clipboardCopyText(container.activity, selectedItem.getContent());
    }

    //静音播放
    private void muteVideoItem(IMMessage selectedItem, CustomAlertDialog dialog, MsgTypeEnum messageType) {
        // Video rows only; the tap opens the video through MessageHandleOperation with the mute
        // argument set to true.
        if (messageType != MsgTypeEnum.video) {
            return;
        }
        dialog.addItem("静音播放", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                MessageHandleOperation.handleVideo(container.activity, selectedItem, true);
            }
        });
    }

    //消息转发
    private void forwardPersonItem(IMMessage item, CustomAlertDialog dialog) {
        // Builds a preview first; a type with no preview shows a toast. Otherwise the message is
        // kept in forwardMessage and the chat picker opens for REQUEST_CODE_FORWARD_PERSON.
        dialog.addItem(container.activity.getString(R.string.forward_to_person), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                ChatNormalDialog.ContentTransEntity entity = dispatchForwardMessage(item);
                if (entity == null) {
                    ToastUtils.showShort("消息不支持转发");
                    return;
                }
                forwardMessage = item;
                ChatHomeFragment.startChatHomeActivity(container.activity, true, entity, REQUEST_CODE_FORWARD_PERSON);
            }
        });
    }

    /**
     * Each supported type gets type 2 and a "发送给" tip, plus either a text summary or a preview
     * url; any type or custom attachment not listed returns null, which blocks the forward.
     */
    private ChatNormalDialog.ContentTransEntity dispatchForwardMessage(IMMessage item) {
        ChatNormalDialog.ContentTransEntity content = new ChatNormalDialog.ContentTransEntity();
        String url;
        content.setTipMsg("发送给");
        switch (item.getMsgType()) {
            case text:
                content.setType(2);
                content.setContent(item.getContent());
                break;

            case audio:
                content.setType(2);
                content.setContent("[语音]");
                break;

            case video:
                // The video preview uses the thumbnail path, then the file path, then null when
                // both are empty; images follow the same order below.
                VideoAttachment videoAttachment = (VideoAttachment) item.getAttachment();
                if (!TextUtils.isEmpty(videoAttachment.getThumbPath())) {
                    url = videoAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(videoAttachment.getPath())) {
                    url = videoAttachment.getPath();
                } else {
                    url = null;
                }
                content.setType(2);
                content.setUrl(url);
                break;

            case image:
                ImageAttachment imageAttachment = (ImageAttachment) item.getAttachment();
                if (!TextUtils.isEmpty(imageAttachment.getThumbPath())) {
                    url = imageAttachment.getThumbPath();
                } else if (!TextUtils.isEmpty(imageAttachment.getPath())) {
                    url = imageAttachment.getPath();
                } else {
                    url = null;
                }
                content.setType(2);
                content.setUrl(url);
                break;


            case location:
                LocationAttachment locationAttachment = (LocationAttachment) item.getAttachment();
                content.setType(2);
                content.setContent("[位置]" + locationAttachment.getAddress());
                break;

            case custom:
                content.setType(2);
                MsgAttachment attachment = item.getAttachment();
                if (attachment instanceof CardAttachment) {
                    String account = ((CardAttachment) attachment).getAccount();
                    // An unknown user still gives a card summary, with an empty name after the
                    // "[名片]" prefix.
                    UserInfo userInfo = SessionHelper.getUserInfoProvider().getUserInfo(account);
                    String str = "[名片]" + (userInfo == null ? "" : userInfo.getName());
                    content.setContent(str);
                } else if (attachment instanceof ShareAttachment) {
                    String entityStr = ((ShareAttachment) attachment).getContent();
                    // This local variable has the same name as the field, so parsing here leaves
                    // the field set by goToShareInfo as it is.
                    ChatNormalDialog.ContentTransEntity shareTransEntity = new Gson().fromJson(entityStr, ChatNormalDialog.ContentTransEntity.class);
                    String str = "[分享信息]" + (shareTransEntity == null ? "" : shareTransEntity.getContent());
                    content.setContent(str);
                } else {
                    return null;
                }
                break;
            case file:
                content.setType(2);
                FileAttachment fileAttachment = (FileAttachment) item.getAttachment();
                content.setContent("[文件]" + fileAttachment.getDisplayName());
                break;

            default:
                return null;
        }
        return content;
    }

    //保存照片
    private void saveImageItem(IMMessage selectedItem, CustomAlertDialog dialog, MsgTypeEnum messageType) {
        // Image rows only; videos get their own item below.
        if (messageType != MsgTypeEnum.image) {
            return;
        }
        dialog.addItem("保存图片", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                //下载保存
                messageDownloadManager.setImMessage(selectedItem);
                // The download manager holds one message at a time, so the message is set just
                // before play starts the download.
                messageDownloadManager.play();
            }
        });
    }

    //保存视频
    private void saveMovieItem(IMMessage selectedItem, CustomAlertDialog dialog, MsgTypeEnum messageType) {
        if (messageType != MsgTypeEnum.video) {
            return;
        }
        dialog.addItem("保存视频", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                //下载保存
                messageDownloadManager.setImMessage(selectedItem);
                messageDownloadManager.play();
            }
        });
    }

    //撤回消息
    private void revokeItem(IMMessage item, CustomAlertDialog dialog) {
        dialog.addItem(container.activity.getString(R.string.withdrawn_msg), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // The push payload is included only when a custom push provider is set. On success
                // the row is cleared as for a remote revoke, with the signed-in account as the
                // revoker; failure code 508 gets its own string and other codes show the raw
                // number.
                PushContentProvider contentProvider = SessionHelper.getCustomPushContentProvider();
                Map<String, Object> pushPayload = contentProvider != null ? contentProvider.getPushPayload(item) : null;
                NIMClient.getService(MsgService.class).revokeMessageEx(item, "撤回一条消息", pushPayload)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                deleteItem(item);
                                MessageHelper.getInstance().onRevokeMessage(item, CustomCache.getAccount());
                            }
                            @Override
                            public void onFailed(int code) {
                                if (code == 508) {
                                    ToastUtils.showShort(R.string.revoke_failed);
                                } else {
                                    ToastUtils.showShort("revoke msg failed, code:" + code);
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUtils.showShort(R.string.revoke_failed);
                            }
                        });
            }
        });
    }

    /**
     * 判断能否撤回
     */
    private boolean enableRevokeButton(IMMessage message) {
        // 只能撤销发送成功的、2分钟以内的消息
        if (message.getStatus() != MsgStatusEnum.success && message.getStatus() != MsgStatusEnum.read) {
            // Any status other than success or read rules out revoking.
            return false;
        }
        if (message.getDirect() == MsgDirectionEnum.Out) {
            // The limit is 2 * 60 * 1000 = 120,000 ms: an outgoing message sent 90 s ago gives
            // 90,000 and can be revoked, one sent 130 s ago cannot, and incoming messages never
            // can.
            long duration = System.currentTimeMillis() - message.getTime();
            return duration < 2 * 60 * 1000;
        } else {
            return false;
        }
    }

    //删除
    private void deleteItem(IMMessage selectedItem, CustomAlertDialog dialog) {
        // Record-only views have no delete item; elsewhere it removes the row and the local
        // history entry.
        if (recordOnly) {
            return;
        }
        dialog.addItem(container.activity.getString(R.string.delete_has_blank), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                deleteItem(selectedItem);
            }
        });
    }

    private void collectionItem(IMMessage selectedItem, CustomAlertDialog dialog) {
        // Only types allowed by allowCollection get the item, and a tap during multi-select is
        // ignored.
        if (!allowCollection(selectedItem)) {
            return;
        }
        dialog.addItem("收藏", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (!isEditMode()) {
                    addCollection(selectedItem);
                }
            }
        });
    }

    private boolean allowCollection(IMMessage selectedItem) {
        // Text, image, video, audio and file are allowed; custom messages only when they carry a
        // ShareAttachment; every other type is refused.
        MsgTypeEnum messageType = selectedItem.getMsgType();
        switch (messageType) {
            case text:
            case image:
            case video:
            case audio:
            case file:
                return true;
            case custom:
                return selectedItem.getAttachment() instanceof ShareAttachment;
            default:
                return false;
        }
    }

    //多选
    private void multipleSelection(IMMessage selectedItem, CustomAlertDialog dialog) {
        // Offered on every row; the tap turns on multi-select unless it is already on.
        dialog.addItem(container.activity.getString(R.string.multiple_selection), new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (!isEditMode()) {
                    setEditStatus();
                }
            }
        });
    }

    // 初始化 聊天功能
    private void initChatUi() {
        // ChatUiHelper takes the input, emoji, add and audio views and binds them together, then
        // loads the emoji data.
        final ChatUiHelper mUiHelper = ChatUiHelper.with(container.activity);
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
        // Touching the record button stops any playback; returning false lets the RecordButton
        // still handle the touch.
        mBtnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MessageHandleOperation.onStop();
                return false;
            }
        });
        // 当键盘弹出隐藏的时候，会 撑起和down下列表，所以添加此监听
        messageListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //底部上移至少200像素，说明弹起了键盘
                if (bottom < oldBottom && (oldBottom - bottom >= 200)) {
                    // Posted so the scroll runs after this layout change has finished.
                    messageListView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getData().size() > 0) {
                                //滚动到 底部
                                messageListView.smoothScrollToPosition(mAdapter.getData().size() - 1);
                            }
                        }
                    });
                }
            }
        });
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the panels and keyboard, drops focus and resets the
                // emoji icon; returning false keeps scrolling and item clicks working.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                //失去焦点
                mEtContent.clearFocus();
                mIvEmo.setImageResource(R.mipmap.ic_chat_message_temper);
                return false;
            }
        });
        mBtnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                LogUtil.d("录音结束回调");
                // A missing file sends nothing; the recorded length is in seconds and is
                // multiplied into milliseconds, so 7 becomes 7000. The message asks for a read
                // receipt before it is sent.
                File file = new File(audioPath);
                if (!file.exists()) {
                    return;
                }
                IMMessage message = MessageBuilder.createAudioMessage(container.account, container.sessionType, file, time * 1000);
                message.setMsgAck();
                container.proxy.sendMessage(message);
            }
        });
        //恢复未发送的输入内容
        if (!container.proxy.saveNotSendMessage()) {
            return;
        }
        // The draft is restored only when the proxy's saveNotSendMessage returns true.
        initEditContent();
    }

    // 重发消息到服务器
    private void resendMessage(IMMessage message) {
        // 删除原消息
        int index = -1;
        // The row is found by uuid, marked as sending, removed, and appended again through
        // onMsgSend, so the retried message moves to the bottom before the SDK resends it with the
        // resend flag set.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MessageSelectedEntity item = mAdapter.getItem(i);
            if (item.getImMessage().getUuid().equals(message.getUuid())) {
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

        // 重发
        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }

    /**
     * 重下附件
     */
    private void reDownloadMessage(IMMessage item) {
        // Only messages whose attachment is a FileAttachment, which covers image, video, audio and
        // file, are downloaded again.
        if (item.getAttachment() == null) {
            return;
        }
        if (!(item.getAttachment() instanceof FileAttachment)) {
            return;
        }
        NIMClient.getService(MsgService.class).downloadAttachment(item, true);
    }

    private boolean isEditMode() {
        // Multi-select state lives in the adapter, which also decides how rows are drawn.
        return mAdapter.ismIsEdit();
    }

    public void setEditStatus() {
        // Shows the bulk collect and delete buttons and rebinds every row so the adapter can draw
        // its selection state.
        btn_collection.setVisibility(View.VISIBLE);
        btn_delete.setVisibility(View.VISIBLE);
        mAdapter.setmIsEdit(true);
        mAdapter.notifyDataSetChanged();
    }


    public void clearEditStatus() {
        // Also unticks every row, so the next multi-select starts with nothing selected.
        btn_collection.setVisibility(View.GONE);
        btn_delete.setVisibility(View.GONE);
        mAdapter.setmIsEdit(false);
        for (MessageSelectedEntity item : mAdapter.getData()) {
            item.setSelected(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化相关View
     */
    private void init() {
        // Views must exist before the adapter, the input panel and the first load use them;
        // uiHandler is created after the load starts, and observers come last.
        findView();
        initListView();
        initChatUi();
        loadMessage();
        this.uiHandler = new Handler();
        registerObservers(true);

    }

    private void findView() {
        messageListView = (RecyclerView) rootView.findViewById(R.id.rv_chat_list);
        mSwipeRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.swipe_chat);
        // Nested scrolling is turned off. Pull-to-refresh always starts on; load-more starts on
        // only for a record-only view reading local history.
        mSwipeRefresh.setEnableNestedScroll(false);
        mSwipeRefresh.setOnRefreshLoadMoreListener(this);
        if (recordOnly && !remote) {
            mSwipeRefresh.setEnableRefresh(true);
            mSwipeRefresh.setEnableLoadMore(true);
        } else {
            mSwipeRefresh.setEnableRefresh(true);
            mSwipeRefresh.setEnableLoadMore(false);
        }
        img_bg = (ImageView) rootView.findViewById(R.id.img_bg);
        mLlContent = (LinearLayout) rootView.findViewById(R.id.llContent);
        mEtContent = (EditText) rootView.findViewById(R.id.et_content);
        mRlBottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom_layout);
        mIvAdd = (ImageView) rootView.findViewById(R.id.ivAdd);
        mIvEmo = (ImageView) rootView.findViewById(R.id.ivEmo);
        mBtnSend = (TextView) rootView.findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(this);
        mIvAudio = (ImageView) rootView.findViewById(R.id.ivAudio);
        mBtnAudio = (RecordButton) rootView.findViewById(R.id.btnAudio);
        mLlEmotion = (LinearLayout) rootView.findViewById(R.id.rlEmotion);
        mLlAdd = (LinearLayout) rootView.findViewById(R.id.llAdd);

        rlPhoto = (RelativeLayout) rootView.findViewById(R.id.rlPhoto);
        rlPhoto.setOnClickListener(this);
        rlVideo = (RelativeLayout) rootView.findViewById(R.id.rlVideo);
        rlVideo.setOnClickListener(this);
        rlFile = (RelativeLayout) rootView.findViewById(R.id.rlFile);
        rlFile.setOnClickListener(this);
        rlLocation = (RelativeLayout) rootView.findViewById(R.id.rlLocation);
        rlLocation.setOnClickListener(this);
        rlDanmu = (RelativeLayout) rootView.findViewById(R.id.rlDanmu);
        // The danmu entry is hidden, while the card and collection entries are shown and wired to
        // onClick.
        rlDanmu.setVisibility(View.GONE);
        rlCard = (RelativeLayout) rootView.findViewById(R.id.rlCard);
        rlCard.setVisibility(View.VISIBLE);
        rlCard.setOnClickListener(this);
        rlCollection = (RelativeLayout) rootView.findViewById(R.id.rlCollection);
        rlCollection.setVisibility(View.VISIBLE);
        rlCollection.setOnClickListener(this);
        btn_collection = (Button) rootView.findViewById(R.id.btn_collection);
        btn_collection.setOnClickListener(this);
        btn_delete = (Button) rootView.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);
        tv_download = (TextView) rootView.findViewById(R.id.tv_download);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDownloadManager.stopDownload();
            }
        });
        // The download manager gets tv_download, and the click handler above stops it through this
        // field.
        messageDownloadManager = new MessageDownloadManager(container.activity, tv_download);
        tv_un_read = (TextView) rootView.findViewById(R.id.tv_un_read);
        tv_un_read.setOnClickListener(this);
        //首次进入且未读数不少于20条时显示未读条数
        if (container.proxy.firstInShowNotRead()) {
            // The banner shows only on the first entry and only when at least one page of messages
            // is unread: 25 unread shows "25条消息", 19 keeps it hidden.
            if (isShowNotRead()) {
                tv_un_read.setVisibility(View.VISIBLE);
                tv_un_read.setText(unReadCount + "条消息");
            } else {
                tv_un_read.setVisibility(View.GONE);
            }
        } else {
            tv_un_read.setVisibility(View.GONE);
        }
    }
    // 是否显示未读
    private boolean isShowNotRead() {
        // A banner that is already visible counts as shown. Otherwise it reads the recent contact
        // for this session, stores its unread count, and gives false when there is no contact.
        if (tv_un_read.getVisibility() == View.VISIBLE) {
            return true;
        }
        RecentContact contact = NIMClient.getService(MsgService.class).queryRecentContact(container.account, container.sessionType);
        if (contact != null) {
            unReadCount = contact.getUnreadCount();
        } else {
            return false;
        }
        return unReadCount >= loadMsgCount;
    }

    /**
     * ***************************** 下拉刷新 ***********************************
     */

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reads newer local messages; with server history it does nothing.
        if (!remote) {
            loadFromLocal(QueryDirectionEnum.QUERY_NEW);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reads older messages from the server or the local store, whichever this
        // view uses.
        if (remote) {
            loadFromRemote();
        } else {
            loadFromLocal(QueryDirectionEnum.QUERY_OLD);
        }
    }

    private void loadDataComplete() {
        // Both spinners are stopped whichever gesture started the query.
        mSwipeRefresh.finishRefresh();
        mSwipeRefresh.finishLoadMore();
    }

    private void initListView() {
        /* listView适配器 */
        mAdapter = new ChatMessageAdapter(container.activity, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //编辑状态
                if (isEditMode()) {
                    // In multi-select any child tap only toggles that row's tick and redraws it.
                    MessageSelectedEntity item = mAdapter.getData().get(position);
                    item.setSelected(!item.isSelected());
                    mAdapter.notifyItemChanged(position);
                    return;
                }
                final IMMessage message = mAdapter.getData().get(position).getImMessage();
                if (view.getId() == R.id.chat_item_layout_content) {
                    // Only sent or read messages open their content. Rows with a FileAttachment
                    // are routed by message type; location, card and share rows go to their own
                    // handlers.
                    if (message.getStatus() == MsgStatusEnum.success || message.getStatus() == MsgStatusEnum.read) {
                        if (message.getAttachment() instanceof FileAttachment) {
                            switch (message.getMsgType()) {
                                case image:
                                    //点击图片
                                    MessageHandleOperation.handleImage(container.activity, message);
                                    break;
                                case video:
                                    //点击视频
                                    MessageHandleOperation.handleVideo(container.activity, message);
                                    break;
                                case audio:
                                    MessageHandleOperation.handleRadio(container.activity, messageListView, mAdapter, view, position);
                                    break;
                                case file:
                                    MessageHandleOperation.handleFile(container.activity, message);
                                    break;
                            }
                        } else if (message.getAttachment() instanceof LocationAttachment) {
                            MessageHandleOperation.handleLocation(container.activity, message);
                        } else if (message.getAttachment() instanceof CardAttachment) {
                            goToSelfPerson(message);
                        } else if (message.getAttachment() instanceof ShareAttachment) {
                            goToShareInfo(message);
                        }
                    }
                } else if (view.getId() == R.id.chat_item_fail) {
                    // On the failure icon: an outgoing failed message is resent; another outgoing
                    // file message is downloaded again only when it has neither a local path nor a
                    // thumbnail; another outgoing message is resent; an incoming one is downloaded
                    // again.
                    if (message.getDirect() == MsgDirectionEnum.Out) {
                        if (message.getStatus() == MsgStatusEnum.fail) {
                            resendMessage(message);
                        } else {
                            if (message.getAttachment() instanceof FileAttachment) {
                                FileAttachment attachment = (FileAttachment) message.getAttachment();
                                if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
                                    reDownloadMessage(message);
                                }
                            } else {
                                resendMessage(message);
                            }
                        }
                    } else {
                        reDownloadMessage(message);
                    }
                } else if (view.getId() == R.id.chat_item_header) {
                    String fromAccount = message.getFromAccount();
                    if (TextUtils.isEmpty(fromAccount)) {
                        return;
                    }
                    // The user id is the numeric segment after the last underscore, so "user_123"
                    // gives 123. A non-numeric tail, like 0, means there is no profile to open.
                    String[] split = fromAccount.split("_");
                    int userId;
                    try {
                        userId = Integer.parseInt(split[split.length - 1]);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (userId == 0) {
                        return;
                    }
                    // The parsed id is passed to the session event listener, which opens the
                    // profile.
                    SessionHelper.getSessionEventListener().onAvatarClicked(container.activity, userId);
                } else if (view.getId() == R.id.ll_container_circle) {
                    // Tapping a share card's circle area reads the share JSON and opens the group
                    // detail page for its group id; other attachments or empty content do nothing.
                    MsgAttachment attachment = message.getAttachment();
                    String entityStr = "";
                    if (attachment instanceof ShareAttachment) {
                        entityStr = ((ShareAttachment) attachment).getContent();
                    } else {
                        return;
                    }
                    if (TextUtils.isEmpty(entityStr)) {
                        return;
                    }
                    ChatNormalDialog.ContentTransEntity contentTransEntity = new Gson().fromJson(entityStr, ChatNormalDialog.ContentTransEntity.class);
                    // 跳转到圈子主页
                    RouterService.service(IAppRouter.class).startGroupDetail(container.activity, contentTransEntity.getGroupId());
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // Returning true consumes the long press. It is consumed without a menu when the proxy
            // disables long press, and for notification and tip rows.
            IMMessage imMessage = mAdapter.getData().get(position).getImMessage();
            //判断是否可以长按
            if (!container.proxy.isLongClickEnabled()) {
                return true;
            }
            if (imMessage.getMsgType().equals(MsgTypeEnum.notification)
                    || imMessage.getMsgType().equals(MsgTypeEnum.tip)) {
                return true;
            }
            // The content area and its text show the menu, except during multi-select; either way
            // the press is consumed.
            if (view.getId() == R.id.chat_item_layout_content || view.getId() == R.id.chat_item_content_text) {
                if (!isEditMode()) {
                    showLongClickAction(imMessage, view);
                }
                return true;
            } else if (view.getId() == R.id.chat_item_header) {

                // In a team chat, long-pressing the avatar of someone other than the signed-in
                // account inserts an @mention through aitManager; every other avatar case returns
                // false.
                if (!isEditMode() && container.sessionType == SessionTypeEnum.Team) {
                    IMMessage item = mAdapter.getData().get(position).getImMessage();
                    if (!item.getFromAccount().equals(CustomCache.getAccount())) {
                        if (aitManager != null) {
                            aitManager.insertAitMemberInner(item.getFromAccount(), item.getFromNick(), 2, true);
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        });
        // A default vertical LinearLayoutManager; isLastMessageVisible casts to this type.
        LinearLayoutManager manager = new LinearLayoutManager(container.activity);
        messageListView.setLayoutManager(manager);
        messageListView.setAdapter(mAdapter);
    }

    /**
     * 打开名片（或消息发送者）对应用户的主页
     *
     * @param message
     */
    private void goToSelfPerson(IMMessage message) {
        // A card opens the profile of the account inside it; any other message opens the sender's
        // profile. The id is then parsed as described below.
        String account = "";
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof CardAttachment) {
            account = ((CardAttachment) attachment).getAccount();
        } else {
            account = message.getFromAccount();
        }
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // Same account-to-id rule as the avatar click: a last underscore segment that is not
        // numeric, or is 0, is skipped.
        String[] split = account.split("_");
        int userId;
        try {
            userId = Integer.parseInt(split[split.length - 1]);
        } catch (NumberFormatException e) {
            return;
        }
        if (userId == 0) {
            return;
        }
        SessionHelper.getSessionEventListener().onAvatarClicked(container.activity, userId);
    }

    /**
     * Parses the share JSON into the shareTransEntity field and asks the proxy for the circle's
     * info; onShareResult later reads that field, so it has to be set before the request is sent.
     */
    private void goToShareInfo(IMMessage message) {
        String entityStr = "";
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ShareAttachment) {
            entityStr = ((ShareAttachment) attachment).getContent();
        } else {
            return;
        }
        if (TextUtils.isEmpty(entityStr)) {
            return;
        }
        shareTransEntity = new Gson().fromJson(entityStr, ChatNormalDialog.ContentTransEntity.class);
        container.proxy.getCircleInfo(container.activity, shareTransEntity.getGroupId());
    }
}
