/*
 * Retrofit endpoints for privacy lists, both returned as RxJava Observables: a GET that reads a
 * list's members from query parameters, and a form-encoded POST that changes membership from form
 * fields.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {
    @GET("chat/getPrivacySet")
    Observable<BaseListEntity<PrivacyMemberBean>> getPrivacyMembers(@QueryMap Map<String, Object> map);

    @POST("chat/privacySet")
    @FormUrlEncoded
    Observable<BaseEntity> privacySet(@FieldMap Map<String, Object> map);
}
