/*
 * Builds signed requests for the invitation screen, forwards their results to the view, and
 * registers each subscription with the base presenter. Both requests carry the same token and a
 * sign computed from it. Errors go to a SimpleThrowableConsumer bound to the view.
 */
package com.if1001.shuixibao.feature.home.group.invited;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class InvitedPresenter extends BasePresenter<InvitedContract.InvitedView,InvitedModel> implements InvitedContract.ISharePresenter {

    /**
     * Read once when the presenter is created, so later changes to the stored token or uid are not
     * seen by this instance; the uid defaults to 0.
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected InvitedModel getModel() {
        return new InvitedModel();
    }

    @Override
    public void getUserInfo() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The sign is computed before it is added to the map, so it covers only the token entry.
        String sign = SignUtils.getSign(map,key);
        map.put("sign",sign);
        addSubscription(mModel.getUserInfo(map)
                .subscribe(userInfo -> mView.setUserInfo(userInfo), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        String sign = SignUtils.getSign(map,key);
        map.put("sign",sign);
        addSubscription(mModel.shareApp(map)
                .subscribe(gift -> mView.shareResult(gift), new SimpleThrowableConsumer(mView)));
    }
}
