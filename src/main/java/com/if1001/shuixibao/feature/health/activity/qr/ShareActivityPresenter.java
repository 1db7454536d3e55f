/*
 * Sends the signed share-reward request and passes the returned Gift to the view. The token and
 * uid are read from preferences once, when the presenter is built.
 */
package com.if1001.shuixibao.feature.health.activity.qr;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareActivityPresenter extends BasePresenter<ShareContract.ShareContractView,ShareModel> implements ShareContract.ShareContractPresenter {

    private String token = PreferenceUtil.getInstance().getString("token","");
    /**
     * A missing uid gives the key "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected ShareModel getModel() {
        return new ShareModel();
    }

    @Override
    public void shareApp() {
        Map<String,Object> params = new HashMap<>();
        params.put("token",token);
        // The sign is computed while the map holds only the token, so the signature does not cover
        // itself.
        params.put("sign",SignUtils.getSign(params,key));

        // addSubscription registers the request with the base presenter. Errors go to
        // SimpleThrowableConsumer, which is given the view.
        addSubscription(mModel.shareApp(params)
        .subscribe(bean -> {
            mView.shareResult(bean);
        },new SimpleThrowableConsumer(mView)));
    }
}
