/*
 * Defines the medal screen contract. The presenter fetches a circle's lit medals, the full medal
 * list or a user's medals, and the view receives each result through its own callback.
 */
package com.if1001.shuixibao.feature.home.group.medal;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MedalBean;

import java.util.List;

public class MedalContract {
    interface MedalView extends IView {
        void showMedals(int days, List<MedalBean> medalBeans);

        void showAllMedal(List<MedalBean> medalBeans);

        void showUserMedal(List<MedalBean> medalBeans);
    }

    interface IMedalPresenter extends IPresenter<MedalView> {
        void getMedals(int cid);

        void getMedalJson();

        void getUserMedal(int uid);
    }
}
