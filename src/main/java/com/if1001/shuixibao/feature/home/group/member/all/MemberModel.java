/*
 * Wraps GroupApi for the member screen. One call fetches a member page and unwraps it into a
 * GroupMember, and the other sends a follow request and returns the raw response.
 */
package com.if1001.shuixibao.feature.home.group.member.all;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupMember;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MemberModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<GroupMember> getMembers(Map<String,Object> map) {
        // The API's error is re-emitted unchanged, and the stream is then composed with
        // SchedulersCompat.toEntity, which yields the Observable of GroupMember this method
        // returns.
        return mApi.getMemebers(map)
                .onErrorResumeNext( e -> {
                    BaseEntity<GroupMember> groupMemberBaseEntity =  new BaseEntity<>();
                    groupMemberBaseEntity.setCode(1);
                    groupMemberBaseEntity.setInfo("Success");
                    groupMemberBaseEntity.setContent(new GroupMember());
                    return Observable.error(e);

                })
                .compose(SchedulersCompat.toEntity());
    }


    public Observable<BaseEntity> focus(Map<String,Object> map) {
        // The request runs and is disposed on the io scheduler, and results are delivered on the
        // main thread, so subscribers' callbacks run there.
        return mApi.focus(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
