/*
 * Pairs the friend-select view, which receives friends already grouped into letter sections, with
 * the presenter that loads them.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.member;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.List;

public class FriendLabelFriendSelectContract {
    interface View extends IView {
        void showGetFriendData(List<ChatFriendSectionEntity> list);

    }

    interface Presenter extends IPresenter<View> {
        /**
         * Takes no arguments. The result reaches the view only through showGetFriendData.
         */
        void getFriendData();
    }
}
