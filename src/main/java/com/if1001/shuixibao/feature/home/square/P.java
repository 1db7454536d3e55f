/*
 * Presenter for the square screen: getCategory subscribes to the model's category stream and hands
 * the list to the view's showCategory.
 */
package com.if1001.shuixibao.feature.home.square;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, Model> implements C.IP{

    /**
     * Token and uid are read once when the presenter is constructed, so a later change in
     * preferences is not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int currentPage = 1;
    private int perPage = 10;

    @Override
    protected Model getModel() {
        return new Model();
    }
    @Override
    public void getCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        // Errors go to SimpleThrowableConsumer with the view.
        addSubscription(mModel.getGroupCategory().subscribe(listEntity -> {
            mView.showCategory(listEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

}
