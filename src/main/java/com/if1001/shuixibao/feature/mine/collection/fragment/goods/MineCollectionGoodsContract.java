/*
 * Defines the view and presenter contracts for the collected-goods list: the presenter loads a
 * page of a given type, and the view gets that page and the total count.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.goods;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import java.util.List;

public class MineCollectionGoodsContract {
    interface View extends IView {

        void showGetCollectionGoods(boolean isRefresh, List<MineCollectionEntity> mineCollectionEntities, int total);

    }

    interface Presenter extends IPresenter<View> {

        void getCollectionGoods(boolean isRefresh, int type);
    }
}
