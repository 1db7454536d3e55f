/*
 * Pairs the chat home view with its presenter. getNotReadCount loads an unread count, and the view
 * receives it through showNotReadCount.
 */
package com.tortalia.chatmodule.ui.activity.home.main;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;

public class ChatHomeContract {

    interface View extends IView {

        void showNotReadCount(NotReadEntity response);

    }

    interface Presenter extends IPresenter<View> {

        void getNotReadCount();

    }

}
