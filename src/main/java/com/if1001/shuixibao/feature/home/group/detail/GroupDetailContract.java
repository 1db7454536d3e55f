/*
 * Declares both sides of the group detail screen. The view side lists the methods a presenter
 * pushes results into. The presenter side lists the requests it accepts, keyed by group id, with a
 * Callback for actions whose result the caller handles.
 */
package com.if1001.shuixibao.feature.home.group.detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class GroupDetailContract
{



    interface GroupDetailView extends IView
    {
        void setGroupData(GroupDetailBean bean);

        void setUploadData(UploadConfEntity entity);

        void setPunchSuccess(PunchSuccessEntity entity);

        void refreshData();

        void shareResult(Gift gift);

        /**
         * Receives only a count; the presenter passes the number taken from the response, not the
         * whole entity.
         */
        void setGroupSystemMsg(int num);
    }

    interface IGroupDetailPresenter extends IPresenter<GroupDetailContract.GroupDetailView>
    {
        void getGroupData(int cid);

        void getUploadData();

        /**
         * examineMsg and examineFileUrl may be empty, in which case the presenter leaves them out
         * of the request.
         */
        void getJoinGroup(int cid, String examineMsg, String examineFileUrl, Callback callback);

        void getPunchSuccess(int cid);

        void shareApp();

        void postQuestion(int cid, String content, Callback callback);

        void deleteGroup(int id, Callback callback);

        void getQuit(int id, Callback callback);
        void getGroupSystemMsg(int cid,int type);
    }



}
