/*
 * Pairs the return-order view and presenter types; neither declares methods beyond those of IView
 * and IPresenter.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderreturn;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class ShopOrderReturnContract {

    interface View extends IView{

    }

    interface Presenter extends IPresenter<ShopOrderReturnContract.View>{

    }


}
