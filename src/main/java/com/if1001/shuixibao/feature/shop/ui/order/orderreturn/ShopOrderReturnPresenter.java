/*
 * Presenter for the return-order screen; it only supplies a new ShopOrderReturnModel as its model
 * and adds no calls of its own.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderreturn;

import com.if1001.sdk.base.ui.mvp.BasePresenter;

public class ShopOrderReturnPresenter extends BasePresenter<ShopOrderReturnContract.View, ShopOrderReturnModel> implements ShopOrderReturnContract.Presenter {
    @Override
    protected ShopOrderReturnModel getModel() {
        return new ShopOrderReturnModel();
    }
}
