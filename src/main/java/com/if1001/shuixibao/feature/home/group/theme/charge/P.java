/*
 * Presenter that builds signed request maps for the two charge-settings calls and passes the
 * model's results to the view. The token and signing key are read once from preferences at
 * construction. Each request map holds cid and token plus the call's own fields, and a sign goes
 * in last. Every subscription is registered through addSubscription, and failures go to a
 * SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.home.group.theme.charge;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M>
        implements C.IP {

    private String token;
    private String key;

    /**
     * These are read only here, so a presenter created before a token or uid is stored keeps ""
     * and "0" for its whole lifetime.
     */
    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }


    @Override
    public void themeChargeSetting(int cid, int is_free, String price) {
        Map<String, Object> data = new HashMap<>();
        data.put("cid", cid);
        data.put("token", token);
        data.put("is_free", is_free);
        data.put("price", price);
        // sign is put last, after getSign has been given the map holding cid, token, is_free and
        // price.
        data.put("sign", SignUtils.getSign(data, key));
        addSubscription(mModel.themeChargeSetting(data)
                .subscribe(t -> {
                    mView.showSettingResult(t);
                }, new SimpleThrowableConsumer(mView)));

    }

    @Override
    public void getSettings(int cid) {
        Map<String, Object> data = new HashMap<>();
        data.put("cid", cid);
        data.put("token", token);
        // Same order as the save request, but getSign sees only cid and token here.
        data.put("sign", SignUtils.getSign(data, key));
        addSubscription(mModel.getThemeChargeSetting(data)
                .subscribe(t -> {
                    mView.getSettingsResult(t);
                }, new SimpleThrowableConsumer(mView)));
    }
}
