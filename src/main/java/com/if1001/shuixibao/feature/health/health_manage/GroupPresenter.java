/*
 * Presenter for the group screen that pairs GroupView with a new GroupModel from getModel and
 * takes the radar chart request declared in GroupContract.
 */
package com.if1001.shuixibao.feature.health.health_manage;

import com.if1001.sdk.base.ui.mvp.BasePresenter;

public class GroupPresenter extends BasePresenter<GroupContract.GroupView, GroupModel> implements GroupContract.IGroupPresenter {
    @Override
    protected GroupModel getModel() {
        return new GroupModel();
    }

    @Override
    public void getRedarChartData() {


    }
}
