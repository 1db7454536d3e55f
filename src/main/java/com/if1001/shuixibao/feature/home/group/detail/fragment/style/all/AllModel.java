/*
 * Wraps GroupApi calls for the all-records tab, each taking a request map that the presenter has
 * already built and signed. List and value queries go through SchedulersCompat.toEntity(), which,
 * judging by the signatures, turns a BaseEntity envelope into its content. Action calls keep the
 * full BaseEntity and only switch threads: they subscribe and dispose on the io scheduler and
 * deliver on the Android main thread. The list query also turns any failure into an empty page.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.all;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class AllModel extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getWitnessVideo(Map<String, Object> data) {
        // Any upstream error is replaced by a made-up envelope with code 1, info "Success" and a
        // page with zero total, zero video_total and an empty list, so an empty page reaches
        // toEntity instead of the error.
        return mApi.getTabData(data).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<RecordEntity>> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            BasePageListEntity<RecordEntity> recordEntityBasePageListEntity = new BasePageListEntity<>();
            recordEntityBasePageListEntity.setTotal(0);
            recordEntityBasePageListEntity.setVideo_total(0);
            recordEntityBasePageListEntity.setData(new ArrayList<>());
            baseEntity.setContent(recordEntityBasePageListEntity);
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> data) {
        // The raw envelope is passed on unchanged apart from threading, so the caller receives the
        // server's code and info as well as the content.
        return mApi.punchLike(data)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> data) {
        return mApi.shareApp(data).compose(SchedulersCompat.<Gift>toEntity());
    }

    public Observable<BaseEntity> setTopping(Map<String, Object> data) {
        return mApi.setTopping(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delete(Map<String, Object> data) {
        return mApi.delWitness(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Protected, so it is reachable only from this package and subclasses; AllPresenter calls it
     * from the same package.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> data) {
        return mApi.getFoguoCount(data).compose(SchedulersCompat.<FoguoDetail>toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> data) {
        return mApi.getClockReward(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> ban(Map<String, Object> data) {
        return mApi.setBan(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
