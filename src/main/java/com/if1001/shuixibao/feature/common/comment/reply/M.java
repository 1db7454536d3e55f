/*
 * Wraps the group API's comment-reply requests as RxJava streams for the reply screen's presenter:
 * replies, comment lists, likes, deletion, bans, group detail, group joining and upload rules.
 * Each method sends the caller's parameter map unchanged to one mApi call. Reply and read methods
 * pipe the result through SchedulersCompat.toEntity, which by its types turns a stream of
 * BaseEntity wrappers into a stream of their content. Like, delete, ban and join calls instead
 * keep the raw BaseEntity and set their own schedulers. Read calls replace a failed request with a
 * locally built entity, so subscribers receive an empty result instead of the error.
 */
package com.if1001.shuixibao.feature.common.comment.reply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BaseCommentEntity;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class M extends BaseModel<GroupApi> {

    /**
     * Supplies GroupApi as the interface type this model works with; every request below goes
     * through mApi of that type.
     */
    @Override
    public Class<GroupApi> getApiClass() {
        return GroupApi.class;
    }

    /**
     * The map is passed through untouched, so token and sign must already be in it; the reply's
     * content is typed as Gift.
     */
    public Observable<Gift> replyPunchComment(Map<String, Object> map) {
        return mApi.comment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyTalentComment(Map<String, Object> map) {
        return mApi.replyTalentComment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<Gift> replyExperienceComment(Map<String, Object> map) {
        return mApi.replyExperienceComment(map).compose(SchedulersCompat.toEntity());
    }

    public Observable<BasePageListEntity<BaseCommentEntity>> punchComments(Map<String, Object> map) {
        // On any upstream error, emits a hand-built BaseEntity with code 1, info "Success" and a
        // new empty BasePageListEntity. The subscriber's success path then runs with an empty
        // page, and its error consumer only sees failures raised after this point.
        return mApi.getCommentDetail(map).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<BaseCommentEntity>> entity = new BaseEntity<>();
            BasePageListEntity<BaseCommentEntity> listEntity = new BasePageListEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(listEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Same empty-page fallback as punchComments, read from getReplyCommentList; P routes the types
     * it groups with 4099 here.
     */
    public Observable<BasePageListEntity<BaseCommentEntity>> talentComments(Map<String, Object> map) {
        return mApi.getReplyCommentList(map).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<BaseCommentEntity>> entity = new BaseEntity<>();
            BasePageListEntity<BaseCommentEntity> listEntity = new BasePageListEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(listEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Same empty-page fallback as punchComments, read from getUndergoReplyCommentList for the
     * types P groups with 4100.
     */
    public Observable<BasePageListEntity<BaseCommentEntity>> getExperienceComments(Map<String, Object> map) {
        return mApi.getUndergoReplyCommentList(map).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<BaseCommentEntity>> entity = new BaseEntity<>();
            BasePageListEntity<BaseCommentEntity> listEntity = new BasePageListEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(listEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Same empty-page fallback, read from getForumReplyCommentList; P sends the forum comment's
     * cid in the map for type 8201.
     */
    public Observable<BasePageListEntity<BaseCommentEntity>> getForumReplyComments(Map<String, Object> map) {
        return mApi.getForumReplyCommentList(map).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<BaseCommentEntity>> entity = new BaseEntity<>();
            BasePageListEntity<BaseCommentEntity> listEntity = new BasePageListEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(listEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Uses mApi.setLike, the same endpoint as setExpericeLike, setForumLike and setLike, so only
     * the map's contents tell these requests apart.
     */
    public Observable<BaseEntity> punchCommentLike(Map<String, Object> map) {
        // The request and its disposal run on the io scheduler and results arrive on the main
        // thread; the raw BaseEntity is passed on without toEntity, so the caller reads its code
        // itself.
        return mApi.setLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> replyCommentLike(Map<String, Object> map) {
        return mApi.replyCommentLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setExpericeLike(Map<String, Object> map) {
        return mApi.setLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> setForumLike(Map<String, Object> map) {
        return mApi.setLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Gift> replyForumComment(Map<String, Object> map) {
        return mApi.replyForumComment(map).compose(SchedulersCompat.toEntity());
    }

    /**
     * Same empty-page fallback as punchComments, but the page holds CommonCommentReplyEntity
     * items; P uses it for every type in getCommonComment.
     */
    public Observable<BasePageListEntity<CommonCommentReplyEntity>> getCommonCommentList(Map<String, Object> map) {
        return mApi.getReplyComment(map).onErrorResumeNext(throwable -> {
            BaseEntity<BasePageListEntity<CommonCommentReplyEntity>> entity = new BaseEntity<>();
            BasePageListEntity<CommonCommentReplyEntity> listEntity = new BasePageListEntity<>();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(listEntity);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    /**
     * Sends a reply through replyComment and yields the Gift content of the response.
     */
    public Observable<Gift> replyComment(Map<String, Object> map) {
        return mApi.replyComment(map).compose(SchedulersCompat.toEntity());
    }

    /**
     * Deletes a reply; P chooses the type number and adds cid only when it is nonzero, before
     * signing.
     */
    public Observable<BaseEntity> delReplyComment(Map<String, Object> map) {
        return mApi.delReplyComment(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to setBan; P fills in fixed type and is_forbidden values before signing.
     */
    public Observable<BaseEntity> ban(Map<String, Object> map) {
        return mApi.setBan(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On error, emits a new GroupDetailBean with default fields in place of the failure, so
     * showGroupData may receive an unpopulated bean.
     */
    public Observable<GroupDetailBean> getGroupDetail(Map<String, Object> map) {
        return mApi.getGroupDetail(map).onErrorResumeNext(throwable -> {
            BaseEntity<GroupDetailBean> entity = new BaseEntity<>();
            GroupDetailBean bean = new GroupDetailBean();
            entity.setCode(1);
            entity.setInfo("Success");
            entity.setContent(bean);
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }

    public Observable<BaseEntity> setLike(Map<String, Object> map) {
        return mApi.setLike(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseEntity> joinGroup(Map<String, Object> map) {
        return mApi.joinGroup(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the list fallbacks, this one sets no info text and emits a new UploadConfEntity as
     * content, so setUploadData receives a default configuration.
     */
    public Observable<UploadConfEntity> getUploadConf(Map<String, Object> map) {
        return mApi.getUploadRule(map).onErrorResumeNext(throwable -> {
            BaseEntity<UploadConfEntity> entity = new BaseEntity<>();
            entity.setCode(1);
            entity.setContent(new UploadConfEntity());
            return Observable.just(entity);
        }).compose(SchedulersCompat.toEntity());
    }
}
