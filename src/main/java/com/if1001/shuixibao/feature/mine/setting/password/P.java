/*
 * Presenter that turns the screen's strings into request maps, calls the matching model method and
 * forwards each reply to the view callback for the same step. Every subscription is handed to
 * addSubscription. Errors that still reach the subscriber go to a SimpleThrowableConsumer built on
 * the view.
 */
package com.if1001.shuixibao.feature.mine.setting.password;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void sendCode(String phone) {
        // The phone, code and password keys are the request fields the api receives, and a fresh
        // map is built for each call.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        addSubscription(mModel.send(map)
                .subscribe(result -> mView.showCodeResult(result), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void updatePassword(String phone, String password, String code) {
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("code",code);
        addSubscription(mModel.updatePassword(map)
                .subscribe(result -> mView.updateResult(result), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void checkCode(String phone, String code) {
        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        addSubscription(mModel.checkCode(map)
                .subscribe(result -> mView.checkCodeResult(result), new SimpleThrowableConsumer(mView)));
    }
}
