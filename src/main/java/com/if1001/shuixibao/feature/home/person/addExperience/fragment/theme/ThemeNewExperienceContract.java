/*
 * Declares the contract between the theme experience screen and its presenter. The presenter
 * requests the experience categories, the upload rules and the post upload. The view receives each
 * result through the matching callback: categories as a list, the upload as a BaseEntity, the
 * rules as an UploadConfEntity.
 */
package com.if1001.shuixibao.feature.home.person.addExperience.fragment.theme;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

public class ThemeNewExperienceContract {

    interface View extends IView {

        void showGetBrillianceCategory(List<KindEntity> entities);

        void setUpload(BaseEntity entity);

        void setUploadData(UploadConfEntity entity);

    }

    interface Presenter extends IPresenter<View> {

        void getBrillianceCategory();

        void getUpload(int id, String title, String content, String masterImg, int typeId);

        void getUploadData();

    }
}
