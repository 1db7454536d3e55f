package com.tortalia.chatmodule.ui.activity.search;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.tortalia.chatmodule.ui.activity.subGroupMember.HandleMember;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Member management calls of a sub-group. Lists and the handled members are unwrapped from their
 * envelope; the actions return the raw BaseEntity, whose message the view model shows.
 */
public class Model extends BaseModel<Api> {

    @Override
    public Class getApiClass() {
        return Api.class;
    }

    public Observable<List<MemberBean>> getSubMembers(Map<String, Object> map) {
        return mApi.getSubGroupMember(map).compose(SchedulersCompat.toListEntity());
    }

    public Observable<HandleMember> getHandleMember(Map<String, Object> map) {
        return mApi.getHandleMember(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> ban(Map<String, Object> map) {
        return io(mApi.ban(map));
    }

    public Observable<BaseEntity> joinBlackList(Map<String, Object> map) {
        return io(mApi.joinBlackList(map));
    }

    public Observable<BaseEntity> removeBlack(Map<String, Object> map) {
        return io(mApi.removeBlack(map));
    }

    public Observable<BaseEntity> setManager(Map<String, Object> map) {
        return io(mApi.setManager(map));
    }

    public Observable<BaseEntity> quitManager(Map<String, Object> map) {
        return io(mApi.quitManager(map));
    }

    public Observable<BaseEntity> transfer(Map<String, Object> map) {
        return io(mApi.transfer(map));
    }

    public Observable<BaseEntity> removeSubGroup(Map<String, Object> map) {
        return io(mApi.removeSubGroup(map));
    }

    private static Observable<BaseEntity> io(Observable<BaseEntity> request) {
        return request.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
