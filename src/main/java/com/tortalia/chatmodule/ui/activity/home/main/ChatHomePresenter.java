package com.tortalia.chatmodule.ui.activity.home.main;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatHomePresenter extends BasePresenter<ChatHomeContract.View, ChatHomeModel> implements ChatHomeContract.Presenter {

    @Override
    protected ChatHomeModel getModel() {
        return new ChatHomeModel();
    }

    /** Unread friend applications, shown on the "+" menu. */
    @Override
    public void getNotReadCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", PreferenceUtil.getInstance().getString("token", ""));
        map.put("sign", SignUtils.getSign(map, String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0))));
        addSubscription(mModel.getCountMsg(map).subscribe(entity -> mView.showNotReadCount(entity),
                new SimpleThrowableConsumer(mView)));
    }
}
