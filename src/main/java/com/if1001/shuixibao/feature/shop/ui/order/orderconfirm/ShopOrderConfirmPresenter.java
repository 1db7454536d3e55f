/*
 * Turns confirm-screen actions into signed requests on ShopOrderConfirmModel and sends each result
 * back to the view. Every request map gets the stored token, and then a "sign" entry that
 * SignUtils computes over the entries already in the map, using the user id as key. That is why
 * "sign" must always be the last entry added before sending. Each subscription goes through
 * addSubscription. Receiver selections made on another screen come in through the Rx bus once
 * refreshReceiverSelect is called.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderconfirm;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderUploadEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderConfirmPresenter extends BasePresenter<ShopOrderConfirmContract.View, ShopOrderConfirmModel>
        implements ShopOrderConfirmContract.Presenter
{

    /**
     * Both values are read once in the constructor, so a later change to the stored token or uid
     * is not seen by this presenter.
     */
    private String token = "";
    private String key = "";

    Gson gson = new Gson();

    public ShopOrderConfirmPresenter()
    {
        token = PreferenceUtil.getInstance().getString("token", "");
        // A missing uid gives the key "0".
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected ShopOrderConfirmModel getModel()
    {
        return new ShopOrderConfirmModel();
    }


    /**
     * Nothing reaches refreshSelectReceiver until this observer is registered. Events with any
     * other code are ignored, so only the matching code is cast to ShopReceiverEntity.
     */
    public void refreshReceiverSelect() {
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent event) throws Exception {
                // 8192: receiver selected for the order confirm page
                if(event.getCode() == 8192) {
                    mView.refreshSelectReceiver((ShopReceiverEntity) event.getObject());
                }
            }
        });
    }

    /**
     * 获取收货人信息列表
     */
    @Override
    public void getReceiverList() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The signature covers only the token, because it is the one entry in the map at this
        // point.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.getReceiverList(map)
                .subscribe(
                        new Consumer<List<ShopReceiverEntity>>() {
                            @Override
                            public void accept(List<ShopReceiverEntity> result) throws Exception {
                                mView.showGetReceiverList(result);
                            }
                        },
                        new SimpleThrowableConsumer(mView)
                )
        );

    }


    @Override
    public void modifyInviteCode(String inviteCode)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("f_invite_code", inviteCode);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        addSubscription(mModel.modifyInviteCode(map)
                .subscribe(
                        (baseEntity) -> {
                            mView.showModifyInviteCode(baseEntity);
                        },
                        (new SimpleThrowableConsumer(mView))
                )
        );
    }

    /**
     * 立即购买
     */
    @Override
    public void goToPayOrder(ShopReceiverEntity receiverInfoEntity, String leaveWord, int selectPayType, ShopOrderConfirmEntity shopOrderConfirmEntity)
    {
        // An id of -1 counts the same as no receiver selected, and so does a pay type of -1 below.
        // A null order entity returns without any toast.
        if (receiverInfoEntity == null || receiverInfoEntity.getId() == -1)
        {
            mView.showToast("请选择收货人");
            return;
        }

        if (selectPayType == -1)
        {
            mView.showToast("请选择支付方式");
            return;
        }

        if (shopOrderConfirmEntity == null)
        {
            return;
        }

        List<ShopOrderConfirmEntity.GoodsInfoListBean> goods_info_list = shopOrderConfirmEntity.getGoods_info_list();

        if (CollectionUtils.isEmpty(goods_info_list)) {
            mView.showToast("您还没有商品，不能下单哦~");
            return;
        }

        // The loading dialog is shown only after all validation has passed, so early returns never
        // leave it open.
        if (mView != null)
            mView.showDialogLoading();

        // Each cart line becomes one upload entry. For example, a line with id 5, goods 12, num 2
        // and spec 3 becomes car_id 5, goods_id 12, num 2, spec_id 3, in the original order.
        List<ShopOrderUploadEntity> orderUploadList = new ArrayList<>();
        for (int i = 0; i < goods_info_list.size(); i++)
        {
            ShopOrderConfirmEntity.GoodsInfoListBean goodsInfoBean = goods_info_list.get(i);
            ShopOrderUploadEntity orderUploadBean = new ShopOrderUploadEntity();

            orderUploadBean.setCar_id(goodsInfoBean.getId());
            orderUploadBean.setGoods_id(goodsInfoBean.getGoods_id());
            orderUploadBean.setNum(goodsInfoBean.getNum());
            orderUploadBean.setSpec_id(goodsInfoBean.getSpec_id());

            orderUploadList.add(orderUploadBean);
        }

        // generate json request data
        Map<String, Object> map = new HashMap<>();
        map.put("receiver_id", receiverInfoEntity.getId());
        map.put("leave_word", leaveWord);
        map.put("pay_type", selectPayType);
        // "param" is signed as this JSON string. After the sign is computed, it is replaced by the
        // list object itself.
        map.put("param", gson.toJson(orderUploadList));
        map.put("is_ask_for_invoice", 1);
        map.put("token", token);
        // The invoice flag is fixed at 1 and is included in the signed entries.
        map.put("sign", SignUtils.getSign(map, key));
        map.put("param", orderUploadList); // 明细

        addSubscription(mModel.goToPayOrder(map)
                .subscribe(
                        (BaseEntity p) -> {
                            // The dialog is hidden here only on success. Errors are handled by
                            // SimpleThrowableConsumer.
                            mView.hideDialogLoading();
                            mView.showGoToPayOrder(p);
                        },
                        new SimpleThrowableConsumer(mView))
        );
    }

    /**
     * 获取订单状态
     * @param orderId 订单编号
     */
    @Override
    public void getOrderStatus(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.queryOrderStatus(map)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object result) throws Exception {
                                mView.showOrderStatus(result);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are passed to the view's status-specific handler as the
                                // throwable's message, which can be null, instead of going through
                                // SimpleThrowableConsumer.
                                mView.showOrderStatusError(throwable.getMessage());
                            }
                        }
                )
        );
    }
}
