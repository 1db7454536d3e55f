/*
 * Loads a category's groups one page at a time and keeps the next page number between calls. A
 * refresh restarts at page 1, a load-more continues after the last reply's page, and each reply
 * updates the view's no-more-data state, empty state and list.
 */
package com.if1001.shuixibao.feature.home.square.fragment;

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
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Shared by refresh and load-more. After each reply it is set from the server's current page
     * rather than counted locally.
     */
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getCategoryGroup(boolean isRefresh, int id) {
        if (isRefresh)
            currentPage = 1;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", currentPage);
        map.put("per_page", perPage);
        map.put("cate_id", id);
        map.put("token", token);
        // The sign is computed over the four entries above and added last, so it does not include
        // itself.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getCategoryGroup(map).subscribe(listEntity -> {
            // With current_page 5 and last_page 5 the view is told there is no more data. With 2
            // and 5 it is not, and currentPage becomes 3.
            if (listEntity.getCurrent_page() >= listEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PopularGroup> list = listEntity.getData();
            if (isRefresh) {
                if (CollectionUtils.isEmpty(list)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            currentPage = listEntity.getCurrent_page() + 1;
            mView.showCategoryGroup(isRefresh, list);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
