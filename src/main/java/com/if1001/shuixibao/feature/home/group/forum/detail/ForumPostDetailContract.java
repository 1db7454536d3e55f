/*
 * Defines how the forum post detail screen and its presenter talk. The presenter loads the post,
 * its comments, group data, counts and upload settings, and carries out actions on posts and
 * comments. The view receives the loaded data through its show and set methods.
 */
package com.if1001.shuixibao.feature.home.group.forum.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.forum.CallBack;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class ForumPostDetailContract {

    interface View extends IView {
        void showGetCardDetail(ForumBean forumBean);

        void showGetFoguoCount(FoguoDetail foguoInfo);

        /**
         * Paired with getCommentList, which takes the same isRefresh flag.
         */
        void showCommentList(boolean isRefresh, List<ForumCommentBean> list);

        void setGroupData(GroupDetailBean forumList);

        void showClockReward(BaseEntity entity);

        void setUploadData(UploadConfEntity uploadConfEntity);

        void shareResult(Gift data);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Only this method takes the forum package's CallBack, while every other action here takes
         * the entity Callback type.
         */
        void getCardDetail(int forum_id, int uid, CallBack callback);

        void commentLike(int userId, int forumId, Callback callback);

        void getCommentList(boolean isRefresh,int uid, int order, int forum_id, int page);

        void setTopping(int comment_id, int user_id, int is_topped, Callback callback);

        void deleteComment(int comment_id, int user_id, Callback callback);

        void focus(int uid, int group_id, Callback callback);

        void deleteForum(int forumId, int groupId, Callback callback);

        void setCommentTop(int forumId, int commentId, Callback callback);

        void setEssence(int forumId, int groupId, Callback callback);

        void collect(int forumId, Callback callback);

        void ban(int userId, int forumId, int day, Callback callback);

        void joinBlackList(int isForbidden, int id, int cid, Callback callback);

        void getFoguoCount();

        void getGroupData(int uid);

        void getForumLike(int uid, int forum_id, Callback callback);

        void getClockReward(int pay_type, int breakNum, int forumId, int cid, int licence);

        void getUploadData();

        void shareApp();
    }
}
