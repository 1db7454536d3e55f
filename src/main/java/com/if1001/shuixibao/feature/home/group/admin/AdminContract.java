/*
 * Contract between the admin screen and its presenter: requests for group data and per-type
 * message counts, and view callbacks that receive the record and two counts.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Admin;

public class AdminContract {

    interface IAdminPresenter extends IPresenter<AdminView> {
        void getAdminData(int gid);
        void getGroupSystemMsg(int cid, int type);
    }

    interface AdminView extends IView {
        void setAdminData(Admin admin);
        void setGroupCommunicateMsg(int num);
        void setGroupMemberMsg(int num);
    }
}
