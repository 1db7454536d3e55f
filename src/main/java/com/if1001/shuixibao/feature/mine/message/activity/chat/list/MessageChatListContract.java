/*
 * Declares the chat-list screen's two list callbacks, one for a ready list and one for a server
 * page tagged as refresh or not. It also declares the presenter's paging fetch and a mark-read
 * call that reports through a callback.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.list;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.tortalia.chatmodule.ui.entity.MessageChatListEntity;

import java.util.List;

/**
 * 契约接口
 */
public class MessageChatListContract {

  interface View extends IView {
    //聊天消息列表
    void showChatMsgList(List<MessageChatListEntity> entity);

    void showChatMsgList(boolean isRefresh, List<MessageChatListEntity> entity);
  }

  interface Presenter extends IPresenter<View> {
    //获取聊天列表
    void getChatMsgList(boolean isRefresh);

    //标记已读
    void markedRead(int cid, Callback callback);
  }
}
