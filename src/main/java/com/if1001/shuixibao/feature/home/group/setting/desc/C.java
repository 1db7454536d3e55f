/*
 * Pairs the description screen with its presenter: the view asks to save text for a cid, then
 * receives the server's result entity.
 */
package com.if1001.shuixibao.feature.home.group.setting.desc;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class C {

    interface IP extends IPresenter<IV> {
        void updateDesc(int cid, String desc);
    }

    interface IV extends IView {
        void updateResult(BaseEntity entity);
    }

}
