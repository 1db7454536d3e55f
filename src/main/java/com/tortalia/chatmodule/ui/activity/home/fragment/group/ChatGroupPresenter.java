/*
 * Builds a signed request for one circle's info and passes the reply to the group chat view.
 * Errors go to SimpleThrowableConsumer with that view.
 */
package com.tortalia.chatmodule.ui.activity.home.fragment.group;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatGroupPresenter extends BasePresenter<ChatGroupContract.View, ChatGroupModel> implements ChatGroupContract.Presenter {

    /**
     * Token and uid are read once, when the presenter is created. A missing uid gives the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ChatGroupModel getModel() {
        return new ChatGroupModel();
    }

    @Override
    public void getCircleInfo(Context context, int id) {
        // 请求参数
        Map<String, Object> params = new HashMap<>();

        // 添加基础数据
        params.put("id", id);
        params.put("device_no", CommonUtils.getMac(context));
        params.put("token", token);
        // The sign is computed from the map as it is at this point, so it covers id, device_no and
        // token. A parameter added after this line would be sent but left out of the signature.
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.getGroupDetail(params)
                .subscribe(response -> {
                    mView.showCircleInfo(response);
                }, new SimpleThrowableConsumer(mView)));
    }
}
