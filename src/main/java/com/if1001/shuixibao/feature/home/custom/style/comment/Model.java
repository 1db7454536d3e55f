/*
 * Wraps the GroupApi comment endpoints as RxJava Observables for the presenter. Listing, writing
 * and replying results pass through SchedulersCompat.toEntity(). Topping, banning, liking and
 * deleting return the raw BaseEntity, subscribed on the io scheduler and observed on the Android
 * main thread, so subscribers can touch views directly.
 */
package com.if1001.shuixibao.feature.home.custom.style.comment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class Model extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<CommonCommentEntity>> getComments(Map<String, Object> params) {
        // Any error from the listing call is swallowed: it is replaced by a code 1 "Success"
        // entity holding an empty page list. The subscriber therefore sees an empty page instead
        // of reaching its error handler.
        return mApi.getComment(params).onErrorResumeNext(throwable -> {
            BaseEntity entity = new BaseEntity();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(new BasePageListEntity<CommonCommentEntity>());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> comment(Map<String, Object> params) {
        return mApi.writeComment(params).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyComment(Map<String, Object> params) {
        return mApi.replyComment(params).compose(SchedulersCompat.toEntity());
    }

    /**
     * Same threading as the other raw calls: network work and disposal run on io, results are
     * delivered on the main thread.
     */
    public Observable<BaseEntity> setTop(Map<String, Object> params) {
        return mApi.setTopping(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> ban(Map<String, Object> params) {
        return mApi.setBan(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setLike(Map<String, Object> params) {
        return mApi.setLike(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> deleteComment(Map<String, Object> params) {
        return mApi.delComment(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
