/*
 * Turns a title, the two ids and the entity list into a signed parameter map and submits it
 * through the model. The token and uid are read from preferences once, in the constructor, so a
 * presenter created before a login change keeps the old values. The response is forwarded to the
 * view, and errors go to SimpleThrowableConsumer with the same view.
 */
package com.tortalia.chatmodule.ui.activity.team.classic;

import com.alibaba.fastjson.JSON;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.ui.entity.MessageClassicEntity;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAddClassicPresenter extends BasePresenter<TeamAddClassicContract.View, TeamAddClassicModel> implements TeamAddClassicContract.Presenter {
    private String key;
    private String token;

    public TeamAddClassicPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The signing key is the stored uid as text; when no uid is stored it falls back to "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected TeamAddClassicModel getModel() {
        return new TeamAddClassicModel();
    }

    @Override
    public void addClassicList(String title, String gid, String cid, List<MessageClassicEntity> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("title",title);
        map.put("gid",gid);
        map.put("cid",cid);
        // The list is sent as a single JSON string built by fastjson, not as separate fields.
        map.put("msg_array", JSON.toJSONString(list));
        map.put("token",token);
        //获取签名
        String sign = SignUtils.getSign(map,key);
        // The signature is computed before "sign" is added, so it covers exactly title, gid, cid,
        // msg_array and token.
        map.put("sign",sign);

        // The subscription is handed to addSubscription from the base presenter. Because the model
        // observes on the main thread, the view callback runs on the UI thread.
        addSubscription(mModel.addClassicList(map)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity result) throws Exception {
                        mView.showAddClassicList(result);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }
}
