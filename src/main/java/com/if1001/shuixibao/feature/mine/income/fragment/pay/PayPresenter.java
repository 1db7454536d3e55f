/*
 * Builds signed, paged requests for PayFragment and turns each page response into a sequence of
 * view calls.
 */
package com.if1001.shuixibao.feature.mine.income.fragment.pay;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPresenter extends BasePresenter<PayContract.PayView, PayModel> implements PayContract.P {
    /**
     * These are read once, when the presenter is built, so a later change to the stored token or
     * uid is not seen by this instance. key is the uid as text and serves as the signing key.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    /**
     * Holds the next page to request. It is reset to 1 on refresh and set from the server's
     * current page after each success.
     */
    private int current_page = 1;
    private int per_page = 10;

    @Override
    protected PayModel getModel() {
        return new PayModel();
    }

    @Override
    public void getData(boolean isRefresh, int cate) {
        if (isRefresh) current_page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cate", cate);
        map.put("page", current_page);
        map.put("per_page", per_page);
        // The signature is computed before sign is added, so it covers only token, cate, page and
        // per_page. Any new parameter must be put into the map before this line to be signed.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getData(map).subscribe(baseRelationListEntity -> {
            // For example, current page 3 of last page 3 turns load-more off, while current page 2
            // of last page 5 keeps it on.
            if (baseRelationListEntity.getCurrent_page() >= baseRelationListEntity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<IncomePay> data = baseRelationListEntity.getData();
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // For example, a response for page 2 sets the next request to page 3. If the error
            // consumer is reached, this line is skipped and the same page is requested again.
            current_page = baseRelationListEntity.getCurrent_page() + 1;
            mView.showData(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
