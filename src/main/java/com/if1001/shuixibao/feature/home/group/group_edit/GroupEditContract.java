/*
 * Declares what the group edit screen and its presenter offer each other. The presenter loads a
 * group's details, fetches cover upload settings for a group id and submits edits, and the view
 * receives each answer through the matching callback.
 */
package com.if1001.shuixibao.feature.home.group.group_edit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class GroupEditContract {

    interface GroupEditView extends IView {
        void showResult(BaseEntity baseEntity);

        void setGroupData(GroupDetailBean result);

        void showConfResult(UploadConfEntity confEntity);
    }

    interface IGroupEditPresenter extends IPresenter<GroupEditView> {
        void getGroupData(int groupId);

        void getUploadConf(int cid);
        /**
         * circleCover goes out as a separate request only when it is non-empty, and keyword,
         * contractFee and tagName are sent only when they are non-empty.
         */
        void getEditGroupInfo(String circleName, int parentCategoryId, int childCategoryId, int cid, String contractFee, String circleCover, String slogan, String tagName, String keyword);
    }

}
