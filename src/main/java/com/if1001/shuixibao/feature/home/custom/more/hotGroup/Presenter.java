/*
 * Loads hot group pages for the view and keeps the next page number between calls, so load-more
 * continues where the last response ended. Each request is signed, and its response drives the
 * no-more-data state, the empty view, the list and the spinners.
 */
package com.if1001.shuixibao.feature.home.custom.more.hotGroup;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {

    /**
     * Token and key are read from preferences once, when the presenter is created. Key is the
     * stored uid as text and signs each request.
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
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getGroupList(boolean isRefresh, int type) {
        if (isRefresh){
            currentPage = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", currentPage);
        params.put("per_page", perPage);
        // The sign covers token, type, page and per_page, so it must be added after them.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getHotGroup(params).subscribe(entity -> {

            // Example: current_page 1 with last_page 4 keeps loading enabled; current_page 4 with
            // last_page 4 disables it.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PopularGroup> data = entity.getData();
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Example: after page 1 arrives, currentPage becomes 2, and the next load-more asks
            // for page 2.
            currentPage = entity.getCurrent_page() + 1;
            mView.showGroupList(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
