/*
 * Wraps GroupApi requests for the post detail screen as observables. Requests that return a plain
 * BaseEntity are moved to the io scheduler here and delivered on the Android main thread. Requests
 * for content go through SchedulersCompat.toEntity, which narrows each response to its content
 * type. Three loaders (comments, group detail and upload config) replace any request error with a
 * made-up successful response, so the screen gets empty data instead of an error.
 */
package com.if1001.shuixibao.feature.home.group.forum.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class ForumPostDetailModel extends BaseModel<GroupApi> {

    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * This request has no error fallback of its own.
     */
    public Observable<ForumBean> getCardDetail(Map<String, Object> params) {
        return mApi.getCardDetail(params)
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Like the other BaseEntity actions, it subscribes and unsubscribes on io, so request and
     * cancel work stay off the main thread, and it delivers on the main thread.
     */
    public Observable<BaseEntity> setLike(Map<String, Object> params) {
        return mApi.setLike(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> params) {
        return mApi.getFoguoCount(params)
                .compose(SchedulersCompat.toEntity());
    }

    protected Observable<BaseEntity> getClockReward(Map<String, Object> params) {
        return mApi.postClockReward(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The fallback sits before toEntity, so it catches only errors from the request itself. It
     * builds code 1, info "Success" and an empty data list, so a failed load looks like a page
     * with no comments, and the list is empty rather than null.
     */
    public Observable<BasePageListEntity<ForumCommentBean>> getForumCommentList(Map<String, Object> params) {
        return mApi.getForumCommentList(params)
                // on error, fall back to an empty page
                .onErrorResumeNext(e -> {
                    BaseEntity<BasePageListEntity<ForumCommentBean>> mBaseEntity = new BaseEntity<>();
                    mBaseEntity.setInfo("Success");
                    mBaseEntity.setCode(1);
                    BasePageListEntity<ForumCommentBean> basePageListEntity = new BasePageListEntity<>();
                    basePageListEntity.setData(new ArrayList<>());
                    mBaseEntity.setContent(basePageListEntity);
                    return Observable.just(mBaseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }

    /**
     * Sends the same setTopping request as setTop; both pass their parameter map straight through.
     */
    protected Observable<BaseEntity> setCommentTop(Map<String, Object> params) {
        return mApi.setTopping(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> deleteComment(Map<String, Object> params) {
        return mApi.deleteForumComment(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> focus(Map<String, Object> params) {
        return mApi.focus(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> deleteForum(Map<String, Object> params) {
        return mApi.setDelete(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> setTop(Map<String, Object> params) {
        return mApi.setTopping(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> setEssence(Map<String, Object> params) {
        return mApi.setEssence(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected Observable<BaseEntity> collect(Map<String, Object> params) {
        return mApi.addCollect(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Public, unlike most action methods here, but it follows the same io-to-main-thread pattern.
     */
    public Observable<BaseEntity> ban(Map<String, Object> params) {
        return mApi.setBan(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On any request error it emits code 1 and info "Success" with a freshly built
     * GroupDetailBean, so the subscriber gets an object holding that class's default values
     * instead of an error.
     */
    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> params) {

        return mApi.getGroupDetail(params)
                // on error, fall back to an empty group detail
                .onErrorResumeNext(e -> {
                    BaseEntity mBaseEntity = new BaseEntity();
                    GroupDetailBean bean = new GroupDetailBean();
                    mBaseEntity.setCode(1);
                    mBaseEntity.setInfo("Success");
                    mBaseEntity.setContent(bean);
                    return Observable.just(mBaseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }


    /**
     * The fallback sets code 1 and an empty UploadConfEntity but, unlike the other two fallbacks,
     * leaves info unset.
     */
    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> params) {
        return mApi.getUploadRule(params)
                // on error, fall back to an empty upload config
                .onErrorResumeNext(e -> {
                    BaseEntity mBaseEntity = new BaseEntity();
                    mBaseEntity.setCode(1);
                    mBaseEntity.setContent(new UploadConfEntity());
                    return Observable.just(mBaseEntity);
                })
                .compose(SchedulersCompat.toEntity());
    }
    /**
     * This request has no error fallback of its own and sets no schedulers here.
     */
    public Observable<Gift> shareApp(Map<String, Object> params) {
        return mApi.shareApp(params)
                .compose(SchedulersCompat.toEntity());
    }
}
