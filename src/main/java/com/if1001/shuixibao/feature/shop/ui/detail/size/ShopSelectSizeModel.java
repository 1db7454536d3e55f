/*
 * Wraps the shop API calls used by size selection; each takes a prepared parameter map and returns
 * an Observable.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.size;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopSelectSizeModel extends BaseModel<ShopApi> {
  @Override
  public Class<ShopApi> getApiClass() {
    return ShopApi.class;
  }

  public Observable<ShopGoodsDetailSizeEntity> getGoodsSize(Map<String,Object> params){
    // Any error from the size request is swallowed and replaced by an entity with code 1 and an
    // empty size detail, so subscribers receive that placeholder instead of an error.
    return mApi.getShopGoodsDetailSize(params).onErrorResumeNext(throwable -> {
      BaseEntity<ShopGoodsDetailSizeEntity> entity = new BaseEntity<>();
      entity.setCode(1);
      entity.setContent(new ShopGoodsDetailSizeEntity());
      return Observable.just(entity);
    }).compose(SchedulersCompat.toEntity());
  }

  public Observable<BaseEntity> addShopCollect(Map<String,Object> params){
    return mApi.getShopAddShopCollect(params);
  }

  /**
   * These two return the raw API stream, so the caller chooses the threads.
   */
  public Observable<BaseEntity> addToShopCar(Map<String,Object> params){
    return mApi.getShopAddToShopCar(params);
  }

  public Observable<ShopOrderConfirmEntity> confirmOrder(Map<String,Object> params){
    // Unlike getGoodsSize, this passes errors straight to the subscriber.
    return mApi.confirmOrder(params).compose(SchedulersCompat.toEntity());
  }
}
