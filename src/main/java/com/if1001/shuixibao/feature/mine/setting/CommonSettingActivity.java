/*
 * The settings screen. Its entries start logout, the privacy rules screen, profile editing and
 * account safety. It loads no data. The role read from the intent decides which profile editor
 * opens when that entry is tapped.
 */
package com.if1001.shuixibao.feature.mine.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.container.ContainerActivity;
import com.if1001.shuixibao.feature.mine.account_safe.AccountSafeActivity;
import com.if1001.shuixibao.feature.mine.edit.EditInfoActivity;
import com.if1001.shuixibao.feature.mine.edit.edituser.EditUserFragment;
import com.if1001.shuixibao.feature.mine.setting.privacyRuler.PrivacyRulerActivity;

public class CommonSettingActivity extends BaseMvpActivity {

    /**
     * The role from the intent's role extra, 0 when absent. It is set in initView and checked by
     * editUserInfo.
     */
    private int ROLE;

    @Override
    protected BasePresenter initPresenter() {
        // An anonymous presenter with no model. getModel returns null, so there is no model to
        // call through it.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_common_setting;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("设置" );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化界面和数据
     */
    private void initView() {
        ROLE = getIntent().getIntExtra("role", 0);

    }

    @OnClick(R.id.btn_logout)
    void logout() {
        // Logout is handed to the application object.
        IfApp.getInstance().logout();
    }

    @OnClick(R.id.tv_privacy_rule)
    void updatePassword() {
        ActivityUtils.startActivity(PrivacyRulerActivity.class);
    }

    @OnClick(R.id.tv_edit_user_info)
    void editUserInfo() {
        // Role 1 opens EditInfoActivity. Roles 2 to 4 host EditUserFragment in ContainerActivity
        // with isShowTitle set to true. Any other role only shows a no-permission toast; this
        // includes 0, the value when the extra is missing.
        switch (ROLE) {
            case 1:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            case 2:
            case 3:
            case 4:
                ContainerActivity.startActivity(CommonSettingActivity.this, EditUserFragment.class,
                        new BundleHelper().putBoolean("isShowTitle", true)
                        .getBundle());
                break;
            default:
                ToastUtils.showShort("暂无此权限！");
                break;
        }
    }

    @OnClick(R.id.tv_account_safe)
    void accountSafe(){
        ActivityUtils.startActivity(AccountSafeActivity.class);
    }
}
