/*
 * Pairs the forum list presenter and view: the presenter fetches one page of forum posts by type,
 * and the view shows it, either replacing or appending.
 */
package com.if1001.shuixibao.feature.home.custom.more.commulicate;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;

import java.util.List;

class CommunicateContract {

    interface IP extends IPresenter<IV> {
        void getForumList(boolean isRefresh, int type);
    }

    interface IV extends IView {
        void showForumList(boolean isRefresh, List<ForumItemBean> forumList);
    }

}
