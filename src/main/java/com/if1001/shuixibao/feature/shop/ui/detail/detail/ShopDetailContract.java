/*
 * Defines the screen contract for goods details: the presenter loads one goods id, and the view
 * receives the combined result with a success flag and refresh callbacks.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailAllEntity;

public class ShopDetailContract {

    interface View extends IView {
        /**
         * When success is false the presenter passes null for entity.
         */
        void showShopGoodsDetail(boolean success, ShopGoodsDetailAllEntity entity);
        void refreshShopCollectData();
        void refreshEvaluateData();
    }

    interface Presenter extends IPresenter<View> {
        void getShopGoodsDetail(int id);
    }

}
