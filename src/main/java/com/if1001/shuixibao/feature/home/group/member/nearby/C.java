/*
 * Contract for the nearby-members screen: the view receives member and admin lists with a reload
 * flag, and the presenter loads members by location and sends follow requests.
 */
package com.if1001.shuixibao.feature.home.group.member.nearby;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MemberBean;

import java.util.List;

public class C {

    interface IV extends IView{
        void setMembers(boolean reload, List<MemberBean> members);

        void setAdmin(boolean reload, List<MemberBean> members);
    }

    interface IP extends IPresenter<IV>{
        void getMembers(boolean reload, int type, int cid, String keywords, double lng, double lat);


        void focus(int uid, int cid, Callback callback);
    }
}
