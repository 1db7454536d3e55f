/*
 * Exposes the two GroupApi calls the punch detail presenter needs, each taking an already signed
 * parameter map. Each response passes through SchedulersCompat.toEntity before the presenter
 * subscribes, so callers get Gift or PunchSuccessEntity observables.
 */
package com.if1001.shuixibao.feature.home.group.calendar.detail;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PunchSuccessEntity;

import io.reactivex.Observable;

import java.util.Map;

public class PunchCalendarDetailModel extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<Gift> shareApp(Map<String, Object> params) {
        return mApi.shareApp(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<PunchSuccessEntity> getPunchSuccess(Map<String, Object> params) {
        return mApi.getPunchSuccess(params).compose(SchedulersCompat.toEntity());
    }


}
