/*
 * Pairs six request methods with six view callbacks. Each presenter method covers one kind of
 * comment (plain, talent or experience, new or reply), and the matching set method receives the
 * Gift result. Only the plain comment and the plain reply take cid, and replies pass parent_id and
 * form_uid in place of tid.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.sendComment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;

public class SendCommentContract
{
    interface SendCommentView extends IView
    {
        void setComment(Gift gift);

        void setReplyComment(Gift gift);

        void setTalentComment(Gift gift);

        void setExperienceComment(Gift gift);

        void setTalentReplyComment(Gift gift);

        void setExperienceReplyComment(Gift gift);
    }

    interface ISendPresenter extends IPresenter<SendCommentView>
    {
        void getComment(int tid, String comment, int cid);

        void getReplyComment(int parent_id, int form_uid, String comment, int cid);

        void getTalentComment(int tid, String comment);

        void getExperienceComment(int tid, String comment);

        void getTalentReplyComment(int parent_id, int form_uid, String comment);

        void getExperienceReplyComment(int parent_id, int form_uid, String comment);
    }
}
