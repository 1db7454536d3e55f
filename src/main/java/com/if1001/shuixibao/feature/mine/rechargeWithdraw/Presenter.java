/*
 * Builds signed, paged requests for the withdrawal list and passes each page to the view. It
 * tracks the next page number so that a later call continues where the last one stopped. The token
 * and uid are read from preferences once, when the presenter is created. Each result first tells
 * the view whether more pages exist, then sets the empty state on a refresh, and finally hands
 * over the rows and ends the spinner.
 */
package com.if1001.shuixibao.feature.mine.rechargeWithdraw;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.ContractView, Model> implements Contract.P {

    /**
     * This is read once at construction, so a token changed in preferences later is not seen by
     * this presenter.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid, or 0 when none is stored, is turned into text and used as the signing key.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * The next page to request. It is reset to 1 on refresh and set to the server's current page
     * plus one after each result.
     */
    private int current_page = 1;
    private int per_page = 10;

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getWithdrawData(boolean refresh) {
        if (refresh) current_page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", current_page);
        params.put("per_page", per_page);
        // The signature is computed from the map as it stands, holding token, page and per_page,
        // so it is put last.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getWithdrawData(params).subscribe(result -> {
            // Example: current_page 3 with last_page 3 marks the list as finished, so the view
            // stops offering load-more. A current_page of 2 would leave it open.
            if (result.getCurrent_page() >= result.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<WithdrawEntity> data = result.getData();
            // The empty state is switched only on a refresh. An empty load-more page leaves it as
            // it was.
            if (refresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // This follows the server's page, not a local counter. A result with current_page 2
            // makes the next load-more request page 3.
            current_page = result.getCurrent_page() + 1;

            mView.showWithdrawData(refresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getRechargeData(boolean refresh) {
        // Result handling here matches getWithdrawData, including the update of current_page. No
        // request parameters are built.
        addSubscription(mModel.getRechargeData().subscribe(result -> {
            if (result.getCurrent_page() >= result.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }
            List<WithdrawEntity> data = result.getData();
            if (refresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            current_page = result.getCurrent_page() + 1;

            mView.showWithdrawData(refresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }
}
