/*
 * Loads medal data for the medal screen and pushes each result or failure to the view, registering
 * every subscription through addSubscription. Requests for a group's medals and for a user's
 * medals go out as parameter maps that carry the stored token and a signature. The full medal list
 * arrives as a JSON string and is parsed here before it reaches the view.
 */
package com.if1001.shuixibao.feature.home.group.medal;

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

public class P extends BasePresenter<MedalContract.MedalView, MedalModel>
        implements MedalContract.IMedalPresenter {
    private String token, key;

    /**
     * Token and signing key are read once at construction, so this instance does not see later
     * changes to the stored preferences.
     */
    public P() {
        this.token = PreferenceUtil.getInstance().getString("token", "");
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected MedalModel getModel() {
        return new MedalModel();
    }

    @Override
    public void getMedals(int cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("token", token);
        // The sign entry is added last because it is computed over the entries already in the map,
        // so a parameter put after this line would be left out of the signature.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getMedals(map).subscribe(medal -> {
            mView.showMedals(medal.getDay(), medal.getMedal());
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUserMedal(int uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getUserMedal(map).subscribe(
                usermedal -> {
                    mView.showUserMedal(usermedal);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getMedalJson() {
        addSubscription(mModel.getMedalJson().subscribe(
                s -> {
                    // The anonymous TypeToken subclass keeps the generic List<MedalBean> type, so
                    // Gson builds MedalBean elements.
                    List<MedalBean> medals = GsonUtils.fromJson(s, new TypeToken<List<MedalBean>>() {
                    }.getType());
                    mView.showAllMedal(medals);
                }, new SimpleThrowableConsumer(mView)));
    }
}
