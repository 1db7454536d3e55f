/*
 * Contract for chat-window events: avatar clicks with or without a group, avatar long presses, and
 * sending a shared message.
 */
package com.tortalia.chatmodule.chat.listener;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话窗口事件监听器
 */
public interface SessionEventListener {

    void onAvatarClicked(Context context, int uId);// 个人头像点击事件响应处理

    void onAvatarClicked(Context context, int uId, int groupId);// 个人头像点击事件响应处理

    void onAvatarLongClicked(Context context, IMMessage message);// 个人头像长按事件响应处理

    /**
     * In the implementation shown, isFinish true closes the calling activity after a successful
     * send.
     */
    void onShareMessageSend(Context context, IMMessage message, boolean isFinish);
}
