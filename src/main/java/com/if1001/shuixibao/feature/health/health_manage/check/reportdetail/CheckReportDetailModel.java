/*
 * Fetches a check report detail through HealthApi with the given request map and turns the
 * response into the entity through SchedulersCompat.toEntity.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.reportdetail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CheckReportDetailModel extends BaseModel<HealthApi>{

    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<CheckReportDetailEntity> getCheckReportDetail(Map<String, Object> params){

         return mApi.getCheckReportDetail(params)
                 .onErrorResumeNext(throwable -> {
                     BaseEntity result = new BaseEntity();
                     result.setCode(1);
                     result.setContent(new CheckReportDetailEntity());
                     return Observable.just(result);
                 })
                 .compose(SchedulersCompat.toEntity());

    }
}
