/*
 * Defines the MVP contract for the shop home screen: the presenter fetches the home data and the
 * view renders the entity it receives.
 */
package com.if1001.shuixibao.feature.shop.ui;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;

public class ShopMainContract {
    interface View extends IView {

        void showGetShopMainData(ShopMainEntity data);
    }

    interface Presenter extends IPresenter<View> {

        void getShopMainData();
    }
}
