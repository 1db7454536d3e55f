/*
 * Builds the network observables for the find list, likes, app sharing, foguo info and clock
 * rewards, each through mApi, whose interface type getApiClass names. The list, share and foguo
 * calls pass through SchedulersCompat.toEntity. The three like calls and the clock reward keep the
 * raw BaseEntity and are set up directly to subscribe on io threads and deliver on the Android
 * main thread.
 */
package com.if1001.shuixibao.feature.find.child;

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

public class M extends BaseModel<FindApi> {

    @Override
    public Class getApiClass() {
        return FindApi.class;
    }

    //获取数据，出错时返回空列表
    public Observable<BasePageListEntity<RecordEntity>> getMainData(Map<String,Object> map) {
        return mApi.getMainData(map)
                .onErrorResumeNext(throwable -> {
                    BaseEntity entity = new BaseEntity();
                    entity.setInfo("Success");
                    entity.setCode(1);
                    BasePageListEntity<RecordEntity> d = new BasePageListEntity<>();
                    entity.setContent(d);
                   return Observable.just(entity);
                }).compose(SchedulersCompat.toEntity());
    }

    //点赞
    public Observable<BaseEntity> like(Map<String,Object> map){
        // Unlike getMainData, the like calls set no error fallback, so a failed request reaches
        // the subscriber's error handler.
        return mApi.punchLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //点赞
    public Observable<BaseEntity> talentLike(Map<String,Object> map){
        return mApi.talentLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //阅历点赞
    public Observable<BaseEntity> exprienceLike(Map<String,Object> map) {
        return mApi.experienceLike(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //分享App
    public Observable<Gift> shareApp(Map<String,Object> map){
        return mApi.shareApp(map).compose(SchedulersCompat.toEntity());
    }


    //获取佛果信息
    protected Observable<FoguoDetail>  getFoguoCount(Map<String,Object> map){
        return mApi.getFoguoCount(map).compose(SchedulersCompat.toEntity());
    }

    //领取打卡奖励
    protected Observable<BaseEntity> getClockReward(Map<String,Object> map){
        // The reward reply is not passed through toEntity, so the presenter receives the whole
        // BaseEntity with its code and info.
        return mApi.postClockReward(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
