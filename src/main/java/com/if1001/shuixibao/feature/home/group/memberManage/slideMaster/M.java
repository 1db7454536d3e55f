/*
 * Wraps the group API calls behind the member screen: loading a page of members and sending ban or
 * identity updates. getMembers passes the request map to the API and unwraps the response into a
 * paged member entity through SchedulersCompat.toEntity. setBan and updateIdentity subscribe on
 * the IO scheduler and deliver their result on the Android main thread, so callers can touch views
 * in their callbacks.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.slideMaster;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.MemberEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<MemberEntity>> getMembers(Map<String, Object> body) {
        return mApi.getGroupMember(body)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setBan(Map<String, Object> map) {
        return mApi.setBan(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<BaseEntity> updateIdentity(Map<String, Object> body) {
        return mApi.updateIdentity(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
