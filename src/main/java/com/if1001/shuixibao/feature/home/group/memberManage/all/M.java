/*
 * Wraps the GroupApi calls behind the member-list screen. Each takes a prepared parameter map,
 * already signed, and returns an Observable. The list call passes through
 * SchedulersCompat.toEntity. The three action calls return the raw BaseEntity, subscribed on the
 * io scheduler and observed on the Android main thread.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.all;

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

    public Observable<BasePageListEntity<MemberEntity>> getMembers(Map<String, Object> map){
        return mApi.getGroupMember(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    BasePageListEntity<MemberEntity> pageListEntity = new BasePageListEntity<>();
                    entity.setContent(pageListEntity);
                    return Observable.error(throwable);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setBan(Map<String, Object> map){
        // Disposal also runs on io, like updateIdentity below.
        return mApi.setBan(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> updateIdentity(Map<String, Object> map){
        return mApi.updateIdentity(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> transferCircle(Map<String, Object> map){
        // No unsubscribeOn is set here, so disposal runs on whichever thread disposes the
        // subscription.
        return mApi.transferMaster(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
