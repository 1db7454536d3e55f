/*
 * Declares the view callbacks and presenter requests for creating, editing and loading a theme,
 * plus upload settings, a level lookup and an account check.
 */
package com.if1001.shuixibao.feature.home.group.theme.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Level;
import com.if1001.shuixibao.entity.ThemeDetail;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class NewThemeContract {
    interface NewThemeView extends IView {

        void setNewTheme(BaseEntity template);

        void setUpdateTheme(BaseEntity baseEntity);

        void setUploadConf(UploadConfEntity circleRule);

        void setLevel(Level level);

        void setThemeDetailData(ThemeDetail themeDetail);

        void showCheckAccountResult(AccountExist entity);
    }

    interface INewThemePresenter extends IPresenter<NewThemeView> {

        /**
         * NewThemePresenter sends the fifth argument as cid, the sixth as clock_at, the seventh as
         * is_free and the ninth as cate_id, so position, not the name here, decides each field.
         */
        void getNewTheme(String title, String content, String circleImgUrl,
                         String belong, int mediaType, String clockAt, boolean isChoose, String amount, int complaintCategory);

        void getUploadConf(int cid);

        void getLevel(int cid, int cateId);

        /**
         * The presenter sends the third argument, named belong here, as master_img and the fifth
         * as cid.
         */
        void getUpdateTheme(String title, String content, String belong, String circleImgUrl, int mediaType,
                                                    int id, String clockAt, boolean isChoose, String amount, int complaintCategory);

        void getThemeDetailData(int theme_id);

        void checkAccount();
    }
}
