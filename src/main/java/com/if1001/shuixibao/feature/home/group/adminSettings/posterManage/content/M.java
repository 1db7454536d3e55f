/*
 * Wraps the two group API calls behind the poster content screen. The update call returns the raw
 * response envelope. It subscribes and unsubscribes on the IO scheduler and delivers results on
 * the Android main thread. The read call goes through SchedulersCompat.toEntity() instead, which
 * gives back a PosterContentEntity.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterContentEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BaseEntity> updatePosterContent(Map<String, Object> map){
        return mApi.adminPutSet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike updatePosterContent, the scheduler setup here comes entirely from the shared
     * transformer.
     */
    public Observable<PosterContentEntity> getPosterContent(Map<String, Object> map){
        return mApi.getPosterContent(map).compose(SchedulersCompat.toEntity());
    }
}
