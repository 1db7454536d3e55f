/*
 * Builds signed request maps for the member-center screen and hands the model's responses to the
 * view. The token and uid are read from preferences once, in the constructor, and reused for every
 * request. Each request adds the token, computes a sign over the map with the uid string as key,
 * then adds that sign. The subscription is registered through addSubscription.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.vip;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class MemberCenterPresenter extends BasePresenter<MemberCenterContract.View, MemberCenterModel>
        implements MemberCenterContract.Presenter{
    private String token;
    private String key;

    public MemberCenterPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // A missing uid defaults to 0, which gives the key "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected MemberCenterModel getModel() {
        return new MemberCenterModel();
    }

    @Override
    public void rechargeVip(String pay_type, int cate, int dev_info) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_type", pay_type);
        params.put("cate", cate);
        params.put("dev_info", dev_info);
        params.put("token", token);
        // The sign is computed before it is put into the map, so it covers only the other four
        // entries.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        // Errors go to SimpleThrowableConsumer with the view, not to showRechargeVip.
        addSubscription(mModel.rechargeVip(params).subscribe(result ->{
            mView.showRechargeVip(result);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getOrderStatus(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("token", token);
        // As in rechargeVip, the sign covers only order_id and token.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getVipOrderStatus(params).subscribe(result -> {
            mView.showOrderStatus(result);
        }, new SimpleThrowableConsumer(mView)));
    }
}
