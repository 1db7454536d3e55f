/*
 * Provides the two network calls behind the development record screen, each passing a caller-built
 * parameter map to GroupApi unchanged. getDevelopDetail runs its request on the IO scheduler and
 * delivers results on the Android main thread. getDevelopRecordChart leaves conversion to a list
 * of punch points, and any thread switching, to SchedulersCompat.toListEntity.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.DevelopRecordDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BaseEntity<DevelopRecordDetail>> getDevelopDetail(Map<String, Object> map){
        return mApi.getDevelopDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DevelopRecordDetail.PunchPoint>> getDevelopRecordChart(Map<String, Object> map){
        // No error fallback is attached here; the presenter supplies one.
        return mApi.getDevelopRecordChart(map)
                .compose(SchedulersCompat.toListEntity());
    }
}
