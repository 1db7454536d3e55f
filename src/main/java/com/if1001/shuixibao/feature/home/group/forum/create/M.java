/*
 * Model for post creation, exposing two GroupApi requests to the presenter as observables.
 */
package com.if1001.shuixibao.feature.home.group.forum.create;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.UploadConfEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }


    /**
     * Runs the request on the io scheduler and delivers its result on the Android main thread, so
     * subscribers can update views directly.
     */
    protected Observable<BaseEntity> postForum(Map<String, Object> params) {
        return mApi.postForum(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * No schedulers are set here, and SchedulersCompat.toEntity narrows the response to its
     * UploadConfEntity content.
     */
    public Observable<UploadConfEntity> initUpload(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                .compose(SchedulersCompat.toEntity());
    }
}
