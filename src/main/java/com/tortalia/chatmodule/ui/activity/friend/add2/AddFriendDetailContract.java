/*
 * Declares the MVP pair for sending a friend request: the presenter posts uid, message, source
 * code and remark, and the view receives the server's reply entity.
 */
package com.tortalia.chatmodule.ui.activity.friend.add2;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class AddFriendDetailContract {
    interface View extends IView {
        void showAddFriendData(BaseEntity baseEntity);
    }

    interface Presenter extends IPresenter<AddFriendDetailContract.View> {
        void postAddFriendData(String uid, String msg, int from_type, String remarks);
    }
}
