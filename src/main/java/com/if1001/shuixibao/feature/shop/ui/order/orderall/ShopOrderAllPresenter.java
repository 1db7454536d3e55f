/*
 * Feeds the all-orders list screen: it loads orders a page at a time by status and runs the
 * per-order actions (status query, confirm receipt, cancel, delete, pay again). The page field is
 * state shared between calls. A refresh resets it to 1, and each successful load moves it past the
 * page the server returned. Every request goes through signed, and the confirm, cancel and delete
 * calls also go through onMain so their view callbacks run on the main thread.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderall;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderAllPresenter extends BasePresenter<ShopOrderAllContract.View, ShopOrderAllModel> implements ShopOrderAllContract.Presenter {

    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * page is the next page to request and is written only by getOrderList. A failed load leaves
     * it unchanged, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * number is the page size, sent as per_page.
     */
    private int number = 10;

    @Override
    protected ShopOrderAllModel getModel() {
        return new ShopOrderAllModel();
    }

    /**
     * Adds the token and then a sign over the whole map, so it must be called after every other
     * parameter is put. The map passed in is changed in place and returned.
     */
    private Map<String, Object> signed(Map<String, Object> params) {
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        return params;
    }

    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread.
     */
    private Observable<BaseEntity> onMain(Observable<BaseEntity> observable) {
        return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void getOrderStatus(int orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(mModel.queryOrderStatus(signed(params))
                .subscribe(o -> mView.showOrderStatus(o), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getOrderList(boolean isRefresh, int mCurrentStatus) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("status", mCurrentStatus);
        params.put("page", page);
        params.put("per_page", number);
        addSubscription(mModel.myOrderList(signed(params)).subscribe((ShopOrderListEntity entity) -> {
            // The view learns there is nothing more to load once current_page reaches last_page.
            // Page 3 of 3 gives true, and page 1 of 3 gives false.
            mView.showLoadAllDataFinish(entity.getCurrent_page() >= entity.getLast_page());
            List<ShopOrderListEntity.DataBean> data = entity.getData();
            // The empty and non-empty states are decided only on a refresh. A load-more that
            // returns no rows leaves the current state as it was.
            if (isRefresh) {
                if (CollectionUtils.isEmpty(data)) {
                    mView.showNoData();
                } else {
                    mView.showHasData();
                }
            }
            // The next page is taken from the server's current_page rather than from page + 1. If
            // the server answers a request with page 2, the next request asks for page 3.
            page = entity.getCurrent_page() + 1;
            mView.showGetOrderList(isRefresh, data);
            mView.showLoadDataComplete();
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void confirmTakeDelivery(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        addSubscription(onMain(mModel.confirmTakeDelivery(signed(params)))
                .subscribe(entity -> mView.showConfirmTakeDelivery(), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void cancelOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(onMain(mModel.cancelOrder(signed(params)))
                .subscribe(entity -> mView.showCancelOrder(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteOrder(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        addSubscription(onMain(mModel.deleteOrder(signed(params)))
                .subscribe(entity -> mView.showDeleteOrder(entity), new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void continueToPay(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pay_type", 1);
        addSubscription(mModel.continueToPay(signed(params))
                .subscribe(entity -> mView.showContinueToPay(entity), new SimpleThrowableConsumer(mView)));
    }
}
