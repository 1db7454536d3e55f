/*
 * Contract pairing the view that renders a group's description with the presenter that fetches it
 * by circle id.
 */
package com.if1001.shuixibao.feature.home.group.describedetail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupDescEntity;

public class C {

    interface IV extends IView {
        void showDescContent(GroupDescEntity entity);
    }

    interface IP extends IPresenter<IV> {
        void getDescContent(int cid);
    }
}
