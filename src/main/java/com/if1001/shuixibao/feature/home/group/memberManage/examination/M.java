/*
 * Data source for the review list: both methods build Observables from GroupApi calls made with a
 * parameter map the caller builds. getMembers returns a member page through the shared toEntity
 * transformer. examMember returns the raw BaseEntity and sets its own threading.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination;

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

    public Observable<BasePageListEntity<MemberEntity>> getMembers(Map<String, Object> params) {
        // Any error from the call is passed on as an error, so the presenter's error consumer
        // sees list failures instead of an empty page.
        return mApi.getGroupMember(params)
                .onErrorResumeNext(error -> {
                    BaseEntity result = new BaseEntity();
                    result.setCode(1);
                    result.setInfo("Success");
                    result.setContent(new BasePageListEntity<MemberEntity>());

                    return Observable.error(error);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> examMember(Map<String, Object> params) {
        // Network work runs and is disposed on the io scheduler, and results arrive on the Android
        // main thread, where the presenter updates the view.
        return mApi.examMember(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
