/*
 * Fetches a group description through the group API and maps the wrapped network response to its
 * entity with the shared transformer.
 */
package com.if1001.shuixibao.feature.home.group.describedetail;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.GroupDescEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        // Tells the base model which API interface mApi is built from.
        return GroupApi.class;
    }

    public Observable<GroupDescEntity> getGroupDesc(Map<String, Object> map) {
        return mApi.getGroupDesc(map).compose(SchedulersCompat.toEntity());
    }

}
