/*
 * Contract for a category page: the presenter loads the groups of a category page by page, and the
 * view receives each page, marked as a refresh or an append.
 */
package com.if1001.shuixibao.feature.home.square.fragment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

public class Contract {


    interface IV extends IView {

        void showCategoryGroup(boolean isRefresh, List<PopularGroup> list);
    }

    interface IP extends IPresenter<IV> {
        void getCategoryGroup(boolean isRefresh, int id);
    }
}
