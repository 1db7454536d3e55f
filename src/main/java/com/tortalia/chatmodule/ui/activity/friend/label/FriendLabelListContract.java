/*
 * Declares the calls between the label-list screen and its presenter. The presenter loads all
 * labels or deletes one by id, and the view receives the list or the delete result.
 */
package com.tortalia.chatmodule.ui.activity.friend.label;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.label.ChatFriendLabelEntity;

import java.util.List;

/**
 * Description:好友标签列表
 */
public class FriendLabelListContract {

    interface View extends IView
    {
        void showGetAllLabel(List<ChatFriendLabelEntity> list);
        void showDeleteOneTag(BaseEntity baseEntity);
    }


    interface Presenter extends IPresenter<View>
    {
        void getAllLabel();
        void deleteOneTag(int id);
    }
}
