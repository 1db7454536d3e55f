/*
 * Wraps the group API's three medal requests and returns each as an Observable.
 */
package com.if1001.shuixibao.feature.home.group.medal;

import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.MedalBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MedalModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    protected Observable<GroupMedal> getMedals(Map<String, Object> signMap) {
        return mApi.getMedals(signMap)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * The raw string skips the entity transformer. It is requested on the io scheduler and
     * delivered on the Android main thread.
     */
    protected Observable<String> getMedalJson() {
        return mApi.getMedalJson()
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<List<MedalBean>> getUserMedal(Map<String, Object> signMap) {
        return mApi.getUserMedal(signMap)
                .onErrorResumeNext(throwable -> {
                    BaseListEntity entity = new BaseListEntity<>();
                    entity.setCode(1);
                    entity.setContent(new ArrayList<>());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toListEntity());
    }
}
