/*
 * Supplies the network calls for the punch record list. Calls whose payload the presenter uses
 * directly go through SchedulersCompat.toEntity to emit the unwrapped content. Calls whose outcome
 * is read from the response wrapper itself return the raw BaseEntity, subscribed on the io
 * scheduler and observed on the Android main thread so subscribers can touch views.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.punch;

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

import java.util.Map;

public class PunchModel extends BaseModel<GroupApi> {


    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getPunchData(Map<String, Object> params) {
        // Any failure of the list request is replaced with an entity of code 1 holding an empty
        // page object. The subscriber then receives an empty page instead of the request's own
        // error.
        return mApi.getTabData(params).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<RecordEntity>> entity = new BaseEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(new BasePageListEntity<RecordEntity>());
            return Observable.just(entity);
        })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> params) {
        // Subscribing and disposing happen on io, and emissions arrive on the main thread. The
        // same chain is repeated for each call that returns the raw BaseEntity.
        return mApi.punchLike(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> addStyle(Map<String, Object> params) {
        return mApi.addStyle(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> addExperience(Map<String, Object> params) {
        return mApi.addExperience(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> params) {
        return mApi.shareApp(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> addCollect(Map<String, Object> params) {
        return mApi.addCollect(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setTopping(Map<String, Object> params) {
        return mApi.setTopping(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delete(Map<String, Object> params) {
        return mApi.deleteRecord(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> ban(Map<String, Object> params) {
        // The presenter uses this for both ban and joinBlackList.
        return mApi.setBan(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Protected, so only code in the same package, such as the presenter, or subclasses can call
     * it.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> params) {
        return mApi.getFoguoCount(params).compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> params) {
        return mApi.getClockReward(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
