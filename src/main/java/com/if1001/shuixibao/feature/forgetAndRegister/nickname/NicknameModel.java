/*
 * Wraps three registration API calls as Observables. Each is subscribed and unsubscribed on the io
 * scheduler and observed on the Android main thread, so the presenter's view callbacks run on the
 * UI thread. Unlike LabelModel, no response is reshaped here.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.nickname;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.entity.ResponseRegister;
import com.if1001.shuixibao.api.RegisterApi;
import com.if1001.shuixibao.entity.BodyRegister;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NicknameModel extends BaseModel<RegisterApi> {
    @Override
    public Class getApiClass() {
        return RegisterApi.class;
    }

    public Observable<BaseEntity> detectNickName(Map<String,Object> map){
        return mApi.detectNickname(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Returns the body as a plain String. RegisterSetNicknameActivity.setRegister parses it as
     * JSON and reads its code and info fields.
     */
    public Observable<String> register(BodyRegister bodyRegister) {
        return mApi.register(bodyRegister)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields a BaseEntity whose content carries auth_id and token, which setLogin stores.
     */
    public Observable<BaseEntity<ResponseRegister>> login(Map<String,Object> map) {
        return mApi.login(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
