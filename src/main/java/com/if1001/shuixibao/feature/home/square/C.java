/*
 * Contract for the square screen: the presenter fetches categories through getCategory, and the
 * view receives the list in showCategory.
 */
package com.if1001.shuixibao.feature.home.square;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.CategoryEntity;

import java.util.List;

public class C {

    interface IV extends IView {

        void showCategory(List<CategoryEntity> categoryEntityList);
    }

    interface IP extends IPresenter<IV> {

        void getCategory();
    }


}
