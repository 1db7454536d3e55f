/*
 * Fetches check-report records through HealthApi. A failed request is replaced with a placeholder
 * entity of code 1 that holds an empty record object, so the error passes through the same
 * toEntity step as a real response instead of ending the stream.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;

import io.reactivex.Observable;

import java.util.Map;

public class HealthRecordsComprehensiveModel extends BaseModel<HealthApi> {
    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<CheckReportRecordsEntity> getReportRecords(Map<String,Object> map){
        return mApi.getCheckReportRecordsDetail(map)
                .onErrorResumeNext(throwable -> {
                    // The replacement is built freshly for each failure and wraps an empty
                    // CheckReportRecordsEntity as its content.
                    BaseEntity entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setContent( new CheckReportRecordsEntity());
                    return Observable.just(entity);
                }).compose(SchedulersCompat.toEntity());
    }
}
