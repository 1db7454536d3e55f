package com.tortalia.chatmodule.ui.activity.home.teamMember;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.List;

/**
 * Contract between the member screen and its presenter.
 */
public class C {

    /**
     * Write operations report back through the DoResult they are given, not through the view.
     */
    public interface IP extends IPresenter<IV> {
        /**
         * @param tid 圈子ID
         * */
        void getMembers(String tid);
        /**
         * @param uid 被移除人UID
         * @param tid 圈子ID
         * */
        void removeMember(int uid, String tid, DoResult result);

        /**
         * @param uid 被移交人UID
         * @param tid 圈子ID
         * */
        void transfer(int uid, String tid, DoResult result);

        /**
         * @param uid 操作圈子成员UID
         * @param tid 圈子ID
         * */
        void setManager(int uid, String tid, int type, DoResult result);
    }

    /**
     * Receives both the flat member list and the same members grouped into headed sections.
     */
    public interface IV extends IView {
        void showMembers(List<MemberSection> members);

        void showMemberAll(List<MemberBean> all);
    }
}
