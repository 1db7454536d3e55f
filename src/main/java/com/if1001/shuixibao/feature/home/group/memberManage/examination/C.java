/*
 * Contract for the member review list: IP is what the fragment asks of its presenter (paged member
 * loading and a review verdict), and IV is how the results come back to it.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class C {
    interface IP extends IPresenter<IV> {
        void getMembers(boolean isRefresh,int cid, String keyword, int type,int cate);

        void examination(int cid, int memberId, int result);
    }

    interface IV extends IView {
        void showMembers(boolean isRefresh, List<MemberEntity> members, int total);
        void showExaminationResult(BaseEntity result);
    }
}
