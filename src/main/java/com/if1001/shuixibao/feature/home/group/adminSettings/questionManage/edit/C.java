/*
 * Declares the contracts for the question edit screen. The presenter loads upload settings by
 * sence and optional cid, and sends updates. The view receives the settings and the update result.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {

    interface IV extends IView {

        void initData(UploadConfEntity data);

        void showUpdateResult(BaseEntity showUpdateResult);

    }


    interface IP extends IPresenter<IV> {

        void getData(String sence, Integer cid);

        void update(int id, String content, String image, String video, String audio);
    }


}
