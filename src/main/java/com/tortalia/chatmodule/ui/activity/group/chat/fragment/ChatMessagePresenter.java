/*
 * Builds signed request maps for the chat message screen, hands them to ChatMessageModel and
 * routes each result to a matching View callback. Each request adds the stored token, then a sign
 * computed by SignUtils over all params so far with the user id as key, and only then puts the
 * sign itself. Every subscription is registered with addSubscription, and failures go to a
 * SimpleThrowableConsumer built on the same view.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import android.content.Context;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ChatMessagePresenter extends BasePresenter<ChatMessageContract.View, ChatMessageModel> implements ChatMessageContract.Presenter {
    /**
     * Token and uid are read from preferences once, when the presenter is constructed; a missing
     * uid yields the key "0".
     */
    private String token = PreferenceUtil.getInstance().getString("token","");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    @Override
    protected ChatMessageModel getModel() {
        return new ChatMessageModel();
    }

    @Override
    public void addCollectionList(String title,String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("token", token);
        // The sign must be computed after every other field is put and before it is added itself,
        // so it covers title, content and token but not itself.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);

        Disposable subscribe = mModel.collectionQuotations(params)
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity addCollectionEntity) throws Exception {
                        mView.showCollection(addCollectionEntity);
                    }
                }, new SimpleThrowableConsumer(mView));
        addSubscription(subscribe);
    }

    @Override
    public void getCircleInfo(Context con, int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("device_no", CommonUtils.getMac(con));
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        Disposable subscribe = mModel.getGroupDetail(params)
                .subscribe(circleInfoEntity -> mView.showCircleInfo(circleInfoEntity), new SimpleThrowableConsumer(mView));
        addSubscription(subscribe);
    }

    @Override
    public void getShareInfo(Context context, int info, int position) {
        Map<String, Object> params = new HashMap<>();
        // The info argument is sent as id, and position is sent as type.
        params.put("id", info);
        params.put("type", position);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        Disposable shareSubscribe = mModel.getInfo(params)
                .subscribe(circleInfoEntity -> mView.showShareInfo(circleInfoEntity), new SimpleThrowableConsumer(mView));
        addSubscription(shareSubscribe);
    }
}
