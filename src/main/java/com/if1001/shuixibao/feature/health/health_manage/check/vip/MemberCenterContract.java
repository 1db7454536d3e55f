/*
 * Pairs the VIP member-center presenter with its view. The presenter starts a recharge order and
 * an order-status query, and the view receives each response through the matching show method.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.vip;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;

public class MemberCenterContract {

    interface Presenter extends IPresenter<View> {

        void rechargeVip(String pay_type, int cate, int dev_info);

        void getOrderStatus(String order_id);
    }

    interface View extends IView {
        void showRechargeVip(BaseEntity<ShopPayResultEntity> result);

        void showOrderStatus(Object result);
    }
}
