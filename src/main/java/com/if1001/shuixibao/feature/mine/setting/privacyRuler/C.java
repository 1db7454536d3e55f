/*
 * Contract between the privacy settings view and its presenter. Each presenter request answers
 * through one view callback: getPrivacy to showPrivacyData, setContentPrivacy to showSetResult,
 * and setLocationStatus to showLocationResult.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {
    interface IV extends IView {
        void showPrivacyData(PrivacyBean bean);
        void showSetResult(BaseEntity entity);
        void showLocationResult(BaseEntity entity);
    }

    interface IP extends IPresenter<IV> {
        void getPrivacy();
        void setContentPrivacy(int option,int visit_type);
        void setLocationStatus(int type);
    }

}
