/*
 * Declares the view and presenter pair for one category's group list: the presenter loads a page
 * for a category id, and the view receives it with a refresh flag.
 */
package com.if1001.shuixibao.feature.home.group.category.fragment;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

public class CategoryContract {
    interface CategoryView extends IView
    {
        void setGroupList(boolean isRefresh,List<PopularGroup> list);
    }

    interface ICategoryPresenter extends IPresenter<CategoryView>
    {
        void getGroupList(boolean isRefresh,int cateid);
    }
}
