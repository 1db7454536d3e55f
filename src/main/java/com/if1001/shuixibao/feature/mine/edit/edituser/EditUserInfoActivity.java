/*
 * Activity registered as the view half, C.IV, of the edit-user contract and typed to presenter P;
 * it overrides the base-class layout and presenter hooks, and its three show callbacks, which
 * receive presenter results, have empty bodies.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class EditUserInfoActivity extends BaseMvpActivity<P> implements C.IV {
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void showUserInfo(KnowMeEntity data) {

    }

    @Override
    public void showPostUserInfo(BaseEntity data) {

    }

    @Override
    public void showUploadConf(UploadConfEntity data) {

    }

    @Override
    protected P initPresenter() {
        return null;
    }
}
