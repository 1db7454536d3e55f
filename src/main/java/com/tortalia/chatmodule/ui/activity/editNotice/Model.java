/*
 * Wraps the notice Api call so its work runs on an IO thread and its results arrive on the Android
 * main thread, where the view model shows toasts and finishes the screen.
 */
package com.tortalia.chatmodule.ui.activity.editNotice;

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

    public Observable<BaseEntity> editSubGroupNotice(Map<String, Object> map){
        // mApi is the Api instance held by BaseModel for the class returned by getApiClass.
        return mApi.editSubGroupNotice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
