/*
 * Connects MakeupPunchActivity to MakeupModel. Each call takes the signed map built by the
 * activity, subscribes to the matching model request, passes the result to the matching view
 * method and hands the subscription to addSubscription. Errors go to a SimpleThrowableConsumer
 * built on the view.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.makeup;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MakeupPresenter extends BasePresenter<MakeupContract.MakeupView, MakeupModel> implements MakeupContract.IMakeupPresenter {
    @Override
    protected MakeupModel getModel() {
        return new MakeupModel();
    }

    @Override
    public void getAdminSet(Map<String, Object> map) {
        // Of the two requests, only the save is given subscribeOn(io) here; the load relies on
        // whatever the model's transform sets up.
        addSubscription(mModel.adminSet(map).subscribeOn(Schedulers.io()).subscribe(adminSet -> mView.setAdminSet(adminSet), new SimpleThrowableConsumer(mView)));
    }
    @Override
    public void getAdminData(Map<String, Object> map) {
        addSubscription(mModel.adminData(map)
                .subscribe(response -> mView.setAdminData(response),new SimpleThrowableConsumer(mView)));
    }
}
