/*
 * Pairs the collect screen's view and presenter calls: getPersonLike answers through
 * showPersonLike, getShopCollectList through showShopCollectList, and cancelShopCollect through
 * showCancelShopCollect.
 */
package com.if1001.shuixibao.feature.shop.ui.collect;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.collection.ShopCollectionEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;

import java.util.List;

public class ShopCollectContract {
    interface View extends IView {
        void showPersonLike(List<ShopGuessLikeEntity> data);
        void showShopCollectList(List<ShopCollectionEntity> data);
        void showCancelShopCollect(BaseEntity entity);
    }

    interface Presenter extends IPresenter<View> {
        void getPersonLike();
        void getShopCollectList();
        /**
         * The collect id is passed as text, as the activity builds it from the entity's number.
         */
        void cancelShopCollect(String collect_id);
    }
}
