/*
 * Pairs the home screen's presenter and view: the presenter starts the home-data and login-days
 * requests, and the view receives each result through its own callback.
 */
package com.if1001.shuixibao.feature.home.custom;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.selririx.myapplication.bean.HomeListInfo;

import java.util.List;

public class Contract {

    interface IP extends IPresenter<IV> {
        void getHomeData();

        void getLoginDays();
    }

    interface IV extends IView {
        void showHomeData(List<HomeListInfo> homeList);

        void showUserLoginDaySuccess(boolean b,int days );

    }
}
