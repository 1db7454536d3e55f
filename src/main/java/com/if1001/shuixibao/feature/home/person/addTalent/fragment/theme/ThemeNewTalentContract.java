/*
 * Contract for a screen that loads categories and upload settings and submits a new entry. The
 * presenter's three request methods each answer through one matching view callback: categories to
 * showGetBrillianceCategory, the submit result to setUpload and the settings to setUploadData.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.theme;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

public class ThemeNewTalentContract {
    interface View extends IView {
        void showGetBrillianceCategory(List<KindEntity> kindEntityList);

        void setUpload(BaseEntity baseEntity);

        void setUploadData(UploadConfEntity uploadConfEntity);
    }

    interface Presenter extends IPresenter<ThemeNewTalentContract.View> {
        void getBrillianceCategory();

        /**
         * The presenter below sends isTheme unchanged as is_theme and sends mImageListStr as
         * master_img. If mContent is empty, it returns before building any request.
         */
        void getUpload(int kindId, String mContent, String mTitle, String mImageListStr, int isTheme);

        void getUploadData();
    }
}
