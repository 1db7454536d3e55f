/*
 * Pairs the presenter and view contracts for group creation. The presenter takes the creation
 * fields and the upload-configuration request, and the view receives the created group id or the
 * configuration.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {
    interface ICreateGroupPresenter extends IPresenter<CreateGroupView> {
        void getCreateGroup(int category_id, int child_category_id, String circle_name, int join_status,
                            int circle_type, String examine_msg, String circle_cover, String circle_label);

        void getUploadConf();
    }

    interface CreateGroupView extends IView {
        void showGroupData(GroupId bean);
        void showConfResult(UploadConfEntity entity);
    }
}
