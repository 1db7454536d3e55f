/*
 * Turns the view's requests into signed network calls. Each method copies the request fields into
 * a parameter map, adds the saved token, then appends a signature computed by SignUtils over that
 * map with the user's uid as key. It subscribes on the io scheduler and delivers the result on the
 * main thread to the matching view callback. Every subscription is registered through
 * addSubscription, and errors go to SimpleThrowableConsumer with the view.
 */
package com.if1001.shuixibao.feature.shop.ui.address.add;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ShopAddressAddPresenter extends BasePresenter<ShopAddressAddContract.View, ShopAddressAddModel> implements ShopAddressAddContract.Presenter {

    /**
     * Both values are read once, when the presenter is constructed, so preference changes made
     * afterwards are not seen by this instance. A missing uid yields the key "0", and a missing
     * token yields an empty string.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected ShopAddressAddModel getModel() {
        return new ShopAddressAddModel();
    }

    //创建收货地址
    @Override
    public void createReceiver(ShopReceiverEntity request) {

        Map<String, Object> map = new HashMap<>();
        map.put("receiver_name", request.getReceiver_name());
        map.put("receiver_phone", request.getReceiver_phone());
        map.put("pid", request.getPid());
        map.put("p_name", request.getP_name());
        map.put("sid", request.getSid());
        map.put("s_name", request.getS_name());
        map.put("qid", request.getQid());
        map.put("q_name", request.getQ_name());
        map.put("receiving_address", request.getReceiving_address());
        map.put("token", token);
        // The sign entry is added last, so the signature covers every other entry, token included;
        // any parameter put after this line would not be covered.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.createReceiver(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        mView.showCreateReceiver(response);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    //获取收货地址详情
    @Override
    public void getReceiverDetail(int id) {

        Map<String, Object> map = new HashMap<>();
        // Only the id and token are signed for the detail request.
        map.put("id", id);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getReceiverDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShopReceiverEntity>() {
                    @Override
                    public void accept(ShopReceiverEntity response) throws Exception {
                        mView.showGetReceiverDetail(response);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }

    //修改收货地址
    @Override
    public void modifyReceiver(ShopReceiverEntity request) {

        Map<String, Object> map = new HashMap<>();
        // Same fields as createReceiver plus id. In edit mode the id comes from the entity loaded
        // by getReceiverDetail.
        map.put("id", request.getId());
        map.put("receiver_name", request.getReceiver_name());
        map.put("receiver_phone", request.getReceiver_phone());
        map.put("pid", request.getPid());
        map.put("p_name", request.getP_name());
        map.put("sid", request.getSid());
        map.put("s_name", request.getS_name());
        map.put("qid", request.getQid());
        map.put("q_name", request.getQ_name());
        map.put("receiving_address", request.getReceiving_address());
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        // Same threading and error routing as createReceiver; the activity decides success from
        // the response code.
        addSubscription(mModel.modifyReceiver(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity response) throws Exception {
                        mView.showModifyReceiver(response);
                    }
                }, new SimpleThrowableConsumer(mView)));
    }
}
