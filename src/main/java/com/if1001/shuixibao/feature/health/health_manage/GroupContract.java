/*
 * MVP contract for the group screen. The view receives radar chart data as a list of strings, and
 * the presenter requests it. Both interfaces have package access, so only types in this package
 * can implement them.
 */
package com.if1001.shuixibao.feature.health.health_manage;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

import java.util.List;

public class GroupContract {

    interface GroupView extends IView {
        void setRadarChartData(List<String> data);
    }

    interface IGroupPresenter extends IPresenter<GroupView> {
        void getRedarChartData();
    }

}
