/*
 * Wraps ChatApi's employClassicsQuotation request. The request runs and is unsubscribed on the IO
 * scheduler, and its result is delivered on the Android main thread, so subscribers can update
 * views directly.
 */
package com.tortalia.chatmodule.ui.activity.team.classic;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.tortalia.chatmodule.api.ChatApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TeamAddClassicModel extends BaseModel<ChatApi> {

    @Override
    public Class<ChatApi> getApiClass() {
        return ChatApi.class;
    }

    public Observable<BaseEntity> addClassicList(Map<String, Object> map){
        return mApi
                .employClassicsQuotation(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
