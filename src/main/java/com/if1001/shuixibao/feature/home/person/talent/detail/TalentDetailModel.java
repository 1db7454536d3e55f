/*
 * Wraps GroupApi calls for a detail screen of talent and experience items as RxJava observables:
 * comment lists, likes, comments and replies, deletes, collecting and reward lookups. Calls whose
 * content is used are composed with SchedulersCompat, which turns the BaseEntity wrapper into its
 * content type. Calls whose whole reply is used subscribe and unsubscribe on the io scheduler and
 * deliver on the Android main thread. Only the two comment-list calls recover from failures.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TalentDetailModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * 瞬间详情-获取留言
     */
    public Observable<BasePageListEntity<CommonCommentEntity>> getTalentComments(Map<String, Object> param) {
        // A failure becomes a response with code 1, info Success and a newly built
        // BasePageListEntity whose list is not set here, which then goes through toEntity like a
        // normal reply.
        return mApi.getComment(param).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<CommonCommentEntity>>>>() {
            @Override
            public ObservableSource<? extends BaseEntity<BasePageListEntity<CommonCommentEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                BaseEntity<BasePageListEntity<CommonCommentEntity>> entity =
                        new BaseEntity<BasePageListEntity<CommonCommentEntity>>();
                entity.setCode(1);
                entity.setInfo("Success");
                entity.setContent(new BasePageListEntity<CommonCommentEntity>());
                return Observable.just(entity);
            }
        }).compose(SchedulersCompat.<BasePageListEntity<CommonCommentEntity>>toEntity());
    }

    /**
     * 瞬间详情-喜欢
     */
    public Observable<BaseEntity> talentLike(Map<String, Object> param) {
        // Threads are set here rather than through SchedulersCompat, and the whole BaseEntity is
        // passed on, with its code and info.
        return mApi.talentLike(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 瞬间详情-评论
     */
    public Observable<Gift> talentComment(Map<String, Object> param) {
        // Uses the same writeComment endpoint as experienceComment; only the params tell the two
        // apart.
        return mApi.writeComment(param).compose(SchedulersCompat.<Gift>toEntity());
    }

    /**
     * 瞬间详情-评论-回复
     */
    public Observable<Gift> replyComment(Map<String, Object> param) {
        // Replies go through replyComment and return only the Gift content.
        return mApi.replyComment(param).compose(SchedulersCompat.<Gift>toEntity());
    }

    /**
     * 删除瞬间
     */
    public Observable<BaseEntity> delete(Map<String, Object> param) {
        // Talent deletes use delTalent and experience deletes use delExperience; both pass the
        // whole reply to the main thread.
        return mApi.delTalent(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收藏
     */
    public Observable<BaseEntity> addCollect(Map<String, Object> param) {
        return mApi.addCollect(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取留言
     */
    public Observable<BasePageListEntity<CommonCommentEntity>> getExperienceComments(Map<String, Object> param) {
        // Calls the same getComment endpoint and handles failures the same way as
        // getTalentComments, so which comments come back is decided by param alone.
        return mApi.getComment(param).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseEntity<BasePageListEntity<CommonCommentEntity>>>>() {
            @Override
            public ObservableSource<? extends BaseEntity<BasePageListEntity<CommonCommentEntity>>> apply(@NonNull Throwable throwable) throws Exception {
                BaseEntity<BasePageListEntity<CommonCommentEntity>> entity =
                        new BaseEntity<BasePageListEntity<CommonCommentEntity>>();
                entity.setCode(1);
                entity.setInfo("Success");
                entity.setContent(new BasePageListEntity<CommonCommentEntity>());
                return Observable.just(entity);
            }
        }).compose(SchedulersCompat.<BasePageListEntity<CommonCommentEntity>>toEntity());
    }

    /**
     * 喜欢
     */
    public Observable<BaseEntity> experienceLike(Map<String, Object> param) {
        // Unlike talentLike, uses the experienceLike endpoint.
        return mApi.experienceLike(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评论
     */
    public Observable<Gift> experienceComment(Map<String, Object> param) {
        return mApi.writeComment(param).compose(SchedulersCompat.<Gift>toEntity());
    }

    /**
     * 删除
     */
    public Observable<BaseEntity> experienceDelete(Map<String, Object> param) {
        return mApi.delExperience(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 留言点赞
     */
    public Observable<BaseEntity> setLike(Map<String, Object> param) {
        // Likes a comment rather than the item itself, through setLike.
        return mApi.setLike(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除留言
     */
    public Observable<BaseEntity> deleteComment(Map<String, Object> param) {
        // Uses delComment and passes the whole reply on.
        return mApi.delComment(param)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取福果数量
     */
    protected Observable<FoguoDetail> getFoguoCount(Map<String, Object> param) {
        // Protected, so it can be reached from this package and from subclasses; toEntity unwraps
        // the FoguoDetail content.
        return mApi.getFoguoCount(param).compose(SchedulersCompat.<FoguoDetail>toEntity());
    }

    /**
     * 打卡领取福果
     */
    protected Observable<BaseEntity> getClockReward(Map<String, Object> param) {
        // Uses GroupApi's getClockReward, with the same io-to-main-thread setup as the other
        // whole-reply calls.
        return mApi.getClockReward(param).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
