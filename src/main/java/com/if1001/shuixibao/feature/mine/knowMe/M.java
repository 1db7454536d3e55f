/*
 * Wraps three MineApi requests as Observables for P. The two calls that take a parameter map go
 * through SchedulersCompat.toEntity(). The medal call sets its threads here instead: it subscribes
 * and unsubscribes on the io scheduler, delivers on the Android main thread, and emits the raw
 * JSON string.
 */
package com.if1001.shuixibao.feature.mine.knowMe;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.PersonDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<PersonDetail> getUserInfo(Map<String, Object> map) {
        return mApi.getPersonData(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<KnowMeEntity> getPersonInfoData(Map<String, Object> map) {
        return mApi.getPersonInfoData(map).compose(SchedulersCompat.toEntity());
    }

    protected Observable<String> getMedalJson() {
        return mApi.getMedalJson().unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
