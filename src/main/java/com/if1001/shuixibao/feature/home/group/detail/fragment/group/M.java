/*
 * Supplies the network calls for the nested-group screen. Each method passes its signed parameter
 * map to the group API and returns an observable of the unwrapped content. Single payloads use
 * toEntity, and member lists use toListEntity.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.group;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupInGroupEntity;
import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.CircleInCircleDetailEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<List<GroupInGroupEntity>> getGroupInGroup(Map<String,Object> map) {
        // Any failure of the list request is replaced with an entity of code 1 and an empty list.
        // Subscribers then get an empty list instead of the request's own error.
        return mApi.getGroupInGroup(map).onErrorResumeNext(throwable -> {
            BaseEntity<List<GroupInGroupEntity>> entity = new BaseEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(new ArrayList<GroupInGroupEntity>());
            return Observable.just(entity);
        })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<LoginChatEntity> getVisitorAuthorization(Map<String, Object> map) {
        return mApi.visitorAuthorization(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<CircleInCircleDetailEntity> getCircleInCircleDetail(Map<String, Object> map) {
        return mApi.getSingleDetail(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<List<MemberBean>> getSubMembers(Map<String,Object> map){
       return mApi.getSubGroupMember(map).compose(SchedulersCompat.toListEntity());
    }
}
