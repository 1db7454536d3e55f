/*
 * Declares the calls between the product detail screen and its presenter: the presenter loads a
 * product or deletes one, and the view receives either the loaded RecordEntity or the delete
 * reply.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.RecordEntity;

public class ShopProductDetailContract {

    interface View extends IView {

        void showGetGoodsDetail(RecordEntity entity);

        void showDeleteGoods(BaseEntity entity);
    }

    interface Presenter extends IPresenter<View> {

        void getGoodsDetail(int gid, int type);

        void deleteGoods(int id,int cid);
    }
}
