/*
 * Defines the contract between the forum list screen and its presenter: IV receives a page of
 * forum posts and an announcement, and IP requests both by cid.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.question.forum;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.ForumBean;

import java.util.List;

public class C {

    interface IV extends IView {

        /**
         * When refresh is true, list replaces the shown posts instead of being appended to them.
         */
        void showForumList(boolean refresh, List<ForumBean> list);

        void showAnnouncement(ForumAnnouncement data);

    }

    interface IP extends IPresenter<IV> {

        void getForumList(boolean refresh, int cid);

        void getAnnouncement(int cid);

    }

}
