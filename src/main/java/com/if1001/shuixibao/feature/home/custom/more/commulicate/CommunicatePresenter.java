/*
 * Loads forum pages for the view and keeps the next page number between calls, so load-more
 * continues from where the last response ended. Each request is signed, and its response updates
 * the no-more-data state, the empty view, the list and the refresh spinners.
 */
package com.if1001.shuixibao.feature.home.custom.more.commulicate;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunicatePresenter extends BasePresenter<CommunicateContract.IV, CommunicateModel> implements CommunicateContract.IP {

    /**
     * Token and key are read from preferences once, when the presenter is created. Key is the
     * stored uid turned into text and is used to sign each request.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * The next page to request. It is reset to 1 on refresh and set from the server's current_page
     * after each response.
     */
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected CommunicateModel getModel() {
        return new CommunicateModel();
    }

    @Override
    public void getForumList(boolean isRefresh, int type) {
        if (isRefresh){
            currentPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", currentPage);
        params.put("per_page", perPage);
        // The sign is computed over token, type, page and per_page, so it must be added after
        // them, and it does not cover itself.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getHotForums(params).subscribe(entity -> {

            // Example: current_page 2 with last_page 3 still allows loading; current_page 3 with
            // last_page 3 marks all data loaded.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<ForumItemBean> data = entity.getData();
            // The empty view is switched only on refresh, so an empty load-more page leaves the
            // current items and empty view as they are.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Example: after page 2 arrives, currentPage becomes 3, and the next load-more asks
            // for page 3.
            currentPage = entity.getCurrent_page() + 1;
            mView.showForumList(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
