/*
 * Pairs the contracts of this screen's MVP split: the presenter interface IP starts each data
 * request, and the view interface IV receives the matching result.
 */
package com.if1001.shuixibao.feature.mine;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonAndCate;
import com.if1001.shuixibao.entity.UserInfo;

import java.util.List;

public class C {
    interface IV extends IView {
        void setPersonData(PersonAndCate personData);

        void setUserInfo(UserInfo data);

        /**
         * P sends hasUnread false with count 0 whenever the count is zero, negative, absent or the
         * request fails.
         */
        void showMineMessage(boolean hasUnread, int count);

        void showMedal(List<MedalBean> data);

    }


    interface IP extends IPresenter<IV> {
        void getPersonData(int number);

        void getUserInfo();

        void getMineMessage();

        void applyVip(String phone, String idCord, Callback callback);

        void getMedal();

    }

}
