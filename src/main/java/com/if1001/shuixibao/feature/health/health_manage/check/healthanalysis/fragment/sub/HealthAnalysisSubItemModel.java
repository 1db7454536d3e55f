/*
 * Supplies the report request to the presenter through the HealthApi service, turning any request
 * error into a substitute response instead of an error.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisSubEntity;

import io.reactivex.Observable;

import java.util.Map;

public class HealthAnalysisSubItemModel extends BaseModel<HealthApi> {
    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<CheckReportAnalysisSubEntity> getReportRecords(Map<String, Object> map) {
        // On error, a BaseEntity with code 1 and an empty CheckReportAnalysisSubEntity is emitted,
        // so the stream goes on into the toEntity transformer as a normal item.
        return mApi.getCheckReportAnalysisSubDetail(map).onErrorResumeNext(throwable -> {
            BaseEntity entity = new BaseEntity();
            entity.setCode(1);
            entity.setContent(new CheckReportAnalysisSubEntity());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

}
