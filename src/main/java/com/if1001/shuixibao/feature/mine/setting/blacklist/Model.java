/*
 * Wraps the two Api calls for the presenter. The list request goes through
 * SchedulersCompat.toEntity, which unwraps the reply into the page entity itself. The removal
 * request keeps the raw BaseEntity and sets its own schedulers.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {

    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }


    /**
     * A failed request passes its error on to the subscriber. A reply goes through the toEntity
     * conversion.
     */
    public Observable<BasePageListEntity<PrivacyMemberBean>> getBlackBook(Map<String, Object> param) {
        return mApi.getBlackBook(param)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> removeBlackList(Map<String, Object> param) {

        // Subscribing and unsubscribing on io keeps the network work off the main thread, and
        // observeOn brings both success and error back to the main thread so callbacks can touch
        // views.
        return mApi.removeBlackList(param).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
