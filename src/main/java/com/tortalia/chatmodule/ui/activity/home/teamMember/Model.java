/*
 * Wraps the member Api for the presenter, returning Observables the presenter subscribes to
 * directly.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMember;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class Model extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    /**
     * The SchedulersCompat transformer turns the list entity into the bare member list the
     * presenter expects.
     */
    public Observable<List<MemberBean>> getMembers(Map<String, Object> map) {
        return mApi.getTeamMembers(map).compose(SchedulersCompat.toListEntity());
    }

    /**
     * The action calls run the request on the io scheduler and deliver the raw BaseEntity on the
     * Android main thread, so callbacks may update views directly.
     */
    public Observable<BaseEntity> removeMember(Map<String, Object> map) {
        return mApi.remove(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> transfer(Map<String, Object> map) {
        return mApi.transfer(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setManager(Map<String, Object> map) {
        return mApi.setManager(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
