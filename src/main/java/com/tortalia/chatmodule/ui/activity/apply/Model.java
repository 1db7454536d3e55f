/*
 * Wraps the Api service for the join screen: each method forwards a parameter map and returns an
 * Observable. The detail and upload-config calls go through SchedulersCompat.toEntity. The join
 * request only switches threads, subscribing on io and delivering on the main thread, so its
 * caller gets the raw BaseEntity.
 */
package com.tortalia.chatmodule.ui.activity.apply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.ui.activity.buildSubGroup.bean.SubGroupDetailBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {
    /**
     * Tells BaseModel which service type backs mApi.
     */
    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<SubGroupDetailBean> getSubGroupDetail(Map<String, Object> map){
        return mApi.getSubGroupDetail(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> applyJoinSubGroup(Map<String, Object> map){
        return mApi.applyJoinSupGroup(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadScene(Map<String, Object> map){
        return mApi.getUploadScene(map).compose(SchedulersCompat.toEntity());
    }
}
