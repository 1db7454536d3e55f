/*
 * Shows a pull-to-refresh, load-more list of IncomePay rows and always asks its presenter for
 * category 1. Once the view is created, it registers the refresh callbacks and the adapter, then
 * requests the first page. The presenter answers through the view methods in a fixed order: paging
 * state, the empty placeholder, the rows, and finally closing the refresh indicators.
 */
package com.if1001.shuixibao.feature.mine.income.fragment.income;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.IncomeAdapter;
import com.if1001.shuixibao.feature.mine.entity.BalanceType;
import com.if1001.shuixibao.feature.mine.entity.IncomePay;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IncomeFragment extends BaseMvpFragment<IncomePresenter> implements IncomeContract.IncomeView, OnRefreshLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private IncomeAdapter incomeAdapter;

    /**
     * Returns a new instance on every call, with nothing cached.
     */
    public static IncomeFragment getInstance() {
        return new IncomeFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected IncomePresenter initPresenter() {
        return new IncomePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // show relies on incomeAdapter, which initView assigns, so initView has to run before any
        // data is requested.
        initData();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(getContext(), rv_list);
        incomeAdapter = new IncomeAdapter(BalanceType.INCOME, null);
        rv_list.setAdapter(incomeAdapter);
    }

    private void initData() {
        showLoading();
        mPresenter.getData(true, 1);
    }

    /**
     * On refresh the current rows are dropped before new ones are added. A null or empty page adds
     * nothing, so a refresh with no rows leaves the list empty, while a load-more with no rows
     * leaves it unchanged.
     */
    private void show(boolean isRefresh, List<IncomePay> entityList) {
        showContent();
        if (isRefresh) {
            incomeAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(entityList)) {
            incomeAdapter.addData(entityList);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            // Passing false makes the presenter keep its page counter, so the rows are appended.
            mPresenter.getData(false, 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // Passing true makes the presenter restart from page 1, and show then clears the
            // adapter.
            mPresenter.getData(true, 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadDataComplete() {
        try {
            // Both indicators are closed, whichever of refresh or load-more started the request.
            // The catch swallows the NullPointerException thrown when unbind has already set
            // refresh to null.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isTrue) {
        try {
            refresh.setNoMoreData(isTrue);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void showNoData() {
        // The presenter toggles this only after a refresh, so load-more pages never change it.
        rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHasData() {
        rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showData(boolean isRefresh, List<IncomePay> entityList) {
        show(isRefresh, entityList);
    }
}
