/*
 * Shows a fixed deputy-owner permissions page. It inflates a layout and sets the navigation title,
 * and it loads no data. AdminActivity opens it from the tv_authority text.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

//副圈主权限
public class AuthorityActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter initPresenter() {
        // The presenter exists only to satisfy BaseMvpActivity. Its model is null, and nothing in
        // this class calls the presenter.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_slide_master_authority;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationbar) {
        super.setNavigationBarLisener(navigationbar);
        navigationbar.setMainTitle("副圈主权限");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initData() {
    }

    private void initView() {

    }

}
