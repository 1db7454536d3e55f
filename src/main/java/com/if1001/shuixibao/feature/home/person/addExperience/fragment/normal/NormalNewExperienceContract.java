/*
 * Pairs the view callbacks that list experience categories, report an upload result and receive
 * upload settings with presenter requests that fetch categories, submit a post and fetch those
 * settings; successful results come back through the matching view method.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

public class NormalNewExperienceContract {
    interface View extends IView {
        void showGetBrillianceCategory(List<KindEntity> kindEntities);
        void setUpload(BaseEntity baseEntity);
        void setUploadData(UploadConfEntity dataEntity);

    }

    interface Presenter extends IPresenter<View> {

        void getBrillianceCategory();
        /**
         * type is sent as the category id, content is required before anything is sent, and
         * extraContent only counts toward the has-input check.
         */
        void getUpload(int type,String content,String extraContent,String image_file_url,String video_file_url,String audio_file_url);
        void getUploadData();
    }
}
