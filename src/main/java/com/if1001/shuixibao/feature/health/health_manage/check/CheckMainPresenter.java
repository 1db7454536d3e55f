/*
 * Presenter of the check page: it signs a token request and passes the returned status to the
 * view, or errors to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.health.health_manage.check;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CheckMainPresenter extends BasePresenter<CheckMainContract.View, CheckMainModel> implements CheckMainContract.Presenter {

    @Override
    protected CheckMainModel getModel() {
        return new CheckMainModel();
    }

    @Override
    public void getCheckStatus() {
        Map<String, Object> params = new HashMap<>();
        // An empty token is sent when none is stored.
        params.put("token", PreferenceUtil.getInstance().getString("token", ""));
        // The sign is computed after the token is put in, so it covers the token; with no stored
        // uid the key passed is "0".
        params.put("sign", SignUtils.getSign(params, String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0))));
        addSubscription(mModel.getCheckStatus(params)
                .subscribe(status -> mView.showCheckStatus(status), new SimpleThrowableConsumer(mView)));
    }
}
