/*
 * Declares both sides of the report detail screen: the view takes a loaded report, and the
 * presenter loads one by report id.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.reportdetail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;

//健康管家 -> 检测 -> 报告详情

public class CheckReportDetailContract {

    interface View extends IView{
        //返回 检测报告详情
        void showCheckReportDetail(CheckReportDetailEntity checkReportDetailEntity);
    }

    interface Presenter extends IPresenter<View>{
        //获取检测报告详情
        void getCheckReportDetail(int reportId);
    }
}
