/*
 * Builds signed requests for the chat settings screen and forwards the replies to the view. Each
 * call puts its parameters and the stored token in a map, signs the map with the stored uid as
 * key, adds the sign, and registers the subscription with addSubscription. Errors go to
 * SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.set;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MessageChatSettingPresenter extends BasePresenter<MessageChatSettingContract.View, MessageChatSettingModel> implements MessageChatSettingContract.Presenter {

    private String token;
    private String key;

    public MessageChatSettingPresenter(){
        token = PreferenceUtil.getInstance().getString("token","");
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    }

    @Override
    protected MessageChatSettingModel getModel() {
        return new MessageChatSettingModel();
    }

    @Override
    public void getGroupData(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        // The device identifier from CommonUtils.getMac is one of the signed parameters.
        params.put("device_no", CommonUtils.getMac(IfApp.getInstance()));
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(getGroupDetailSubscription(params));
    }

    private Disposable getGroupDetailSubscription(Map<String, Object> params) {
        return mModel.getGroupDetail(params)
                .subscribe(bean->mView.showGroupData(bean), new SimpleThrowableConsumer(mView));
    }

    @Override
    public void addBlackList(int cid,int uid) {

        Map<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        // The uid is sent under the key "id", not "uid".
        params.put("id",uid);
        params.put("type",1);
        params.put("is_forbidden",2);
        params.put("token", token);
        // Computed after all other entries so that each one is covered by the signature.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        addSubscription(mModel.setBan(params).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity baseEntity) throws Exception {
                // The reply is shown whatever its code: showBlackList hides the loading dialog and
                // toasts the message.
                mView.showBlackList(baseEntity);
            }
        }, new SimpleThrowableConsumer(mView)));
    }
}
