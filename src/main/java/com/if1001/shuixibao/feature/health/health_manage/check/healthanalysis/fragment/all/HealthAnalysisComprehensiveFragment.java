/*
 * Shows the comprehensive health analysis list inside a pull-to-refresh layout, with a default
 * empty panel visible until data arrives. Once the view exists it asks its presenter for the
 * report. The presenter calls back showHasData or showNoData, then showCheckReport, then
 * showLoadDataComplete. showCheckReport also posts the VIP flag on the event bus, which is how the
 * host activity learns whether to show its tabs.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.all;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;
import com.if1001.shuixibao.feature.adapter.healthy.report.analysis.HealthyReportAnalysisAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HealthAnalysisComprehensiveFragment  extends BaseMvpFragment<HealthAnalysisComprehensivePresenter> implements HealthAnalysisComprehensiveContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    HealthyReportAnalysisAdapter mAdapter;

    public static HealthAnalysisComprehensiveFragment newInstance() {
        HealthAnalysisComprehensiveFragment healthAnalysisComprehensiveFragment = new HealthAnalysisComprehensiveFragment();

        return healthAnalysisComprehensiveFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_health_analysis_comprehensive;
    }

    @Override
    protected HealthAnalysisComprehensivePresenter initPresenter() {
        return new HealthAnalysisComprehensivePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData runs first so the empty panel is visible during the first request, and initRv
        // sets up the adapter before the request that will fill it.
        initData();
        initRv();
    }

    private void initData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Load-more is turned off; a refresh reloads the whole report.
        refresh_layout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);

        mAdapter = new HealthyReportAnalysisAdapter(getActivity(), null);
        rv_list.setAdapter(mAdapter);

        mPresenter.getCheckReport(1);
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckReport(boolean isVip, List<CheckReportAnalysisEntity.DataBean> datas) {
        // 4098: tells the host activity whether the user is a VIP
        DataRefreshEvent dataRefreshEvent = new DataRefreshEvent(4098);
        // The flag is posted on every load, refreshes included, so the activity's layout follows
        // the latest answer.
        dataRefreshEvent.setObject(isVip);
        RxBus.INSTANCE.post(dataRefreshEvent);

        // The adapter's list is cleared and refilled in place rather than replaced, and a null
        // list just leaves it empty; a full notifyDataSetChanged then redraws every row.
        mAdapter.getData().clear();
        if (datas != null) {
            mAdapter.getData().addAll(datas);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadDataComplete() {
        // Both finish calls are made so the indicator stops whichever action started the load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the full report with the same type as the first load.
        mPresenter.getCheckReport(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
