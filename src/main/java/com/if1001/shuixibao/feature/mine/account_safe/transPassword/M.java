/*
 * Gives BaseModel the Api type and wraps the single request so it runs on the IO scheduler and
 * reports on the Android main thread.
 */
package com.if1001.shuixibao.feature.mine.account_safe.transPassword;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<Api> {

    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<BaseEntity> setTransPassword(Map<String, Object> params) {
        // Nothing is sent until the returned Observable is subscribed.
        return mApi.setTransPassword(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
