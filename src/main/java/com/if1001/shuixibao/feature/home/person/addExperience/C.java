/*
 * Declares the contract between the experience editor's view and its presenter. The presenter
 * sends either an upload request or a rules request, and the view receives the server's reply
 * through the matching setter.
 */
package com.if1001.shuixibao.feature.home.person.addExperience;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {
    interface NewTalentView extends IView {
        /**
         * 上传阅历
         */
        void setUpload(BaseEntity entity);

        /**
         * 获取上传规则
         */
        void setUploadData(UploadConfEntity data);
    }

    /**
     * P implements this: it drops empty optional strings from the request, requires content, and
     * reports rejected input with a toast instead of calling the view.
     */
    interface INewTalentPresenter extends IPresenter<NewTalentView> {
        /**
         * 上传阅历
         */
        void getUpload(int category_id,String content, String subtitle,String image_file_url,String video_file_url,String audio_file_url);

        /**
         * 获取上传规则
         */
        void getUploadData();
    }
}
