/*
 * Answers the detail screen's requests by passing each one to an internal P, whose results reach
 * the screen through a reflective proxy. attachView attaches the view here and then gives P the
 * proxy, and detachView undoes the two in reverse order. Except for addCollect, each method passes
 * its arguments on in the same positions.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.entity.Callback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Presenter of TalentDetailActivity. The requests are P's; P reports to the activity through a
 * C.IV that forwards each call to the activity's DetailView.
 */
public class TalentDetailPresenter extends BasePresenter<TalentDetailContract.DetailView, TalentDetailModel>
        implements TalentDetailContract.IDetailPresenter {

    private final P p = new P();

    @Override
    protected TalentDetailModel getModel() {
        return new TalentDetailModel();
    }

    @Override
    public void attachView(TalentDetailContract.DetailView view) {
        super.attachView(view);
        // Proxy.newProxyInstance uses C.IV's own class loader because IV is package-private. Every
        // call on the proxy, including equals, hashCode and toString, is invoked on the matching
        // method of view.
        p.attachView((C.IV) Proxy.newProxyInstance(C.IV.class.getClassLoader(), new Class[]{C.IV.class}, (proxy, method, args) -> {
            try {
                return method.invoke(view, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so P sees the exception the view method itself
                // threw.
                throw e.getCause();
            }
        }));
    }

    @Override
    public void detachView() {
        // P is detached first, which is the reverse of the order in attachView.
        p.detachView();
        super.detachView();
    }

    @Override
    public void getComment(boolean isRefresh, int id, int type) {
        p.getComment(isRefresh, id, type);
    }

    @Override
    public void getLike(int tid, int type, Callback callback) {
        p.getLike(tid, type, callback);
    }

    @Override
    public void sendComment(int tid, String comment, int type) {
        p.sendComment(tid, comment, type);
    }

    @Override
    public void commentReply(int tid, int comment_id, String comment, int parent_id, int type) {
        p.commentReply(tid, comment_id, comment, parent_id, type);
    }

    @Override
    public void talentReplyLike(int reply_id, int type, Callback callback) {
        p.talentReplyLike(reply_id, type, callback);
    }

    @Override
    public void delete(int id, int type) {
        p.delete(id, type);
    }

    @Override
    public void addCollect(int id, int type) {
        // P's addCollect takes the type first, so the two values change places here: addCollect(7,
        // 2) becomes p.addCollect(2, 7).
        p.addCollect(type, id);
    }

    @Override
    public void getClockReward(int pre, int rid, int uid, int type, int position, Callback callback) {
        p.getClockReward(pre, rid, uid, type, position, callback);
    }

    @Override
    public void getFoguoCount() {
        p.getFoguoCount();
    }

    @Override
    public void deleteComment(int id, int uid) {
        p.deleteComment(id, uid);
    }
}
