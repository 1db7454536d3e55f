/*
 * Presenter for the group-discovery screen: getCategory asks the model for categories, passes the
 * list to the view and sends errors to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.home.findGroup;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {
    /**
     * Token and uid are read once, when the presenter is built, so later changes to the stored
     * values are not seen by this instance; a missing uid becomes the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The sign is computed before it is added to the map, so it covers only the token entry.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(mModel.getGroupCategory().subscribe(categoryEntityList -> {
                    mView.showCategory(categoryEntityList);
        }, new SimpleThrowableConsumer(mView)));
    }
}
