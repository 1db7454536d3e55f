/*
 * Declares Retrofit endpoints used by the sub-group apply screen, each returning an RxJava
 * Observable wrapped in BaseEntity. The POST calls send the map as form-encoded fields.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.entity.UploadConfEntity;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * 用户上传配置
     */
    @FormUrlEncoded
    @POST("upload/uploadSence")
    Observable<BaseEntity<UploadConfEntity>> getUploadScene(
            @FieldMap Map<String, Object> body
    );

    /**
     *  申请加入子群
     */
    @FormUrlEncoded
    @POST("live/applyJoinGroupV1")
    Observable<BaseEntity> applyJoinSupGroup(
            @FieldMap Map<String, Object> body
    );

    /**
     * 获取子群详情
     */
    @GET("live/getSingleDetail")
    Observable<BaseEntity<SubGroupDetailBean>> getSubGroupDetail(
            @QueryMap Map<String, Object> body
    );
}
