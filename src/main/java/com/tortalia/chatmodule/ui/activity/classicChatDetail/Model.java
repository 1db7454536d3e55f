/*
 * Wraps the delete call from Api with threading: the request runs and is disposed on an io thread,
 * and results arrive on the Android main thread, so the ViewModel can show toasts and set LiveData
 * directly.
 */
package com.tortalia.chatmodule.ui.activity.classicChatDetail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<Api> {

    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<BaseEntity> deleteClassicChat(Map<String, Object> map) {
        return mApi.deleteClassicChat(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
