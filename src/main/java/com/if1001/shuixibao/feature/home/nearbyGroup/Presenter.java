/*
 * Loads nearby groups one page at a time and signs each request with the stored token and user id.
 * The paging state of the view is set from each response. currentPage is the only state that
 * changes between calls.
 */
package com.if1001.shuixibao.feature.home.nearbyGroup;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {

    /**
     * The token and uid are read once, when the presenter is built; a missing uid gives the
     * signing key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getNearbyGroup(boolean refresh) {
        if (refresh){
            currentPage = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("per_page", perPage);
        params.put("token", token);
        // The sign is computed after page, per_page and token are in the map and before sign
        // itself is added.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getNearbyGroup(params).subscribe(basePageListEntity -> {

                        // For example, current_page 2 of last_page 3 keeps load-more on, while 3
                        // of 3 turns it off.
                        if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()) {
                            mView.showLoadAllDataFinish(true);
                        } else {
                            mView.showLoadAllDataFinish(false);
                        }

                        List<PopularGroup> data = basePageListEntity.getData();
                        // Only a refresh can switch to the empty state; an empty later page just
                        // adds nothing.
                        if (refresh){
                            if (CollectionUtils.isEmpty(data)){
                                mView.showNoData();
                            }else {
                                mView.showHasData();
                            }
                        }

                        // The next page follows the server's page number: after current_page 2,
                        // currentPage becomes 3.
                        currentPage = basePageListEntity.getCurrent_page() + 1;

                     mView.showNearbyGroup(refresh,data);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));

    }
}
