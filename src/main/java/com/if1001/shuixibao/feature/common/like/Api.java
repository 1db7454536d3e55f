/*
 * Declares the Retrofit GET call that fetches one page of people who liked an item, taking query
 * parameters from a map.
 */
package com.if1001.shuixibao.feature.common.like;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Api
{

    @GET("v2/comment/likeList")
    Observable< BaseEntity< BasePageListEntity< DoLikePersonBean > > > getDoLikePersons( @QueryMap Map< String, Object > map);
}
