/*
 * Wraps the group API for the rank screen: ranking pages, likes and share rewards, each taking a
 * parameter map the presenter has already signed. getRank and shareApp unwrap the response into
 * its content type.
 */
package com.if1001.shuixibao.feature.home.group.rank.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RankEntity;

import io.reactivex.Observable;

import java.util.Map;

public class RankModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * A failed request is replaced by a successful result, so the presenter still calls setRank,
     * with null mine and an empty page.
     */
    public Observable<RankEntity> getRank(Map<String, Object> map) {
        return mApi.getClockRank(map)
                .onErrorResumeNext(throwable -> {
                    // On failure, fall back to an empty ranking without a personal entry
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setInfo("Success");
                    baseEntity.setCode(1);
                    RankEntity obj = new RankEntity();
                    obj.setOther(new BasePageListEntity());
                    obj.setMine(null);
                    baseEntity.setContent(obj);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Returns the raw BaseEntity without compose, so the presenter sets the schedulers for this
     * call itself.
     */
    public Observable<BaseEntity> like(Map<String, Object> map) {
        return mApi.like(map);
    }

    public Observable<Gift> shareApp(Map<String, Object> map) {
        return mApi.shareApp(map).compose(SchedulersCompat.toEntity());
    }
}
