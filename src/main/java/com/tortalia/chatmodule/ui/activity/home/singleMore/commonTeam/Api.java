/*
 * Declares the Retrofit endpoint that fetches one page of shared group chats, turning every map
 * entry into a query parameter.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api {

    @GET("chat/getCommonGroup")
    Observable<BaseEntity<BasePageListEntity<TeamBean>>> getCommonTeams(@QueryMap Map<String, Object> map);
}
