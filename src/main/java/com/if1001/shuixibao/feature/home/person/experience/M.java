/*
 * Wraps the HomeApi calls used by the experience screens and returns them as observables for the
 * presenter. Neither list request ever surfaces a network error. On failure, each substitutes a
 * success entity with code 1 and an empty list before SchedulersCompat reshapes the result. like,
 * collect and getClockReward keep the raw BaseEntity and set their own threads: they subscribe and
 * unsubscribe on the io scheduler and deliver on the Android main thread. shareApp and
 * getFoguoCount instead go through SchedulersCompat.toEntity. No state is kept besides the mApi
 * inherited from BaseModel.
 */
package com.if1001.shuixibao.feature.home.person.experience;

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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class M extends BaseModel<HomeApi> {

    @Override
    public Class<HomeApi> getApiClass() {
        // The class returned here names the API interface that each method below reaches through
        // mApi.
        return HomeApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getExperience(Map<String, Object> map){
        return   mApi.getExperience(map)
                // 请求失败时返回空列表
                .onErrorResumeNext(throwable -> {
                    // The replacement carries info "Success" and code 1, with a page whose data is
                    // a new empty ArrayList. A failed load therefore looks to the caller like an
                    // empty page. The page's other fields are left unset.
                    BaseEntity<BasePageListEntity<RecordEntity>> baseEntity = new BaseEntity<>();
                    baseEntity.setInfo("Success");
                    baseEntity.setCode(1);

                    BasePageListEntity data = new BasePageListEntity();
                    data.setData(new ArrayList<>());
                    baseEntity.setContent(data);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<List<KindEntity>> getKindList(Map<String, Object> map) {
        return mApi.getExperienceKind(map)
                // 请求失败时返回空列表
                .onErrorResumeNext(throwable -> {
                    // Same fallback for the category list: a failed request becomes code 1 with an
                    // empty content list, so the subscriber's error consumer is not reached for
                    // network failures.
                    BaseListEntity<KindEntity> baseEntity = new BaseListEntity<>();
                    baseEntity.setInfo("Success");
                    baseEntity.setCode(1);
                    baseEntity.setContent(new ArrayList<>());
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toListEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> map){
        // Unlike the two list calls, errors here are not replaced and reach the subscriber's error
        // consumer.
        return   mApi.experienceLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> map) {
        return  mApi.shareApp(map). compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> collect(Map<String, Object> map) {
        return  mApi.addCollect(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> map) {
        // No thread scheduling is set here; it is left to SchedulersCompat.toEntity, as in
        // shareApp.
        return mApi.getFoguoCount(map).compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> map) {
        return mApi.postClockReward(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
