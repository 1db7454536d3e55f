/*
 * Exposes three ChatApi calls as RxJava Observables for the chat message presenter. getApiClass
 * tells BaseModel which API interface backs mApi, and each method forwards its parameter map to
 * the matching mApi call.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.api.ChatApi;
import com.tortalia.chatmodule.ui.entity.CircleInfoDetailEntity;
import com.tortalia.chatmodule.ui.entity.CircleInfoEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChatMessageModel extends BaseModel<ChatApi> {
    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread, so the presenter's
     * consumer may touch views directly. The raw BaseEntity is passed through unchanged.
     */
    Observable<BaseEntity> collectionQuotations(Map<String, Object> params) {
        return mApi.collectionQuotations(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CircleInfoEntity> getGroupDetail(Map<String, Object> params) {
        return mApi.getGroupDetail(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<CircleInfoDetailEntity> getInfo(Map<String, Object> params) {
        return mApi.getInfo(params).compose(SchedulersCompat.toEntity());
    }
}
