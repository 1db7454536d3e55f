/*
 * MVP contract for the group-creation screen: the presenter fetches or searches friends and
 * creates the group, and the view shows each result.
 */
package com.tortalia.chatmodule.ui.activity.group.tochat;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendSectionEntity;

import java.util.List;

public class LaunchTeamChatContract {
    interface View extends IView {

        void showSearchFriendData(List<ChatFriendSectionEntity> data);

        void showGetFriendData(List<ChatFriendSectionEntity> entities);

        void showCreateTeam(BaseEntity entity);
    }

    interface Presenter extends IPresenter<LaunchTeamChatContract.View> {

        void getSearchFriendData( String keywords);

        void getFriendData();

        /**
         * members is a JSON array string of friend faccids, as built by the activity's submit
         * handler.
         */
        void createTeam(String members);
    }
}
