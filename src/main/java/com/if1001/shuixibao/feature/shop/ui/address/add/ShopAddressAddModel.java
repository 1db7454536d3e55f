/*
 * Forwards each parameter map to the same-named ShopApi call. Only the detail call is composed
 * with SchedulersCompat.toEntity() and emits a ShopReceiverEntity; create and modify emit the
 * BaseEntity whose code and message the activity reads. Threading is left to the presenter.
 */
package com.if1001.shuixibao.feature.shop.ui.address.add;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.Observable;

import java.util.Map;

public class ShopAddressAddModel extends BaseModel<ShopApi> {
    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    //创建收货地址
    public Observable<BaseEntity> createReceiver(Map<String, Object> options) {
        return mApi.createReceiver(options);
    }

    //获取收货地址详情
    public Observable<ShopReceiverEntity> getReceiverDetail(Map<String, Object> options) {
        return mApi.getReceiverDetail(options)
                .compose(SchedulersCompat.toEntity());
    }

    //修改收货地址
    public Observable<BaseEntity> modifyReceiver(Map<String, Object> options) {
        return mApi.modifyReceiver(options);
    }
}
