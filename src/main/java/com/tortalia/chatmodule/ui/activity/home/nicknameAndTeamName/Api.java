/*
 * Declares two Retrofit POST calls that change a chat group, one for group details and one for a
 * member's name in it; each entry of the params map is sent as a form field.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    @POST("chat/setGroupDetail")
    @FormUrlEncoded
    Observable<BaseEntity> updateTeamInfo(@FieldMap Map<String, Object> params);


    @POST("chat/setGroupMemberName")
    @FormUrlEncoded
    Observable<BaseEntity> updateTeamMemberNick(@FieldMap Map<String, Object> params);

}
