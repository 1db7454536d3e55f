/*
 * Requests that need a signature build it through signedParams, go through MainModel, and pass the
 * answer or the error to the view. IM login stores the returned account before handing it to the
 * chat router. The chat unread count is read straight from the IM service without a network call.
 */
package com.if1001.shuixibao.feature;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SchedulersCompat;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.router.RouterService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.HashMap;
import java.util.Map;

/**
 * Main tabs: the user's data and image roots at start, and the unread marks of the chat and mine
 * tabs.
 */
public class MainPresenter extends BasePresenter<MainContract.IV, MainModel> implements MainContract.IP {

    @Override
    protected MainModel getModel() {
        return new MainModel();
    }

    /**
     * The sign is computed over a map holding only the token, with the stored uid as the second
     * argument, and added afterwards, so it never signs itself; without a login the token is empty
     * and the uid is 0.
     */
    private Map<String, Object> signedParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", PreferenceUtil.getInstance().getString("token", ""));
        params.put("sign", SignUtils.getSign(params, String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0))));
        return params;
    }

    @Override
    public void getData() {
        // Runs the request on the io schedulers; a failure goes to SimpleThrowableConsumer with
        // the view.
        addSubscription(mModel.initData(signedParams(), new HashMap<>())
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(data -> mView.initData(data), new SimpleThrowableConsumer(mView)));
    }

    /**
     * Logs into IM with the account the server hands out for this user.
     */
    @Override
    public void loginNetease() {
        String uid = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
        addSubscription(mModel.loginChat(PreferenceUtil.getInstance().getString("token", ""), uid)
                .subscribe(entity -> {
                    // The account and its token are saved before the chat router login is called
                    // with the same pair.
                    PreferenceUtil.getInstance().put("sms_accid", entity.getSms_accid());
                    PreferenceUtil.getInstance().put("sms_token", entity.getSms_token());
                    RouterService.service(IChatRouter.class).login(entity.getSms_accid(), entity.getSms_token());
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getChatNotReadMessage() {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        mView.showChatNotReadMsg(count > 0, count);
    }

    @Override
    public void getNotReadMessage() {
        addSubscription(mModel.getMineMessage(signedParams())
                .subscribe(result -> {
                    // A missing unread_message_sum counts as 0; an error hides the badge with
                    // (false, 0) instead of reporting it.
                    int count = result.get("unread_message_sum") == null ? 0 : result.get("unread_message_sum");
                    mView.showNotReadMessage(count > 0, count);
                }, throwable -> mView.showNotReadMessage(false, 0)));
    }
}
