/*
 * Builds the network calls behind the shop order-confirmation screen: listing receivers, placing
 * an order, updating an invite code and querying an order's status. Each method takes a prepared
 * request map, hands it to the matching ShopApi call on the inherited mApi, and returns an
 * Observable for the presenter to subscribe to.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderconfirm;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopOrderConfirmModel extends BaseModel<ShopApi>
{

    @Override
    public Class<ShopApi> getApiClass()
    {
        return ShopApi.class;
    }


    /**
     * 获取收货人列表
     * @return
     */
    public Observable<List<ShopReceiverEntity>> getReceiverList(Map<String, Object> map) {
        // A failed receiver request is swapped for a result with code 1 and empty content, so the
        // error does not reach toListEntity as an error.
        return mApi.getReceiverList(map)
                .onErrorResumeNext((Throwable throwable) -> {
                    BaseListEntity<ShopReceiverEntity> result = new BaseListEntity<>();
                    result.setCode(1);
                    result.setContent(new ArrayList<>());
                    return Observable.just(result);
                })
                .compose(SchedulersCompat.toListEntity());
    }


    /**
     * 支付订单
     * @param map
     * @return
     */
    public Observable<BaseEntity> goToPayOrder(Map<String, Object> map)
    {
        // The request runs on the IO scheduler and results come back on the Android main thread,
        // so subscribers can update views directly.
        return mApi.goToPayOrder(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * update invite code
     * @param map
     * @return
     */
    public Observable<BaseEntity> modifyInviteCode(Map<String, Object> map)
    {
        return mApi.modifyInviteCode(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询订单状态
     * @param map
     * @return
     */
    public Observable<Object> queryOrderStatus(Map<String, Object> map)
    {
        // Unlike the receiver list, this call has no fallback, so a failure reaches the
        // subscriber's error consumer.
        return mApi.queryOrderStatus(map).compose(SchedulersCompat.toEntity());
    }
}
