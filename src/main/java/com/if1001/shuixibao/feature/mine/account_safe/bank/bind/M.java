/*
 * Names MineApi as the service type and wraps its bind-card call so the request is subscribed and
 * unsubscribed on the io scheduler and delivered on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bind;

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

    //绑定银行卡
    public Observable<BaseEntity> bindBank(Map<String, Object> params){

        // The map goes to the API as given; P has already added the token and sign to it.
        return mApi.bindBankCard(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
