/*
 * Wraps the HealthApi group-building status request. The returned Observable subscribes and
 * unsubscribes on the IO scheduler and delivers results on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.minecircle;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.HealthApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCircleModel extends BaseModel<HealthApi> {
    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    /**
     * The map holds the request parameters as built by the caller, here the token and sign from
     * MyCirclePresenter.
     */
    public Observable<BaseEntity> checkBuildGroupStatus(Map<String, Object> map) {
        return mApi.checkBuildGroupStatus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
