/*
 * Contract between the member-list presenter and its view. The presenter loads pages of members
 * and changes a member's identity, and the view receives each page and each identity-change reply.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.slideMaster;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class C {
    interface IP extends IPresenter<IV> {
        void getMembers(boolean isRefresh, int cid, String key, int type, int cate);

        void getUpdateIdentity(int cid, int id, int identity);
    }

    interface IV extends IView {
        void showMembers(boolean isRefresh, List<MemberEntity> members, int total);

        void showUpdateIdentity(BaseEntity entity);
    }
}
