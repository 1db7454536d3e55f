/*
 * Model of the check page: a HealthApi call whose response compose(SchedulersCompat.toEntity())
 * turns into the CheckStatusEntity stream the presenter subscribes to.
 */
package com.if1001.shuixibao.feature.health.health_manage.check;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.status.CheckStatusEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CheckMainModel extends BaseModel<HealthApi> {

    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    //是否做过检测
    public Observable<CheckStatusEntity> getCheckStatus(Map<String, Object> params) {
        return mApi.getCheckStatus(params).compose(SchedulersCompat.toEntity());
    }
}
