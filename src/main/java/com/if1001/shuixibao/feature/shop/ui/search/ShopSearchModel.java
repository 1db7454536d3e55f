/*
 * Sends the search parameter map to ShopApi.getSearchGoodsResult and returns the result as an
 * Observable.
 */
package com.if1001.shuixibao.feature.shop.ui.search;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopSearchModel extends BaseModel<ShopApi> {
    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    public Observable<ShopSearchEntity> getSearchResult(Map<String, Object> map) {
        return mApi.getSearchGoodsResult(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity errorEntity = new BaseEntity<>();
                    errorEntity.setCode(1);
                    errorEntity.setContent(new ShopSearchEntity());
                    return Observable.just(errorEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
}
