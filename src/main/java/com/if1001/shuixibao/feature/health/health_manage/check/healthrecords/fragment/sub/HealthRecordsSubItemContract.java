/*
 * Pairs the presenter and view interfaces for one list of check report records: the view asks for
 * a page, and the presenter answers through showCheckReport.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.sub;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;

import java.util.List;

public class HealthRecordsSubItemContract {

    interface Presenter extends IPresenter<View> {

        void getCheckReport(boolean isRefresh, int type);
    }

    interface View extends IView {
      void showCheckReport(List<CheckReportRecordsEntity.DataBeanX.DataBean> data, boolean isRefresh, boolean isVip);
    }
}
