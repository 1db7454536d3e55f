/*
 * Gives the follow-list presenter two observables over MineApi: one for a page of followed users,
 * one for unfollowing a user. Both take the presenter's finished parameter map unchanged.
 */
package com.if1001.shuixibao.feature.mine.follow;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.MineApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.feature.mine.entity.follow.MineFollowEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineFollowModel extends BaseModel<MineApi> {
    @Override
    public Class getApiClass() {
        return MineApi.class;
    }

    protected Observable<BasePageListEntity<MineFollowEntity>> getData(Map<String, Object> map) {
        // The page list passes through the shared toEntity transformer, while quitFocus sets its
        // threads itself and emits the raw BaseEntity.
        return mApi.getFollowList(map).compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> quitFocus(Map<String, Object> map) {
        // The request runs on the io scheduler and its result arrives on the Android main thread,
        // so the subscriber can update views directly.
        return mApi.quitFocus(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
