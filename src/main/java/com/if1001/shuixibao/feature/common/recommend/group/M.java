/*
 * Provides the recommended-groups data over HomeApi: the popular-group list, a like action and the
 * share gift. The list and gift calls go through SchedulersCompat.toEntity(), which unwraps the
 * page or gift from its BaseEntity envelope. The like call keeps the envelope and sets its threads
 * itself, so P and the view receive its message directly.
 */
package com.if1001.shuixibao.feature.common.recommend.group;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class M extends BaseModel< HomeApi >
{

    @Override
    public Class getApiClass()
    {
        return HomeApi.class;
    }

    /**
     * 热门圈子列表
     */
    public Observable< BasePageListEntity< PopularGroup > > getPopularGroup( Map< String, Object > map)
    {
        // If the request fails, onErrorResumeNext replaces the error with a made-up success
        // envelope, code 1 and an empty data list. P then gets an empty page instead of an error
        // from this request.
        return mApi.getPopular(map)
                .onErrorResumeNext(throwable -> {
                            BaseEntity<BasePageListEntity<PopularGroup>> entity = new BaseEntity<>();
                            entity.setInfo("Success");
                            entity.setCode(1);
                            BasePageListEntity< PopularGroup > entity1 = new BasePageListEntity<>();
                            entity1.setData( new ArrayList<>() );
                            entity.setContent(entity1);
                            return Observable.just(entity);
                        }
                 )
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * The like call skips toEntity and keeps the whole BaseEntity. It subscribes on the io
     * scheduler and delivers on the Android main thread, so the callback can update views.
     */
    public Observable<BaseEntity> like(Map< String, Object > map) {
        return mApi.like( map )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分享得礼物
     */
    public Observable< Gift > shareApp( Map< String, Object > map) {
        // The gift reply is unwrapped from its envelope before reaching P.
        return mApi.shareApp( map )
                .compose(SchedulersCompat.toEntity());
    }
}
