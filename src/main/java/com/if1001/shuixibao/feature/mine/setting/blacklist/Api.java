/*
 * Declares the two blacklist endpoints as Retrofit calls that return RxJava Observables. The paged
 * list is a GET whose parameters go into the query string, and removal is a form-encoded POST.
 * Each call takes a free-form map that the presenter builds and signs.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface  Api {
    @GET("chat/getBlacklist")
    Observable<BaseEntity<BasePageListEntity<PrivacyMemberBean>>> getBlackBook(@QueryMap
                                                                                       Map<String,Object> param);

    @FormUrlEncoded
    @POST("chat/pullBlacklist")
    Observable<BaseEntity> removeBlackList(@FieldMap
                                                   Map<String,Object> param);

}
