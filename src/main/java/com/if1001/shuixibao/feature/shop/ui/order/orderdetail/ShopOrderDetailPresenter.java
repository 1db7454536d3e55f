/*
 * Runs the order detail screen: it loads the order and guess-you-like goods, pays again, confirms
 * receipt, cancels, queries status, and tracks the parcel. App-server calls get the token and sign
 * through signed, and their errors go through SimpleThrowableConsumer. Tracking is a two-step
 * kuaidi100 chain that reports its own failures to the view as a false flag.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderdetail;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderDetailPresenter extends BasePresenter<ShopOrderDetailContract.View, ShopOrderDetailModel> implements ShopOrderDetailContract.Presenter {

    /**
     * token and key are read once, at construction, so a presenter created before login keeps the
     * old values.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopOrderDetailModel getModel() {
        return new ShopOrderDetailModel();
    }

    /**
     * signed must run last on each map, since the sign covers only the keys present when it is
     * computed.
     */
    private Map<String, Object> signed(Map<String, Object> params) {
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        return params;
    }

    @Override
    public void getOrderDetails(int orderId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("type", type);
        addSubscription(mModel.myOrderInfo(signed(params))
                .subscribe(entity -> mView.showOrderDetails(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getPersonLike() {
        // The sign here covers the token alone.
        addSubscription(mModel.getPersonLike(signed(new HashMap<>()))
                .subscribe(list -> mView.showPersonLike(list), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void continueToPay(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("pay_type", 1);
        addSubscription(mModel.continueToPay(signed(params))
                .subscribe(entity -> mView.showContinueToPay(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void confirmTakeDelivery(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(mModel.confirmTakeDelivery(signed(params))
                .subscribe(entity -> {
                    // The model returns the raw BaseEntity, so success is checked here. Throwing
                    // inside the consumer makes RxJava dispose the stream and pass the
                    // ApiException to SimpleThrowableConsumer. The view then gets the server's
                    // code and message instead of showConfirmTakeDelivery.
                    if (!entity.getInfo()) {
                        throw new ApiException(entity.getCode() + "", entity.getMessage());
                    }
                    mView.showConfirmTakeDelivery();
                }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void cancelOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(mModel.cancelOrder(signed(params))
                .subscribe(entity -> {
                    // This is the same check as in confirmTakeDelivery: a false info turns into an
                    // error for the view.
                    if (!entity.getInfo()) {
                        throw new ApiException(entity.getCode() + "", entity.getMessage());
                    }
                    mView.showCancelOrder();
                }, new SimpleThrowableConsumer(mView)));
    }

    /**
     * 快递100：先按单号识别快递公司，再查询轨迹
     */
    @Override
    public void getShopLogistics(String num, String temp, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "autoComNum");
        params.put("text", num);
        // flatMap makes the tracking query wait for the carrier lookup. Success means status "200"
        // ignoring case. Any error in either step, including the first lookup, reaches the view as
        // false with a null entity.
        addSubscription(mModel.getShopTypeLogistics(params)
                .flatMap(typeEntity -> {
                    // Defaults go in first, so the second query still runs with the number as
                    // given when the lookup finds no carrier.
                    Map<String, Object> query = new HashMap<>();
                    query.put("type", "");
                    query.put("postid", num);
                    query.put("temp", temp);
                    query.put("phone", phone);
                    // When there are matches, only the first is used: its comCode replaces type
                    // and its noPre replaces postid.
                    if (typeEntity != null && !CollectionUtils.isEmpty(typeEntity.getAuto())) {
                        query.put("type", typeEntity.getAuto().get(0).getComCode());
                        query.put("postid", typeEntity.getAuto().get(0).getNoPre());
                    }
                    return mModel.queryLogistics(query);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> mView.showGetShopLogistics("200".equalsIgnoreCase(entity.getStatus()), entity),
                        throwable -> mView.showGetShopLogistics(false, null)));
    }

    @Override
    public void getOrderStatus(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(mModel.queryOrderStatus(signed(params))
                .subscribe(o -> mView.showOrderStatus(o), new SimpleThrowableConsumer(mView)));
    }
}
