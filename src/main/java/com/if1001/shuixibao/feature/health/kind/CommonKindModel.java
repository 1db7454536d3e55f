/*
 * Wraps HealthApi calls for the category screen as Rx streams: paged popular groups, paged people,
 * a like and an app share. The two list calls and shareApp are composed with
 * SchedulersCompat.toEntity, which yields the response's content type. like sets its own
 * schedulers and returns the whole BaseEntity.
 */
package com.if1001.shuixibao.feature.health.kind;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HealthApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class CommonKindModel extends BaseModel<HealthApi> {

    @Override
    public Class getApiClass() {
        return HealthApi.class;
    }

    public Observable<BasePageListEntity<PopularGroup>> groupPopular(Map<String, Object> params) {
        return mApi.getPopularGroup(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<PopularGroup>> entity = new BaseEntity<>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    BasePageListEntity<PopularGroup> pageListEntity = new BasePageListEntity<>();
                    pageListEntity.setData(new ArrayList<>());
                    entity.setContent(pageListEntity);
                    return Observable.just(entity);
                }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BasePageListEntity<TalentPersonEntity>> popularPeople(Map<String, Object> params) {
        return mApi.getPeopleList(params)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<TalentPersonEntity>> entity = new BaseEntity<>();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    BasePageListEntity<TalentPersonEntity> pageListEntity = new BasePageListEntity<>();
                    pageListEntity.setData(new ArrayList<>());
                    entity.setContent(pageListEntity);
                    return Observable.just(entity);
                }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> params) {
        // The request runs and is disposed on the io scheduler, and the result is delivered on the
        // Android main thread, where the view's setLike is called.
        return mApi.like(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> params) {
        return mApi.shareApp(params).compose(SchedulersCompat.toEntity());
    }
}
