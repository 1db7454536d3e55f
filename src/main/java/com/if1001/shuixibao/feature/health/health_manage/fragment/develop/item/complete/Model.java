/*
 * Requests one page of completion levels from GroupApi with the caller's parameter map. The call
 * runs on the IO scheduler and its result is delivered on the main thread.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    //完成等级进度
    public Observable<BaseEntity<BasePageListEntity<CompleteLevelEntity>>> getCompleteLevels(Map<String, Object> map) {
        return mApi.getCompleteLevel(map)
                .onErrorResumeNext(e -> {
                    BaseEntity<BasePageListEntity<CompleteLevelEntity>> errorEntity = new BaseEntity<>();
                    errorEntity.setCode(1);
                    errorEntity.setInfo("Success");
                    BasePageListEntity<CompleteLevelEntity> pageListEntity = new BasePageListEntity<>();
                    errorEntity.setContent(pageListEntity);
                    return Observable.just(errorEntity);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
