/*
 * Declares the two sides of the transfer screen: the view takes member pages and the transfer
 * result, and the presenter takes requests for a page of members by circle and keyword, and for a
 * transfer to a user id.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

@Deprecated
public class GroupTransferActivityContract {

    interface View extends IView {
        void setMemberList(boolean refresh, List<MemberEntity> data);

        void showTransferCircle(BaseEntity data);
    }


    interface Presenter extends IPresenter<View> {
        void getMemberList(int cid, String keywords, boolean showLoad);

        void transferCircle(int cid, int uid);
    }
}
