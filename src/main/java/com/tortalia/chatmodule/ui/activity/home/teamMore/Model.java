/*
 * Wraps the Retrofit Api with threading and error handling for the presenter. getMembers turns any
 * request error into an empty list entity with code 1 before SchedulersCompat.toListEntity turns
 * it into a plain member list. The two update calls pass the server entity through unchanged, run
 * on the io scheduler and deliver on the main thread.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<List<Member>> getMembers(Map<String, Object> map) {
        return mApi.getMembers(map)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<Member> listEntity = new BaseListEntity<>();
                    listEntity.setCode(1);
                    listEntity.setContent(new ArrayList<>());
                    return Observable.just(listEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> updateTeamInfo(Map<String, Object> map) {
        return mApi.updateTeamInfo(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> quitTeam(Map<String, Object> map) {
        return mApi.quitTeam(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
