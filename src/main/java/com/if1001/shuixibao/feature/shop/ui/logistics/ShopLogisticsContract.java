/*
 * Pairs the tracking screen's view and presenter: the presenter fetches tracking data and
 * recommendations, and the view displays each result.
 */
package com.if1001.shuixibao.feature.shop.ui.logistics;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;

import java.util.List;

public class ShopLogisticsContract {
    interface View extends IView {
        void showShopLogistics(boolean flag, ShopLogisticsEntity shopLogisticsEntity);

        void showPersonLike(List<ShopGuessLikeEntity> datas);
    }

    interface Presenter extends IPresenter<View> {

        /**
         * temp is a value from the caller that is forwarded unchanged as the tracking query's temp
         * parameter.
         */
        void getShopLogistics(String num, String temp, String phone);

        void getPersonLike();
    }
}
