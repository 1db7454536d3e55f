/*
 * Pairs the privacy screen with its presenter. getPrivacyData loads a group's settings and hands
 * them back through setPrivacyData. getPrivacyUpdate sends the edited values and reports the
 * result through the supplied Callback instead of through the view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ResponsePrivacySet;

public class PrivacyContract {
    interface IPrivacyPresenter extends IPresenter<PrivacyView> {
        void getPrivacyData(int cid);

        void getPrivacyUpdate(int cid, int isForbidden, int isExamineJoinCircle, String examineMsg, int memberPrivacy, Callback callback);
    }

    interface PrivacyView extends IView {
        void setPrivacyData(ResponsePrivacySet set);
    }
}
