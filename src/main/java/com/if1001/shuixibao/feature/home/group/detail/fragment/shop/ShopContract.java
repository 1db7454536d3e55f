/*
 * Defines how a circle's goods list and its presenter talk: the presenter loads a page for a
 * circle id, and the view receives each page along with a refresh flag.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.RecordEntity;

import java.util.List;

public class ShopContract {

    interface View extends IView {

        void showGetGoodsList(boolean isRefresh, List<RecordEntity> list);
    }

    interface Presenter extends IPresenter<View> {

        void getGoodsList(boolean isRefresh, int cid);
    }
}
