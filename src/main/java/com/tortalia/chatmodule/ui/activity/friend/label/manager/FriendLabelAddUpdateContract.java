/*
 * Pairs the label editor's view and presenter: the presenter loads, adds or updates a label by id,
 * name and member ids, and the view receives the detail entity or the server's BaseEntity reply.
 */
package com.tortalia.chatmodule.ui.activity.friend.label.manager;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

public class FriendLabelAddUpdateContract {
    interface View extends IView {
        void showGetLabelDetail(ChatFriendLabelEntity chatFriendLabelEntity);

        void showAddLabel(BaseEntity data);

        void showUpdateLabel(BaseEntity data);
    }

    interface Presenter extends IPresenter<View> {
        void getLabelDetail(int id);

        /**
         * ids is the comma-joined member list built by the activity, such as "3,7,9".
         */
        void addLabel(String ids, String tag_name);

        void updateLabel(int id, String ids, String tag_name);
    }
}
