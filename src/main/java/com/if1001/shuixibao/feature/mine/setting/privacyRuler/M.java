/*
 * Wraps the Api calls for the privacy screen into Observables that the presenter subscribes to.
 * The two setters run the request and its disposal on the io scheduler, deliver on the Android
 * main thread, and pass the raw BaseEntity through. getPrivacySet instead applies
 * SchedulersCompat.toEntity(), which turns BaseEntity<PrivacyBean> into a stream of PrivacyBean.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    protected Observable<BaseEntity> locationSet(Map<String,Object> map) {
        return mApi
                .locationSet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> contentPrivacySet(Map<String,Object> map) {
        return mApi
                .contentPrivacySet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Threading here is left to toEntity(), unlike the two setters above, which set their
     * schedulers explicitly.
     */
    protected Observable<PrivacyBean> getPrivacySet(Map<String,Object> map) {
        return mApi
                .getPrivacySet(map)
                .compose(SchedulersCompat.toEntity());
    }
}
