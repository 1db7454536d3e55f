/*
 * Defines the contract for creating or editing a theme category. The presenter posts or updates a
 * category, fetches upload settings for its header image and checks the account. The view receives
 * the upload settings and the account result, while updateTheme reports through its own Callback.
 */
package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class C {

    public interface IP extends IPresenter<IV> {

        void postTheme(int cid, String categoryName, int isFree, String price, String imageUrl,int themeType,int num);

        void uploadParam();

        void updateTheme(int id,int cid, String categoryName, int isFree, String price, String imageUrl,int num,Callback callback);

        void checkAccount();
    }

    public interface IV extends IView {
        void showUploadParam(UploadConfEntity result);

        void showCheckAccountResult(AccountExist result);
    }
}
