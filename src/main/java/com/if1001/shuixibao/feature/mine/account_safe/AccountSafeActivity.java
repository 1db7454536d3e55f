/*
 * Shows the account-and-security settings screen. It inflates its layout, titles the navigation
 * bar, and maps five tappable rows to actions through Butter Knife's @OnClick. Three rows start
 * other activities through ActivityUtils, and two only show a short toast from a string resource.
 */
package com.if1001.shuixibao.feature.mine.account_safe;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.bank.CardsActivity;
import com.if1001.shuixibao.feature.mine.account_safe.open.OpenAccountActivity;
import com.if1001.shuixibao.feature.mine.account_safe.transPassword.TransPasswordActivity;

public class AccountSafeActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter initPresenter() {
        // The base class requires a presenter; this anonymous one reports a null model because the
        // screen loads no data itself.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_account_safe;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        // Calls the base setup first, then sets the title.
        super.setNavigationBarLisener(mNavigationBar);
        mNavigationBar.setMainTitle("账户与安全");
    }

    /**
     * The handlers are package-private so that the binding class in this package can call them
     * directly.
     */
    @OnClick(R.id.tv_open_account)
    void openAccount() {
        ActivityUtils.startActivity(OpenAccountActivity.class);
    }

    @OnClick(R.id.tv_safe_problem)
    void safeProblem() {
        ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
    }

    @OnClick(R.id.tv_identity)
    void identity() {
        ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
    }

    @OnClick(R.id.tv_bank_info)
    void bank_info() {
        ActivityUtils.startActivity(CardsActivity.class);
    }

    @OnClick(R.id.trans_password)
    void trans_password() {
        ActivityUtils.startActivity(TransPasswordActivity.class);
    }
}
