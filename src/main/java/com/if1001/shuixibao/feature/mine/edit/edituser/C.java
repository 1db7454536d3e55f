/*
 * Declares the contract between the user-profile edit screen and its presenter. The view side
 * receives the loaded profile, the result of a save and the upload configuration, and the
 * presenter side loads the first and last of these and posts the eleven profile values.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {

    interface IV extends IView {
        void showUserInfo(KnowMeEntity userInfoEntity);

        void showPostUserInfo(BaseEntity baseEntity);

        void showUploadConf(UploadConfEntity confEntity);
    }

    interface IP extends IPresenter<IV> {
        void getUserInfo();

        /**
         * gender is an int code: EditUserFragment sends 3 for "未知", 1 for "男" and 2 for any other
         * text.
         */
        void postUserInfo(String bg_image,
                          String headimg,
                          String nickname,
                          int gender,
                          String birthday,
                          String school,
                          String address,
                          String occupation,
                          String hobby,
                          String self_desc,
                          String video);


        void getUploadConf();
    }

}
