/*
 * Wraps the review endpoint for the join-review screen, returning an Observable that runs the
 * request on the IO scheduler and delivers results on the Android main thread.
 */
package com.tortalia.chatmodule.ui.activity.reviewJoin;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class getApiClass() {
        // Names the interface the base model uses for mApi.
        return Api.class;
    }

    /**
     * 审核加入小组
     */
    public Observable<BaseEntity> reviewApply(Map<String, Object> map){
        return mApi.review(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
