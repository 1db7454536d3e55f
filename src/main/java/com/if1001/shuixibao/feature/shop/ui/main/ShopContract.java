/*
 * Declares the contract for the shop home screen: the presenter loads goods categories, and the
 * view receives them together with the user's report status.
 */
package com.if1001.shuixibao.feature.shop.ui.main;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;

import java.util.List;

public class ShopContract {
    interface View extends IView {
        void showMainGoodsType(boolean isReport, int reportId, List<ShopGoodsEntity> data);
    }

    interface Presenter extends IPresenter<View> {
        void getMainGoodsType();
    }
}
