/*
 * Declares the Retrofit GET request on live/getCircleGroupQuotations, which sends every map entry
 * as a query parameter and returns a BaseEntity wrapping one page of ClassicChatBean.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("live/getCircleGroupQuotations")
    Observable<BaseEntity<BasePageListEntity<ClassicChatBean>>> getClassicChat(
            @QueryMap Map<String, Object> map);

}
