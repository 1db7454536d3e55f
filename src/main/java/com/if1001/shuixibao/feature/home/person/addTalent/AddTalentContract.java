/*
 * Declares the talent-posting contract. The presenter uploads a talent post or fetches the upload
 * rules, and View2 receives either the upload result or the rules entity.
 */
package com.if1001.shuixibao.feature.home.person.addTalent;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class AddTalentContract {

    interface View2 extends IView {

        void setUpload(BaseEntity entity);

        void setUploadData(UploadConfEntity entity);
    }

    interface Presenter extends IPresenter<View2> {

        void getUpload(int id, String title, String content, String gallanyid, String file, String audio);

        void getUploadData();

    }
}
