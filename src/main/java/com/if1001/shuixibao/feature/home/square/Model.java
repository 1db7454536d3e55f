/*
 * Fetches the top-level group categories for the square screen as an Observable list.
 */
package com.if1001.shuixibao.feature.home.square;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.CategoryEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class Model extends BaseModel<GroupApi> {


    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * 获取一级分类
     */
    protected Observable<List<CategoryEntity>> getGroupCategory() {
        // Any request error is replaced by a BaseListEntity with code 1 and an empty content list,
        // so the stream goes on to toListEntity instead of failing here.
        return mApi.getCategoryList().onErrorResumeNext(throwable -> {
            BaseListEntity<CategoryEntity> result = new BaseListEntity<>();
            result.setCode(1);
            result.setContent(new ArrayList<>());
            return Observable.just(result);
        }).compose(SchedulersCompat.toListEntity());
    }
}
