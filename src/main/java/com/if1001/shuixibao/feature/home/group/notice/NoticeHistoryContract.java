/*
 * Contract between the notice-list screen and its presenter. The presenter fetches pages of
 * notices for a cid and deletes a notice by its id, and the view receives each page and the delete
 * reply.
 */
package com.if1001.shuixibao.feature.home.group.notice;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.NoticeBean;

import java.util.List;

public class NoticeHistoryContract {
    interface NoticeHistoryView extends IView {
        void setNoticeHistory(boolean isRefresh,List<NoticeBean> noticeHistoryList);
        void setDeleteNotice(BaseEntity deleteNoticeBaseEntity);
    }

    interface INoticeHistoryPresenter extends IPresenter<NoticeHistoryView> {
        void getNoticeHistory(boolean isRefresh,int cid);
        void getDeleteNotice(String nid);
    }
}
