/*
 * Passes the fragment's signed parameter map to the model and forwards the group list entity to
 * the view, registering the subscription through addSubscription. Errors go to
 * SimpleThrowableConsumer, but the model already turns request errors into an empty successful
 * result.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.create;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import java.util.Map;

public class GroupCreatedPresenter extends BasePresenter<GroupCreatedContract.GroupCreatedView,GroupCreatedModel>
        implements GroupCreatedContract.IGroupCreatedPresenter{


    @Override
    protected GroupCreatedModel getModel() {
        return new GroupCreatedModel();
    }

    @Override
    public void getGroupCreated(Map<String, Object> params) {
        addSubscription(mModel.getGroups(params).subscribe(result -> {
            mView.setGroupCreated(result);
        },new SimpleThrowableConsumer(mView)));
    }
}
