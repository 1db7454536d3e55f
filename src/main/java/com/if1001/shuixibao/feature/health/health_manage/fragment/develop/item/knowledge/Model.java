package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.knowledge;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CompleteLevelEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Both requests pass any error on to the subscriber. Work runs
 * on io threads and results arrive on the main thread.
 */
public class Model extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 获取达成规矩
     */
    public Observable<BaseEntity<BasePageListEntity<CompleteLevelEntity>>> getCompleteData(Map<String,Object> map){
        return mApi.getCompleteLevel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的目标规矩
     */
    public Observable<BaseEntity<BasePageListEntity<CompleteLevelEntity>>> getTargets(Map<String,Object> map){
        // Same error handling as getCompleteData; this one feeds the view's target list.
        return mApi.getMyTarget(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
