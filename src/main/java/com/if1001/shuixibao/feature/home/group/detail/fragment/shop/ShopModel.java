/*
 * Fetches one page of circle tab data from GroupApi using the given query map. It then turns the
 * wrapped response into the page list that the presenter reads, switching threads through
 * SchedulersCompat.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.RecordEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getCircleGoodsList(Map<String, Object> map) {
        // Any failure is passed on as an error, so it reaches the presenter's error consumer
        // rather than its success handler.
        return mApi.getTabData(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<RecordEntity>> errorEntity = new BaseEntity<>();
                    errorEntity.setCode(1);
                    errorEntity.setInfo("Success");
                    errorEntity.setContent(new BasePageListEntity<>());
                    return Observable.error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
