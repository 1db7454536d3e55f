/*
 * Pairs the records fragment with its presenter. The presenter loads a page, either refreshing or
 * appending, and the view receives the rows, whether it was a refresh, and the VIP flag.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;

import java.util.List;

public class HealthRecordsComprehensiveContract {
    interface View extends IView {
        void showCheckReport(List<CheckReportRecordsEntity.DataBeanX.DataBean>data,boolean isRefresh,boolean isVip);
    }
    interface Presenter extends IPresenter<View>{
        /**
         * type is sent unchanged as the request's type parameter; the fragment always passes 1.
         */
        void getCheckReport(boolean isRefresh, int type);
    }
}
