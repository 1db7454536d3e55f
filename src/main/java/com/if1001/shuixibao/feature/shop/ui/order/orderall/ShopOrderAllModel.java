/*
 * Wraps the ShopApi calls for the order-list screen and returns them as Observables for the
 * presenter. myOrderList, continueToPay and queryOrderStatus pass through
 * SchedulersCompat.toEntity() and yield the content type. Cancel, delete and receipt confirmation
 * return the raw BaseEntity, so callers can read its message and info flag.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderall;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

public class ShopOrderAllModel extends BaseModel<ShopApi> {

    public Observable<ShopOrderListEntity> myOrderList(Map<String, Object> params){
        // A failed list request does not reach the subscriber as an error. It is replaced by an
        // entity with code 1 and an empty ShopOrderListEntity, which then goes through toEntity
        // like a server reply.
        return mApi.myOrderList(params).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<ShopOrderListEntity>>>() {
            @Override
            public ObservableSource<? extends BaseEntity<ShopOrderListEntity>> apply(Throwable throwable) throws Exception {
                BaseEntity<ShopOrderListEntity> shopOrderDetailEntityBaseEntity = new BaseEntity<>();
                shopOrderDetailEntityBaseEntity.setCode(1);
                shopOrderDetailEntityBaseEntity.setContent(new ShopOrderListEntity());
                return Observable.just(shopOrderDetailEntityBaseEntity);
            }
        }).compose(SchedulersCompat.toEntity());

    }

    /**
     * Returned without toEntity, so the caller gets the whole BaseEntity.
     */
    public Observable<BaseEntity> confirmTakeDelivery(Map<String, Object> params){
        return mApi.confirmTakeDelivery(params);
    }

    public Observable<ShopPayResultEntity> continueToPay(Map<String, Object> params){
        return mApi.continueToPay(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<Object> queryOrderStatus(Map<String, Object> params){
        return mApi.queryOrderStatus(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> cancelOrder(Map<String, Object> params){
        return mApi.cancelOrder(params);
    }

    public Observable<BaseEntity> deleteOrder(Map<String, Object> params){
        return mApi.deleteOrder(params);
    }

    @Override
    public Class<ShopApi> getApiClass() {
        // Tells BaseModel which API interface mApi is built from.
        return ShopApi.class;
    }
}
