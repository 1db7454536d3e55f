/*
 * Declares the punch screen's contract: the presenter loads the category list and, given a signed
 * map, the clock data for a day; the view receives both lists.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.punch;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.ClockInfo;

import java.util.List;
import java.util.Map;

public class PunchContract {

    interface IPunchPresenter extends IPresenter<PunchView> {

        void getCateList();

        void getClockData(Map<String, Object> map);

    }

    interface PunchView extends IView {
        void setCateList(List<CategoryEntity> data);

        void setClockData(List<ClockInfo> data);
    }
}
