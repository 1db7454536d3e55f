/*
 * Declares the two HTTP calls behind the punch-rule screen: a JSON PUT that saves a group's
 * configuration map, and a GET that reads it back as a SettingBean from query parameters.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface Api {
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @PUT("ecosphere/setCircleConfig")
    Observable<BaseEntity> updateSetting( @Body Map<String, Object> map);

    @GET("v3/ecosphere/getCircleInfrastructure")
    Observable<BaseEntity<SettingBean>> getSettings(@QueryMap Map<String, Object> map);
}
