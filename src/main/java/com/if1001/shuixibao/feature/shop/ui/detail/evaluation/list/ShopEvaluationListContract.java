/*
 * Declares the callbacks between the evaluation list screen and its presenter: the view receives
 * each page with its praise text and a flag saying whether it replaces the list, and the presenter
 * takes a refresh flag with the goods id.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;

import java.util.List;

public class ShopEvaluationListContract {
    interface View extends IView {
        void showShopGoodsEvaluateDetail(List<ShopEvaluateListEntity.EvaluateBean.DataBean> data, String percent, boolean isRefresh);
        void refreshEvaluateData();

    }

    interface Presenter extends IPresenter<View> {
        void getShopGoodsEvaluateDetail(boolean isRefresh,int id);
    }
}
