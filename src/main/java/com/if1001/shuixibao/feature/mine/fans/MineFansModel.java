/*
 * Wraps the MineApi calls used by the fans screen, each taking a map of request parameters.
 * getData passes its stream through SchedulersCompat.toEntity, while quitFocus and markLike
 * subscribe on the io scheduler and deliver results on the Android main thread, so subscribers can
 * update views directly.
 */
package com.if1001.shuixibao.feature.mine.fans;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.fans.MineFansEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineFansModel extends BaseModel<MineApi> {

    @Override
    public Class<MineApi> getApiClass() {
        return MineApi.class;
    }

    protected Observable<BasePageListEntity<MineFansEntity>> getData(Map<String , Object> map){
        return mApi.getFansList(map)
                .compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> quitFocus(Map<String , Object> map){
        // The network call and its unsubscription run on io threads, and results are delivered on
        // the main thread.
        return mApi.quitFocus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> markLike(Map<String , Object> map){
        // Uses the same threading as quitFocus, only against the markLike endpoint.
        return mApi.markLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
