/*
 * Declares the Retrofit endpoints for reading a team's member list, changing its settings and
 * leaving it. Each takes a parameter map built by the caller. The list is fetched with a GET query
 * string, and the two updates are form-encoded POSTs that return a bare result entity.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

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

    @GET("chat/getGroupMembersList")
    Observable<BaseListEntity<Member>> getMembers(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chat/setGroupDetail")
    Observable<BaseEntity> updateTeamInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chat/leaveChatGroup")
    Observable<BaseEntity> quitTeam(@FieldMap Map<String, Object> params);
}
