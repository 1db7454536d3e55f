/*
 * Presenter that reads the stored token and numeric uid once, at construction, and uses the uid as
 * the signing key. Each request puts the token and any other fields into a map and signs the map
 * before adding "sign". The subscription is registered with addSubscription, results go to the
 * view or a DoResult, and errors go to a SimpleThrowableConsumer bound to the view.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    private String token;
    private String key;

    public P() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The stored integer uid as a string, or "0" when none is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getTagList() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The signature is computed before "sign" is added, so it covers only the other
        // parameters.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getTagList(params)
                .subscribe(list -> mView.showTagList(list),
                        new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updateTag(String uid, String tagName, DoResult doResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("uid", uid);
        params.put("tag_name", tagName);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.updateTag(params)
                .subscribe(doResult::success,
                        new SimpleThrowableConsumer(mView)));
    }
}
