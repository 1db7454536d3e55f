/*
 * Each method turns one server call into an Observable. Detail, pay-again and status replies are
 * unwrapped through SchedulersCompat.toEntity, and the guess-you-like list through toListEntity.
 * Confirm and cancel return the raw BaseEntity, already set to run on io and deliver on the main
 * thread. Tracking calls are passed straight to a ShopLogisticsModel that this model owns.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderdetail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsTypeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderDetailEntity;
import com.if1001.shuixibao.feature.shop.ui.logistics.ShopLogisticsModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Order detail data: the order, guess-you-like, payment and order actions on the app server; the
 * parcel tracking through the same kuaidi100 calls as the logistics screen.
 */
public class ShopOrderDetailModel extends BaseModel<ShopApi> {

    /**
     * One ShopLogisticsModel is created with each instance, and tracking requests are forwarded to
     * it unchanged.
     */
    private final ShopLogisticsModel logisticsModel = new ShopLogisticsModel();

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    Observable<ShopOrderDetailEntity> myOrderInfo(Map<String, Object> params) {
        return mApi.myOrderInfo(params).compose(SchedulersCompat.toEntity());
    }

    Observable<List<ShopGuessLikeEntity>> getPersonLike(Map<String, Object> params) {
        // Any error from the request is replaced by a BaseListEntity with code 1 and empty content
        // before toListEntity runs. The failure itself never reaches the subscriber; what arrives
        // is whatever toListEntity makes of that substitute entity.
        return mApi.getPersonLike(params)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity baseListEntity = new BaseListEntity();
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<ShopGuessLikeEntity>());
                    return Observable.just(baseListEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    Observable<ShopPayResultEntity> continueToPay(Map<String, Object> params) {
        return mApi.continueToPay(params).compose(SchedulersCompat.toEntity());
    }

    Observable<Object> queryOrderStatus(Map<String, Object> params) {
        return mApi.queryOrderStatus(params).compose(SchedulersCompat.toEntity());
    }

    Observable<BaseEntity> confirmTakeDelivery(Map<String, Object> params) {
        // This reply is not passed through toEntity, so the caller gets the BaseEntity as sent and
        // must check the result itself; the presenter does so through getInfo. Threads are already
        // set here, so callers need no scheduler calls.
        return mApi.confirmTakeDelivery(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Observable<BaseEntity> cancelOrder(Map<String, Object> params) {
        return mApi.cancelOrder(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    Observable<ShopLogisticsTypeEntity> getShopTypeLogistics(Map<String, Object> params) {
        return logisticsModel.getShopTypeLogistics(params);
    }

    Observable<ShopLogisticsEntity> queryLogistics(Map<String, Object> params) {
        return logisticsModel.queryLogistics(params);
    }
}
