/*
 * Builds the signed request for circle message statistics and forwards the result to the view,
 * sending failures to SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.mine.message.activity.group.type;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageGroupTypePresenter extends BasePresenter<MessageGroupTypeContract.View,MessageGroupTypeModel>
        implements MessageGroupTypeContract.Presenter {
    private String token = "";
    private String key = "";

    public MessageGroupTypePresenter(){
        // The token and uid are read once, when the presenter is created, so this instance does
        // not see later changes to the preferences. With no stored uid, the key becomes "0".
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected MessageGroupTypeModel getModel() {
        return new MessageGroupTypeModel();
    }

    @Override
    public void getMessageStatistics() {
        Map<String,Object> map = new HashMap<>();
        map.put("token",token);
        // The sign is computed over a map that holds only the token and is added afterwards, so it
        // never covers itself.
        String sign = SignUtils.getSign(map,key);
        map.put("sign",sign);
       addSubscription(mModel.getMessageStatistics(map).subscribe(
               entity -> mView.showMessageStatistics(entity),
               new SimpleThrowableConsumer(mView)
       ));
    }
}
