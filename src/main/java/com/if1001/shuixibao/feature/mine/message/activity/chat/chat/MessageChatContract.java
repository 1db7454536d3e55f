/*
 * Pairs the chat screen's view callbacks with the presenter calls that feed them: getChatMsgDetail
 * leads to showChatMsgDetail, and sendMsg leads to showSendResult. showChatMsgList is fed by the
 * presenter's local database read, which is not part of this interface.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.chat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageChatEntity;
import com.tortalia.chatmodule.ui.entity.MessageChatChildEntity;

import java.util.List;

/**
 * 契约接口
 */
public class MessageChatContract {

  interface View extends IView {
    //聊天详情
    void showChatMsgDetail(MessageChatEntity entity);

    //聊天消息列表
    void showChatMsgList(List<MessageChatChildEntity> entity);

    //发送结果
    void showSendResult( BaseEntity entity);
  }

  interface Presenter extends IPresenter<View> {
    //获取聊天详情
    void getChatMsgDetail(int cid, int uid);

    //发送消息
    void sendMsg(int cid, int tuid, String content);

  }
}
