/*
 * Fetches one review detail from GroupApi with a parameter map the caller builds, and passes the
 * result through the shared toEntity transformer to yield an ExaminationEntity.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination.detail;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.ExaminationEntity;

import io.reactivex.Observable;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<ExaminationEntity> getEmanationDetail(Map<String,Object> params){
        return mApi.getExaminationDetail(params).compose(SchedulersCompat.toEntity());
    }
}
