/*
 * Builds the reset request from the phone, the SMS code and the new password, and turns a response
 * the server refuses into an error. The result arrives on the main thread for the presenter.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.reset.model;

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
 * 重置密码 with the phone and the SMS code checked on the previous screen.
 */
public class ResetPasswordModel extends BaseModel<LoginApi> {

    @Override
    public Class getApiClass() {
        return LoginApi.class;
    }

    public Observable<BaseEntity> resetPassword(String phone, String code, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        // A response whose info is false becomes an ApiException carrying its code as a string and
        // its message. The network call runs on the io scheduler, and results are delivered on the
        // main thread.
        return mApi.resetPassword(params)
                .flatMap(entity -> entity.getInfo() ? Observable.just(entity)
                        : Observable.<BaseEntity>error(new ApiException(String.valueOf(entity.getCode()), entity.getMessage())))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
