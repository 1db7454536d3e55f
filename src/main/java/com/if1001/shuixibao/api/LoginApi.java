/*
 * Declares the Retrofit calls for phone login: send a verification code, check it, reset the
 * password and log in. Each call sends its parameter map as form-encoded fields and returns an
 * RxJava Observable.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.entity.LoginEntity.LoginEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 登录 用户 API
 */

public interface LoginApi {
    @FormUrlEncoded
    @POST("verify/sendPhoneCode")
    Observable<BaseEntity> sendCode(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("verify/verifyPhoneCode")
    Observable<BaseEntity> checkCode(@FieldMap Map<String, Object> param);

    /**
     * The form-encoded fields are sent in a PUT body, not a POST.
     */
    @FormUrlEncoded
    @PUT("verify/resetPassword")
    Observable<BaseEntity> resetPassword(@FieldMap Map<String, Object> param);

    /**
     * The response is parsed straight into LoginEntity, not the BaseEntity wrapper used by the
     * other calls.
     */
    @FormUrlEncoded
    @POST("verify/memberLogin")
    Observable<LoginEntity> login(@FieldMap Map<String, Object> param);
}
