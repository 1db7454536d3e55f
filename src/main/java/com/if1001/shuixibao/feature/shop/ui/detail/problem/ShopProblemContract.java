/*
 * Pairs the two sides of the screen. The presenter loads by goods id, and the view receives the
 * resulting entity through its show method.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.problem;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetilsProblemsEntity;

public class ShopProblemContract {
    /**
     * View接口
     */
    interface View extends IView {
        void showShopGoodsProblemDetail(ShopGoodsDetilsProblemsEntity content);
    }
    /**
     * Presenter接口
     */
    interface Presenter extends IPresenter<View> {
        void getShopGoodsProblemDetail(int goodsId);
    }
}
