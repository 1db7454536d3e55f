/*
 * Declares the Retrofit endpoint that posts a circle group notice as form-encoded fields and emits
 * the server's BaseEntity reply.
 */
package com.tortalia.chatmodule.ui.activity.editNotice;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    @FormUrlEncoded
    @POST("live/createNotice")
    Observable<BaseEntity> editSubGroupNotice(@FieldMap Map<String, Object> params);
}
