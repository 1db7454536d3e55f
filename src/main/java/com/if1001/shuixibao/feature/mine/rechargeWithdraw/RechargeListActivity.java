/*
 * Shows one list screen for either withdrawal or recharge records, chosen by the intent's type
 * extra. Type 1 loads withdrawal pages through the presenter. Type 2 shows the empty state without
 * making a request. Refresh and load-more reach the presenter only for type 1; for any other type
 * the spinner is ended at once. The presenter calls back with each page, which replaces or extends
 * the adapter's rows, then ends the animation and sets whether more data exists.
 */
package com.if1001.shuixibao.feature.mine.rechargeWithdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.RechargeWithdrawAdapter;
import com.if1001.shuixibao.feature.mine.entity.BalanceType;
import com.if1001.shuixibao.feature.mine.entity.WithdrawEntity;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RechargeListActivity extends BaseMvpActivity<Presenter> implements Contract.ContractView, OnRefreshLoadMoreListener {

    /**
     * The record type from the intent: 1 for withdrawals, 2 for recharges, 0 when the extra is
     * absent. It picks the title, the first load, and whether refresh and load-more fetch
     * anything.
     */
    private int type;
   @BindView(R.id.refresh) SmartRefreshLayout refresh;
   @BindView(R.id.rv_list) RecyclerView rv_list;
   @BindView(R.id.rl_empty)
   RelativeLayout rl_empty;
   private RechargeWithdrawAdapter mAdapter;
   /**
    * Captured in setNavigationBarLisener. initView sets the title through it, so it must already
    * be set when initView runs.
    */
   private NavigationBar navigationBar;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // initView uses the bound views and navigationBar, so it runs only after super.onCreate
        // has returned.
        initView();
    }

    private void initView() {
        RecyclerUtil.initList(getApplicationContext(), rv_list);
        refresh.setOnRefreshLoadMoreListener(this);
        // The adapter starts with no rows; show fills it as pages arrive.
        mAdapter = new RechargeWithdrawAdapter(BalanceType.INCOME, null);
        rv_list.setAdapter(mAdapter);

        type = getIntent().getIntExtra("type", 0);
        // Any type other than 1 or 2, including 0, leaves the title unchanged.
        switch (type) {
            case 1:
                navigationBar.setMainTitle("提现记录");
                break;
            case 2:
                navigationBar.setMainTitle("充值记录");
                break;
        }

        initData(type);
    }

    private void initData(int type) {
        switch (type) {
            case 1:
                // The loading state stays until the first page reaches show, which calls
                // showContent.
                showLoading();
                mPresenter.getWithdrawData(true);
                break;
            case 2:
                // No recharge request is made. The empty state is shown at once.
                showEmpty(R.string.if_no_data, R.mipmap.if_bg_no_data);
                break;
        }
    }

    /**
     * On refresh the old rows are cleared first, so a refresh that returns an empty page leaves
     * the list empty. On load-more, rows are appended. A null or empty page adds nothing in either
     * case.
     */
    private void show(boolean refresh, List<WithdrawEntity> data) {
        showContent();
        if (refresh) {
            mAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showWithdrawData(boolean refresh, List<WithdrawEntity> data) {
        show(refresh, data);
    }

    @Override
    public void showRechargeData(boolean refresh, List<WithdrawEntity> data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Type 1 asks for the next page. Other types only end the load-more animation, since
        // nothing is fetched for them. A NullPointerException here is printed rather than thrown.
        try {
           if (type == 1) {
               mPresenter.getWithdrawData(false);
           } else {
               refreshLayout.finishLoadMore();
           }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            if (type == 1) {
                mPresenter.getWithdrawData(true);
            } else {
                refreshLayout.finishRefresh();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadDataComplete() {
        // The same callback ends both a refresh and a load-more, so both are finished. A
        // NullPointerException is swallowed.
        try {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        try {
            // True disables further load-more after the last page; false enables it again, for
            // example after a refresh.
            refresh.setNoMoreData(isFinish);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showNoData() {
        rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHasData() {
        rl_empty.setVisibility(View.GONE);
    }
}
