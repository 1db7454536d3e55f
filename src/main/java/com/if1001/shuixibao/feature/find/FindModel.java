/*
 * Wraps the FindApi calls used by the find screen; each takes a parameter map and returns an
 * Observable. The page, share and count calls pass through SchedulersCompat.toEntity, which turns
 * the BaseEntity reply into its content type. The like and reward calls set their own threads:
 * subscription and disposal run on the io scheduler, and results are delivered on the Android main
 * thread. The model keeps no state beyond the api instance it gets from BaseModel.
 */
package com.if1001.shuixibao.feature.find;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.FindApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FindModel extends BaseModel<FindApi> {
    @Override
    public Class getApiClass() {
        return FindApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getMainData(Map<String, Object> params){
        // On failure, fall back to an empty page instead of propagating the error
        return mApi.getMainData(params).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<RecordEntity>> entity = new BaseEntity<>();
            entity.setInfo("Success");
            entity.setCode(1);
            entity.setContent(new BasePageListEntity<>());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());

    }

    /**
     * Unlike getMainData, this passes the raw BaseEntity reply on unconverted, and it is already
     * switched to the main thread, so the caller adds no scheduling.
     */
    public Observable<BaseEntity> like(Map<String, Object> params){
        return mApi.punchLike(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> talentLike(Map<String, Object> params){
        return mApi.talentLike(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> exprienceLike(Map<String, Object> params){
        return mApi.experienceLike(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> params){
        return mApi.shareApp(params).compose(SchedulersCompat.toEntity());
    }

    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> params){
        return mApi.getFoguoCount(params).compose(SchedulersCompat.toEntity());
    }
    protected Observable<BaseEntity> getClockReward(Map<String, Object> params){
        return mApi.postClockReward(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
