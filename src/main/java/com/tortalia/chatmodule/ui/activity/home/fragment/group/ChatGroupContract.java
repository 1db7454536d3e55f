/*
 * Pairs the group chat fragment's view with its presenter. The presenter loads circle info for an
 * id and passes the result to showCircleInfo.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.group;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

public class ChatGroupContract {

    interface View extends IView {

        void showCircleInfo(CircleInfoEntity circleInfoEntity);

    }

    interface Presenter extends IPresenter<View> {

        void getCircleInfo(Context context, int id);

    }

}
