/*
 * Turns the group API calls into observables for the member chooser's presenter. It builds the API
 * from GroupApi and uses one call to list members and one to transfer a theme category.
 */
package com.if1001.shuixibao.feature.home.group.member.choose;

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
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<GroupMember> getMembers(Map<String, Object> params) {
        // On error, fall back to an empty member result
        return mApi.getMemebers(params).onErrorResumeNext(throwable ->{
            BaseEntity entity=new BaseEntity();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(new GroupMember());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }
    public Observable<BaseEntity> transferThemeCategory(Map<String, Object> params) {
        // The request runs on the io scheduler, and its result is delivered on the Android main
        // thread so the presenter can touch views.
        return mApi.transferThemeCategory(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
