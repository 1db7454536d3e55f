/*
 * Issues the group API requests behind the comment features and shapes their results for
 * subscribers. Reads such as comment lists, group detail and upload settings replace any request
 * error with a code 1 entity holding empty content. They then unwrap it through
 * SchedulersCompat.toEntity, so subscribers get an empty result instead of an error. Calls such as
 * likes, deletes, bans and joins return the raw BaseEntity, subscribed on the io scheduler and
 * observed on the Android main thread. shareApp, getFoguoCount, comment and replyComment unwrap
 * through toEntity with no error fallback.
 */
package com.if1001.shuixibao.feature.common.comment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.CommentResponse;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    public Observable<BasePageListEntity<CommonCommentEntity>> getComment(Map<String, Object> params){
        // On any upstream error, a code 1 entity with info "Success" and an empty
        // BasePageListEntity is emitted instead, so the caller sees an empty page and no error.
        return mApi.getComment(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(new BasePageListEntity());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> like(Map<String, Object> params) {
        // No unwrapping: the raw BaseEntity is returned, with subscription and disposal on the io
        // scheduler and delivery on the main thread. Checking the code is left to the caller.
        return mApi.setLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<BaseEntity> punchLike(Map<String, Object> params) {
        return mApi.punchLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 分享app */
    public Observable<Gift> shareApp(Map<String, Object> params){
        // No onErrorResumeNext here, so upstream errors pass on to toEntity unchanged.
        return mApi.shareApp(params)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Protected, like getClockReward, comment and delete, so only classes in this package or
     * subclasses can call it.
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> params){
        return mApi.getFoguoCount(params)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Same raw-BaseEntity threading as like, unlike the neighbouring methods that unwrap through
     * toEntity.
     */
    protected Observable<BaseEntity> getClockReward(Map<String, Object> params){
        return mApi.getClockReward(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<Gift> comment(Map<String, Object> params) {
        return mApi.writeComment(params)
                .compose(SchedulersCompat.toEntity());
    }


    /**
     * Same shape as comment, against the reply endpoint; both yield a Gift.
     */
    public Observable<Gift> replyComment(Map<String, Object> params){
        return mApi.replyComment(params)
                .compose(SchedulersCompat.toEntity());
    }


    /**
     * Raw BaseEntity again, the type CallBack.call accepts.
     */
    protected Observable<BaseEntity> delete(Map<String, Object> params) {
        return mApi.delComment(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<BaseEntity> ban(Map<String, Object> params){
        return mApi.setBan(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same fallback as getComment, but the empty content is a new CommentResponse; talentComments
     * and experienceComments below repeat it for their endpoints.
     */
    public Observable<CommentResponse> getComments(Map<String, Object> params){
        return mApi.getComments(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    CommentResponse response = new CommentResponse();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(response);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }


    /**
     * talentLike and experienceLike follow the like pattern, returning the raw BaseEntity on the
     * main thread.
     */
    public Observable<BaseEntity> talentLike(Map<String, Object> params){
        return mApi.talentLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<BaseEntity> experienceLike(Map<String, Object> params){
        return mApi.experienceLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<CommentResponse> talentComments(Map<String, Object> params){
        return mApi.getTalentComment(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    CommentResponse response = new CommentResponse();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(response);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<CommentResponse> experienceComments(Map<String, Object> params){
        return mApi.getExperienceComment(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    CommentResponse response = new CommentResponse();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(response);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * A failed detail request yields a default-constructed GroupDetailBean, so subscribers receive
     * a bean with no server data rather than an error.
     */
    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {
        return mApi.getGroupDetail(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    GroupDetailBean response = new GroupDetailBean();
                    entity.setCode(1);
                    entity.setInfo("Success");
                    entity.setContent(response);
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> joinGroup(Map<String, Object> params) {
        return mApi.joinGroup(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                .onErrorResumeNext(t -> {
                    BaseEntity entity = new BaseEntity();
                    entity.setCode(1);
                    entity.setContent(new UploadConfEntity());
                    return Observable.just(entity);
                })
                .compose(SchedulersCompat.toEntity());
    }


}
