/*
 * Screen that shows four money amounts and links to related pages. On creation it asks the
 * presenter for data, and the presenter later calls showData with the entity, which fills the four
 * TextViews. Each click handler either starts another activity or shows an explanatory toast taken
 * from a string resource. The TextViews are injected by the generated binding before any of these
 * handlers or showData can run.
 */
package com.if1001.shuixibao.feature.mine.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.account_safe.open.OpenAccountActivity;
import com.if1001.shuixibao.feature.mine.account_safe.withdraw.WithdrawActivity;
import com.if1001.shuixibao.feature.mine.entity.MoneyManageEntity;
import com.if1001.shuixibao.feature.mine.income.BalanceDetailActivity;
import com.if1001.shuixibao.feature.mine.income.total.TotalIncomeActivity;
import com.if1001.shuixibao.feature.mine.rechargeWithdraw.RechargeListActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;

public class MoneyManageActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R.id.tv_today_income)
    TextView tv_today_income;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_wait_income)
    TextView tv_wait_income;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * The recharge and withdraw handlers share this field and overwrite it on each click, so it
     * only holds the most recently built Intent.
     */
    private Intent intent;


    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("资金管理");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once per onCreate, so a recreated activity fetches its data again.
        initData();
    }

    private void initData() {
        mPresenter.getData();
    }

    @OnClick(R.id.rl_income_detail)
    void incomeDetail() {
        ActivityUtils.startActivity(TotalIncomeActivity.class);
    }

    @OnClick(R.id.rl_balance_detail)
    void balanceDetail() {
        ActivityUtils.startActivity(BalanceDetailActivity.class);
    }

    @OnClick(R.id.rl_withdraw_detail)
    void withdraw_detail(){
        // Both list links open the same activity, which tells them apart by the "type" extra: 1
        // here, 2 for recharge.
        intent = new Intent(getApplicationContext(),RechargeListActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
    @OnClick(R.id.rl_recharge_detail)
    void recharge_detail(){
        intent = new Intent(getApplicationContext(),RechargeListActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }
    @OnClick(R.id.ll_wait_income_desc)
    void wait_income_desc(){
        CustomDialogUtil.getInstance().showToast(this,getResources().getString(R.string.if_wait_income));
    }
    @OnClick(R.id.ll_today_income)
    void today_income(){
        CustomDialogUtil.getInstance().showToast(this,getResources().getString(R.string.if_today_income));
    }
    @OnClick(R.id.ll_total_income)
    void total_income(){
        CustomDialogUtil.getInstance().showToast(this,getResources().getString(R.string.if_total_income));
    }

    @OnClick(R.id.tv_apply_withdraw)
    void withdraw() {
        ActivityUtils.startActivity(WithdrawActivity.class);
    }


    @Override
    public void showData(MoneyManageEntity entity) {
        // Each amount falls back to "0.00元" when the string is null or empty; otherwise the unit
        // is appended, so "12.5" shows as "12.5元". tv_today_income is filled from getTotal_income,
        // tv_total_income from getSettled_income and tv_wait_income from getEstimate_income.
        tv_balance.setText(TextUtils.isEmpty(entity.getBalance())?"0.00元":entity.getBalance().concat("元"));
        tv_today_income.setText(TextUtils.isEmpty(entity.getTotal_income())?"0.00元":entity.getTotal_income().concat("元"));
        tv_wait_income.setText(TextUtils.isEmpty(entity.getEstimate_income())?"0.00元":entity.getEstimate_income().concat("元"));
        tv_total_income.setText(TextUtils.isEmpty(entity.getSettled_income())?"0.00元":entity.getSettled_income().concat("元"));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_money_manage;
    }

    @OnClick(R.id.rl_apply_for_account)
    void openAccount(){
        ActivityUtils.startActivity(OpenAccountActivity.class);
    }


}
