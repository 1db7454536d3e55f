/*
 * Declares the Retrofit endpoints for the single-chat settings screen. Three are form-encoded POST
 * calls that send their map as fields, and one is a GET that sends its map as query parameters.
 * Each returns an Observable of the server's BaseEntity wrapper. The caller builds each map,
 * including its sign.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * 修改群聊与非群聊置顶
     */
    @FormUrlEncoded
    @POST("chat/setTop")
    Observable<BaseEntity> setChatTop(@FieldMap Map<String, Object> params);

    /**
     * 删除好友
     *
     * @param params token, uid, sign
     */
    @FormUrlEncoded
    @POST("chat/deleteFriend")
    Observable<BaseEntity> removeFriend(@FieldMap Map<String, Object> params);

    /**
     * 获取会员详情信息
     *
     * @param params token, uid, sign
     */
    @GET("chat/getFriendInfo")
    Observable<BaseEntity<MemberDetailBean>> getMemberDatail(@QueryMap Map<String, Object> params);

    /**
     * 以拉黑或拉出黑名单
     *
     * @param params token, uid, type, sign
     */
    @FormUrlEncoded
    @POST("chat/pullBlacklist")
    Observable<BaseEntity> joinBlackList(@FieldMap Map<String, Object> params);
}
