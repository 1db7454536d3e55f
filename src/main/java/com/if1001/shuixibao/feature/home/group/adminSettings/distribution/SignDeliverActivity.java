/*
 * Shows a screen titled "打卡报名与分销" using its own layout; the activity adds no listeners or data
 * loading of its own beyond what its base class does.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.distribution;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

/**
 * 群组设置 - 打卡报名与分销
 */
public class SignDeliverActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);

        navigationBar.setMainTitle("打卡报名与分销");
    }


    @Override
    protected BasePresenter initPresenter() {
        // The presenter is an anonymous stub whose getModel returns null, so this screen has no
        // model to request data through.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_sign_deliver;
    }
}
