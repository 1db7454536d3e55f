/*
 * Builds the signed save-description request and passes the server result to the view; errors go
 * to a SimpleThrowableConsumer holding the view.
 */
package com.if1001.shuixibao.feature.home.group.setting.desc;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {

    /**
     * Read once when the presenter is built, so later changes to the stored token or uid are not
     * seen; with no uid stored, the key is "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * 更新个人简介
     */
    @Override
    public void updateDesc(int cid, String desc) {
        Map<String, Object> param_map = new HashMap<>();
        param_map.put("token", token);
        param_map.put("cid", cid);
        param_map.put("personal_desc", desc);
        // The sign is added last, so it is computed from a map that holds only token, cid and
        // personal_desc.
        param_map.put("sign", SignUtils.getSign(param_map, key));

        addSubscription(mModel.updateUserGroupDesc(param_map)
                .subscribe(entity -> mView.updateResult(entity),
                        new SimpleThrowableConsumer(mView)));
    }
}
