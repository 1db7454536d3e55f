/*
 * Retrofit declarations for the sub-group settings endpoints. The two reads send their parameters
 * as a query string, and disbanding or leaving a group sends its parameter map as a DELETE body.
 */
package com.tortalia.chatmodule.ui.activity.groupChatSettings;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;
import com.tortalia.chatmodule.ui.activity.groupChatSettings.bean.SubGroupMember;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * 获取子群成员
     */
    @GET("live/getCircleGroupMember")
    Observable<BaseListEntity<SubGroupMember>> getSubMemberList(@QueryMap Map<String, Object> queryMap);

    @HTTP(method = "DELETE", path = "live/removeGroup", hasBody = true)
    Observable<BaseEntity> fireSubGroup(@Body Map<String, Object> queryMap);

    @GET("live/getSingleDetail")
    Observable<BaseEntity<SubGroupDetailBean>> getSubGroupDetail(@QueryMap Map<String, Object> queryMap);

    @HTTP(method = "DELETE", path = "live/signOutGroup", hasBody = true)
    Observable<BaseEntity> logoutSubGroup(@Body Map<String, Object> queryMap);
}
