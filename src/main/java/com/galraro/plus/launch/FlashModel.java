/*
 * Fetches the user's login-day count through HomeApi.getUserLoginDay, passing the signed
 * parameters through unchanged, and composes the result with SchedulersCompat.toEntity.
 */
package com.galraro.plus.launch;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;

import io.reactivex.Observable;

import java.util.Map;

public class FlashModel extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        // Names HomeApi as the service type that mApi is used as.
        return HomeApi.class;
    }

    public Observable<Map<String, Integer>> getUserLoginDay(Map<String, Object> param) {
        return mApi.getUserLoginDay(param)
                .compose(SchedulersCompat.toEntity());
    }
}
