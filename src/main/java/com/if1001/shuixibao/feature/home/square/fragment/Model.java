/*
 * Fetches one page of groups for a category and passes the request parameters through unchanged as
 * a map.
 */
package com.if1001.shuixibao.feature.home.square.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

public class Model extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * 获取二级分类下的圈子
     */
    protected Observable<BasePageListEntity<PopularGroup>> getCategoryGroup(Map<String, Object> map) {
        // On any request error, a BaseEntity with code 1 that wraps an empty BasePageListEntity is
        // emitted instead, so the stream passes through toEntity rather than failing at the
        // request.
        return mApi.getCategoryGroupList(map).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>>>() {
            @Override
            public ObservableSource<? extends BaseEntity<BasePageListEntity<PopularGroup>>> apply(Throwable throwable) throws Exception {
                BaseEntity<BasePageListEntity<PopularGroup>> response = new BaseEntity<>();
                response.setCode(1);
                response.setContent(new BasePageListEntity<>());
                return Observable.just(response);
            }
        }).compose(SchedulersCompat.<BasePageListEntity<PopularGroup>>toEntity());
    }
}
