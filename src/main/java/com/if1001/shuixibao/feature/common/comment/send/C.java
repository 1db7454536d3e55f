/*
 * Declares the contract for the comment-sending screen: the presenter fetches upload settings and
 * posts a comment, and the view receives the upload configuration and the posted comment's gift
 * result.
 */
package com.if1001.shuixibao.feature.common.comment.send;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {

    interface IP extends IPresenter<IV> {

        void getUploadConf();

        void comment(int tid, int cid, String content, String ImageUrl);
    }

    interface IV extends IView {

        void initUpload(UploadConfEntity uploadConf);

        void commentResult(Gift gift);
    }
}
