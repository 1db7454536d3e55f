/*
 * Contract between the charge-settings screen and its presenter: the presenter loads or saves the
 * is_free flag and price for a cid, and the view receives each result.
 */
package com.if1001.shuixibao.feature.home.group.theme.charge;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ThemeSettingBean;

public class C {
    interface IV extends IView {

        void showSettingResult(BaseEntity baseEntity);

        void getSettingsResult(ThemeSettingBean bean);
    }

    interface IP extends IPresenter<IV> {

        /**
         * price stays a String, so the text from the price box is sent without numeric conversion.
         */
        void themeChargeSetting(int cid, int is_free, String price);

        void getSettings(int cid);

    }

}
