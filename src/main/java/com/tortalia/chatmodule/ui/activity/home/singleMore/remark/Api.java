/*
 * Retrofit service for the friend remark screen. It fetches a friend's detail from a query map,
 * posts updated remarks as form fields, and requests upload settings. Each call returns an RxJava
 * Observable of the server's BaseEntity envelope.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.entity.UploadConfEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("chat/getFriendInfo")
    Observable<BaseEntity<MemberDetail>> getMemberDetail(
            @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("chat/setFriendRemarks")
    Observable<BaseEntity> updateMemberRemark(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadConf(@FieldMap Map<String, Object> map);
}
