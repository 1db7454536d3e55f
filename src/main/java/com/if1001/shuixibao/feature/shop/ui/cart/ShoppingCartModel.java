/*
 * Supplies the cart screen's data as RxJava Observables by calling ShopApi endpoints through the
 * inherited mApi. The cart and goods-size loads replace any error with a placeholder response and
 * then convert it to the content type. confirmOrder converts without a fallback, and the other
 * four calls return the raw BaseEntity stream untouched.
 */
package com.if1001.shuixibao.feature.shop.ui.cart;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShoppingCartModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    public Observable<ShopCarEntity> getShopCar(Map<String, Object> params) {
        return mApi.getCarResult(params)
                .onErrorResumeNext(e->{
                    BaseEntity<ShopCarEntity> basicResponse = new BaseEntity();
                    basicResponse.setCode(1);
                    basicResponse.setContent(new ShopCarEntity());
                    return Observable.just(basicResponse);

                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> updateCarNum(Map<String, Object> params) {
        // No compose here, so the caller gets the whole BaseEntity, code included, without
        // toEntity's conversion.
        return mApi.modifyShopCarNum(params);
    }

    public Observable<ShopGoodsDetailSizeEntity> getGoodsSize(Map<String, Object> params) {
        return mApi.getShopGoodsDetailSize(params)
                .onErrorResumeNext(e->{
                    BaseEntity<ShopGoodsDetailSizeEntity> basicResponse = new BaseEntity();
                    basicResponse.setCode(1);
                    basicResponse.setContent(new ShopGoodsDetailSizeEntity());
                    return Observable.just(basicResponse);

                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> updateCarSpec(Map<String, Object> params) {
        return mApi.modifyShopCarGoodsSpec(params);
    }
    public Observable<BaseEntity> addShopCollect(Map<String, Object> params) {
        return mApi.getShopAddShopCollect(params);
    }
    public Observable<BaseEntity> getShopDeleteShopCar(Map<String, Object> params) {
        return mApi.getShopDeleteShopCar(params);
    }

    public Observable<ShopOrderConfirmEntity> confirmOrder(Map<String, Object> params) {
        // Unlike the cart and size loads, errors from this request are not replaced here.
        return mApi.confirmOrder(params).compose(SchedulersCompat.toEntity());
    }
}
