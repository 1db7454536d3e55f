/*
 * Declares the view and presenter roles for creating or updating a self-posted question with
 * optional image, audio and video links. The presenter takes the upload settings request, the
 * new-question request and the update request, and the view receives each matching reply.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class QuestionSelfContract {
    interface View extends IView {
        /**
         * 提问成功
         *
         * @param entity
         */
        void setSaveQuestion(BaseEntity entity);

        void showUpdateResult(BaseEntity e);

        void initData(UploadConfEntity entity);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The fourth argument is sent as the "content" field and the fifth as "image_file_url".
         */
        void getSaveQuestion(int cid, String question, int type, String content, String imageUrl, String audioUrl, String videoUrl);

        void update(int id, String content, String imageUrl, String videoUrl, String audioUrl);

        /**
         * A null cid is left out of the request entirely.
         */
        void getData(String sence, Integer cid);
    }
}
