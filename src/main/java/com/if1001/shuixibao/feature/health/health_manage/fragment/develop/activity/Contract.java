/*
 * Declares the presenter and view for the growth record screen. The presenter takes signed
 * parameter maps for the month detail and for the chart points, and the view receives the detail
 * entity and the list of punch points.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.DevelopRecordDetail;

import java.util.List;
import java.util.Map;

public class Contract {
    interface IDetailPresenter extends IPresenter<DetailView> {

        void getLoadData(Map<String, Object> params);
        void getChartData(Map<String, Object> params);

    }

    interface DetailView extends IView {
        void setLoadData(BaseEntity<DevelopRecordDetail> baseEntity);

        void setChartData(List<DevelopRecordDetail.PunchPoint> punchPoints);

    }


}
