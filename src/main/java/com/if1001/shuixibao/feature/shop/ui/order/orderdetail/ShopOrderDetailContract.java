/*
 * Declares both sides of the order detail screen. The Presenter side lists the calls the screen
 * makes to load the order, guess-you-like goods and parcel tracking, and to pay again, confirm
 * receipt, cancel or query status. The View side lists the callbacks that receive each of those
 * results.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderdetail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderDetailEntity;

import java.util.List;

public class ShopOrderDetailContract {

    interface View extends IView {
        void showPersonLike(List<ShopGuessLikeEntity> shopGuessLikeEntities);

        /**
         * success is false when either tracking step fails, and the entity is then null. It is
         * also false when the reply's status is not "200".
         */
        void showGetShopLogistics(boolean success, ShopLogisticsEntity shopLogisticsEntity);

        void showOrderDetails(ShopOrderDetailEntity shopOrderDetailEntity);

        void showConfirmTakeDelivery();

        void showCancelOrder();

        void showContinueToPay(ShopPayResultEntity shopPayResultEntity);

        /**
         * The status reply is typed only as Object, so the view has to cast or inspect it.
         */
        void showOrderStatus(Object o);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * type 1: the whole order of orderId; otherwise the single goods order orderId.
         */
        void getOrderDetails(int orderId, int type);

        void getPersonLike();

        void continueToPay(int orderId);

        void confirmTakeDelivery(int orderId);

        void cancelOrder(String orderId);

        void getShopLogistics(String num, String temp, String phone);

        void getOrderStatus(int orderId);
    }
}
