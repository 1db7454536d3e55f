/*
 * Network layer for the nearby-members screen. It issues the member-list and follow requests
 * through GroupApi, which the base model exposes as mApi once getApiClass names it. The member
 * stream is converted to the bare GroupMember its return type declares, while the follow stream
 * keeps its BaseEntity wrapper and is moved onto the io scheduler and observed on the Android main
 * thread.
 */
package com.if1001.shuixibao.feature.home.group.member.nearby;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupMember;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        // Tells the base model which API interface to build mApi from.
        return GroupApi.class;
    }

    public Observable<GroupMember> getMembers(Map<String, Object> params){

        // Any request error is passed on to the stream, so subscribers see the failure.
        return mApi.getMemebers(params).onErrorResumeNext(throwable -> {
            BaseEntity<GroupMember> entity = new BaseEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(new GroupMember());
            return Observable.<BaseEntity<GroupMember>>error(throwable);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> focus(Map<String, Object> params) {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // presenter's callback may touch views directly.
        return mApi.focus(params).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }
}
