/*
 * Wraps the GroupApi requests behind the forwarded-post detail screen and puts each one on the
 * right threads before the presenter subscribes. Requests with a typed response go through
 * SchedulersCompat.toEntity(). Requests that answer with a plain BaseEntity go through the private
 * io helper, so the presenter gets that BaseEntity itself, with its message and info. Each method
 * passes on the parameter map exactly as the presenter built and signed it, and adds nothing to
 * it.
 */
package com.if1001.shuixibao.feature.home.group.transmit.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.shuixibao.api.GroupApi;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/** GroupApi calls of the forwarded-post detail: a forward is a talent post (comment type 3). */
public class GroupInformationTransmitDetailModel extends BaseModel<GroupApi> {
    @Override
    public Class getApiClass() {
        return GroupApi.class;
    }

    /**
     * param carries id, page, per_page and type from the presenter, and the reply is one page of
     * comments.
     */
    public Observable<BasePageListEntity<CommonCommentEntity>> getComments(Map<String, Object> param) {
        return mApi.getComment(param).compose(SchedulersCompat.<BasePageListEntity<CommonCommentEntity>>toEntity());
    }

    public Observable<Gift> writeComment(Map<String, Object> param) {
        return mApi.writeComment(param).compose(SchedulersCompat.<Gift>toEntity());
    }

    public Observable<Gift> replyComment(Map<String, Object> param) {
        return mApi.replyComment(param).compose(SchedulersCompat.<Gift>toEntity());
    }

    public Observable<BaseEntity> setLike(Map<String, Object> param) {
        return io(mApi.setLike(param));
    }

    public Observable<BaseEntity> deleteComment(Map<String, Object> param) {
        return io(mApi.delComment(param));
    }

    public Observable<BaseEntity> talentLike(Map<String, Object> param) {
        return io(mApi.talentLike(param));
    }

    public Observable<BaseEntity> getClockReward(Map<String, Object> param) {
        return io(mApi.getClockReward(param));
    }

    public Observable<FoguoDetail> getFoguoCount(Map<String, Object> param) {
        return mApi.getFoguoCount(param).compose(SchedulersCompat.<FoguoDetail>toEntity());
    }

    public Observable<BaseEntity> delete(Map<String, Object> param) {
        return io(mApi.delTalent(param));
    }

    /**
     * Runs the request and its disposal on the io scheduler and delivers results on the Android
     * main thread. The presenter needs this because its subscribers call into the view.
     */
    private Observable<BaseEntity> io(Observable<BaseEntity> observable) {
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
