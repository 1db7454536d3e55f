/*
 * Defines the two contracts for the processed-member screen. The presenter fetches a filtered page
 * of group members and changes one member's ban state. The view receives the member page, and it
 * receives the result of the ban change.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.proccess;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class C {

    interface IP extends IPresenter<IV> {

        void getMembers(boolean isRefresh, int cid, String keyword,int type,int cate);

        void releaseBlack(int cid, int id,int isForbidden);
    }

    interface IV extends IView {

        void showMembers(boolean isRefresh, List<MemberEntity> data,int total);

        void showReleaseBlackList(BaseEntity content);
    }
}
