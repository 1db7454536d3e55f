/*
 * Declares the view and presenter pair for one category page: the presenter loads a page of groups
 * for a category id, and the view receives it with a flag telling whether the list restarts.
 */
package com.if1001.shuixibao.feature.home.findGroup.fragment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

public class C {
    interface IV extends IView {
        void showRecommendGroup(List<PopularGroup> groupList, boolean isRefresh);
    }

    interface IP extends IPresenter<IV> {
        void getRecommendGroup(int categoryId, boolean isRefresh);
    }
}
