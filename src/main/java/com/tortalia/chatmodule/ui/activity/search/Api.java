/*
 * Declares the Retrofit endpoints for managing the members of a group. Two GET queries take their
 * parameters from a map and return a HandleMember entity or a MemberBean list. Form-encoded POSTs
 * cover blacklisting, muting, manager changes and ownership transfer, and two DELETE calls send a
 * map body. Each call returns an RxJava Observable, so no request goes out until a caller
 * subscribes.
 */
package com.tortalia.chatmodule.ui.activity.search;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.tortalia.chatmodule.ui.activity.subGroupMember.HandleMember;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;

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
    @GET("live/getProcessedMember")
    Observable<BaseEntity<HandleMember>> getHandleMember(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("live/addBlacklist")
    Observable<BaseEntity> joinBlackList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("live/muteTlist")
    Observable<BaseEntity> ban(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("live/addManager")
    Observable<BaseEntity> setManager(@FieldMap Map<String, Object> map);

    @HTTP(method = "DELETE", path = "live/removeBlacklist", hasBody = true)
    Observable<BaseEntity> removeBlack(@Body Map<String, Object> map);

    @GET("live/getCircleGroupMember")
    Observable<BaseListEntity<MemberBean>> getSubGroupMember(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("live/changeOwner")
    Observable<BaseEntity> transfer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("live/removeManager")
    Observable<BaseEntity> quitManager(@FieldMap Map<String, Object> map);

    @HTTP(method = "DELETE", path = "live/removeMemberGroup", hasBody = true)
    Observable<BaseEntity> removeSubGroup(@Body Map<String, Object> map);

}
