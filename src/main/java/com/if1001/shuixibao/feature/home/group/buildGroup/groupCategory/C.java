/*
 * Contract for the category screen: the presenter's getCategory starts the fetch, and the view
 * receives the result through setCategory.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.CategoryEntity;

import java.util.List;

public class C {
    interface ChooseGroupKindView extends IView {

        void setCategory(List<CategoryEntity> categories);
    }

    interface IChooseGroupPresenter extends IPresenter<ChooseGroupKindView> {

        void getCategory();
    }
}
