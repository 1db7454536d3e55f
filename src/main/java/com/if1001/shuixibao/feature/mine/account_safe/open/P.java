/*
 * Builds the signed parameter map for opening an account and subscribes to the model's request.
 * Replies go to the view's showResult, and errors go to a SimpleThrowableConsumer built with the
 * view. Token and sign key are read once from preferences when the presenter is created.
 */
package com.if1001.shuixibao.feature.mine.account_safe.open;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * With no stored uid the sign key becomes the string "0"; with no stored token an empty string
     * is sent.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    //开户
    @Override
    public void getOpenAccount(String userName,
                               String cardId,
                               String mobile,
                               String valid_date,
                               String province,
                               String city) {
        Map<String,Object> params = new HashMap<>();
        params.put("token", token);
        params.put("user_name", userName);
        params.put("cert_id", cardId);
        params.put("user_mobile", mobile);
        // The validity date is sent under the key vali_date, taken as given from the picker's
        // formatted text.
        params.put("vali_date", valid_date);
        // Province and city are sent only as a pair: if either is empty, both are left out, for
        // example when no address was chosen.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            params.put("province", province);
            params.put("city", city);
        }
        // The sign is computed from the map as it stands, so every other entry, including the
        // optional region, must be put in first.
        params.put("sign",SignUtils.getSign(params,key));
        addSubscription(mModel.openAccount(params)
                .subscribe(baseEntity -> mView.showResult(baseEntity), new SimpleThrowableConsumer(mView)));

    }

}
