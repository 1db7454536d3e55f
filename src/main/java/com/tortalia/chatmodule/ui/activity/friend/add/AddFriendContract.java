/*
 * Pairs the friend-search view, which shows a list of results, with the presenter that runs a
 * keyword search. Both interfaces are package-private and used only by the add-friend screen
 * classes.
 */
package com.tortalia.chatmodule.ui.activity.friend.add;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import java.util.List;

public class AddFriendContract {
    interface View extends IView {
        void showSearchFriendData(List<ChatFriendEntity> list);
    }
    interface Presenter extends IPresenter<AddFriendContract.View> {
        void getSearchFriendData(String keywords);
    }
}
