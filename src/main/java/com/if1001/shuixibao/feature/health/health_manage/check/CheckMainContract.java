/*
 * Contract of the check page: the presenter fetches whether a check was done, and the view shows
 * that status.
 */
package com.if1001.shuixibao.feature.health.health_manage.check;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.status.CheckStatusEntity;

public class CheckMainContract {

    interface Presenter extends IPresenter<View> {
        void getCheckStatus();
    }

    interface View extends IView {
        void showCheckStatus(CheckStatusEntity status);
    }
}
