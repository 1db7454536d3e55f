/*
 * Declares the Retrofit endpoint that fetches one page of common groups. Every map entry is sent
 * as a query parameter, and the page comes back wrapped in a BaseEntity.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("chat/getCommonCircles")
    Observable<BaseEntity<BasePageListEntity<GroupBean>>> getCommonGroupList(@QueryMap Map<String, Object> map);
}
