/*
 * Declares the view and presenter contract of the sub-group tab. The presenter interface lists the
 * requests: a page of sub-groups, a sub-group's detail, visitor authorisation and a member list.
 * The view interface holds the callbacks that receive their results.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.group;

import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupInGroupEntity;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.entity.CircleInCircleDetailEntity;

import java.util.List;

/** Contract of the group's sub-group tab (圈中圈). */
public class C {
    public interface IV extends IView {
        /**
         * isRefresh tells the view whether to replace the list or append a page.
         */
        void showList(boolean isRefresh, List<GroupInGroupEntity> list);

        /**
         * GroupFragment compares num with its creation limit.
         */
        void showGroupInGroupNum(int num);

        void showCircleInCircleDetail(CircleInCircleDetailEntity entity);

        void showGetVisitorAuthorization(LoginChatEntity entity);

        void showCircleMember(List<MemberBean> members);
    }

    public interface IMemberPresenter extends IPresenter<IV> {
        void getList(boolean isRefresh, int cid);

        void getCircleInCircleDetail(String id, String cid, String type);

        /**
         * In GroupFragment's call, gid is the tapped sub-group's id and cid the group id; the
         * answer comes back through showGetVisitorAuthorization.
         */
        void getVisitorAuthorization(String gid, String cid);

        void getCircleMember(String gid);
    }
}
