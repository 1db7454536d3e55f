/*
 * Wraps Api through BaseModel's mApi. getTagList relies on SchedulersCompat.toListEntity to turn
 * the list envelope into a plain list. updateTag sets its threading explicitly, so callers receive
 * results on the main thread.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class M extends BaseModel<Api> {
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<List<TagBean>> getTagList(Map<String, Object> params) {
        return mApi.getTagList(params)
                .compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> updateTag(Map<String, Object> params) {
        // The request runs and is disposed on the IO scheduler, and its result is delivered on the
        // Android main thread.
        return mApi.updateTag(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
