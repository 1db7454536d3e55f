/*
 * Declares the Retrofit requests for member/MyCircles and member/myCircleTop: one listing endpoint
 * read into six result types, plus a PUT.
 */
package com.if1001.shuixibao.api;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;
import com.if1001.shuixibao.feature.home.minecircle.bean.ShopBean;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * getMyCircles, getSubjectList, getNoticeList, getCommulicateList, getShopList and getStyleList
 * all GET member/MyCircles and differ only in the generic element type, so the caller's query map
 * decides what the server returns for the bean being decoded.
 */
public interface MyCirclesApi {

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<MyCirclesBean>>> getMyCircles(@QueryMap Map<String, Object> map);


    @PUT("member/myCircleTop")
    Observable<BaseEntity> setTop(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<SubjectBean>>> getSubjectList(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<NoticeBean>>> getNoticeList(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<ForumItemBean>>> getCommulicateList(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<ShopBean>>> getShopList(@QueryMap Map<String, Object> map);

    /**
     * 获取用户的圈子信息
     * @param map
     * @return
     */
    @GET("member/MyCircles")
    Observable<BaseEntity<BasePageListEntity<StyleItemBean>>> getStyleList(@QueryMap Map<String, Object> map);
}
