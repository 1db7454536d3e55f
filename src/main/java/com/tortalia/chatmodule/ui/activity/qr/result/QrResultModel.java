/*
 * Wraps the chat API's join-by-code request for the QR result presenter.
 */
package com.tortalia.chatmodule.ui.activity.qr.result;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.tortalia.chatmodule.api.ChatApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QrResultModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    /**
     * Subscribes on an IO thread and delivers on the Android main thread, so subscribers can
     * update views directly.
     */
    Observable<BaseEntity> codeAddGroupMember(Map<String, Object> map) {
        return mApi.codeAddGroupMember(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
