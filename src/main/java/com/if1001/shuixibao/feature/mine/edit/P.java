/*
 * Builds and sends the nickname update. The token and a uid-derived key are read from preferences
 * once, in the constructor. update signs the request and forwards the reply or error to the view.
 */
package com.if1001.shuixibao.feature.mine.edit;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    private String token;
    private String key;

    public P() {
        token = PreferenceUtil.getInstance().getString("token","");
        // uid is stored as an int and turned into a string, e.g. 42 becomes "42", and a missing
        // uid gives "0".
        key = PreferenceUtil.getInstance().getInt("uid",0) + "";
    }

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void update(String desc) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("token", token);
        mParams.put("nickname", desc);
        // sign is computed before it is inserted, so only token and nickname feed the signature.
        mParams.put("sign",SignUtils.getSign(mParams,key));

        addSubscription(mModel.update(mParams)
                .subscribe(baseEntity -> mView.showResult(baseEntity),
                        new SimpleThrowableConsumer(mView)));
    }
}
