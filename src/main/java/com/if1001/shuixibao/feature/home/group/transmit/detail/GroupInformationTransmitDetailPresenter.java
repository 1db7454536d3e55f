/*
 * Builds the request map for each action on the forwarded-post detail screen, signs it, hands it
 * to the model and sends the result back to the view or to the caller's Callback. Every
 * subscription is registered with addSubscription, and every failure goes to a
 * SimpleThrowableConsumer bound to the view. The only state that changes is page. getComment
 * advances it after each response and resets it on refresh, so comment pages have to be requested
 * one after another.
 */
package com.if1001.shuixibao.feature.home.group.transmit.detail;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;

import java.util.HashMap;
import java.util.Map;

/** Comments, likes, rewards and deletion of a forwarded (talent) post; every request is signed. */
public class GroupInformationTransmitDetailPresenter extends
        BasePresenter<GroupInformationTransmitDetailContract.View, GroupInformationTransmitDetailModel>
        implements GroupInformationTransmitDetailContract.Presenter {

    /**
     * The token and the signing key are read from preferences once, when the presenter is created.
     * key is the stored uid as text, so a missing uid signs with "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int page = 1;
    private int per_page = 10;

    @Override
    protected GroupInformationTransmitDetailModel getModel() {
        return new GroupInformationTransmitDetailModel();
    }

    /**
     * Changes and returns the same map. token is put first so that it is among the params getSign
     * sees, and sign is added last so it is not part of its own input.
     */
    private Map<String, Object> sign(Map<String, Object> params) {
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        return params;
    }

    @Override
    public void getComment(boolean isRefresh, int id) {
        // A refresh starts again at page 1, while a load-more keeps the page left by the last
        // response.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("type", 3);
        addSubscription(mModel.getComments(sign(params)).subscribe(listEntity -> {
            // There are no more pages once current_page reaches last_page, for example page 3 of
            // 3.
            mView.showLoadAllDataFinish(listEntity.getCurrent_page() >= listEntity.getLast_page());
            if (CollectionUtils.isEmpty(listEntity.getData())) {
                mView.showNoData();
            } else {
                mView.showHasData();
            }
            // The next load-more asks for the page after the one the server reported, even when
            // that page came back empty. For example, current_page 2 gives page 3.
            page = listEntity.getCurrent_page() + 1;
            // showComment is called even for an empty page, after the empty state has already been
            // set.
            mView.showComment(isRefresh, listEntity.getData(), listEntity.getTotal());
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void sendComment(int id, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", id);
        params.put("content", content);
        params.put("type", 3);
        addSubscription(mModel.writeComment(sign(params))
                .subscribe(gift -> mView.showCommentResult(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentReply(int pid, int toUid, String content, int type, int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("parent_id", pid);
        params.put("form_uid", toUid);
        params.put("content", content);
        params.put("type", type);
        params.put("flog", cid);
        addSubscription(mModel.replyComment(sign(params))
                .subscribe(gift -> mView.showCommentReply(gift), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void talentCommentLike(int id, int type, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        // The like result goes to the caller's Callback, not to the view, while errors still go to
        // the view.
        addSubscription(mModel.setLike(sign(params))
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteComment(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        addSubscription(mModel.deleteComment(sign(params))
                .subscribe(entity -> mView.showDeleteComment(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getTalentLike(int id, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", id);
        addSubscription(mModel.talentLike(sign(params))
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getClockReward(int money, int id, int cid, int uid, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("id", id);
        params.put("cid", cid);
        params.put("uid", uid);
        params.put("type", type);
        addSubscription(mModel.getClockReward(sign(params))
                .subscribe(entity -> mView.showClockReward(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getFoguoCount() {
        // Sends only token and sign, built on a fresh empty map.
        addSubscription(mModel.getFoguoCount(sign(new HashMap<>()))
                .subscribe(detail -> mView.showGetFoguoCount(detail), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void delete(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        addSubscription(mModel.delete(sign(params))
                .subscribe(entity -> mView.showDelResult(entity), new SimpleThrowableConsumer(mView)));
    }
}
