package com.if1001.shuixibao.feature.home.nearbyGroup;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;

import java.util.Map;

public class Model extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    protected Observable<BasePageListEntity<PopularGroup>> getNearbyGroup(Map<String, Object> params) {
        // Any request failure is passed on, so the subscriber gets the error instead of an empty list.
        return mApi.getGroupList(params)
                .compose(SchedulersCompat.<BasePageListEntity<PopularGroup>>toEntity());
    }
}
