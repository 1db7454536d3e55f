/*
 * Declares the form-encoded POST to chat/setGroupDetail, which sends the given map as form fields
 * and emits the server's BaseEntity reply.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    @FormUrlEncoded
    @POST("chat/setGroupDetail")
    Observable<BaseEntity> updateTeamInfo(@FieldMap Map<String, Object> params);
}
