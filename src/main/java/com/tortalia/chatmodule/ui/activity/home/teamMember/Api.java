/*
 * Declares the Retrofit endpoints for a group's member list and for the kick, ownership-transfer
 * and manager-setting actions. The three actions post the caller's map as form-encoded fields,
 * while the list request sends the map as query parameters.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @FormUrlEncoded
    @POST("chat/kickMember")
    Observable<BaseEntity> remove(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("chat/transferGroupOwner")
    Observable<BaseEntity> transfer(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("chat/setManager")
    Observable<BaseEntity> setManager(@FieldMap Map<String, Object> options);

    @GET("chat/getGroupMembersList")
    Observable<BaseListEntity<MemberBean>> getTeamMembers(@QueryMap Map<String, Object> options);
}
