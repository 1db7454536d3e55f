/*
 * Declares the MVP contract for the order-confirmation screen. The Presenter loads receivers,
 * places the order, queries order status and changes the invite code. The View receives the
 * results through its show and refresh methods, which the activity implements to update labels,
 * launch payment or reopen the pay popup.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderconfirm;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;

import java.util.List;

public class ShopOrderConfirmContract {
    interface View extends IView {
        void showGetReceiverList(List<ShopReceiverEntity> list);
        /**
         * Takes the raw BaseEntity wrapper. The activity parses its content into a pay result
         * itself.
         */
        void showGoToPayOrder(BaseEntity shopPayResultEntity);
        void refreshSelectReceiver(ShopReceiverEntity receiverEntity);
        void showOrderStatus(Object object);
        void showOrderStatusError(String e);
        void showModifyInviteCode(BaseEntity entity);
    }
    interface Presenter extends IPresenter<View> {
        void getReceiverList();
        /**
         * The activity passes payType 1 for Alipay, along with the remark text and the order
         * entity it was started with.
         */
        void goToPayOrder(ShopReceiverEntity receiverEntity, String remark, int payType, ShopOrderConfirmEntity orderEntity);
        void getOrderStatus(String orderId);
        void modifyInviteCode(String invite);
    }
}
