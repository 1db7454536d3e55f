/*
 * Turns GroupApi calls into Observables for the style presenter. Read calls wrap errors with
 * onErrorResumeNext, which emits a substitute BaseEntity with code 1 and empty content. The result
 * then goes through SchedulersCompat.toEntity(), which yields the content type instead of the
 * wrapper. Action calls such as focus, like, reward and shareClock return the raw BaseEntity,
 * subscribe on the io scheduler and deliver on the Android main thread. getFoguoCount, comment and
 * shareApp have no fallback, so their failures reach the subscriber's error consumer.
 */
package com.if1001.shuixibao.feature.home.custom.style;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.home.custom.bean.BaseHomeEntity;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * If the request fails, the subscriber gets a BaseHomeEntity around an empty list instead of
     * an error. The caller sees an empty result, not a failure.
     */
    protected Observable<BaseHomeEntity<StyleItemBean>> getStyleList(Map<String, Object> map) {
        return mApi.getStyleList(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setContent(new BaseHomeEntity<>(new ArrayList<>()));
                    return Observable.just(baseEntity);
                }).compose(SchedulersCompat.toEntity());
    }

    /**
     * The fallback page has total 0, video_total 0 and an empty data list. current_page and
     * last_page are left unset, and Presenter.handlePageData compares them to decide whether
     * loading has finished.
     */
    protected Observable<BasePageListEntity<StyleItemBean>> getHotStyle(Map<String, Object> map) {
        return mApi.getHotStyle(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    BasePageListEntity basePageListEntity = new BasePageListEntity();
                    basePageListEntity.setTotal(0);
                    basePageListEntity.setVideo_total(0);
                    basePageListEntity.setData(new ArrayList<>());
                    baseEntity.setContent(basePageListEntity);
                    return Observable.just(baseEntity);
                }).compose(SchedulersCompat.toEntity());
    }


    /**
     * The raw BaseEntity is returned, so the caller reads the code itself. Without a fallback, any
     * network error reaches the subscriber's error consumer.
     */
    public Observable<BaseEntity> focus(Map<String, Object> map) {
        return mApi.focus(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setLike(Map<String, Object> map) {
        return mApi.punchLike(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the style fallbacks, this substitute page has no data list set on it.
     */
    public Observable<BasePageListEntity<CommonCommentEntity>> getComments(Map<String, Object> map) {
        return mApi.getComment(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    baseEntity.setContent(new BasePageListEntity());
                    return Observable.just(baseEntity);
                }).compose(SchedulersCompat.toEntity());

    }

    /**
     * There is no error fallback, so a failed request goes to the subscriber's error handler.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> map) {
        return mApi.getFoguoCount(map).compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> map) {
        return mApi.postClockReward(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same endpoint and the same empty-list fallback as getStyleList. The only difference
     * is that the error handler is an anonymous Function rather than a lambda.
     */
    protected Observable<BaseHomeEntity<StyleItemBean>> getHomeStyle(Map<String, Object> map) {
        return mApi.getStyleList(map)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BaseHomeEntity<StyleItemBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseEntity<BaseHomeEntity<StyleItemBean>>> apply(Throwable throwable) throws Exception {
                        BaseEntity baseEntity = new BaseEntity();
                        baseEntity.setCode(1);
                        baseEntity.setContent(new BaseHomeEntity<StyleItemBean>(new ArrayList<StyleItemBean>()));
                        return Observable.just(baseEntity);
                    }
                }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Uses the same zero-total, empty-data fallback as getHotStyle. This lets handlePageData treat
     * a failure like an empty page.
     */
    public Observable<BasePageListEntity<StyleItemBean>> getUserStyle(Map<String, Object> map) {
        return mApi.getUserGroupStyle(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity baseEntity = new BaseEntity();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    BasePageListEntity basePageListEntity = new BasePageListEntity();
                    basePageListEntity.setTotal(0);
                    basePageListEntity.setVideo_total(0);
                    basePageListEntity.setData(new ArrayList<>());
                    baseEntity.setContent(basePageListEntity);
                    return Observable.just(baseEntity);
                }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Presenter.playCountAdd posts through this method and ignores the response.
     */
    public Observable<BaseEntity> shareClock(Map<String, Object> map) {
        return mApi.shareClock(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Both comment and shareApp unwrap the response to a Gift with no fallback.
     */
    public Observable<Gift> comment(Map<String, Object> map) {
        return mApi.writeComment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> shareApp(Map<String, Object> map) {
        return mApi.shareApp(map).compose(SchedulersCompat.toEntity());
    }
}
