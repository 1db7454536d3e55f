/*
 * Builds the shop home request. It calls the ShopApi home endpoint with the given parameter map
 * and applies SchedulersCompat.toEntity() to the Observable, which the presenter then subscribes
 * to.
 */
package com.if1001.shuixibao.feature.shop.ui;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopMainModel extends BaseModel<ShopApi> {
    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    Observable<ShopMainEntity> getShopMainData(Map<String, Object> map) {
        return mApi.getShopHome(map)
                .compose(SchedulersCompat.toEntity());
    }
}
