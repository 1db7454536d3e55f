/*
 * Declares the Retrofit calls for the discovery feed: liking entries, sending a clock reward,
 * fetching the paged feed, sharing for a gift and reading the user's accumulated count. Every
 * method returns an RxJava Observable wrapping a BaseEntity. The interface holds no state, so
 * callers may make the calls in any order.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FindApi {
    /**
     * The map entries go into the URL query string, so this POST carries no body, unlike the
     * form-encoded calls below. Retrofit rejects a null key or value in the map.
     */
    @POST("member/zanUndergo")
    Observable<BaseEntity> experienceLike(@QueryMap Map<String, Object> queryMap);

    @FormUrlEncoded
    @POST("member/zanBrilliance")
    Observable<BaseEntity> talentLike(@FieldMap Map<String, Object> postMap);

    @FormUrlEncoded
    @POST("ecosphere/circleClockZan")
    Observable<BaseEntity> punchLike(@FieldMap Map<String, Object> postMap);

    @FormUrlEncoded
    @POST("ecosphere/clockReward")
    Observable<BaseEntity> postClockReward(@FieldMap Map<String, Object> postMap);

    //发现
    @GET("discovery/getSocialCircleV2")
    Observable<BaseEntity<BasePageListEntity<RecordEntity>>> getMainData(@QueryMap Map<String, Object> queryMap);

    //分享App
    @GET("ecosphere/shareIntegral")
    Observable<BaseEntity<Gift>> shareApp(@QueryMap Map<String, Object> queryMap);


    /**
     * 获取用户功果累加信息
     *
     * @param queryMap
     * @return
     */
    @GET("member/getUserIntegral")
    Observable<BaseEntity<FoguoDetail>> getFoguoCount(@QueryMap Map<String, Object> queryMap);
}
