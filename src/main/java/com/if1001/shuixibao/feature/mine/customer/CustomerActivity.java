/*
 * Shows the customer service screen from a static layout, with its title set in the navigation
 * bar. It makes no requests, so its presenter is an empty anonymous one whose model is null.
 */
package com.if1001.shuixibao.feature.mine.customer;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

/*
 * 客服中心
 * */
public class CustomerActivity extends BaseMvpActivity {
    @Override
    protected int getLayout() {
        return R.layout.if_activity_customer;
    }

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
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("示例客服中心");
    }
}
