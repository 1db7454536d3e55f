/*
 * Defines the two contracts for choosing a group member to take over a theme category. The
 * presenter fetches the member list and sends the transfer request, and the view receives the
 * member lists and the transfer outcome.
 */
package com.if1001.shuixibao.feature.home.group.member.choose;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.feature.home.group.member.MemberType;

import java.util.List;

public class C {

    interface MemberView extends IView {

        void showMembers(boolean refresh, List<MemberBean> admin, List<MemberBean> data);

        void transferResult(BaseEntity content);
    }

    interface IMemberPresenter extends IPresenter<MemberView> {
        void getMembers(boolean refresh, MemberType all, int cid, String keyword);

        void transferThemeCategory(int cid,int tcid, int touid);
    }
}
