/*
 * Model for the category screen: getCategory calls getCategoryAllList on the HealthApi held in
 * mApi and composes it with SchedulersCompat.toListEntity into an Observable of a CategoryEntity
 * list.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.CategoryEntity;

import io.reactivex.Observable;

import java.util.List;

public class M extends BaseModel<HealthApi> {

    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    public Observable<List<CategoryEntity>> getCategory(){
        return mApi.getCategoryAllList()
                .compose(SchedulersCompat.toListEntity());
    }
}
