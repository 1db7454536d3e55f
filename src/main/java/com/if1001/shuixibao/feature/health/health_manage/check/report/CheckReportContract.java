/*
 * Declares the request method the report screen's presenter must offer and the callback through
 * which the loaded report reaches the view.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.report;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.CheckReportEntity;

public class CheckReportContract {
    public interface View extends IView {
        void showCheckReport(CheckReportEntity checkReportEntity);
    }

    public interface Presenter extends IPresenter<View> {
        void getCheckReport(int report_id);
    }
}
