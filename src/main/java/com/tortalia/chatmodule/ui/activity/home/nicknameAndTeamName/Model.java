/*
 * Wraps the two Api calls so that each request runs and is disposed on the IO scheduler, while its
 * result is delivered on the Android main thread, where callers can touch views.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;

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
     * Sends params to the group-detail endpoint as given, so every field, the sign included, must
     * already be in the map.
     */
    public Observable<BaseEntity> updateTeamName(Map<String, Object> params){
        return mApi.updateTeamInfo(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> updateTeamMemberNick(Map<String, Object> params){
        return mApi.updateTeamMemberNick(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
