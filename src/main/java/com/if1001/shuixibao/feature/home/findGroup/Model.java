/*
 * Fetches the list of group categories through the group API. SchedulersCompat.toListEntity then
 * turns the list wrapper into the List<CategoryEntity> that the return type shows.
 */
package com.if1001.shuixibao.feature.home.findGroup;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.CategoryEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    protected Observable<List<CategoryEntity>> getGroupCategory() {
        // A failed request is replaced by a wrapper with code 1 and an empty content list, so the
        // original error does not pass this step. What toListEntity does with that wrapper decides
        // whether the screen sees an empty list.
        return mApi.getCategoryList()
                .onErrorResumeNext(
                        new Function<Throwable, ObservableSource<? extends BaseListEntity<CategoryEntity>>>() {
                            @Override
                            public ObservableSource<? extends BaseListEntity<CategoryEntity>> apply(Throwable throwable) throws Exception {
                                BaseListEntity<CategoryEntity> entity = new BaseListEntity<CategoryEntity>();
                                entity.setCode(1);
                                entity.setContent(new ArrayList<>());
                                return Observable.just(entity);
                            }
                        }).compose(SchedulersCompat.toListEntity());
    }


}
