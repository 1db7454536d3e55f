/*
 * Builds signed request parameters for the message-detail screen and routes each model response to
 * the matching view callback. Every request puts its own fields and the token into a map, then
 * adds a signature computed over that map with the user id as key. Subscriptions go through
 * addSubscription, and the two transfer calls switch to an IO thread for the work and to the main
 * thread for results.
 */
package com.if1001.shuixibao.feature.mine.message.activity.detail;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.mine.message.activity.group.MessageGroupActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MessageGroupDetailPresenter extends BasePresenter<MessageGroupDetailContract.View, MessageGroupDetailModel>
        implements MessageGroupDetailContract.Presenter {
    /**
     * Token and uid are read once when the presenter is created, so later changes to the stored
     * values are not seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key   = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected MessageGroupDetailModel getModel() {
        return new MessageGroupDetailModel();
    }

    @Override
    public void getMessageDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        // The sign must be added last because it is computed over the map as it stands; a field
        // added after it would not be covered.
        params.put("sign", SignUtils.getSign(params, key));
        // Unlike the transfer calls, no subscribeOn or observeOn is added here. On error the
        // message is toasted and content is restored, then activities above MessageGroupActivity
        // are finished while MessageGroupActivity itself stays open.
        this.addSubscription(mModel.getMessageDetail(params).subscribe(messageDetailEntity -> mView.showMessageDetail(messageDetailEntity), e -> {
            ToastUtils.showShort(e.getMessage());
            mView.showContent();
            ActivityUtils.finishToActivity(MessageGroupActivity.class, false);
        }));
    }

    @Override
    public void getTransferMasterAuth(int id, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        // Failures go to SimpleThrowableConsumer with the view, so showTransferMasterAuth is
        // called only on success.
        addSubscription(mModel.transferMasterAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity compResponseEntity) throws Exception {
                        mView.showTransferMasterAuth(compResponseEntity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void transferThemeCategory(int themeCategoryId, int status) {
        Map<String, Object> params = new HashMap<>();
        // The category endpoint identifies its target by "tcid", not the "id" key the
        // owner-transfer request uses.
        params.put("tcid", themeCategoryId);
        params.put("status", status);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));

        addSubscription(mModel.transferThemeCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity compResponseEntity) throws Exception {
                        mView.showTransferThemeCategoryResult(compResponseEntity);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }
}
