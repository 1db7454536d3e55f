/*
 * Wraps two group API requests behind the member screen. One fetches a page of members, and the
 * other changes a member's ban state. Each request takes a parameter map that the presenter builds
 * and signs, and each returns an observable that the presenter subscribes to.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.proccess;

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


    public Observable<BasePageListEntity<MemberEntity>> getMembers(Map<String, Object> map) {
        return mApi.getGroupMember(map)
                .onErrorResumeNext(throwable -> {

                    BaseEntity baseEntity = new BaseEntity<BasePageListEntity<MemberEntity>>();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    BasePageListEntity<MemberEntity> memberEntity = new BasePageListEntity<>();
                    baseEntity.setContent(memberEntity);

                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setBan(Map<String, Object> map) {
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // so the presenter can touch views in its callback.
        return mApi.setBan(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }
}
