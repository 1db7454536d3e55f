/*
 * Defines the calls between the circle message list screen and its presenter: loading the list
 * page by page, fetching one message's detail, and marking messages read.
 */
package com.if1001.shuixibao.feature.mine.message.activity.list;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.mine.entity.message.detail.MessageDetailEntity;
import com.if1001.shuixibao.feature.mine.entity.message.list.MessageListEntity;

import java.util.List;

/**
 * 消息列表
 */
class MessageGroupListContract {

    interface View extends IView {
        /**
         * 显示消息列表
         * @param isRefresh
         * @param data
         */
        void showMessage(boolean isRefresh, List<MessageListEntity> data);

        /**
         * 评论详情数据
         * @param data
         */
        void showCommentsData(MessageDetailEntity data);
    }

    interface Presenter extends IPresenter<View>{
        /**
         * 获取消息列表
         * @param isRefresh
         * @param mMessageType
         */
        void getMessageList(boolean isRefresh, int mMessageType);

        /**
         * The list screen calls this with a message id and then waits for the detail to arrive
         * through showCommentsData.
         */
        void getCommentsData(int id);

        /**
         * 消息已阅读
         *
         * @param callback
         */
        void markedRead(int type , Callback callback);

    }
}
