/*
 * Wraps the shared group-chat API call. A network error is replaced by a BaseEntity with code 1
 * and an empty page, and SchedulersCompat.toEntity then converts the result into the
 * BasePageListEntity the presenter subscribes to.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;

import java.util.Map;

public class Model extends BaseModel<Api> {

    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<BasePageListEntity<TeamBean>> getCommonTeams(Map<String, Object> map){
        return mApi.getCommonTeams(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<TeamBean>> baseEntity = new BaseEntity<>();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new BasePageListEntity<>());
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
