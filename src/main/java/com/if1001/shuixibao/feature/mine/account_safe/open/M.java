/*
 * Names MineApi as the service type and wraps its open-account call so the request is subscribed
 * and unsubscribed on the io scheduler and its result is observed on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.account_safe.open;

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

    //开户
    public Observable<BaseEntity> openAccount(Map<String, Object> params){

        // The parameter map, including token and sign, comes already built from P.
        return mApi.openAccount(params)

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
