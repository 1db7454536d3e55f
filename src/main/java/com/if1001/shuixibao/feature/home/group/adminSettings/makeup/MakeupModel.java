/*
 * Wraps the two GroupApi requests for make-up settings. adminData fetches the current settings
 * through SchedulersCompat.toEntity() as a ResponseMakeupPunch stream, and adminSet sends new
 * settings.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.makeup;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ResponseMakeupPunch;

import io.reactivex.Observable;

import java.util.Map;

public class MakeupModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<ResponseMakeupPunch> adminData(Map<String, Object> map){
        return mApi.adminSetMakeup(map)
                .compose(SchedulersCompat.toEntity());
    }
    public Observable<BaseEntity> adminSet(Map<String, Object> map){
        // No transform is applied, so the subscriber gets the BaseEntity itself, whose code and
        // message MakeupPunchActivity.setAdminSet reads.
        return mApi.adminPutSet(map);
    }
}
