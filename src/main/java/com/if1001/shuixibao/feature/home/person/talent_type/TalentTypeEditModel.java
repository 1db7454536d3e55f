/*
 * Wraps the HomeApi calls for talent categories as RxJava observables. The create, rename, delete
 * and pin calls subscribe on the IO scheduler and deliver on the Android main thread, so the
 * presenter's callbacks can touch views directly.
 */
package com.if1001.shuixibao.feature.home.person.talent_type;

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

public class TalentTypeEditModel extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    public Observable<List<KindEntity>> getBrillianceCategory(Map<String, Object> prams) {
        // Any error from the list request is swapped for a successful empty response with code 1
        // and empty content. Subscribers then see an empty list instead of an error, and the
        // screen shows its no-data state.
        return mApi.getKindList(prams)
                //出异常不影响继续运行
                .onErrorResumeNext(throwable -> {
                    BaseListEntity entity = new BaseListEntity();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    entity.setContent(new ArrayList<>());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    Observable<BaseEntity> createBrillianceCategory(Map<String, Object> params) {
        return mApi.createBrillianceCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<BaseEntity> updateBrillianceCategory(Map<String, Object> params) {
        return mApi.updateBrillianceCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Observable<BaseEntity> delBrillianceCategory(Map<String,Object> params){
        return mApi.delBrillianceCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setTopping(Map<String,Object> params){
        return mApi.setTopping(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
