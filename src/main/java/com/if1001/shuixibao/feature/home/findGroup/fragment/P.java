/*
 * Loads category pages and tracks which page to ask for next. Each call builds a signed request.
 * On success it tells the view, in order, whether more pages remain, whether a refresh came back
 * empty, which groups arrived, and that loading finished.
 */
package com.if1001.shuixibao.feature.home.findGroup.fragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter<C.IV, FindGroupModel> implements C.IP {
    /**
     * Read once when the presenter is built; a missing uid makes the signing key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request. A refresh resets it to 1, and each success sets it from the server's
     * current_page. A failed request leaves it unchanged, so a retry asks for the same page.
     */
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected FindGroupModel getModel() {
        return new FindGroupModel();
    }

    @Override
    public void getRecommendGroup(int categoryId, boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("per_page", perPage);
        map.put("cate_id", categoryId);
        map.put("token", token);
        // Signed over page, per_page, cate_id and token, before sign itself is added.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);

        addSubscription(mModel.getRecommendGroup(map).subscribe(basePageListEntity -> {
            // Example: current_page 2 with last_page 3 gives false, and the next request asks for
            // page 3. At page 3 of 3 the view is told there is no more data.
            if (basePageListEntity.getCurrent_page() >= basePageListEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<PopularGroup> groupList = basePageListEntity.getData();
            // The empty state is decided only on refresh; an empty load-more page leaves the
            // current list and state alone.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(groupList)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // Uses the page the server reports rather than counting locally.
            currentPage = basePageListEntity.getCurrent_page() + 1;
            mView.showRecommendGroup(groupList, isRefresh);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
