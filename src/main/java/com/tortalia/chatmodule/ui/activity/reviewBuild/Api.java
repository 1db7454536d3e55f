/*
 * Declares the two Retrofit endpoints for reviewing a sub-group creation request. A GET fetches
 * the group's details from query parameters, and a form-encoded POST submits the decision.
 */
package com.tortalia.chatmodule.ui.activity.reviewBuild;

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
     * Each map entry is sent as a query parameter, and the body is parsed into a wrapper around
     * SubGroupDetailBean.
     */
    @GET("live/getSingleDetail")
    Observable<BaseEntity<SubGroupDetailBean>> getSubGroupDetail(@QueryMap Map<String, Object> param);

    /**
     * 审核群申请
     */
    @FormUrlEncoded
    @POST("live/examineJoinGroupV1")
    Observable<BaseEntity> review(@FieldMap Map<String, Object> param);

}
