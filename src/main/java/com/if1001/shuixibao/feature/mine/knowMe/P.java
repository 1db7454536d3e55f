/*
 * Fetches profile data and medals through M and hands each result to mView. Each request is
 * registered with addSubscription, and its errors go to a SimpleThrowableConsumer wrapping the
 * view. The two profile requests send a map of uid and token, plus a sign computed over those
 * entries with the stored uid as key.
 */
package com.if1001.shuixibao.feature.mine.knowMe;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.MedalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 认识你Presenter
 */
public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * Both values are read once when the presenter is built, so a token or uid stored later is not
     * seen by this instance; a missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    @Override
    public void getInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", id);
        map.put("token", token);
        // The sign is computed before it is added to the map, so it covers only uid and token.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUserInfo(map).subscribe(personDetail -> {
            mView.showInfo(personDetail);
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserInfo(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getPersonInfoData(map).subscribe(data -> {
            mView.showUserInfo(data);
        }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 获取勋章接口
     */
    @Override
    public void getMedal() {
        addSubscription(mModel.getMedalJson().subscribe(json -> {
            // Parsing runs in the success consumer on the main thread. If the JSON does not parse,
            // RxJava passes the exception to the error consumer instead of calling showMedal.
            List<MedalBean> medalList = GsonUtils.fromJson(json, new TypeToken<List<MedalBean>>() {
            }.getType());
            mView.showMedal(medalList);
        }, new SimpleThrowableConsumer(mView)));
    }
}
