/*
 * Calls GroupApi endpoints for the rank screen and turns their BaseEntity-wrapped responses into
 * plain content streams through SchedulersCompat.toEntity(), so the presenter subscribes to
 * RankEntity or Gift values.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RankEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<RankEntity> getRank (Map<String, Object> map) {
        // On failure fall back to an empty rank result
        return mApi.getClockRank(map).onErrorResumeNext((Function<Throwable, ObservableSource<? extends BaseEntity<RankEntity>>>) throwable -> {

            // Any error from the rank request is replaced by a built response with code 1 whose
            // content has an empty page list as other and a blank ClockEntity as mine, so
            // subscribers get a value instead of the error.
            BaseEntity<RankEntity> entity = new BaseEntity<>();
            entity.setInfo("Success");
            entity.setCode(1);
            RankEntity rank = new RankEntity();
            BasePageListEntity<ClockEntity> pageList = new BasePageListEntity<>();
            rank.setOther(pageList);
            rank.setMine(new ClockEntity());

            entity.setContent(rank);
            return Observable.just(entity);
        }).compose(SchedulersCompat.<RankEntity>toEntity());
    }

    public Observable<Gift> shareApp(Map<String, Object> map) {
        return mApi.shareApp(map).compose(SchedulersCompat.<Gift>toEntity());
    }
}
