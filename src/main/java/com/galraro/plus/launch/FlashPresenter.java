package com.galraro.plus.launch;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the login-day count for the splash screen and reports the outcome to the view. It reads
 * the saved token and uid, signs the parameters and subscribes through FlashModel.
 */
public class FlashPresenter extends BasePresenter<FlashContract.View, FlashModel> implements FlashContract.Presenter {

    @Override
    protected FlashModel getModel() {
        return new FlashModel();
    }

    /**
     * 成长天数: the sign covers the token, keyed with the user's uid.
     */
    @Override
    public void getUserLoginDay() {
        String token = PreferenceUtil.getInstance().getString("token", "");
        // The uid, read as an int and turned into text, is the key for the sign.
        String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed after the token is put and before the sign itself is put, so it
        // covers only the token.
        params.put("sign", SignUtils.getSign(params, key));
        // Any error reports false with 0 days. The subscription goes to the presenter's
        // addSubscription.
        addSubscription(mModel.getUserLoginDay(params)
                .subscribe(map -> mView.showUserLoginDaySuccess(true, map.get("days")),
                        throwable -> mView.showUserLoginDaySuccess(false, 0)));
    }
}
