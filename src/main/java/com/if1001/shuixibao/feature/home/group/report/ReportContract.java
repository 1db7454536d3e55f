/*
 * Defines the view and presenter roles for the report screen: the presenter loads the upload
 * configuration and passes it to the view, and sends reports, answering through a caller-supplied
 * callback instead of the view.
 */
package com.if1001.shuixibao.feature.home.group.report;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class ReportContract {

    interface ReportView extends IView{
        void showUploadConf(UploadConfEntity uploadConfEntity);
    }

    interface IReportPresenter extends IPresenter<ReportView>{
        void getReport(int uid, String content, String image_url, Callback callback);
        void getUploadConf();
    }
}
