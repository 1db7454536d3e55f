/*
 * Builds signed request maps for three forum endpoints and passes the results from the model's Rx
 * streams to the view or to a caller's callback. Each method puts its query values and the stored
 * token into a map, computes a sign over that map with the user id as key, adds the sign, and
 * subscribes through addSubscription. getCircleForum is the only stateful call: it keeps the next
 * page number in a field shared between calls. Failures go to a shared error consumer, except for
 * the announcement request, which reports a null announcement instead.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumManagerPresenter extends BasePresenter<ForumManagerContract.View, ForumManagerModel>
        implements ForumManagerContract.Presenter {

    /**
     * The token and uid are read once, when the presenter is constructed, so a later change in
     * preferences is not seen by this instance. The uid defaults to 0 and serves as the signing
     * key.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * This is the next page to request. It is reset to 1 on refresh and set from the server's
     * current_page after each response, rather than counted locally.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected ForumManagerModel getModel() {
        return new ForumManagerModel();
    }

    @Override
    public void getCheckThread(int id, int cid, int is_review, String refuse_reason, final Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("cid", cid);
        params.put("is_review", is_review);
        params.put("refuse_reason", refuse_reason);
        params.put("token", token);
        // The sign is computed before the sign entry is put, so only the request fields and the
        // token go into it.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(
                mModel.checkThread(params)
                        .subscribe(callback::success, new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getCircleForum(boolean isRefresh, int cid, int type) {
        // A refresh restarts from page one. A load-more uses whatever page the last response left.
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("type", type);
        params.put("page", page);
        params.put("per_page", per_page);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(
                mModel.getCircleForum(params)
                        .subscribe(new Consumer<BasePageListEntity<ForumBean>>() {
                            @Override
                            public void accept(BasePageListEntity<ForumBean> entity) throws Exception {
                                // For example, current_page 2 and last_page 3 gives false, so
                                // load-more stays available. At 3 of 3 it gives true.
                                mView.showLoadAllDataFinish((entity.getCurrent_page() >= entity.getLast_page()));
                                List<ForumBean> data = entity.getData();
                                // Only a refresh decides between the empty state and the list
                                // state, so an empty later page leaves the current rows showing.
                                if (isRefresh) {
                                    if (CollectionUtils.isEmpty(data)) {
                                        mView.showNoData();
                                    } else {
                                        mView.showHasData();
                                    }
                                }
                                // With current_page 2, the next load-more asks for page 3.
                                page = entity.getCurrent_page() + 1;
                                mView.showCircleForum(isRefresh, data);
                                mView.showLoadDataComplete();
                            }
                        }, new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void getAnnouncement(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("cid", cid);
        params.put("token", token);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(
                mModel.getAnnouncement(params)
                        .subscribe(new Consumer<ForumAnnouncement>() {
                            @Override
                            public void accept(ForumAnnouncement announcement) throws Exception {
                                mView.showAnnouncement(announcement);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure is shown as no announcement rather than as an error,
                                // so showAnnouncement must accept null.
                                mView.showAnnouncement(null);
                            }
                        })
        );
    }

}
