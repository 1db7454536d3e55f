/*
 * Sends a signed share report for the stored user and passes the returned Gift to the view. Errors
 * go to a SimpleThrowableConsumer built on the view.
 */
package com.if1001.shuixibao.feature.home.group.iniviteCard;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    private String token;
    private String key;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // Token and key are read once here. The key is the user id as text, or "0" when none is
        // stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void shareApp() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign covers only the token, because that is the single entry put before it.
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.shareApp(params)
                .subscribe(result -> {
                    mView.shareResult(result);
                }, new SimpleThrowableConsumer(mView)));
    }
}
