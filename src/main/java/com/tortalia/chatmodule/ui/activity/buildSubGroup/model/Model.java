/*
 * Wraps the sub-group service calls for the create/edit screen: create, update, detail lookup and
 * upload configuration lookup. Create and update move the request onto the io scheduler and
 * deliver on the Android main thread, and they return the whole BaseEntity so callers can read its
 * message and success flag. Detail and upload-configuration calls go through
 * SchedulersCompat.toEntity(), so callers receive the payload type directly.
 */
package com.tortalia.chatmodule.ui.activity.buildSubGroup.model;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.Api;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.GroupId;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;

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
     * @return 创建成功后的群id
     */
    public Observable<BaseEntity<GroupId>> buildSubGroup(Map<String, Object> params) {
        // Disposal also happens on io, so cancelling a pending network call from the main thread
        // does no work there.
        return mApi.buildSubGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No typed content is needed here: the caller only reads the message and the success flag.
     */
    public Observable<BaseEntity> updateSubGroup(Map<String, Object> params) {
        return mApi.updateSubGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The payload type comes straight from the composed stream, so no BaseEntity checks are done
     * by the caller.
     */
    public Observable<SubGroupDetailBean> getSubGroupDetail(Map<String, Object> params){
        return mApi.getSubGroupDetail(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<UploadConfEntity> getUploadScene(Map<String, Object> params) {
        return mApi.getUploadScene(params).compose(SchedulersCompat.toEntity());
    }
}
