/*
 * Fetches the user's created groups from the group API for the presenter. Any error from the
 * request is replaced by a result with code 1, info "Success" and an empty list. The subscriber's
 * error path is therefore not reached for request failures, and the fragment shows its no-data
 * panel instead. The request runs on the io scheduler and results arrive on the main thread.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.create;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Group;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class GroupCreatedModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }


    public Observable<BaseListEntity<Group>> getGroups(Map<String, Object> params){
        // onErrorResumeNext sits before the scheduler operators, so the substitute result is
        // delivered on the main thread like a real one.
        return mApi.getCreateGroup(params).onErrorResumeNext(throwable -> {
            BaseListEntity<Group> groupBaseEntity = new BaseListEntity<Group>();
            groupBaseEntity.setInfo("Success");
            groupBaseEntity.setCode(1);
            groupBaseEntity.setContent(new ArrayList<>());
            return Observable.just(groupBaseEntity);
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}
