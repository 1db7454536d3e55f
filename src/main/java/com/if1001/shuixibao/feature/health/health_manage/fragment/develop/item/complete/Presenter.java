/*
 * Builds the signed request parameters for one page of completion levels and forwards the response
 * to the view.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.item.complete;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class Presenter extends BasePresenter<Contract.CompleteLevelView, Model> implements Contract.ICompletePresenter {

    /**
     * token and key are read once, when the presenter is created, so later changes to the stored
     * token or uid do not reach this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getInitData(int page, int per_page) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("per_page", per_page);
        // The signature is computed from token, page and per_page before sign itself is added to
        // the map, so it does not cover its own value. The uid string serves as the signing key.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getCompleteLevels(params)
                .subscribe(entity -> {
                    mView.setInitData(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
