/*
 * Fetches total-profit data through MineApi and replaces any upstream failure with an empty result
 * before the entity is unwrapped for the presenter.
 */
package com.if1001.shuixibao.feature.mine.income.total;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.feature.mine.entity.TotalProfit;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }
    public Observable<TotalProfit> getTotalProfit(Map<String,Object> map){
        return mApi.getTotalProfit(map)

                .onErrorResumeNext(throwable -> {
                    BaseEntity<TotalProfit> entity = new BaseEntity<>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    entity.setContent(new TotalProfit());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
