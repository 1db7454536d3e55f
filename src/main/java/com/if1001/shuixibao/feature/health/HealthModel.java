/*
 * Wraps the health API. getInitData loads all categories and unwraps the list response through
 * SchedulersCompat.toListEntity. checkBuildGroupStatus sends the signed options, runs the request
 * on the io scheduler and delivers the raw response on the main thread.
 */
package com.if1001.shuixibao.feature.health;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.CategoryEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthModel extends BaseModel<HealthApi> {

    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    public Observable<List<CategoryEntity>> getInitData() {
        return mApi.getCategoryAllList()
                .onErrorResumeNext(v -> {
                    BaseListEntity<CategoryEntity> entity = new BaseListEntity<>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    List<CategoryEntity> content = new ArrayList<>();
                    entity.setContent(content);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toListEntity());
    }
    public Observable<BaseEntity> checkBuildGroupStatus(Map<String,Object> option){
        // Unlike getInitData, errors are passed on here and reach the subscriber's error consumer.
        return mApi.checkBuildGroupStatus(option)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
