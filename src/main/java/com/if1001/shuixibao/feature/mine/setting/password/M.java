/*
 * Wraps the three LoginApi calls that the password screen uses. Each method passes its parameter
 * map straight to the api and turns any error into a BaseEntity. It runs the request on the io
 * scheduler and delivers the result on the Android main thread, so callers subscribe without any
 * threading of their own.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.LoginApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<LoginApi> {
    @Override
    public Class getApiClass() {
       return LoginApi.class;
    }


    public Observable<BaseEntity> send(Map<String,Object> map){
        return mApi
                .sendCode(map)
                .onErrorResumeNext( (Throwable e)->Observable.just(createErrorEntity(e)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<BaseEntity> checkCode(Map<String,Object> map){
        return mApi
                .checkCode(map)
                .onErrorResumeNext( (Throwable e)->Observable.just(createErrorEntity(e)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> updatePassword(Map<String,Object> map){
        return mApi
                .resetPassword(map)
                .onErrorResumeNext( (Throwable e)->Observable.just(createErrorEntity(e)))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the value that replaces a failed request: code 0, with the throwable's message as
     * info. Because onErrorResumeNext emits it as a normal item, a failure reaches the
     * subscriber's success callback rather than its error handler.
     */
    private BaseEntity createErrorEntity(Throwable e){
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.setCode(0);
        baseEntity.setInfo(e.getMessage());
        return baseEntity;
    }
}
