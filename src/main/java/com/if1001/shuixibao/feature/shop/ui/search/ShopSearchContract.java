/*
 * Defines both sides of the search screen: the presenter takes the refresh flag, keyword,
 * recommend flag, sort type and category, and the view receives each page with the same refresh
 * flag so it can replace or append.
 */
package com.if1001.shuixibao.feature.shop.ui.search;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;

import java.util.List;

public class ShopSearchContract {
    interface Presenter extends IPresenter<View> {
        void getSearchResult(boolean isFresh, String content, int isRecommend, int sortType,int cate_id);

    }

    interface View extends IView {


        void showSearchResult(boolean isFresh, List<ShopSearchEntity.DataBean> data);
    }
}
