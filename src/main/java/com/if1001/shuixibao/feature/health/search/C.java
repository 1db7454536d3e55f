/*
 * Contract of circle search: the presenter searches by keywords, and the view receives each page
 * and whether it replaces the list.
 */
package com.if1001.shuixibao.feature.health.search;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Group;

public class C {
    interface IV extends IView {
        void showResult(boolean refresh, BasePageListEntity<Group> page);
    }

    interface IP extends IPresenter<IV> {
        void search(boolean refresh, String keywords);
    }
}
