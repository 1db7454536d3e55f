/*
 * Contract between the comprehensive analysis fragment and its presenter: the presenter fetches a
 * check report by type and hands the view the VIP flag together with the report rows.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.all;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;

import java.util.List;

public class HealthAnalysisComprehensiveContract {
    interface View extends IView {
        void showCheckReport(boolean isVip, List<CheckReportAnalysisEntity.DataBean> datas);
    }

    interface Presenter extends IPresenter<View> {
        void getCheckReport(int type);
    }

}
