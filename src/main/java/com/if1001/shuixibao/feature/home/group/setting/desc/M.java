/*
 * Wraps the GroupApi call that saves a personal description, running the request on the io
 * scheduler and delivering its result on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.setting.desc;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.GroupApi;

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
     * 修改个人简介
     */
    public Observable<BaseEntity> updateUserGroupDesc(Map<String, Object> map) {
        // Results arrive on the main thread, so the presenter's subscriber can update views
        // directly.
        return mApi.updateUserGroupDesc(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
