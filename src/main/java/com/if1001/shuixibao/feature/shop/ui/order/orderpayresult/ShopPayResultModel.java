/*
 * Requests recommended goods from ShopApi and returns them to the presenter as an Observable list.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderpayresult;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopPayResultModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    Observable<List<ShopGuessLikeEntity>> getPersonLike(Map<String, Object> params) {
        return mApi.getPersonLike(params)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<ShopGuessLikeEntity> entity = new BaseListEntity<>();
                    entity.setCode(1);
                    entity.setContent(new ArrayList<>());

                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toListEntity());
    }
}
