/*
 * Declares the package-private contract for a reply-detail screen: View lists the display methods
 * that receive results, and Presenter lists the requests the screen can start.
 */
package com.if1001.shuixibao.feature.common.comment.reply;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.BaseCommentEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;

import java.util.List;

public class C {

    interface View extends IView {

        /**
         * 显示获取的评论列表
         * @param mFirstPage
         * @param data
         */
        void showComment(boolean mFirstPage, List<BaseCommentEntity> data,int total);

        /**
         * 显示获取群组信息
         * @param bean
         */
        void showGroupData(GroupDetailBean bean);

        /**
         * Each kind of like result has its own method, all taking a BaseEntity, so the caller
         * chooses the method instead of passing a type.
         */
        void showGetCommonComment(boolean mFirstPage, List<CommonCommentReplyEntity> data,int total);

        void showCommonCommentReply(Gift gift);

        void showCommentResult(Gift gift);

        void showCommonCommentDel(BaseEntity entity);

        void setUploadData(UploadConfEntity entity);

        void showCommentLike(BaseEntity entity);

        void showForumReplyLike(BaseEntity entity);

        void showExpericeReplyLike(BaseEntity entity);

        void showTalentReplyLike(BaseEntity entity);

        void showPunchReplyLike(BaseEntity entity);

        void showBanResult(BaseEntity result);
    }

    /**
     * getComment takes its page from the caller, whereas getCommonComment has no page parameter.
     */
    interface Presenter extends IPresenter<View> {
        void getComment(boolean mFirstPage, int page, int id,int type);

        void getGroupData(int id);
        void getCommonComment(boolean mFirstPage, int id, int type); //通用评论

        void commonCommentReply(int parentId, int formUid, String content,int type,int flog); //通用评论发表

        void commonCommentDel(int id, int cid, int type); //通用评论删除

        void getUploadData();

        void getJoinGroup(int cid, String examine_msg, String examine_file_url,Callback callback);

        /**
         * commentLike reports through the supplied Callback, while ban takes no callback and View
         * declares showBanResult for a ban result.
         */
        void commentLike(int id, int cid, int type, Callback callback);

        void ban(int id, int cid);
    }
}
