/*
 * Wraps the store-update API call in an Observable that does its network work on the io scheduler
 * and hands results to the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.edit.store;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.MineApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<MineApi> {

    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    public Observable<BaseEntity> updateStore(Map<String,Object> map){
        // Results arrive on the main thread, so a subscriber can update views directly.
        return mApi.updateStoreInfo(map).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
