/*
 * Model that fetches the check report analysis through HealthApi and unwraps it for the presenter.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.all;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;

import io.reactivex.Observable;

import java.util.Map;

public class HealthAnalysisComprehensiveModel  extends BaseModel<HealthApi> {
    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }

    public Observable<CheckReportAnalysisEntity> getReportRecords(Map<String, Object> maps){
        return mApi.getCheckReportAnalysisDetail(maps)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<CheckReportAnalysisEntity> baseEntity = new BaseEntity<>();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new CheckReportAnalysisEntity());

                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity())
                ;
    }
}
