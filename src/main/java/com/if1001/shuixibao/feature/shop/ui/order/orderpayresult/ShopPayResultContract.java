/*
 * Defines the two sides of the payment result screen: the presenter fetches recommended goods with
 * getPersonLike and hands the list back to the view through showPersonLike.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderpayresult;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;

import java.util.List;

public class ShopPayResultContract {

    interface View extends IView{
        void showPersonLike(List<ShopGuessLikeEntity> list);
    }

    interface Presenter extends IPresenter<ShopPayResultContract.View>{
        void getPersonLike();
    }


}
