/*
 * Wraps the two shop API calls as observables. Each one replaces a failed request with a
 * placeholder response that carries code 1 and empty content, then passes the result to a
 * SchedulersCompat composer.
 */
package com.if1001.shuixibao.feature.shop.ui.main;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsRecomEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    /**
     * 获取商品列表
     *
     * @param params 请求参数
     */
    public Observable<List<ShopGoodsEntity>> getMainGoodsType(Map<String,Object> params){

        // On any error the call emits a BaseListEntity with code 1 and an empty content list, so
        // the stream handed to the composer continues instead of ending with the error.
        return mApi.getMainGoodsType(params)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity<ShopGoodsEntity> baseListEntity = new BaseListEntity<>();
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<>());
                    return Observable.just(baseListEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    /**
     * 获取商品推荐
     * 热销商品或为你推荐
     */
    public Observable<ShopGoodsRecomEntity> getRecommendGoods(Map<String,Object> params){

        // The same fallback applies to the recommendation call: a failure becomes a BaseEntity
        // with code 1 that wraps a new, empty ShopGoodsRecomEntity.
        return mApi.getMainGoodsRecommend(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<ShopGoodsRecomEntity> entity = new BaseEntity<>();
                    entity.setCode(1);
                    entity.setContent(new ShopGoodsRecomEntity());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }



}
