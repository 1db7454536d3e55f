/*
 * Declares the callbacks a chat view uses to reach its host: sending messages, adding collections,
 * loading circle and share info, and asking whether clicks, long clicks, collection and saving
 * unsent messages are enabled.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.listener;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {

    boolean sendMessage(IMMessage message);

    void addCollection(String title,String content);

    boolean isCollectionEnabled();

    boolean isLongClickEnabled();

    boolean firstInShowNotRead();

    void getCircleInfo(Context con, int id);


    void getShareInfo(Context context, int info, int position);

    boolean isClickEnabled();
    /**
     * 是否要保存未发送消息
     */
    boolean saveNotSendMessage();
}
