/*
 * Declares the Retrofit endpoints for tags: tagJson fetches the static tag list as an unparsed
 * JSON string, and attachTag posts every entry of its map as one form-encoded field to the
 * addFriendImpression endpoint.
 */
package com.if1001.shuixibao.feature.mine.label;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 标签
 */
public interface Api {

    /**
     * 获得标签的列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("static/tag.json")
    Observable<String> tagJson();


    @POST("v2/member/addFriendImpression")
    @FormUrlEncoded
    Observable<BaseEntity> attachTag(@FieldMap Map<String, Object> param);

}
