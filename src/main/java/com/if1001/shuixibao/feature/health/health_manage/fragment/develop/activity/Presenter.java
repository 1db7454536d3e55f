/*
 * Fetches the detail and the chart data through Model and pushes each result to the view. A failed
 * request is replaced with an empty value, so the view still receives data instead of an error.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.shuixibao.entity.DevelopRecordDetail;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.DetailView, Model> implements Contract.IDetailPresenter {
    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getLoadData(Map<String, Object> map) {
        addSubscription(mModel.getDevelopDetail(map)
                .onErrorResumeNext(e->{
                    // A failure is reported as code 1 with an empty DevelopRecordDetail, so the
                    // view cannot tell it from a successful response and must cope with an empty
                    // detail.
                    BaseEntity<DevelopRecordDetail> errorEntity=new BaseEntity<>();
                    errorEntity.setCode(1);
                    errorEntity.setContent(new DevelopRecordDetail());
                    return Observable.just(errorEntity);
                })
                .subscribe(entity->{
                    // Upstream errors were already replaced, so SimpleThrowableConsumer below only
                    // receives exceptions thrown by setLoadData itself.
                    mView.setLoadData(entity);
                },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getChartData(Map<String, Object> map) {
        addSubscription(mModel.getDevelopRecordChart(map)
                .onErrorResumeNext(e->{
                    // A failed chart request becomes an empty list, so setChartData gets zero
                    // points rather than an error.
                    return Observable.just(new ArrayList<>());
                })
                .subscribe(list->{
                    mView.setChartData(list);
                },new SimpleThrowableConsumer(mView)));
    }
}
