/*
 * Retrofit endpoints: a GET that lists all labels and a form-encoded POST that sets a person's
 * labels, each taking a parameter map that the presenter builds and signs.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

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
    @GET("chat/getAllLabel")
    Observable<BaseListEntity<TagBean>> getTagList(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("chat/setPersonLabel")
    Observable<BaseEntity> updateTag(@FieldMap Map<String, Object> params);
}
