/*
 * Builds the report request on the health API and turns any request failure into an empty report,
 * so the screen receives a value instead of an error.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.report;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.report.CheckReportEntity;

import io.reactivex.Observable;

import java.util.Map;

public class CheckReportModel extends BaseModel<HealthApi> {

    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }
    /**
     * 体检报告
     */
    public Observable<CheckReportEntity> getCheckReport(Map<String, Object> params) {
        return mApi.getCheckReport(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new CheckReportEntity());
                    return Observable.just(baseEntity);
                }).compose(SchedulersCompat.toEntity());
    }
}
