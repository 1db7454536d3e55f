/*
 * Holds the package-private view and presenter interfaces of the talent detail screen.
 * TalentDetailPresenter wraps its DetailView in a proxy of IV and hands it to P.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.shuixibao.entity.Callback;

/**
 * Contract used by P, over TalentDetailContract's view methods.
 */
public class C {

    /**
     * Declares no methods, so a proxy of IV answers exactly the DetailView methods.
     */
    interface IV extends TalentDetailContract.DetailView {
    }

    interface IP extends IPresenter<IV> {
        void getComment(boolean refresh, int tid, int type);

        void commentReply(int pid, int to_uid, String content, int type, int cid);

        void getLike(int tid, int type, Callback callback);

        void sendComment(int tid, String content, int type);

        void delete(int id, int type);

        void addCollect(int type, int cid);

        void talentReplyLike(int id, int type, Callback callback);

        void deleteComment(int id, int type);

        void getFoguoCount();

        void getClockReward(int money, int id, int cid, int uid, int type, Callback callback);
    }
}
