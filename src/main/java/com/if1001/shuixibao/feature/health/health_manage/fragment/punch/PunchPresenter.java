/*
 * Connects the punch view to PunchModel. Each request subscribes to the model's stream, hands the
 * result to the matching view setter, and routes errors to a SimpleThrowableConsumer built with
 * the view; every subscription is passed to addSubscription.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.punch;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import java.util.List;
import java.util.Map;

public class PunchPresenter extends BasePresenter<PunchContract.PunchView,PunchModel> implements PunchContract.IPunchPresenter {

    @Override
    protected PunchModel getModel() {
        return new PunchModel();
    }


    @Override
    public void getCateList() {
        addSubscription(mModel.getCateList().subscribe(cates->{
            mView.setCateList(cates);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockData(Map<String, Object> params) {
        addSubscription(mModel.getClockInfo(params).subscribe(clocks->{
            mView.setClockData(clocks);
        }, new SimpleThrowableConsumer(mView)));
    }
}
