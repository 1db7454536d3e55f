/*
 * Pairs the nearby-group view, which takes a refresh flag and one page of groups, with the
 * presenter that loads a page on request.
 */
package com.if1001.shuixibao.feature.home.nearbyGroup;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PopularGroup;

import java.util.List;

public class Contract {

    interface IV extends IView {
        void showNearbyGroup(boolean refresh,List<PopularGroup> datas);
    }
    interface IP extends IPresenter<IV> {
        void getNearbyGroup(boolean refresh);
    }
}
