/*
 * Supplies the punch screen's data from GroupApi as Rx streams: the full category list, and clock
 * records for the given query parameters. Each stream is unwrapped to a plain list by
 * SchedulersCompat.toListEntity.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.punch;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.ClockInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PunchModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<List<CategoryEntity>> getCateList() {
        return mApi.getCategoryAllList().compose(SchedulersCompat.toListEntity());
    }

    public Observable<List<ClockInfo>> getClockInfo(Map<String, Object> params) {
        // Any failure of the clock request is replaced by a success-shaped response with code 1
        // and an empty list, so subscribers receive an empty list instead of an error.
        return mApi.getClockInfo(params).onErrorResumeNext(throwable -> {
            BaseListEntity<ClockInfo> entity = new BaseListEntity<>();
            entity.setInfo("Success");
            entity.setCode(1);
            entity.setContent(new ArrayList<>());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toListEntity());
    }
}
