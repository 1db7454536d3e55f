/*
 * Builds GroupApi requests for the question edit screen: update sends the edited question and
 * getUploadConf fetches upload rules.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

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

    public Observable<BaseEntity> update(Map<String, Object> map) {
        // Subscribes and unsubscribes on the io scheduler and delivers on the main thread, so the
        // presenter's callbacks can touch views. The raw BaseEntity is passed through.
        return mApi.updateQuestion(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        // Unlike update, no schedulers are set here; the stream returned is whatever the
        // SchedulersCompat.toEntity transformer produces.
        return mApi.getUploadRule(map)
                .compose(SchedulersCompat.toEntity());
    }

}
