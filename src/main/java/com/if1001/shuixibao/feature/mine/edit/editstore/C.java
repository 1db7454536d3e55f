/*
 * Contracts for the store editor. The presenter's getData loads the profile and upload settings
 * into showData, and getEditInfo sends the name, description and image path, answered through
 * showResult.
 */
package com.if1001.shuixibao.feature.mine.edit.editstore;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.feature.mine.entity.UserAndUpload;

public class C {
    interface VM extends IView {
        void showData(UserAndUpload userInfo);
        void showResult(BaseEntity baseEntity);
    }
    interface IP extends IPresenter<VM> {
        void getData();
        void getEditInfo(String storeName, String storeDesc, String image);
    }
}
