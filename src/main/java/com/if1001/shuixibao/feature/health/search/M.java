/*
 * Model of circle search: one paged query on Api, turned by SchedulersCompat.toEntity into the
 * page of groups the presenter receives.
 */
package com.if1001.shuixibao.feature.health.search;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Group;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<Api> {
    @Override
    public Class<Api> getApiClass() {
        return Api.class;
    }

    public Observable<BasePageListEntity<Group>> searchGroup(Map<String, Object> map) {
        return mApi.searchGroup(map).compose(SchedulersCompat.toEntity());
    }
}
