/*
 * Runs a chat session's message panel. onViewCreated reads the session id, type and optional
 * anchor message from the arguments, builds a Container with this fragment as proxy, and hands it
 * with the view to ChatOperationManager, adding an AitManager for team sessions. Incoming messages
 * and lifecycle, touch, back and activity-result calls are forwarded to that panel. The panel
 * calls back through ModuleProxy to send, collect and fetch circle or share details, and the
 * replies come back through the View callbacks.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.ait.AitManager;
import com.tortalia.chatmodule.ui.activity.group.chat.listener.ModuleProxy;
import com.tortalia.chatmodule.ui.activity.group.chat.manager.ChatOperationManager;
import com.tortalia.chatmodule.ui.activity.group.chat.module.Container;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageFinishEvent;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The message panel of a 1:1 or team chat: list, input and actions (ChatOperationManager), with
 * this fragment as the host that sends and looks up circle and share data.
 */
public class ChatMessageFragment extends BaseMvpFragment<ChatMessagePresenter> implements ChatMessageContract.View, ModuleProxy {

    /** Peer account (1:1) or team id. */
    protected String sessionId;

    /**
     * newInstance always writes P2P under "account_type", replacing whatever the intent carried.
     */
    protected SessionTypeEnum sessionType;

    protected ChatOperationManager messageListPanel;

    /**
     * Created only for team sessions and null otherwise, hence the null checks before each use.
     */
    protected AitManager aitManager;

    public static ChatMessageFragment newInstance(Intent intent) {
        ChatMessageFragment fragment = new ChatMessageFragment();
        // The intent's extras are reused so that "account" and "account_anchor" reach
        // onViewCreated.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        bundle.putSerializable("account_type", SessionTypeEnum.P2P);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ChatMessagePresenter initPresenter() {
        return new ChatMessagePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_fragment_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle gives a null session id and type instead of a crash.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("account_type");
        IMMessage anchor = (IMMessage) arguments.getSerializable("account_anchor");
        // proxySend is true here, so forwards also go through this fragment as host.
        Container container = new Container(getActivity(), sessionId, sessionType, this, true);
        messageListPanel = new ChatOperationManager(container, view, anchor, false, false);
        if (sessionType == SessionTypeEnum.Team) {
            aitManager = new AitManager(getActivity(), sessionId, false);
            messageListPanel.setAitManager(aitManager);
        }
        // Registered only after the panel exists, since the observer forwards straight to it;
        // onDestroy removes it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        // Needed for the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /** The chat settings cleared this chat's history. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryCleared(ChatMessageRefreshEvent event) {
        messageListPanel.clearRefreshMessageList();
    }

    /** The chat settings blacklisted the peer: the chat closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatClosed(ChatMessageFinishEvent event) {
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Forwards every received batch as it is; nothing here filters by session.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> messageListPanel.onIncomingMessage(messages);

    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        // Tells the IM SDK which chat is on screen; onPause sets it back to none, so the mark
        // holds only while the fragment is resumed.
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (messageListPanel != null) {
            messageListPanel.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before the panel is destroyed, so no message reaches it afterwards.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        EventBus.getDefault().unregister(this);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        if (messageListPanel != null) {
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** True when the panel used the back press (leaving multi-select). */
    public boolean onBackPress() {
        return messageListPanel != null && messageListPanel.onBackPressed();
    }

    public void onTouchEvent(MotionEvent ev) {
        if (messageListPanel != null) {
            messageListPanel.onMotionEvent(ev);
        }
    }

    /** Whether the message may be sent here; a team chat also needs membership. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // isAllowSendMessage is public and may be overridden to refuse a message, which is then
        // neither sent nor shown.
        if (!isAllowSendMessage(message)) {
            return false;
        }
        // @-mentions apply only to team messages with an AitManager: the listed members get a
        // forced push whose text is the message content.
        if (aitManager != null && message.getSessionType() == SessionTypeEnum.Team) {
            java.util.List<String> ait = aitManager.getAitTeamMember();
            if (ait != null && !ait.isEmpty()) {
                com.netease.nimlib.sdk.msg.model.MemberPushOption option = new com.netease.nimlib.sdk.msg.model.MemberPushOption();
                option.setForcePush(true);
                option.setForcePushContent(message.getContent());
                option.setForcePushList(ait);
                message.setMemberPushOption(option);
            }
            // Reset after each team send, whether or not anyone was mentioned.
            aitManager.reset();
        }
        // The false argument marks a first send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The panel shows the message at once; true is returned without waiting for the send
        // outcome.
        messageListPanel.onMsgSend(message);
        return true;
    }

    @Override
    public void addCollection(String title, String content) {
        mPresenter.addCollectionList(title, content);
    }

    /**
     * These fixed answers are what the panel reads through ModuleProxy; each one is true, so every
     * option they gate is on.
     */
    @Override
    public boolean isCollectionEnabled() {
        return true;
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public boolean firstInShowNotRead() {
        return true;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public boolean saveNotSendMessage() {
        return true;
    }

    @Override
    public void getCircleInfo(Context con, int id) {
        // The loading dialog opened here is closed in showCircleInfo, or in showShareInfo for the
        // next method.
        showDialogLoading();
        mPresenter.getCircleInfo(con, id);
    }

    @Override
    public void getShareInfo(Context context, int info, int position) {
        showDialogLoading();
        mPresenter.getShareInfo(context, info, position);
    }

    @Override
    public void showCollection(BaseEntity baseEntity) {
        // getInfo() acts as the success flag: true shows a fixed text, false shows the server's
        // message.
        ToastUtils.showShort(baseEntity.getInfo() ? "收藏成功" : baseEntity.getMessage());
    }

    @Override
    public void showCircleInfo(CircleInfoEntity circleInfoEntity) {
        hideDialogLoading();
        // The circle data goes back to the panel that asked for it.
        messageListPanel.onShareResult(circleInfoEntity);
    }

    @Override
    public void showShareInfo(CircleInfoDetailEntity circleInfoDetailEntity) {
        hideDialogLoading();
        messageListPanel.onShareInfoResult(circleInfoDetailEntity);
    }
}
