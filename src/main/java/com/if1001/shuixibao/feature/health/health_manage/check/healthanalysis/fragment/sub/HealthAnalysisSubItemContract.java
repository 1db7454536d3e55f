/*
 * Defines the MVP pair for one health-analysis report screen: the presenter fetches a report for
 * an int argument, and the view receives the VIP flag with the report data.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisSubEntity;

public class HealthAnalysisSubItemContract {

    interface View extends IView {
        void showCheckReport(boolean isVip, CheckReportAnalysisSubEntity.DataBean bean);
    }

    interface Presenter extends IPresenter<View> {
        void getCheckReport(int user);
    }
}
