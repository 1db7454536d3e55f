/*
 * Wraps the HomeApi category endpoints for the presenter, passing each parameter map through
 * unchanged. The list fetch turns any error into an empty successful list before
 * SchedulersCompat.toListEntity() unwraps it. The create, update, delete and pin calls run on the
 * io scheduler and deliver on the main thread.
 */
package com.if1001.shuixibao.feature.home.person.experienceKind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.KindEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class M extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }
    public Observable<List<KindEntity>> getBrillianceCategory(Map<String,Object> params) {
        // a failed request yields an empty list
        return mApi.getExperienceKind(params).onErrorResumeNext(throwable -> {

                // The substitute entity carries code 1 and empty content, so after toListEntity
                // the subscriber receives zero categories and the presenter's error consumer is
                // not reached.
                BaseListEntity baseListEntity =new BaseListEntity();
                baseListEntity.setInfo("Success");
                baseListEntity.setCode(1);
                baseListEntity.setContent(new ArrayList());
                return Observable.just(baseListEntity);
        })
                .compose(SchedulersCompat.toListEntity());
    }
    Observable<BaseEntity> createBrillianceCategory(Map<String, Object> params) {
        // subscribeOn(io) keeps the request off the main thread, and observeOn delivers the
        // BaseEntity on the main thread, where the view is updated.
        return mApi.addExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    Observable<BaseEntity> updateBrillianceCategory(Map<String, Object> params) {
        return mApi.updateExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    Observable<BaseEntity> delBrillianceCategory(Map<String, Object> params) {
        return mApi.delExperienceKind(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setTopping(Map<String,Object> paramsMap) {
        // unsubscribeOn also moves disposal onto the io scheduler, unlike the other write calls.
        return mApi.setTopping(paramsMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
