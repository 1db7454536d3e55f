/*
 * Declares the two interfaces that a detail screen's presenter and view implement: presenter
 * requests keyed by an item id and a type value, and view callbacks that receive each request's
 * result.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.AgreeEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class TalentDetailContract {
    /**
     * The like, reply-like and clock-reward requests also take a Callback for the result,
     * alongside the view callbacks.
     */
    interface IDetailPresenter extends IPresenter<DetailView> {
        void getComment(boolean isRefresh, int id, int type);

        void getLike(int tid, int type, Callback callback);

        void sendComment(int tid, String comment, int type);

        void commentReply(int tid, int comment_id, String comment, int parent_id, int type);

        void talentReplyLike(int reply_id, int type, Callback callback);

        void delete(int id, int type);

        void addCollect(int id, int type);

        /**
         * Besides the reward fields, takes a position, which the view's showClockReward does not
         * receive.
         */
        void getClockReward(int pre, int rid, int uid, int type, int position, Callback callback);

        void getFoguoCount();

        void deleteComment(int id, int uid);
    }

    interface DetailView extends IView {
        /**
         * Receives an isEmpty flag with the list, plus a position.
         */
        void showComment(boolean isEmpty, List<CommonCommentEntity> list, int position);

        void showClockReward(BaseEntity entity);

        void showLike(boolean isEmpty, List<AgreeEntity> list);

        void showCommentResult(Gift gift);

        void showCommentReply(Gift gift);

        void showDelResult(BaseEntity entity);

        /**
         * Reports the new collected state with a message instead of the raw reply.
         */
        void showAddCollect(boolean isCollected, String message);

        void showRecomendCircle(List<GroupDetailBean> detailList);

        void showGetFoguoCount(FoguoDetail foguoDetail);

        void showDeleteComment(BaseEntity content);
    }
}
