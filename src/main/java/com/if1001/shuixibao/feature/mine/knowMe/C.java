/*
 * Declares the view and presenter contracts for a profile screen: the presenter loads person
 * details, user info by uid, and medals, and the view receives each result separately.
 */
package com.if1001.shuixibao.feature.mine.knowMe;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonDetail;

import java.util.List;

public class C {
    interface IV extends IView {
        void showInfo(PersonDetail detail);
        void showUserInfo(KnowMeEntity knowMeEntity);
        void showMedal(List<MedalBean> list);
    }

    interface IP extends IPresenter<IV> {
        void getInfo(int uid);
        void getUserInfo(int uid);
        void getMedal();
    }
}
