/*
 * Validates and sends one friend request. It builds the parameter map, adds the stored token and a
 * signature, and forwards the reply to the view or the error to SimpleThrowableConsumer.
 */
package com.tortalia.chatmodule.ui.activity.friend.add2;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class AddFriendDetailPresenter extends BasePresenter<AddFriendDetailContract.View, AddFriendDetailModel>
        implements AddFriendDetailContract.Presenter {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * Both values are read once when the presenter is created, so a later change in preferences is
     * not seen by this instance.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected AddFriendDetailModel getModel() {
        return new AddFriendDetailModel();
    }

    @Override
    public void postAddFriendData(String uid, String msg_content, int from_type, String remarks) {
        // An empty message stops here with a toast and no request; TextUtils.isEmpty only checks
        // null or zero length, so a message of spaces still passes.
        if (TextUtils.isEmpty(msg_content)) {
            ToastUtils.showShort("请填写验证消息");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", uid);
        paramMap.put("msg", msg_content);
        paramMap.put("from_type", from_type);
        paramMap.put("remarks", remarks);

        paramMap.put("token", token);
        // The signature covers every entry put before it, so "sign" must be added after all other
        // parameters.
        paramMap.put("sign", SignUtils.getSign(paramMap, key));

        // The subscription is handed to the base presenter's addSubscription. Errors go to
        // SimpleThrowableConsumer with the view instead of to showAddFriendData.
        addSubscription(mModel.createFriendApply(paramMap).subscribe(baseEntity -> {
            mView.showAddFriendData(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }
}
