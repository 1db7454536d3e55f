/*
 * Wraps the GroupApi calls used by the video play screen, each taking a request map built
 * elsewhere. Queries for lists, counts and gifts are composed with SchedulersCompat.toEntity(),
 * which, judging by the types, unwraps the BaseEntity content. Action calls return the full
 * BaseEntity, subscribed and disposed on the io scheduler and delivered on the Android main
 * thread. Both the record list and the comment list replace any failure with a made-up success
 * envelope.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VideoModel extends BaseModel<GroupApi> {
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<RecordEntity>> getWitnessVideo(Map<String, Object> data) {
        // Any upstream error becomes an envelope with code 1, info "Success" and a newly
        // constructed BasePageListEntity whose fields are left as its constructor sets them.
        // AllModel's version also sets zero totals and an empty list.
        return mApi.getTabData(data).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<RecordEntity>> baseEntity = new BaseEntity<>();
            baseEntity.setCode(1);
            baseEntity.setInfo("Success");
            baseEntity.setContent(new BasePageListEntity<>());
            return Observable.just(baseEntity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Uses the same setTopping endpoint as setTop, so the two differ only in name, and any
     * difference between topping a record and topping a comment must come from the map's
     * parameters.
     */
    public Observable<BaseEntity> setPunchTopping(Map<String, Object> data) {
        return mApi.setTopping(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Deletes through delWitness, whereas delete below goes to delComment.
     */
    public Observable<BaseEntity> punchDelete(Map<String, Object> data) {
        return mApi.delWitness(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * setLike and like reach different endpoints: this one calls setLike, and like calls
     * punchLike.
     */
    public Observable<BaseEntity> setLike(Map<String, Object> data) {
        return mApi.setLike(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> like(Map<String, Object> data) {
        return mApi.punchLike(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> shareApp(Map<String, Object> data) {
        return mApi.shareApp(data).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> focus(Map<String, Object> data) {
        return mApi.focus(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Protected, so it can be called only from this package and subclasses.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> data) {
        return mApi.getFoguoCount(data).compose(SchedulersCompat.toEntity());
    }

    /**
     * Sends through postClockReward, a different endpoint from the getClockReward that AllModel
     * uses under the same method name.
     */
    protected Observable<BaseEntity> getClockReward(Map<String, Object> data) {
        return mApi.postClockReward(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BasePageListEntity<CommonCommentEntity>> getComments(Map<String, Object> data) {
        return mApi.getComment(data)
                .onErrorResumeNext(throwable -> {
                    BaseEntity<BasePageListEntity<CommonCommentEntity>> baseEntity = new BaseEntity<>();
                    baseEntity.setCode(1);
                    baseEntity.setInfo("Success");
                    BasePageListEntity<CommonCommentEntity> commonCommentEntityBasePageListEntity = new BasePageListEntity<>();
                    baseEntity.setContent(commonCommentEntityBasePageListEntity);
                    return Observable.just(baseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Comment and reply results are unwrapped to a Gift rather than returned as a raw envelope.
     */
    public Observable<Gift> comment(Map<String, Object> data) {
        return mApi.writeComment(data).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyComment(Map<String, Object> data) {
        return mApi.replyComment(data).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setTop(Map<String, Object> data) {
        return mApi.setTopping(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> delete(Map<String, Object> data) {
        return mApi.delComment(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> ban(Map<String, Object> data) {
        return mApi.setBan(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> shareClock(Map<String, Object> data) {
        return mApi.shareClock(data).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
