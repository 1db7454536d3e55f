/*
 * Shows a system-permissions screen whose five rows (phone, photo, mic, location, take) all open
 * the same permission settings page through PermissionPageUtils. The presenter is an anonymous
 * BasePresenter whose model is null, so the screen makes no data requests.
 */
package com.if1001.shuixibao.feature.mine.setting.ruler;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.PermissionPageUtils;

public class RulerActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("系统权限");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_ruler;
    }

    /**
     * All five row ids are bound to this one handler, so every row opens the same settings page
     * whichever permission row was tapped.
     */
    @OnClick({R.id.ll_phone, R.id.ll_photo, R.id.ll_mic, R.id.ll_location, R.id.ll_take})
    void onClickSetting() {
        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(this);
        permissionPageUtils.jumpPermissionPage();
    }
}
