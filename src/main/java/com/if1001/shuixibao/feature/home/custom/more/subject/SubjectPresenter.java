/*
 * Loads pages of theme items for SubjectContract.IV. Each request is signed and built from the
 * stored token, the type, the page and a page size of 10. Each response sets the no-more-data flag
 * and, on a refresh, chooses between the empty and has-data states. It then moves the page counter
 * past the returned page and hands the list to the view.
 */
package com.if1001.shuixibao.feature.home.custom.more.subject;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectPresenter extends BasePresenter<SubjectContract.IV, SubjectModel> implements SubjectContract.IP {

    /**
     * Both values are read once, when the presenter is built; the uid, or 0 if none is stored, is
     * the key passed to SignUtils.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected SubjectModel getModel() {
        return new SubjectModel();
    }


    @Override
    public void getHotTheme(boolean isRefresh, int type) {
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("page", currentPage);
        map.put("per_page", perPage);
        // The sign is computed from the map as filled so far, so any entry added after this line
        // would be left out of it.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getHotTheme(map)
                .subscribe(data -> {
                    if (data.getCurrent_page() >= data.getLast_page()) {
                        mView.showLoadAllDataFinish(true);
                    } else {
                        mView.showLoadAllDataFinish(false);
                    }
                    List<SubjectBean> list = data.getData();
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(list)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The counter is set from the response, not by adding one locally. A response
                    // with current_page 2 and last_page 5 makes the next request ask for page 3;
                    // current_page 5 of 5 has already marked all data loaded.
                    currentPage = (data.getCurrent_page() + 1);
                    mView.showHotTheme(isRefresh, list);
                    mView.showLoadDataComplete();

                }, new SimpleThrowableConsumer(mView)));

    }
}
