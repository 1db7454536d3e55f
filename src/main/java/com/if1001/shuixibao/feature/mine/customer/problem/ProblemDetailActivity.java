/*
 * Shows a problem detail screen: the if_customer_problem_detail layout under a navigation bar with
 * a fixed title, backed by a presenter that sends no requests.
 */
package com.if1001.shuixibao.feature.mine.customer.problem;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;

public class ProblemDetailActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter initPresenter() {
        // The anonymous presenter's getModel returns null, so no model or API object exists for
        // this screen.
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
        navigationBar.setMainTitle("问题详情");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_customer_problem_detail;
    }

}
