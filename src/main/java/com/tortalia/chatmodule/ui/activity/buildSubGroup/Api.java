/*
 * Declares the Retrofit endpoints for creating, loading and editing a sub-group, and for fetching
 * upload settings before a media upload. Each call returns an RxJava Observable of BaseEntity. The
 * POST methods send the caller's map as form fields and the GET sends it as query parameters, so
 * callers build the map and subscribe.
 */
package com.tortalia.chatmodule.ui.activity.buildSubGroup;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.entity.UploadConfEntity;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.GroupId;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    @FormUrlEncoded
    @POST("live/createCircleGroupV1") //创建圈中圈
    Observable<BaseEntity<GroupId>> buildSubGroup(@FieldMap Map<String, Object> params);

    @GET("live/getSingleDetail") //圈中圈详情
    Observable<BaseEntity<SubGroupDetailBean>> getSubGroupDetail(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("live/modifyCircleGroup") //圈中圈编辑
    Observable<BaseEntity> updateSubGroup(@FieldMap Map<String, Object> params);

    /**
     * 上传图片、音频、视频前-获取上传配置信息和token
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadScene(@FieldMap Map<String, Object> params);

}
