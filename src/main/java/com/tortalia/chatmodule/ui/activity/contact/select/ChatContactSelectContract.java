/*
 * Declares the view callbacks and presenter requests that link the contact picker activity to its
 * presenter: one pair for team members and one for sectioned friends.
 */
package com.tortalia.chatmodule.ui.activity.contact.select;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.List;

public class ChatContactSelectContract {
    interface View extends IView {
        void showTeamMember(List<TeamMember> data);
        void showContactMember(List<ChatFriendSectionEntity> data);
    }

    interface Presenter extends IPresenter<View> {
        void getTeamMember(String account);
        void getContactMember(String account);
    }
}
