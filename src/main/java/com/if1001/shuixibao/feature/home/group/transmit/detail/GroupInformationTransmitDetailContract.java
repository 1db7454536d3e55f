/*
 * Declares both halves of the forwarded-post detail screen's MVP pair. View holds the callbacks
 * that deliver comments, rewards, deletions and counts to the screen, and Presenter holds the
 * requests the screen triggers. The presenter in this package sends each request through the model
 * and answers through the matching View method, except the two like requests, which answer through
 * a Callback the caller supplies.
 */
package com.if1001.shuixibao.feature.home.group.transmit.detail;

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

public class GroupInformationTransmitDetailContract {

    interface View extends IView {
        void showShareApp(Gift gift);

        void showClockReward(BaseEntity entity);

        void showGetFoguoCount(FoguoDetail foguoDetail);

        /**
         * total is the server's overall comment count and comes with one page of entries;
         * isRefresh is the flag that getComment was called with.
         */
        void showComment(boolean isRefresh, List<CommonCommentEntity> list, int total);

        void showCommentResult(Gift gift);

        void showDelResult(BaseEntity entity);

        void showAddCollect(boolean isCollected, String message);

        void showTalentCommentLike(BaseEntity entity);

        void showDeleteComment(BaseEntity entity);

        void showCommentReply(Gift gift);

        void showLike(boolean isEmpty, List<AgreeEntity> list);

        void showRecomendCircle(List<GroupDetailBean> detailList);
    }

    interface Presenter extends IPresenter<View> {
        void getComment(boolean isRefresh, int id);

        void sendComment(int id, String content);

        void commentReply(int pid, int toUid, String content, int type, int cid);

        void talentCommentLike(int id, int type, Callback callback);

        void deleteComment(int id, int type);

        void getTalentLike(int id, Callback callback);

        void getClockReward(int money, int id, int cid, int uid, int type);

        void getFoguoCount();

        void delete(int id);
    }
}
