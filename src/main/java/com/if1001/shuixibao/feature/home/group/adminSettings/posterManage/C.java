/*
 * Pairs the poster view, which shows a loaded PunchSuccessEntity, with a presenter that loads it
 * by circle id.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.PunchSuccessEntity;

public class C {
    interface IV extends IView {

        void showData(PunchSuccessEntity data);

    }

    interface IP extends IPresenter<IV> {
        void getData(int cid);
    }

}
