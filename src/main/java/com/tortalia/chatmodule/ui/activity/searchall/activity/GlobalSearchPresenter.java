/*
 * Builds the signed circle-detail request for the forward flow and hands the model's result to the
 * view, or any error to SimpleThrowableConsumer.
 */
package com.tortalia.chatmodule.ui.activity.searchall.activity;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class GlobalSearchPresenter extends BasePresenter<GlobalSearchContract.View,GlobalSearchModel> implements GlobalSearchContract.Presenter {

    /**
     * Token and uid are read from preferences once, when the presenter is created, so later
     * changes are not seen. The uid, as a decimal string, is the signing key, and a missing uid
     * becomes "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected GlobalSearchModel getModel() {
        return new GlobalSearchModel();
    }

    @Override
    public void getCircleInfo(Context context, int group_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id",group_id);

        params.put("device_no", CommonUtils.getMac(context));
        params.put("token", token);
        // The signature covers id, device_no and token, so it must be computed before sign is
        // added. Any new request parameter has to be put above this line to be signed.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getGroupDetail(params).subscribe(entity -> mView.showCircleInfo(entity),new SimpleThrowableConsumer(mView)));
    }
}
