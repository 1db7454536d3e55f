/*
 * Declares the Retrofit requests for phone-code registration and login: sending and verifying a
 * code, submitting registration, logging in, checking a nickname and fetching system tags.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.entity.ResponseRegister;
import com.if1001.shuixibao.entity.BodyRegister;
import com.if1001.shuixibao.entity.Tag;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RegisterApi {

    @FormUrlEncoded
    @POST("verify/sendRegistPhoneCode")
    Observable<BaseEntity> sendCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("verify/verifyPhoneCodeRegist")
    Observable<BaseEntity> detect(@FieldMap Map<String, Object> params);

    /**
     * The only method here with a typed JSON body: the converter serializes BodyRegister, and the
     * reply comes back as a raw String rather than a BaseEntity.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("verify/addRegistInfo")
    Observable<String> register(@Body BodyRegister params);

    /**
     * On login, the data decodes into ResponseRegister from the SDK package.
     */
    @FormUrlEncoded
    @POST("verify/memberLogin")
    Observable<BaseEntity<ResponseRegister>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("verify/checkNicknameExist")
    Observable<BaseEntity> detectNickname(@FieldMap Map<String, Object> params);

    @GET("verify/getSysTagList")
    Observable<BaseListEntity<Tag>> getTags();
}
