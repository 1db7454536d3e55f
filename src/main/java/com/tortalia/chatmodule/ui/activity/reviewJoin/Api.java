/*
 * Retrofit endpoint that reviews a group join request: a form-encoded POST sending each map entry
 * as a field and returning the base response entity.
 */
package com.tortalia.chatmodule.ui.activity.reviewJoin;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {
    /**
     * 审核加入小组
     */
    @FormUrlEncoded
    @POST("live/examineJoinGroupV1")
    Observable<BaseEntity> review(@FieldMap Map<String, Object> map);
}
