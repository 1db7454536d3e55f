/*
 * Declares the privacy settings endpoints. One GET reads the current settings as a PrivacyBean
 * from query parameters. Two form-encoded POSTs send a location setting and a content-visibility
 * setting, and every call takes its fields from a map.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("member/getUserPrivacySet")
    Observable<BaseEntity<PrivacyBean>> getPrivacySet(@QueryMap Map<String,Object> params);

    @POST("member/userPrivacySet")
    @FormUrlEncoded
    Observable<BaseEntity> locationSet(@FieldMap Map<String,Object> params);

    @POST("member/setPrivacyPrivileges")
    @FormUrlEncoded
    Observable<BaseEntity> contentPrivacySet(@FieldMap Map<String,Object> params);
}
