/*
 * Pairs the hot group list presenter and view: the presenter fetches one page of groups by type,
 * and the view shows it, replacing or appending.
 */
package com.if1001.shuixibao.feature.home.custom.more.hotGroup;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

class Contract {

    interface IP extends IPresenter<IV> {
        void getGroupList(boolean isRefresh, int type);
    }

    interface IV extends IView {

        void showGroupList(boolean isRefresh, List<PopularGroup> groupList);

    }

}
