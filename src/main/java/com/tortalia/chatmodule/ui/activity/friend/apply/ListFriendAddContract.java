/*
 * Declares the MVP contract for the friend-request list. The presenter loads pages and posts a
 * decision on one request. The view receives pages, decision replies and decision failures.
 */
package com.tortalia.chatmodule.ui.activity.friend.apply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendApplyEntity;

import java.util.List;

public class ListFriendAddContract {
    interface View extends IView {
        void showGetFriendApplyData(boolean isRefresh, List<ChatFriendApplyEntity> data);

        void showPostFriendApplyData(BaseEntity friendEntity);

        /**
         * Called when a decision request ends in an error instead of a reply.
         */
        void showPostFriendApplyFailed();
    }

    interface Presenter extends IPresenter<ListFriendAddContract.View> {
        void getFriendApplyData(boolean isRefresh);

        void postFriendApplyData(int id, int type);
    }
}
