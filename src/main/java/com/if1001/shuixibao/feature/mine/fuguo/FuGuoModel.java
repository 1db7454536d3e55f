/*
 * Wraps the MineApi calls for the 福果 totals and the paged detail list, and turns each response
 * into its content object through SchedulersCompat.toEntity. If the detail request fails, the
 * error is replaced by a built response with code 1 and null data before conversion, so toEntity
 * receives a normal response instead of an error. The totals request has no such fallback.
 */
package com.if1001.shuixibao.feature.mine.fuguo;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 类描述：福果
 * 类名称：com.if1001.shuixibao.feature.mine.fuguo.FuGuoModel
 *
 */
public class FuGuoModel extends BaseModel<MineApi> {


    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    /**
     * 福果明细
     *
     * @param stringObjectMap
     * @return
     */
    protected Observable<BasePageListEntity<Foguo>> getDetail(Map<String, Object> stringObjectMap) {
        // The parameter map arrives already signed by the presenter and is passed on unchanged.
        return mApi
                .getFoguoDetail(stringObjectMap)
                .onErrorResumeNext(throwable -> {
                    // The built response has code 1 and a page object whose data is null, so the
                    // subscriber's list is null; FuGuoActivity.showDetail leaves its items
                    // unchanged for a null list.
                    BaseEntity<BasePageListEntity<Foguo>> entity = new BaseEntity<>();
                    entity.setCode(1);
                    BasePageListEntity<Foguo> data = new BasePageListEntity<>();
                    data.setData(null);
                    entity.setContent(data);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * 福果统计
     *
     * @param stringObjectMap
     * @return
     */
    protected Observable<FoguoDetail> getData(Map<String, Object> stringObjectMap) {
        // With no error fallback here, any failure reaches the subscriber's error consumer.
        return mApi
                .getFoguoCount(stringObjectMap)
                .compose(SchedulersCompat.toEntity());
    }

}
