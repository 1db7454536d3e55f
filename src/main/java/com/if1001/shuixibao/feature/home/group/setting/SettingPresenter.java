/*
 * Builds a signed request map for each settings action and hands it to SettingModel, registering
 * each subscription through addSubscription. Every map carries the stored token and the group id
 * cid, is signed by SignUtils with the user id as key, and only then gets its sign entry. Results
 * go to the caller's Callback or, for the profile, to the view's setUserInfo; errors go to a
 * SimpleThrowableConsumer built with the view.
 */
package com.if1001.shuixibao.feature.home.group.setting;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingContract.SettingView, SettingModel> implements SettingContract.ISettingPresenter {

    /**
     * Read once when the presenter is created, so a token stored later is not seen by this
     * instance; no stored token gives an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid, as text, is the signing key; with no stored uid it becomes "0".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected SettingModel getModel() {
        return new SettingModel();
    }

    @Override
    public void getQuit(int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        // The sign is computed before it is put, so it covers token and cid but not itself.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        // The model's quit observable has no threading of its own, so it is set here: request on
        // I/O, callback on the main thread.
        addSubscription(mModel.quit(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUserInfo(int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.getUserInfo(params)
                .subscribe(entity -> mView.setUserInfo(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteGroup(int cid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.deleteGroup(params)
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUpdateNickname(int cid, String nickname, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("cid", cid);
        // uname goes in before signing, so the nickname is covered by the sign as well.
        params.put("uname", nickname);
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.updateNickname(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> callback.success(entity), new SimpleThrowableConsumer(mView)));
    }
}
