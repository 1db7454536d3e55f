/*
 * Pairs the created-groups list view with its presenter. The presenter takes a ready parameter
 * map, and the view receives the resulting group list entity.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.create;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Group;

import java.util.Map;

public class GroupCreatedContract {

    interface GroupCreatedView extends IView {

        void setGroupCreated(BaseListEntity<Group> result);
    }

    interface IGroupCreatedPresenter extends IPresenter<GroupCreatedView> {

        void getGroupCreated(Map<String, Object> params);
    }
}
