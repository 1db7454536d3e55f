/*
 * Wraps the HomeApi requests the record screen needs; each takes a parameter map and returns an
 * RxJava Observable. Some compose SchedulersCompat.toEntity(), while the others keep the raw
 * BaseEntity, subscribe on the io scheduler and deliver on the Android main thread, so callers can
 * read its code and message.
 */
package com.if1001.shuixibao.feature.home.person.record;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RecordModel extends BaseModel<HomeApi> {

    @Override
    public Class getApiClass() {
        return HomeApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getRecordList(Map<String, Object> map) {
        // Any request error is replaced by a success entity with code 1, info "Success" and an
        // empty page, so the caller receives an empty list rather than an error.
        return mApi.getRecord(map).
                onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<RecordEntity>> base = new BaseEntity<>();
                    base.setInfo("Success");
                    base.setCode(1);
                    base.setContent(new BasePageListEntity<>());
                    return Observable.just(base);
                }).
                compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> map) {
        // Not unwrapped: the caller gets the whole BaseEntity, and the fragment's like callback
        // reads getInfo() from it.
        return mApi.punchLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delete(Map<String, Object> map) {
        return mApi.deleteRecord(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> map) {
        return mApi.shareApp(map)
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> addCollect(Map<String, Object> map) {
        return mApi.addCollect(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> map) {
        return mApi.getFoguoCount(map)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Sends the reward amount and target ids prepared by the presenter; the fragment updates the
     * row's reward count from this response.
     */
    protected Observable<BaseEntity> getClockReward(Map<String, Object> map) {
        return mApi.postClockReward(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The fragment navigates to the circle or theme only from this request's callback.
     */
    protected Observable<BaseEntity> checkCircleIsExist(Map<String, Object> params) {
        return mApi.checkCircleIsExist(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
