/*
 * Pairs the view and presenter interfaces of the single-chat settings screen; the view only
 * receives member details, while blacklisting and friend removal report through DoResult.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;

public class Contract {

    public interface IV extends IView {
        void showMemberDetail(MemberDetailBean memberDetailBean);
    }


    public interface IP extends IPresenter<IV> {
        void setChatTop();

        void joinBlackList(String uid, int status, DoResult doResult);

        void removeFriend(String uid, DoResult result);

        void getMemberDetail(String uid);
    }
}
