/*
 * Wraps the member Api calls for choosing group members. The two list calls replace any request
 * error with an empty list entity and then reshape the result into a plain member list, so
 * subscribers get an empty list instead of an error. The two invite calls run on the io scheduler,
 * deliver on the Android main thread and pass errors through.
 */
package com.tortalia.chatmodule.ui.activity.chooseMember;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Model extends BaseModel<Api> {

    public Model() {
    }

    @Override
    public Class getApiClass() {
        return Api.class;
    }


    public Observable<List<MemberBean>> getMembers(Map<String, Object> map) {
        // The substitute entity carries code 1 and an empty content list, so the toListEntity step
        // turns a failed request into an empty list instead of an error.
        return mApi.getMembers(map).onErrorResumeNext(throwable -> {
            // 出错时返回空列表
            BaseListEntity<MemberBean> entity = new BaseListEntity<>();
            entity.setCode(1);
            entity.setContent(new ArrayList<>());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> invitedNewMember(Map<String, Object> map) {
        return mApi.invitedNewMember(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<List<MemberBean>> getContactFriends(Map<String, Object> map) {
        return mApi.getContactsFriends(map).onErrorResumeNext(throwable -> {
            // 出错时返回空列表
            BaseListEntity<MemberBean> entity = new BaseListEntity<>();
            entity.setCode(1);
            entity.setContent(new ArrayList<>());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> teamInvited(Map<String, Object> map) {
        // Like invitedNewMember, this returns the raw BaseEntity with no entity step, so the
        // response body reaches the subscriber as a normal item whatever code it holds.
        return mApi.invitedMember(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
