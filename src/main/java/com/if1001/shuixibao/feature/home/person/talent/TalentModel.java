/*
 * Wraps HomeApi calls for the personal talent screen as RxJava observables: the record list,
 * categories, likes, sharing, collecting and reward lookups. Calls whose content is used as data
 * are composed with SchedulersCompat, which turns the BaseEntity wrapper into its content type.
 * The like, collect and getClockReward calls keep the raw BaseEntity and set their threads
 * directly. Only the two list calls handle failures themselves, and they do it differently.
 */
package com.if1001.shuixibao.feature.home.person.talent;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.entity.BaseListEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.HomeApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalentModel extends BaseModel<HomeApi> {
    @Override
    public Class<HomeApi> getApiClass() {
        return HomeApi.class;
    }

    /**
     * 瞬间列表
     */
    public Observable<BasePageListEntity<RecordEntity>> getTalentList(Map<String, Object> params) {
        // Any failure is passed on as an error, so the subscriber's error consumer is reached for
        // this call.
        return mApi.getTalentList(params)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<RecordEntity>>>>() {
                    @Override
                    public ObservableSource<? extends BaseEntity<BasePageListEntity<RecordEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                        BaseEntity<BasePageListEntity<RecordEntity>> entity =
                                new BaseEntity<BasePageListEntity<RecordEntity>>();
                        entity.setInfo("Success");
                        entity.setCode(1);
                        BasePageListEntity<RecordEntity> listEntity = new BasePageListEntity<RecordEntity>();
                        listEntity.setData(new ArrayList<RecordEntity>());
                        entity.setContent(listEntity);
                        return Observable.<BaseEntity<BasePageListEntity<RecordEntity>>>error(throwable);
                    }
                })
                .compose(SchedulersCompat.<BasePageListEntity<RecordEntity>>toEntity())
                ;
    }

    /**
     * 获取分类
     */
    public Observable<List<KindEntity>> getKindList(Map<String, Object> params) {
        // Unlike getTalentList, a request failure is replaced by a response with code 1, info
        // Success and an empty content list, which then goes through toListEntity like a normal
        // reply.
        return mApi.getKindList(params)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseListEntity<KindEntity>>>() {
                    @Override
                    public ObservableSource<? extends BaseListEntity<KindEntity>> apply(@NonNull Throwable throwable) throws Exception {
                        BaseListEntity<KindEntity> entity = new BaseListEntity<KindEntity>();
                        entity.setInfo("Success");
                        entity.setCode(1);
                        entity.setContent(new ArrayList<KindEntity>());
                        return Observable.just(entity);
                    }
                })
                .compose(SchedulersCompat.<KindEntity>toListEntity());
    }

    /**
     * 瞬间点赞
     */
    public Observable<BaseEntity> like(Map<String, Object> params) {
        // Subscribes and disposes on the io scheduler and delivers on the Android main thread, so
        // the caller can touch views in its consumer; the whole BaseEntity is passed on, with its
        // code and info.
        return mApi.talentLike(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 记录分享
     */
    public Observable<Gift> shareApp(Map<String, Object> params) {
        // Composed with toEntity, so the subscriber receives only the Gift content.
        return mApi.shareApp(params).compose(SchedulersCompat.<Gift>toEntity());
    }

    /**
     * 收藏
     */
    public Observable<BaseEntity> collect(Map<String, Object> params) {
        // Same threading as like; the whole BaseEntity is passed on.
        return mApi.addCollect(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取福果数量
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> params) {
        // Protected, so it can be reached from classes in this package, such as the presenter, and
        // from subclasses.
        return mApi.getFoguoCount(params).compose(SchedulersCompat.<FoguoDetail>toEntity());
    }

    /**
     * 领取打卡福果
     */
    protected Observable<BaseEntity> getClockReward(Map<String, Object> params) {
        // Posts through postClockReward and uses the same io-to-main-thread setup as like and
        // collect.
        return mApi.postClockReward(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
