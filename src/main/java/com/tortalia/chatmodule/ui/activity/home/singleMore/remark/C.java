/*
 * Contract between the remark screen's view and presenter: the presenter sends the three requests
 * and reports each result back through the matching view callback for the detail, the update
 * result or the upload settings.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.sdk.entity.UploadConfEntity;

public class C {

    public interface IV extends IView {
        void showMemberDetail(MemberDetail memberDetail);

        void showUpdateResult(BaseEntity baseEntity);

        void showUploadConf(UploadConfEntity uploadConfEntity);
    }

    public interface IP extends IPresenter<IV> {
        void getMemberDetail(String uid);

        void updateRemark(String uid, String name, String tag, String phone, String describe, String image);

        void getUploadConf();
    }
}
