/*
 * Builds signed request maps for the collection detail screen and passes each reply to the view.
 * The token and user id are read from preferences once, when the presenter is created, and reused
 * for every request. Errors go to a SimpleThrowableConsumer that holds the view.
 */
package com.tortalia.chatmodule.ui.activity.collection.detail;

import android.content.Context;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageCollectionDetailPresenter extends BasePresenter<MessageCollectionDetailContract.View, MessageCollectionDetailModel> implements MessageCollectionDetailContract.Presenter {

    /**
     * Read once at construction, so a token that changes later is not seen by this presenter.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected MessageCollectionDetailModel getModel() {
        return new MessageCollectionDetailModel();
    }

    @Override
    public void getCircleInfo(Context context, int groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", groupId);
        // Only the circle request carries the device number.
        params.put("device_no", CommonUtils.getMac(context));
        params.put("token", token);
        // The sign is computed over every entry put so far, so it is added last and does not cover
        // itself. Any new parameter must be put before this line to be signed.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getGroupDetail(params)
                .subscribe(entity -> {
                    mView.showCircleInfo(entity);
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getShareInfo(Context context, int adId, int type) {
        Map<String, Object> params = new HashMap<>();
        // This request is signed over id, type and token only.
        params.put("id", adId);
        params.put("type", type);
        params.put("token", token);
        params.put("sign", com.if1001.sdk.utils.SignUtils.getSign(params, key));
        addSubscription(mModel.getInfo(params)
                .subscribe(entity -> {
                    mView.showShareInfo(entity);
                }, new SimpleThrowableConsumer(mView)));
    }
}
