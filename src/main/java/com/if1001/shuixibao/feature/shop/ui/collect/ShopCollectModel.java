/*
 * Wraps the ShopApi calls used by the collect screen. The two list loads replace any request error
 * with a successful entity holding an empty list, so the presenter sees an empty result rather
 * than an error. Deleting a collect entry returns the API's stream unchanged.
 */
package com.if1001.shuixibao.feature.shop.ui.collect;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.shop.bean.collection.ShopCollectionEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCollectModel extends BaseModel<ShopApi> {
    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    Observable<BasePageListEntity<ShopCollectionEntity>> getShopCollectList(Map<String, Object> paramsMap){
        return  mApi.getShopCollectList(paramsMap)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<ShopCollectionEntity>> baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new BasePageListEntity<ShopCollectionEntity>());
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    Observable<List<ShopGuessLikeEntity>> getPersonLike(Map<String, Object> paramsMap){
        return  mApi.getPersonLike(paramsMap)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<ShopGuessLikeEntity> baseEntity = new BaseListEntity();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new ArrayList<ShopGuessLikeEntity>());
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    //删除收藏
    Observable<BaseEntity> delShopCollectrGoods(Map<String, Object> paramsMap){
        // No fallback here, so request errors reach the caller's error handler.
        return  mApi.delShopCollectrGoods(paramsMap);
    }
}
