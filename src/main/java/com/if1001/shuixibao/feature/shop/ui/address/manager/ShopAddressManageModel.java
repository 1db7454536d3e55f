/*
 * Wraps the ShopApi calls that list, set as default and delete receiver addresses. Each call takes
 * a parameter map prepared by its caller and returns the API's observable.
 */
package com.if1001.shuixibao.feature.shop.ui.address.manager;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.ShopApi;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopAddressManageModel extends BaseModel<ShopApi> {

    @Override
    public Class<ShopApi> getApiClass() {
        return ShopApi.class;
    }

    public Observable<List<ShopReceiverEntity>> getReceiverList(Map<String, Object> params) {
        return mApi.getReceiverList(params)
                .onErrorResumeNext(e ->{
                    BaseListEntity baseListEntity = new BaseListEntity<ShopReceiverEntity>();
                    baseListEntity.setCode(1);
                    baseListEntity.setContent(new ArrayList<>());
                    return Observable.just(baseListEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> setReceiverDefault(Map<String, Object> params) {
        // Unlike the list call, this and the delete call pass errors through unchanged to the
        // subscriber.
        return mApi.setReceiverDefault(params);
    }

    public Observable<BaseEntity> getDelReceiver(Map<String,Object> params){
        return mApi.getDelReceiver(params);
    }
}
