/*
 * Sends the SMS code and asks the server to check it, each as one request built from a parameter
 * map. Both requests pass through checked, which turns a refusal into an error and puts the result
 * on the main thread.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.sendCode.model;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.shuixibao.api.LoginApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码: sends the SMS code and has the server check it. A refused request ends in an
 * ApiException carrying the server's message.
 */
public class SendCodeModel extends BaseModel<LoginApi> {

    @Override
    public Class getApiClass() {
        return LoginApi.class;
    }

    /**
     * Only the phone is sent, and the server's reply to it is the whole result.
     */
    public Observable<BaseEntity> sendCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        return checked(mApi.sendCode(params));
    }

    /**
     * Phone and code travel together so the server can match the code to the number it was sent
     * to.
     */
    public Observable<BaseEntity> checkCode(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        return checked(mApi.checkCode(params));
    }

    /**
     * Shared by both requests: info false with code 3 becomes ApiException("3", message). The work
     * runs on io, and delivery comes on the main thread.
     */
    static Observable<BaseEntity> checked(Observable<BaseEntity> request) {
        return request
                .flatMap(entity -> entity.getInfo() ? Observable.just(entity)
                        : Observable.<BaseEntity>error(new ApiException(String.valueOf(entity.getCode()), entity.getMessage())))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
