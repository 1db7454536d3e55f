/*
 * Builds signed requests for the punch detail screen and passes each reply to the view. The token
 * and uid-based key come from PreferenceUtil when the presenter is created. Each call puts its
 * parameters, adds the sign last and subscribes through the model, with errors going to
 * SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.home.group.calendar.detail;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class PunchCalendarDetailPresenter extends BasePresenter<PunchCalendarDetailContract.View, PunchCalendarDetailModel> implements PunchCalendarDetailContract.Presenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected PunchCalendarDetailModel getModel() {
        return new PunchCalendarDetailModel();
    }

    @Override
    public void shareApp() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // The share report carries only the token, so the sign covers that single entry.
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.shareApp(paramsMap).subscribe(gift -> {
            mView.shareResult(gift);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getPunchSuccess(int cid) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", cid);
        paramsMap.put("token", token);
        paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
        addSubscription(mModel.getPunchSuccess(paramsMap).subscribe(data -> {
            // The record goes straight to setPunchSuccess, which chooses between the card and the
            // default layout.
            mView.setPunchSuccess(data);
        }, new SimpleThrowableConsumer(mView)));
    }
}
