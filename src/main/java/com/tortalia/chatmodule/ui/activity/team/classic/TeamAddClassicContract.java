/*
 * MVP contract for adding a titled list of messages: the presenter submits the title, group id,
 * circle id and entity list, and the view receives the server's BaseEntity response.
 */
package com.tortalia.chatmodule.ui.activity.team.classic;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.entity.MessageClassicEntity;

import java.util.List;

public class TeamAddClassicContract {
    interface Presenter extends IPresenter<View> {
        void addClassicList(String title, String gid, String cid, List<MessageClassicEntity> list);
    }

    interface View extends IView {
        void showAddClassicList(BaseEntity result);
    }
}
