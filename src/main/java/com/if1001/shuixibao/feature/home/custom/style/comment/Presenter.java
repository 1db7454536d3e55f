/*
 * Turns view requests into signed parameter maps and sends them through Model. Subscriptions are
 * registered with addSubscription, and errors are handed to SimpleThrowableConsumer with the view.
 * getComments keeps the paging position in currentPage across calls, so refresh and load-more
 * requests share that state. The other actions either pass the server entity to the caller's
 * Callback or forward it to an IV method.
 */
package com.if1001.shuixibao.feature.home.custom.style.comment;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {
    private Contract.IV mView;
    /**
     * token and key are read from preferences once, when the presenter is built, so a later login
     * change is not picked up by this instance; key is the uid as text, "0" if absent.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * The next page to request; starts at 1 and is advanced only from the server's reply.
     */
    private int currentPage = 1;
    private int perPage = 10;
    public Presenter(Contract.IV view) {
        this.mView = view;
    }


    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getComments(final boolean isRefresh, int id) {
        // A refresh restarts from page 1; a load-more reuses whatever page the last success left.
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", 1);
        params.put("page", currentPage);
        params.put("per_page", perPage);
        params.put("token", token);
        // The sign is computed over every entry put so far and with key, so it must be added after
        // all other parameters.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getComments(params).subscribe(listEntity -> {
            // Tells the view whether more pages exist, e.g. current_page 3 with last_page 3 means
            // all data is loaded.
            if (listEntity.getCurrent_page() >= listEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<CommonCommentEntity> data = listEntity.getData();
            // The empty or has-data state is only switched on refresh; an empty load-more page
            // leaves the existing list shown.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // The next page comes from the server's page number, not a local increment: a reply
            // with current_page 2 sets currentPage to 3.
            currentPage = listEntity.getCurrent_page()+1;
            mView.showComment(isRefresh, data, listEntity.getTotal());
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentBan(int id, int cid, Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", 1);
        params.put("is_forbidden", 1);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.ban(params).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentReply(int id, int cid, String content, int type, int sex) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id and cid arguments are sent as parent_id and form_uid, and sex as flog.
        params.put("parent_id", id);
        params.put("form_uid", cid);
        params.put("content", content);
        params.put("type", type);
        params.put("flog", sex);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.replyComment(params).subscribe(gift -> {
            mView.showCommentReply(gift);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void doLike(int cid, int id, int type, Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", type);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.setLike(params).subscribe(baseEntity -> {
            callback.success(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteComment(int cid, int delId, Callback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", delId);
        params.put("type", 1);
        params.put("cid", cid);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.deleteComment(params).subscribe(entity -> {
            callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void commentPunch(int id, String content, int cid) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", token);
        params.put("tid", id);
        params.put("content", content);
        params.put("type", 1);
        params.put("cid", cid);
        // Signed last, after tid, content, type and cid, like the other requests.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.comment(params).subscribe(gift -> {
            mView.setCommentPunch(gift);
        }, new SimpleThrowableConsumer(mView)));
    }
}
