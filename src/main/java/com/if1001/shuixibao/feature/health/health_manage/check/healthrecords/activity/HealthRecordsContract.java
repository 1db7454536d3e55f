/*
 * Empty view and presenter interfaces that pair HealthRecordsActivity with HealthRecordsPresenter.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class HealthRecordsContract {
    interface View extends IView{}
    interface Presenter extends IPresenter<View>{}
}
