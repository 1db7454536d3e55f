/*
 * Supplies HealthApi as the API class for the activity's presenter; it defines no requests of its
 * own.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.HealthApi;

public class HealthRecordsModel extends BaseModel<HealthApi> {

    @Override
    public Class<HealthApi> getApiClass() {
        return HealthApi.class;
    }
}
