/*
 * Builds a signed form request that sets a team's notice and passes the Model's reply to the
 * caller's DoResult.
 */
package com.tortalia.chatmodule.ui.activity.home.teamNotice;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<Contract.IV, Model> implements Contract.IP {
    private String token;
    private String key;

    public P() {
        // Both values are read once here, so a token or uid changed later is not seen by this
        // instance; with no stored uid the signing key becomes "0".
        this.token = PreferenceUtil.getInstance().getString("token", "");
        this.key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void updateTeamNotice(String teamId, String noticeConetnt, DoResult doResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("yx_tid", teamId);
        params.put("notice", noticeConetnt);
        // The sign is computed over the three fields already in the map and only then added, so it
        // never covers itself; any field put after this line would be left unsigned.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.updateTeamInfo(params)
                .subscribe(doResult::success, doResult::failed));
    }
}
