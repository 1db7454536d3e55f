/*
 * Declares how the member list screen and its presenter talk: the presenter loads member pages and
 * toggles follows, and the view receives members and admins with a flag that says whether to
 * replace or append.
 */
package com.if1001.shuixibao.feature.home.group.member.all;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MemberBean;

import java.util.List;

public class MemberContract {
    interface MemberView extends IView {
        void setMembers(boolean isRefresh, List<MemberBean> beans);
        void setAdmin(boolean isRefresh, List<MemberBean> beans);

    }

    interface IMemberPresenter extends IPresenter<MemberView> {
        void getMembers(boolean isRefresh,int type,int cid,String keywords);
        void getFocus(int userId ,int cid, Callback callback);
    }
}
