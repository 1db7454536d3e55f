/*
 * Loads pages of style items for StyleContract.IV. Each request is signed and built from the
 * stored token, the type, the page and a page size of 10. Each response sets the no-more-data flag
 * and, on a refresh, picks between the empty and has-data states. It then moves the page counter
 * past the returned page and delivers the list to the view.
 */
package com.if1001.shuixibao.feature.home.custom.more.style;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StylePresenter extends BasePresenter<StyleContract.IV, StyleModel> implements StyleContract.IP {

    /**
     * Both values are read once, when the presenter is built; the uid, or 0 if none is stored, is
     * the key passed to SignUtils.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int currentPage = 1;
    private int perPage = 10;

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected StyleModel getModel() {
        return new StyleModel();
    }


    @Override
    public void getStyleList(boolean isRefresh, int type) {
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("page", currentPage);
        map.put("per_page", perPage);
        // The sign is computed from the map as filled so far, so any entry added after this line
        // would not be part of it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getHotStyle(map)
                .subscribe(data -> {
                    if (data.getCurrent_page() >= data.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<StyleItemBean> list = data.getData();
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The counter is set from the response, not by adding one locally. A response
                    // with current_page 2 and last_page 5 sets the next page to 3 and leaves
                    // load-more on; current_page 5 of 5 marks all data loaded.
                    currentPage = (data.getCurrent_page() + 1);
                    mView.showStyleList(isRefresh, list);
                    mView.showLoadDataComplete();

                }, new SimpleThrowableConsumer(mView)));

    }
}
