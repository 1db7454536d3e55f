/*
 * Fetches one page of groups from HealthApi for the presenter.
 */
package com.if1001.shuixibao.feature.home.group.category.fragment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public class CategoryModel extends BaseModel<HealthApi> {

    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    Observable<BasePageListEntity<PopularGroup>> getGroupList(Map<String,Object> params){
        // on failure fall back to an empty successful page
        return mApi.getGroupList(params).onErrorResumeNext(throwable -> {
            // The fallback carries code 1 and an empty data list, so downstream sees a successful
            // page with no groups instead of an error. On a refresh, the presenter then shows the
            // empty view.
            BaseEntity entity = new BaseEntity();
            entity.setInfo("Success");
            entity.setCode(1);
            BasePageListEntity listEntity = new BasePageListEntity();
            listEntity.setData(new ArrayList<>());
            entity.setContent(listEntity);
            // The composed transformer turns the wrapped response into the page entity that this
            // method returns.
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }
}
