package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.fragment.forum;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;

import java.util.List;

/**
 * Contract for the forum manager screen: ForumManagerFragment implements View and calls Presenter.
 */
public class ForumManagerContract {
    interface View extends IView {
        /**
         * 获取公告
         */
        void showAnnouncement(ForumAnnouncement obj);

        /**
         * 发表，审核圈子帖子接口
         * @param message
         */
        void showCheckThread(BaseEntity message);

        /**
         * 获取圈子帖子列表接口
         * @param isRefresh 是否刷新
         * @param data   数据
         */
        void showCircleForum(boolean isRefresh, List<ForumBean> data);
    }

    /**
     * The fragment passes status 1 for the published list and 2 for the review list to
     * getCircleForum. For getCheckThread it passes 1 to pass a post (empty reason) and 2 to reject
     * it with the entered reason.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 获取公告
         * @param cid
         */
        void getAnnouncement(int cid);

        /**
         * 发表，审核圈子帖子接口
         * @param tid
         * @param cid
         * @param status
         */
        void getCheckThread(int tid, int cid,int status, String reason, Callback callback);

        /**
         * 获取圈子帖子列表接口
         * @param isRefresh 是否刷新
         * @param cid
         * @param status
         */
        void getCircleForum(boolean isRefresh,int cid,int status);
    }
}
