/*
 * Presenter for the money page. It builds a signed request from stored credentials, subscribes to
 * the model's stream and hands each entity to the view. Errors go to a shared consumer bound to
 * the view.
 */
package com.if1001.shuixibao.feature.mine.money;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    private String token;
    private String key;

    /**
     * The token and uid are read once, when the presenter is created, and are not refreshed if the
     * preferences change afterwards.
     */
    public P() {
        token = PreferenceUtil.getInstance().getString("token","");
        // A missing uid becomes the string "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        // The signature is computed while the map holds only the token, so the "sign" entry itself
        // is not part of the signed data.
        map.put("sign", SignUtils.getSign(map,key));
        addSubscription(mModel.getData(map)
                .subscribe(entity -> {
                    mView.showData(entity);
                },new SimpleThrowableConsumer(mView)));
    }

}
