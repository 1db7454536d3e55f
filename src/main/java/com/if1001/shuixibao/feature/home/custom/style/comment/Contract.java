/*
 * Declares the two sides of the comment screen's MVP pair: IV is what the presenter calls to show
 * comment pages and the results of posting, and IP is the set of comment actions the view can ask
 * for.
 */
package com.if1001.shuixibao.feature.home.custom.style.comment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import java.util.List;

public class Contract {
    /**
     * Callbacks the presenter invokes on success; total is the overall comment count reported by
     * the server, not the size of data.
     */
    interface IV extends IView {
        void showComment(boolean isRefresh, List<CommonCommentEntity> data, int total);

        void setCommentPunch(Gift aLong);

        void showCommentReply(Gift aLong);
    }

    /**
     * Each method builds a signed request; results go either to IV methods or to the supplied
     * Callback.
     */
    interface IP extends IPresenter<Contract.IV> {
        void getComments(boolean isRefresh, final int id);

        void commentBan(int id, int cid, Callback callback);

        void commentReply(int id, int cid, String content, int type, int sex);

        void doLike(int cid, int id, int type, Callback callback);

        void deleteComment(int cid, int delId, Callback callback);

        void commentPunch(int id, String content, int cid);
    }
}
