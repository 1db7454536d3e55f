/*
 * Fetches a page of recommended people through the home API. Any request error is swallowed and
 * replaced with an empty page marked as successful, so subscribers get an empty list instead of an
 * error.
 */
package com.if1001.shuixibao.feature.common.recommend.people;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class M extends BaseModel<HomeApi> {


    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    public Observable<BasePageListEntity<TalentPersonEntity>> getPopularPeople(Map<String, Object> map) {
        // The fallback is inserted before compose(SchedulersCompat.toEntity()), so it goes through
        // the same conversion as a real reply: code 1 with an empty data list.
        return mApi.getPeopleList(map)
                .onErrorResumeNext(throwable -> {
                    // on failure, fall back to an empty successful page
                    BaseEntity entity = new BaseEntity();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    BasePageListEntity pageListEntity = new BasePageListEntity();
                    pageListEntity.setData(new ArrayList());
                    entity.setContent(pageListEntity);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
