/*
 * Builds signed requests for the group-building status check and passes the response to a
 * caller-supplied callback. Failures go to SimpleThrowableConsumer with the view.
 */
package com.if1001.shuixibao.feature.home.minecircle;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;

import java.util.HashMap;
import java.util.Map;

public class MyCirclePresenter extends BasePresenter<MyCircleContract.MyCircleView,
        MyCircleModel> implements MyCircleContract.IHealthPresenter {

    /**
     * Both values are read once, when the presenter is constructed. A missing token gives an empty
     * string, and a missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected MyCircleModel getModel() {
        return new MyCircleModel();
    }

    @Override
    public void checkBuildGroupStatus(Callback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // getSign runs before the put, so the signature covers only the token entry, and the sign
        // itself is then added to the same map.
        map.put("sign", SignUtils.getSign(map, key));

        // addSubscription keeps the request tied to this presenter. On error callback.success is
        // never called, so the caller simply does nothing.
        addSubscription(mModel.checkBuildGroupStatus(map)
                .subscribe(entity -> {
                    callback.success(entity);
        }, new SimpleThrowableConsumer(mView)));

    }
}
