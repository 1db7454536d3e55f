/*
 * Declares the login and registration HTTP calls as Retrofit form-encoded POSTs, each returning an
 * Observable of the service's BaseEntity wrapper. Calls that take a Map send every entry as a form
 * field, so the caller chooses all the parameters. sendLoginCode, sendRegisterCode and
 * isExistNickname each send one named field.
 */
package com.galraro.plus.login.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.galraro.plus.login.model.bean.LoginEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录 注册 API
 */
public interface LoginApi {
    @FormUrlEncoded
    @POST("verify/memberLogin")
    Observable<BaseEntity<LoginEntity>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("verify/codeLogin")
    Observable<BaseEntity<LoginEntity>> codeLogin(@FieldMap Map<String, Object> params);

    /**
     * Uses the same login-style map but targets live/getCloudMsgToken and yields a
     * LoginChatEntity.
     */
    @FormUrlEncoded
    @POST("live/getCloudMsgToken")
    Observable<BaseEntity<LoginChatEntity>> loginChat(@FieldMap Map<String, Object> params);

    /**
     * The raw BaseEntity declares no payload type, so only the wrapper's own fields are available.
     */
    @FormUrlEncoded
    @POST("verify/sendLoginPhoneCode")
    Observable<BaseEntity> sendLoginCode(@Field("phone") String phone);

    /**
     * Same single phone field as sendLoginCode, but posted to the registration endpoint.
     */
    @FormUrlEncoded
    @POST("verify/sendRegistPhoneCode")
    Observable<BaseEntity> sendRegisterCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("verify/verifyPhoneCodeRegist")
    Observable<BaseEntity> detect(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("verify/memberRegist")
    Observable<BaseEntity> register(@FieldMap Map<String, Object> params);

    /**
     * The nickname is sent as the only form field.
     */
    @FormUrlEncoded
    @POST("verify/checkNicknameExist")
    Observable<BaseEntity> isExistNickname(@Field("nickname") String nickname);
}
