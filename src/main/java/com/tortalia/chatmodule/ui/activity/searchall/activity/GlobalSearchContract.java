/*
 * Declares the MVP pair for forwarding: the presenter fetches circle details by group id, and the
 * view receives them through showCircleInfo.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

public class GlobalSearchContract {

    //1、定义Presenter层接口
    interface Presenter extends IPresenter<View> {
        void getCircleInfo(Context mContext, int group_id);
    }

    //2、定义View层Ui接口
    interface View extends IView {
        void showCircleInfo(CircleInfoEntity entity);
    }
}
