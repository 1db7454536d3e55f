/*
 * Defines the contract between the member-list fragment and its presenter: IP lists the requests
 * the fragment makes, and IV lists the callbacks that carry results back. Each request has a
 * matching result method, for example ban with showBanResult and getMembers with showMembers.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.all;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class C {

    interface IP extends IPresenter<IV> {
        //获取全员成员列表
        void getMembers(boolean isRefresh, int cid, String keyword, int type, int cate);
        /**
         * The fragment passes 1 for the ban-chat item and 2 for the black-list item.
         */
        void ban(int cid, int id, int is_forbidden);
        void getUpdateIdentity(int cid, int id, int urole);
        void transfer(int cid, int uid);
    }

    interface IV extends IView {
        void showMembers(boolean isRefresh, List<MemberEntity> memberEntities, int count);
        void showBanResult(BaseEntity baseEntity);
        void showUpdateIdentity(BaseEntity baseEntity);
        void showTransferResult(BaseEntity baseEntity);
    }
}
