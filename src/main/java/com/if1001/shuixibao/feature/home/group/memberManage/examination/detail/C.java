/*
 * Contract for the review detail screen: the presenter loads one member's review entry by group id
 * and user id, and the view shows it.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ExaminationEntity;

public class C {
    interface IP extends IPresenter<IV> {
        void getData(int cid, int uid);
    }

    interface IV extends IView {
        void showData(ExaminationEntity data);
    }
}
