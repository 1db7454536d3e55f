/*
 * Declares the two halves of the cart screen's MVP contract. The Presenter's seven methods start
 * cart operations such as loading, changing quantity or spec, collecting, deleting and confirming
 * an order. The View's seven methods receive the results, matched to the Presenter methods by
 * name.
 */
package com.if1001.shuixibao.feature.shop.ui.cart;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.detail.size.ShopGoodsDetailSizeEntity;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.shuixibao.feature.shop.bean.receiver.ShopReceiverEntity;
import com.if1001.shuixibao.feature.shop.bean.shopcar.ShopCarEntity;

import java.util.List;

public class ShoppingCartContract {
    /**
     * View extends the SDK IView, and Presenter is typed to it through IPresenter<View>, so a
     * presenter implementation is bound to this View.
     */
    interface View extends IView {
        void showShopCar(boolean isRefresh, ShopCarEntity.WshopNameBean wshopNameBean, List<ShopCarEntity.ListBean.DataBean> vs);

        void showUpdateCarNum(boolean isAdd, BaseEntity entity);

        void showShopGoodsSizeDetail(ShopGoodsDetailSizeEntity entity);

        void showUpdateCarSpec(boolean isOk, BaseEntity entity);

        void showAddtoCollect(BaseEntity entity);

        void deleteToCar(BaseEntity baseEntity);

        void showGetConfirmOrder(ShopOrderConfirmEntity entity);

    }

    interface Presenter extends IPresenter<View> {
        void getShopCar(boolean isRefresh);

        void updateCarNum(int num, int goodsId);

        void getShopGoodsSizeDetail(int goodId);

        void updateCarSpec(int goodsId, int optionId, int minCarId);

        void addToCollect(List<ShopCarEntity.ListBean.DataBean> collectIds);

        void deleteToCar(List<ShopCarEntity.ListBean.DataBean> deleteIds);

        void getConfirmOrder(ShopReceiverEntity shopAddressEntity, List<ShopCarEntity.ListBean.DataBean> goodsInfo);
    }

}
