/*
 * Fetches paged records and sends likes through GroupApi. If the record request fails, the error
 * is replaced by a successful empty page, so callers get an empty list instead of an error.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.witness;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.RecordEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class WitnessModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getWitnessVideo(Map<String, Object> params){
        // The fallback has code 1, info "Success", totals of 0 and an empty list. toEntity then
        // turns the wrapped response into the page content type.
        return mApi.getTabData(params).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<RecordEntity>> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            BasePageListEntity<RecordEntity> baseListEntity = new BasePageListEntity<>();
            baseListEntity.setTotal(0);
            baseListEntity.setVideo_total(0);
            baseListEntity.setData(new ArrayList<>());
            baseEntity.setContent(baseListEntity);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> params){
        // No schedulers are set here; the presenter sets them for the like request.
        return mApi.punchLike(params);
    }
}
