/*
 * Builds the signed request for the message statistics and passes the result to the view. Both the
 * token and the signing key are read from preferences once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.mine.message.activity.center;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class MessagePresenter extends BasePresenter<MessageContract.View,MessageModel> implements MessageContract.Presenter  {

    private String token = PreferenceUtil.getInstance().getString("token","");
    /**
     * The signing key is the stored uid as text; it becomes "0" when no uid is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected MessageModel getModel() {
        return new MessageModel();
    }

    @Override
    public void getMessageStatistics() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", token);
        // The sign is computed over the map while it holds only the token, because the argument is
        // evaluated before put runs. Any field added above this line would become part of the
        // signature.
        param.put("sign", SignUtils.getSign(param, key));
        // Failures of the request itself have already been turned into empty statistics by the
        // model, so SimpleThrowableConsumer only sees errors raised later in the chain.
        addSubscription(mModel.getMessageStatistics(param).subscribe(mineMessageStatusEntity -> {
            mView.showMessageStatistics(mineMessageStatusEntity);
        },new SimpleThrowableConsumer(mView)));
    }
}
