package com.if1001.shuixibao.feature.health.search;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Group;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 搜索圈子
 */
public interface Api {

    /**
     * keywords matched against circle names and labels; paged by page / per_page.
     */
    @GET("ecosphere/searchCircleList")
    Observable<BaseEntity<BasePageListEntity<Group>>> searchGroup(@QueryMap Map<String, Object> queries);
}
