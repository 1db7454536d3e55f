/*
 * Builds signed parameter maps for the three team calls and forwards Model results either to the
 * view or to a DoResult callback. Every map holds token and yx_tid, plus is_examine for the invite
 * update. Each map then gets a sign computed over those entries, keyed by the uid. Every
 * subscription is handed to addSubscription.
 */
package com.tortalia.chatmodule.ui.activity.home.teamMore;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.HashMap;
import java.util.Map;

public class ChatTeamMorePresenter extends BasePresenter<Contract.IV, Model> implements Contract.IP {
    /**
     * Read once when the presenter is created. key is the uid as text, so a missing uid gives "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void getMembers(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("yx_tid",id);
        // Signed before sign is added, so the signature covers only the other entries. Any entry
        // added after this point is not part of the signature.
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);
        addSubscription(mModel.getMembers(map)
                .subscribe(result -> mView.showMembers(result), throwable -> {
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }

    @Override
    public void updateTeamInvited(String teamId, Integer isExamine,DoResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("yx_tid",teamId);
        map.put("is_examine",isExamine);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);

        addSubscription(mModel.updateTeamInfo(map)
                .subscribe(result::success, result::failed));
    }

    @Override
    public void quitTeam(String teamId, DoResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("yx_tid",teamId);
        String sign = SignUtils.getSign(map, key);
        map.put("sign",sign);

        addSubscription(mModel.quitTeam(map)
                .subscribe(result::success, result::failed));
    }
}
