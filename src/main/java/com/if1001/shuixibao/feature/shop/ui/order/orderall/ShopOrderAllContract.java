/*
 * Defines the two halves of the order-list screen. The View receives results, and the Presenter
 * takes requests from the screen. Most requests have a matching callback: getOrderList answers
 * through showGetOrderList, and cancel, delete and receipt confirmation answer through their show
 * methods.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderall;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;

import java.util.List;

public class ShopOrderAllContract {

    interface View extends IView {

        void showOrderStatus(Object entity);

        /**
         * isRefresh echoes the request flag so the view knows whether to replace or append.
         */
        void showGetOrderList(boolean isRefresh,List<ShopOrderListEntity.DataBean> data);

        void showConfirmTakeDelivery();

        void showCancelOrder(BaseEntity entity);

        void showDeleteOrder(BaseEntity entity);

        void showContinueToPay(ShopPayResultEntity mShopPayResultEntity);
    }

    interface Presenter extends IPresenter<View> {

        void getOrderStatus(int orderId);

        void getOrderList(boolean isRefresh,int mCurrentStatus);

        void confirmTakeDelivery(int id);

        /**
         * orderId may hold several ids joined by commas.
         */
        void cancelOrder(String orderId);

        void deleteOrder(String orderId);

        void continueToPay(int id );

    }
}
