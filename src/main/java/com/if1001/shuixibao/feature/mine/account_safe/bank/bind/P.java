/*
 * Builds the signed parameter map for binding a bank card and subscribes to the model's request.
 * Replies go to the view's showBindResult, and errors go to a SimpleThrowableConsumer built with
 * the view.
 */
package com.if1001.shuixibao.feature.mine.account_safe.bank.bind;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Token and uid are read once, when the presenter is created; with no stored uid the sign key
     * is the string "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    //绑定银行卡
    @Override
    public void getBindBank( String bankId,
                             String  cardNo,
                             String bankName) {
        Map<String,Object> params = new HashMap<>();
        params.put("token", token);
        params.put("bank_id", bankId);
        params.put("card_no", cardNo);
        params.put("bank_name", bankName);
        // The sign is computed from the map as it stands, so the token, bank and card fields must
        // be put in first.
        params.put("sign",SignUtils.getSign(params,key));
        // The subscription is registered through addSubscription on the base presenter.
        addSubscription(mModel.bindBank(params)
                .subscribe(baseEntity -> mView.showBindResult(baseEntity), new SimpleThrowableConsumer(mView)));

    }
}
