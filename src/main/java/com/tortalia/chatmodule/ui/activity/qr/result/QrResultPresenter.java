/*
 * Builds and signs the join-by-code request, then hands the server reply to the view; errors go to
 * the view through SimpleThrowableConsumer.
 */
package com.tortalia.chatmodule.ui.activity.qr.result;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class QrResultPresenter extends BasePresenter<QrResultContract.View, QrResultModel> implements QrResultContract.Presenter {

    /**
     * Both values are read once, when the presenter is created; the key is the stored uid as text,
     * "0" when none is stored.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected QrResultModel getModel() {
        return new QrResultModel();
    }

    @Override
    public void postCodeAddGroupMember(String codeToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("code_token", codeToken);
        params.put("token", token);
        // Signing comes after code_token and token are added and before sign itself is added, so
        // the signature covers exactly those two entries.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.codeAddGroupMember(params).subscribe(entity -> mView.showCodeAddGroupMember(entity), new SimpleThrowableConsumer(mView)));
    }

}
