/*
 * Fetches one page of Foguo detail records from MineApi, turns any request error into an empty
 * page, and then passes the stream through SchedulersCompat.toEntity.
 */
package com.if1001.shuixibao.feature.mine.fuguo.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.Foguo;

import io.reactivex.Observable;

import java.util.Map;

public class FuGuoDetailModel extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    /**
     * map holds the request parameters, already built and signed by the presenter.
     */
    protected Observable<BasePageListEntity<Foguo>> getDetail(Map<String,Object> map) {
        return mApi.getFoguoDetail(map)
                // on a request error, fall back to an empty page
                .onErrorResumeNext(throwable ->{
                    BaseEntity entity = new BaseEntity();
                    // The fallback entity carries code 1 and a page with null data, so at this
                    // point the stream continues with a value instead of ending on the request
                    // error.
                    entity.setCode(1);
                    BasePageListEntity lists = new BasePageListEntity();
                    lists.setData(null);
                    entity.setContent(lists);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

}
