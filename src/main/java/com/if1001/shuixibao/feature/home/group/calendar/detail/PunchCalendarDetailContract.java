/*
 * Pairs the punch detail screen with its presenter: the presenter loads a group's punch record and
 * reports shares, and the view receives the record and the share gift.
 */
package com.if1001.shuixibao.feature.home.group.calendar.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PunchSuccessEntity;

public class PunchCalendarDetailContract {

    interface View extends IView {
        void  shareResult(Gift gift);
        void  setPunchSuccess(PunchSuccessEntity data);
    }

    interface Presenter extends IPresenter<View> {
        void shareApp();
        void getPunchSuccess(int cid);
    }
}
