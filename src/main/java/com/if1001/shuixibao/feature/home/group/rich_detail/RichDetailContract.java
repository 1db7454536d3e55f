/*
 * Declares the two requests RichDetailActivity makes of its presenter, and the two view callbacks
 * through which the presenter hands back a notice or a group announcement.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.NoticeBean;

public class RichDetailContract {

    interface IRichDetailPresenter extends IPresenter<RichDetailView>{


        /**
         * 获取详情
         */
        void setNoticeDetail(String id);

        /**
         * 获取圈子公告
         */
        void getAnnouncement(int cid);

    }


    interface RichDetailView extends IView {

        /**
         * Receives the result of IRichDetailPresenter.setNoticeDetail; the matching names pair
         * each request with its reply.
         */
        void setNoticeDetail(NoticeBean bean);

        void showAnnouncement(ForumAnnouncement bean);
    }
}
