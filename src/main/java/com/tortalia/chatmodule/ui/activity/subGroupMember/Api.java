/*
 * Declares the Retrofit endpoints for managing a sub-group's members: listing them, removing them,
 * muting one or all, blacklisting, adding or removing managers, changing the owner, and fetching
 * the muted and blacklisted lists. Each method returns an RxJava Observable that makes the request
 * when subscribed. Every method takes its parameters as one map, sent as query parameters
 * (@QueryMap), form fields (@FieldMap) or the request body (@Body), according to its annotation.
 */
package com.tortalia.chatmodule.ui.activity.subGroupMember;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("live/getCircleGroupMember")
    Observable<BaseListEntity<MemberBean>> getSubGroupMember(@QueryMap Map<String, Object> reqMap);

    @HTTP(hasBody = true, method = "DELETE", path = "live/removeMemberGroup")
    Observable<BaseEntity> removeSubGroup(@Body Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/muteTlist")
    Observable<BaseEntity> ban(@FieldMap Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/muteTlistAll")
    Observable<BaseEntity> banAll(@FieldMap Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/addBlacklist")
    Observable<BaseEntity> joinBlackList(@FieldMap Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/addManager")
    Observable<BaseEntity> setManager(@FieldMap Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/changeOwner")
    Observable<BaseEntity> transfer(@FieldMap Map<String, Object> reqMap);

    @FormUrlEncoded
    @POST("live/removeManager")
    Observable<BaseEntity> quitManager(@FieldMap Map<String, Object> reqMap);

    @GET("live/getProcessedMember")
    Observable<BaseEntity<HandleMember>> getHandleMember(@QueryMap Map<String, Object> reqMap);

    @HTTP(hasBody = true, method = "DELETE", path = "live/removeBlacklist")
    Observable<BaseEntity> removeBlack(@Body Map<String, Object> reqMap);
}
