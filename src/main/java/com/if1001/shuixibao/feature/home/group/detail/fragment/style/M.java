/*
 * Fetches one page of records for a group tab through GroupApi.getTabData, using the query map the
 * caller builds.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.RecordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getDataList(Map<String,Object> map){
        // Any request error is replaced by a synthetic response with code 1, info "Success" and an
        // empty page whose total and video total are 0. Subscribers then get zero counts instead
        // of the error. This fallback still passes through the toEntity transformer like a real
        // response.
        return mApi.getTabData(map).onErrorResumeNext(t -> {
            BaseEntity entity = new BaseEntity();
            entity.setCode(1);
            entity.setInfo("Success");

            BasePageListEntity data = new BasePageListEntity();
            data.setTotal(0);
            data.setVideo_total(0);
            data.setData(new ArrayList<RecordEntity>());
            entity.setContent(data);

            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

}
