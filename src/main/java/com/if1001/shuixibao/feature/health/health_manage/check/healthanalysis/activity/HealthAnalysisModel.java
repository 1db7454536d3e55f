/*
 * Model for the activity's presenter; it only tells the base class to use HealthApi.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.HealthApi;

public class HealthAnalysisModel extends BaseModel<HealthApi> {
    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }
}
