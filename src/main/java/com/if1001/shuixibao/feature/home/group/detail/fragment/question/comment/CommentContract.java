/*
 * Declares the contract between the comment screen's presenter and view. The presenter side
 * requests comments, likes, bans, pinning, collecting, deleting, replies, upload settings, group
 * joining and sharing; the view side receives their results. Neither interface has an access
 * modifier, so only code in this package can implement or refer to them.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import java.util.List;

public class CommentContract {

    interface ICommentPresenter extends IPresenter<ICommentView> {
        public void getComment(boolean isRefresh, int id);
        public void like(int id, int cid, Callback callback);
        public void ban(int id, int cid);
        public void getGroupData(int id);
        public void setTop(int id, int cid, Callback callback);
        public void addCollect(int type, int collectId);
        public void delete(int id, Callback callback);
        /**
         * CommentPresenter sends all five arguments as request fields, with form_uid for formUid
         * and the others under their own names.
         */
        public void commentReply(int parentId, int formUid, String content, int type, int flog);
        public void comment(int tid, int cid, String content);
        public void getUploadData();//获取上传配置信息
        /**
         * In CommentPresenter an empty or null message or file path is left out of the request
         * rather than sent empty.
         */
        public void getJoinGroup(int cid, String messge, String fiilePath, Callback callback);
        void questionLike(int id, int cid, Callback callback);//点赞回答 or 点赞问题的评论
        void shareApp();
    }

    interface ICommentView extends IView {
        public void showComment(boolean isRefresh, List<CommonCommentEntity> entity,int total);
        public void showBanResult(BaseEntity entity);
        public void showGroupData(GroupDetailBean entity);
        public void showAddCollect(boolean result, String text);
        public void showResult(Gift gift);
        public void showCommentReply(Gift gift);
        public void setUploadData(UploadConfEntity entity);
        public void shareResult(Gift gift);
    }
}
