/*
 * Retrofit endpoint: generate posts the map form-encoded to chat/setCodeToken and emits the
 * BaseEntity-wrapped CodeBean reply.
 */
package com.tortalia.chatmodule.ui.activity.home.teamCode;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    //chat/setCodeToken
    @FormUrlEncoded
    @POST("chat/setCodeToken")
    Observable<BaseEntity<CodeBean>> generate(@FieldMap Map<String, Object> options);
}
