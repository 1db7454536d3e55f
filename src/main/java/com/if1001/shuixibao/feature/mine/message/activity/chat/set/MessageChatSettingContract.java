/*
 * Declares both sides of the chat settings screen: the presenter loads group details and
 * blacklists a member, and the view receives each result.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.set;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupDetailBean;

public class MessageChatSettingContract {

    interface View extends IView {

        void showGroupData(GroupDetailBean bean);

        void showBlackList(BaseEntity entity);
    }

    interface Presenter extends IPresenter<View> {

        void getGroupData(int id);

        void addBlackList(int cid, int uid);
    }
}
