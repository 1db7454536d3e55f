/*
 * Pairs the contacts view, which shows the sectioned friend list and the unread-message count,
 * with the presenter that loads both.
 */
package com.tortalia.chatmodule.ui.activity.friend.list;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.List;

public class ListFriendContract {
    interface View extends IView {

        void showGetFriendData(List<ChatFriendSectionEntity> chatFriendSectionEntities);

        void showNotReadCount(NotReadEntity notReadEntity);

    }

    interface Presenter extends IPresenter<View> {
        void getFriendData();

        /**
         * The result reaches the view through showNotReadCount.
         */
        void getNotReadCount();
    }
}
