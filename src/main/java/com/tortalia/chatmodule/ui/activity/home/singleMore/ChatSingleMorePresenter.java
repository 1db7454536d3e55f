/*
 * Builds the signed parameter maps for the settings screen's server calls and subscribes to the
 * Model's observables. Each call puts token and uid, plus type for blacklisting, signs the map
 * with key and then adds the sign. Member details go to the view, while the friend-removal and
 * blacklist results go to the caller's DoResult.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatSingleMorePresenter extends BasePresenter<Contract.IV, Model> implements Contract.IP{

    private String token;
    private String key;

    /**
     * token and the signing key, which is the stored uid as text, are read from preferences once,
     * so this presenter never sees later changes to them.
     */
    public ChatSingleMorePresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }
    
    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void setChatTop() {
        
    }

    @Override
    public void joinBlackList(String uid, int type, DoResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        map.put("type", type);
        // The sign is computed before it is put into the map, so it covers only token, uid and
        // type.
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        addSubscription(
                mModel
                        .joinBlackList(map)
                        .subscribe(
                                result::success,
                                result::failed
                        )
        );
    }

    @Override
    public void removeFriend(String uid, DoResult doResult) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);

        addSubscription(
                mModel
                        .removeFriend(map)
                        .subscribe(
                                doResult::success,
                                doResult::failed
                        )
        );
    }

    @Override
    public void getMemberDetail(String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", uid);
        String sign = SignUtils.getSign(map, key);
        map.put("sign", sign);
        // Errors that reach this handler are shown as a toast; the Model also replaces request
        // errors with an empty member bean.
        addSubscription(
                mModel
                        .getMemberDetail(map)
                        .subscribe(
                                memberDetailBean -> mView.showMemberDetail(memberDetailBean),
                                throwable -> {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                        )
        );
    }
}
