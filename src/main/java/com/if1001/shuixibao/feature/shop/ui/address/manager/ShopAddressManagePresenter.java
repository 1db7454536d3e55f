/*
 * Drives the receiver address list screen: it loads the list, marks one address as default and
 * deletes an address by id. Each call builds a parameter map, adds the token and a sign computed
 * over the map, then hands the model's observable to addSubscription. Results go back to the view,
 * and errors go through SimpleThrowableConsumer. refreshReceiverList registers for refresh events
 * so the view can reload on a matching code.
 */
package com.if1001.shuixibao.feature.shop.ui.address.manager;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopAddressManagePresenter extends BasePresenter<ShopAddressManageContract.View, ShopAddressManageModel> implements ShopAddressManageContract.Presenter {

    /**
     * token and key are read from preferences once, when the presenter is built, so this instance
     * does not see a later change of login. key is the stored uid as text, for example uid 42
     * gives "42".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopAddressManageModel getModel() {
        return new ShopAddressManageModel();
    }

    /**
     * 新增或编辑地址后（RxBus 4102）重新加载列表
     */
    public void refreshReceiverList() {
        // Only code 4102 reaches the view. Events with any other code pass through without effect.
        addRxbusObserver(DataRefreshEvent.class, event -> {
            if (event.getCode() == 4102) {
                mView.refreshReceiverList();
            }
        });
    }

    @Override
    public void getReceiverList() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The sign is computed once token is in the map, so it covers every parameter put before
        // it. A parameter added after this line would not be covered.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getReceiverList(params)
                .subscribe(list -> mView.showGetReceiverList(list), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void setReceiverDefault(ShopReceiverEntity entity) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", entity.getId());
        // is_default is sent as 1 along with the chosen address id.
        params.put("is_default", 1);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        // Threads are set here, so the view callback runs on the Android main thread.
        addSubscription(mModel.setReceiverDefault(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseEntity baseEntity) -> mView.showSetReceiverDefault(baseEntity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getDelReceiver(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.getDelReceiver(params)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseEntity baseEntity) -> mView.showGetDelReceiver(baseEntity), new SimpleThrowableConsumer(mView)));
    }
}
