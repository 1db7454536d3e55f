/*
 * Declares the contract between a presenter and its view for comment-related screens: IP takes
 * requests for comments, likes, replies, deletion, bans, rewards, group data and upload settings,
 * and IV receives the results. Most IP calls report back through an IV show or set method.
 * getLike, punchLike, delete and ban instead hand their raw result to the CallBack passed in, and
 * getJoinGroup reports to a Callback.
 */
package com.if1001.shuixibao.feature.common.comment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class C {
    /**
     * Bound through IPresenter<IV> to the view interface declared below.
     */
    interface IP extends IPresenter<IV> {


        /**
         * refresh selects reloading from the first page over appending; id is the item whose
         * comments are requested.
         */
        void getComment(boolean refresh, int id);

        void getLike(int groupId, int commentId, int status, CallBack call);

        public void punchLike(int clockId, int userId, CallBack call);

        public void shareApp();

        void getClockReward(int groupId, int ownerId, int clockId, int timesBonus, int clockBonus);

        void getFoguoCount();

        /**
         * 评论
         */
        void comment(int id, int userId, String content);
        /**
         * 评论回复
         */
        void commentReply(int id, int userId, String content, int replyId, int replyUserId);

        /**
         * 删除评论
         */
        public void delete(int groupId, int commentId, CallBack call);
        public void ban(int groupId, int userId, CallBack call);

        void getGroupData(int groupId);

        /**
         * Callback here is the entity package type, not this package's CallBack used by getLike,
         * delete and ban.
         */
        void getJoinGroup(int groupId, String groupName, String intro, Callback callBack);

        void getUploadData();

    }

    interface IV extends IView{

        /**
         * refresh carries the flag passed to IP.getComment, so the view can tell a reload from an
         * appended page.
         */
        void showGetComment(boolean refresh, List<CommonCommentEntity> commentList, int pages);

        void getCommentResult(Gift result);
        void shareResult(Gift result);

        void showClockReward(BaseEntity result);

        void showGetFoguoCount(FoguoDetail foguoDetail);

        void showGroupData(GroupDetailBean groupDetailBean);

        void setUploadData(UploadConfEntity uploadConfEntity);

        void showCommentReply(Gift result);
    }

}
