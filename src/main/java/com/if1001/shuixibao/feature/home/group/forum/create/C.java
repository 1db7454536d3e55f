/*
 * Declares the view and presenter contracts for creating a forum post: the presenter submits posts
 * and fetches upload settings, and reports back through showPostResult and initUpload.
 */
package com.if1001.shuixibao.feature.home.group.forum.create;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {

    interface IV extends IView {

        void showPostResult(BaseEntity entity);

        void initUpload(UploadConfEntity uploadConfEntity);
    }

    interface IP extends IPresenter<IV> {
        void postForum(int cid,String title, String content, String reason);
        void getUploadConf();
    }

}
