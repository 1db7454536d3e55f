/*
 * Loads the user's circles page by page and sets a circle's top status, signing each request.
 * Token and uid are read from preferences once, when the presenter is created, and the uid string
 * serves as the signing key. getData keeps the page cursor between calls: a refresh restarts at 1
 * and every success moves it past the page the server reported. Results and errors go back to the
 * attached view.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.circle;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclePresenter extends BasePresenter<CircleContract.ICircleView, CircleModel> implements CircleContract.ICirclePresenter {

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Next page to request; it starts at 1 and changes only on success, so a failed load-more
     * retries the same page.
     */
    private int page = 1;
    private int per_page = 10;

    @Override
    protected CircleModel getModel() {
        return new CircleModel();
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("token", token);
        queryParams.put("type", 1);
        queryParams.put("page", page);
        queryParams.put("per_page", per_page);
        // The sign covers every parameter put so far and is added last, so it is not part of its
        // own input.
        String sign = SignUtils.getSign(queryParams, key);
        queryParams.put("sign", sign);
        addSubscription(mModel.getCirclesList(queryParams)
                .subscribe(
                        data -> {
                            // Example: current_page 3 and last_page 3 turn load-more off;
                            // current_page 2 of 3 keeps it on and sets page to 3 below.
                            if (data.getCurrent_page()>=data.getLast_page()) {
                                mView.showLoadAllDataFinish(true);
                            } else {
                                mView.showLoadAllDataFinish(false);
                            }
                            List<MyCirclesBean> list = data.getData();
                            // Only a refresh decides the empty state, so an empty later page keeps
                            // the rows already shown.
                            if (isRefresh) {
                                if (CollectionUtils.isEmpty(list)) {
                                    mView.showNoData();
                                } else {
                                    mView.showHasData();
                                }
                            }
                            page = data.getCurrent_page() + 1;
                            mView.setData(isRefresh, list);
                            mView.showLoadDataComplete();
                        },
                        new SimpleThrowableConsumer(mView))
        );
    }

    @Override
    public void setTop(int id, int status, Callback callback) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("token", token);
        queryParams.put("id", id);
        queryParams.put("status", status);
        String sign = SignUtils.getSign(queryParams, key);
        queryParams.put("sign", sign);
        addSubscription(mModel.setTop(queryParams)
                .subscribe(
                        entity -> {
                            callback.success(entity);
                        },
                        new SimpleThrowableConsumer(mView)
                )
        );
    }
}
