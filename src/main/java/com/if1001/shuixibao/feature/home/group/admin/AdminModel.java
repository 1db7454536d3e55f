/*
 * Builds the admin screen's requests on GroupApi and hands back Observables for the presenter to
 * subscribe to. The two methods treat failures differently: group data falls back to a
 * placeholder, while message counts pass errors on.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Admin;
import com.if1001.shuixibao.entity.GroupSystemMsgBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AdminModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<Admin> getAdminData(Map<String, Object> params) {

        // Any request error is replaced by an entity with code 1, info "Success" and a blank
        // Admin, before toEntity is applied. A failed call therefore continues as that blank
        // record rather than as the original error.
        return mApi.getAdminData(params)
                .onErrorResumeNext(throwable -> {
                    //当请求失败的时候，发射一个默认的数据
                    BaseEntity<Admin> entityBaseEntity = new BaseEntity<>();
                    entityBaseEntity.setInfo("Success");
                    entityBaseEntity.setCode(1);
                    entityBaseEntity.setContent(new Admin());
                    return Observable.just(entityBaseEntity);
                }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity<GroupSystemMsgBean>> getGroupSystemMsg(Map<String, Object> params) {
        // This call has no fallback and returns the whole BaseEntity. Errors reach the subscriber,
        // work runs on the io scheduler, and results arrive on the main thread.
        return mApi.getGroupSystemMsg(params)
                .subscribeOn(Schedulers.io()) //请求在io线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()); //结果在主线程
    }

}
