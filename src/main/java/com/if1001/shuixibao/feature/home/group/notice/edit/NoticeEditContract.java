/*
 * Declares the view and presenter interfaces that connect the notice editing screen to its
 * presenter.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class NoticeEditContract {

    /**
     * Methods the presenter calls to hand loaded group, announcement, upload settings and notice
     * data to the screen.
     */
    interface INoticeEditView extends IView {
        void setGroupData(GroupDetailBean data);

        void showAnnouncement(ForumAnnouncement data);

        void initUpload(UploadConfEntity entity);

        void setNoticeDetail(NoticeBean data);
    }

    /**
     * Requests the screen can issue; the write operations take a Callback, and getUploadConf takes
     * the scene string that is sent as "sence".
     */
    interface INoticeEditPresenter extends IPresenter<INoticeEditView>{
        void getUpdateGroupDesc(int id, String desc, Callback callback);

        void getPostNotice(int id, String title, String content, Callback callback);

        void getNoticeDetail(int id);

        void getUpdateNotice(int id, String title, String content, Callback callback);

        void getGroupData(int id);

        void getAnnouncement(int id);

        void getUploadConf(String sence);

        void updateForumPost(int id, int cid, String title, String content, Callback callback);

        void buildForumPost(int id, int cid, String title, String content, Callback callback);
    }
}
