/*
 * Builds the signed form for the trade-password request and routes its result or error to the
 * view.
 */
package com.if1001.shuixibao.feature.mine.account_safe.transPassword;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Token and key are read once, when P is built, and default to an empty token and uid 0 if
     * unset.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void setTransPassword(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("password", password);
        // The sign covers only token and password, because it is computed before being put into
        // the map. A uid of 42 gives the key "42".
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.setTransPassword(map).subscribe(entity -> mView.showSetResult(entity),
                new SimpleThrowableConsumer(mView)));
    }
}
