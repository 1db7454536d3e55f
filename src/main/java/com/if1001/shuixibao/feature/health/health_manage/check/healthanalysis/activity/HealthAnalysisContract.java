/*
 * Declares the empty view and presenter interfaces that tie the analysis activity to its
 * presenter.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class HealthAnalysisContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
