/*
 * Declares the view and presenter pair for the group-discovery screen: the presenter loads
 * categories and hands the resulting list to the view's showCategory.
 */
package com.if1001.shuixibao.feature.home.findGroup;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.CategoryEntity;

import java.util.List;

public class Contract {
    interface IV extends IView{
        void showCategory(List<CategoryEntity> list);

    }
    interface IP extends IPresenter<IV>{
        void getCategory();
    }
}
