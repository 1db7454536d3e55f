/*
 * Wraps the HomeApi category calls as RxJava observables for the presenter to subscribe to. Each
 * method passes the presenter's signed parameter map on unchanged. The list fetch turns errors
 * into an empty result. The four change calls subscribe on the IO scheduler and deliver on the
 * Android main thread, so the presenter's callbacks can touch the view directly.
 */
package com.if1001.shuixibao.feature.home.person.talentKind;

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

public class Model extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> map){
        return mApi.getKindList(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<KindEntity> error = new BaseListEntity<>();
                    error.setInfo("Success");
                    error.setCode(1);
                    error.setContent(new ArrayList<>());
                    return Observable.just(error);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    Observable<BaseEntity> createBrillianceCategory(Map<String, Object> map){
        return mApi.createBrillianceCategory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<BaseEntity> updateBrillianceCategory(Map<String, Object> map){
        return mApi.updateBrillianceCategory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<BaseEntity> delBrillianceCategory(Map<String, Object> map){
        return mApi.delBrillianceCategory(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setTopping(Map<String, Object> map){
        return mApi.setTopping(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
