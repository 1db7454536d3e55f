/*
 * Wraps the Api calls so callers get streams with threading already set: the detail call is
 * unwrapped to its bean, and the review call keeps the whole response wrapper.
 */
package com.tortalia.chatmodule.ui.activity.reviewBuild;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<SubGroupDetailBean> getSubGroupDetail(Map<String, Object> params) {
        // The composed transformer maps the wrapped response to the bare bean; its thread and
        // error rules live in that transformer.
        return mApi.getSubGroupDetail(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> reviewApply(Map<String, Object> params) {
        // The request runs and is disposed on the io scheduler, and results reach subscribers on
        // the Android main thread, so callers may update views directly.
        return mApi.review(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
