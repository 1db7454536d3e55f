/*
 * Declares the Retrofit delete call; @HTTP is used because it lets a DELETE request carry the map
 * as its body.
 */
package com.tortalia.chatmodule.ui.activity.classicChatDetail;

import com.if1001.sdk.base.entity.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HTTP;

public interface Api {

    @HTTP(method = "DELETE", path = "live/delClassicsQuotation", hasBody = true)
    Observable<BaseEntity> deleteClassicChat(@Body Map<String, Object> map);
}
