/*
 * Presenter for the privacy settings screen. Each request builds a map with the stored token and
 * its own fields, then signs the map with SignUtils using the uid string as key. It stores the
 * signature under "sign" and subscribes to the matching M call. Results go to the corresponding
 * view callback, errors go to a SimpleThrowableConsumer built on the view, and every subscription
 * is passed to addSubscription.
 */
package com.if1001.shuixibao.feature.mine.setting.privacyRuler;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Both values are read once, when the presenter is constructed, so later preference changes
     * are not seen by this instance. uid defaults to 0, which makes the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }


    @Override
    public void getPrivacy() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The signature is computed before "sign" is added, so here it covers only the token.
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.getPrivacySet(map).subscribe(new Consumer<PrivacyBean>() {
            @Override
            public void accept(PrivacyBean bean) throws Exception {
                mView.showPrivacyData(bean);
            }
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setContentPrivacy(int option,int visit_type) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The talent dialog sends option 0 and the experience dialog sends option 1. visit_type is
        // the position chosen in the dialog.
        map.put("option",option);
        map.put("visit_type",visit_type);
        // The signature covers token, option and visit_type, and adding "sign" afterwards keeps it
        // out of its own input.
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.contentPrivacySet(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                mView.showSetResult(entity);
            }
        },new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setLocationStatus(int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("type",type);
        // The signature covers token and type, with type being 1 or 0 from the location switch.
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.locationSet(map).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                mView.showLocationResult(entity);
            }
        },new SimpleThrowableConsumer(mView)));
    }
}
