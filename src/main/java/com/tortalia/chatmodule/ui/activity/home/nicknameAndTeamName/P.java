/*
 * Turns a name change into a signed form request and routes the result to a DoResult callback.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV,Model> implements C.IP {

    private String token;
    private String key;
    /**
     * token and uid are read once, when the presenter is built; with nothing stored they become an
     * empty string and the key "0".
     */
    public P(){
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected Model getModel() {
        return new Model();
    }

    @Override
    public void updateName(int type,String teamId, String name, DoResult doResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("token",token);
        params.put("yx_tid",teamId);
        // The sign covers only token, yx_tid and the name field, so it has to be added last. Any
        // type other than the two constants sends nothing and never calls doResult.
        if(type == NameSettingType.TEAM_NAME){
            params.put("name",name);
            params.put("sign", SignUtils.getSign(params,key));
            addSubscription(mModel.updateTeamName(params).subscribe(doResult::success,doResult::failed));

        } else if(type == NameSettingType.TEAM_NICK){
            params.put("nickname",name);
            params.put("sign", SignUtils.getSign(params,key));
            addSubscription(mModel.updateTeamMemberNick(params).subscribe(doResult::success,doResult::failed));
        }

    }
}
