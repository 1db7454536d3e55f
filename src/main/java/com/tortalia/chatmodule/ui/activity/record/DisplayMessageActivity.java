/*
 * Shows a conversation's message history in a read-only panel positioned at a given anchor
 * message. The anchor's session id and session type choose the conversation and the title. A
 * ChatOperationManager hosted in fl_container renders the messages and is passed the stop and
 * destroy calls. Lookups of shared circle or share details go through ChatMessagePresenter with a
 * loading dialog, which the matching result callback hides before handing the entity to the panel.
 * Every ModuleProxy query answers false.
 */
package com.tortalia.chatmodule.ui.activity.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.fragment.ChatMessageContract;
import com.tortalia.chatmodule.ui.activity.group.chat.fragment.ChatMessagePresenter;
import com.tortalia.chatmodule.ui.activity.group.chat.listener.ModuleProxy;
import com.tortalia.chatmodule.ui.activity.group.chat.manager.ChatOperationManager;
import com.tortalia.chatmodule.ui.activity.group.chat.module.Container;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

/**
 * 以某条消息为锚点展示会话消息记录
 */
public class DisplayMessageActivity extends BaseMvpActivity<ChatMessagePresenter> implements ChatMessageContract.View, ModuleProxy {
    private static String EXTRA_ANCHOR = "anchor";

    private String account;  // p2p对方Account或者群id
    private SessionTypeEnum sessionType;
    private ChatOperationManager messageListPanel;

    @BindView(R2.id.fl_container)
    FrameLayout fl_container;

    private IMMessage anchor;

    public static void start(Context context, IMMessage anchor) {
        Intent intent = new Intent();
        intent.setClass(context, DisplayMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Together with SINGLE_TOP, this reuses an existing instance in the task and clears the
        // activities above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ANCHOR, anchor);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_message_history_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: setTitle and the container both need account and sessionType, which
        // only the anchor supplies.
        onParseIntent();
        setTitle(UserInfoHelper.getUserTitleName(account, sessionType));
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate because the panel is given fl_container, which must already
        // be bound.
        Container container = new Container(this, account, sessionType, this);
        messageListPanel = new ChatOperationManager(container, fl_container, anchor, true, false);
    }

    @Override
    protected ChatMessagePresenter initPresenter() {
        return new ChatMessagePresenter();
    }

    protected void onDestroy() {
        super.onDestroy();
        messageListPanel.onDestroy();
    }

    protected void onStop() {
        super.onStop();
        messageListPanel.onStop();
    }

    protected void onParseIntent() {
        // Precondition: the intent carries a serialized IMMessage under EXTRA_ANCHOR, as start
        // puts it; without one, anchor is null and the next line throws NullPointerException.
        anchor = (IMMessage) getIntent().getSerializableExtra(EXTRA_ANCHOR);
        account = anchor.getSessionId();
        sessionType = anchor.getSessionType();
    }

    @Override
    public void showCollection(BaseEntity baseEntity) {

    }

    @Override
    public void getCircleInfo(Context context, int shareId) {
        // The loading dialog stays up until showCircleInfo hides it.
        showDialogLoading();
        mPresenter.getCircleInfo(context, shareId);
    }

    @Override
    public void getShareInfo(Context context, int shareId, int type) {
        // Hidden again in showShareInfo once the result arrives.
        showDialogLoading();
        mPresenter.getShareInfo(context, shareId, type);
    }

    @Override
    public void addCollection(String type, String collectionId) {

    }

    @Override
    public void showCircleInfo(CircleInfoEntity circleInfoEntity) {
        hideDialogLoading();
        messageListPanel.onShareResult(circleInfoEntity);
    }

    @Override
    public void showShareInfo(CircleInfoDetailEntity circleInfoEntity) {
        hideDialogLoading();
        messageListPanel.onShareInfoResult(circleInfoEntity);
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // Answers false for every message and never sends it.
        return false;
    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public boolean isClickEnabled() {
        return false;
    }

    @Override
    public boolean isCollectionEnabled() {
        return false;
    }

    @Override
    public boolean firstInShowNotRead() {
        return false;
    }

    @Override
    public boolean saveNotSendMessage() {
        return false;
    }
}
