/*
 * Loads the recommendations for the payment result screen: getPersonLike signs a request that
 * carries only the token, passes it to the model and delivers the resulting list to the view.
 * Errors go to SimpleThrowableConsumer, and the subscription is registered with addSubscription on
 * the base presenter.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderpayresult;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPayResultPresenter extends BasePresenter<ShopPayResultContract.View, ShopPayResultModel> implements ShopPayResultContract.Presenter {

    /**
     * Both values are read only once, when the presenter is constructed. A missing uid gives the
     * key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopPayResultModel getModel() {
        return new ShopPayResultModel();
    }

    @Override
    public void getPersonLike() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);

        // The sign is computed before it is put into the map, so it covers only the token entry.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getPersonLike(params).subscribe(new Consumer<List<ShopGuessLikeEntity>>() {
            @Override
            public void accept(List<ShopGuessLikeEntity> list) throws Exception {
                mView.showPersonLike(list);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
