/*
 * Shows a pull-to-refresh, paged list of check report records and opens a report's detail screen
 * when a row is tapped. Once the view exists, the empty placeholder is shown, the list is set up,
 * and a first refresh request goes to the presenter. Pull and scroll gestures then call the
 * presenter again. The presenter answers through showCheckReport, the has-data and no-data calls,
 * and the load-state calls. The adapter's list is the only copy of the rows, and only refresh
 * results clear it.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.sub;

import android.content.Intent;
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

import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;
import com.if1001.shuixibao.feature.adapter.healthy.report.records.HealthyReportRecordsAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.reportdetail.CheckReportDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HealthRecordsSubItemFragment extends BaseMvpFragment<HealthRecordsSubItemPresenter> implements HealthRecordsSubItemContract.View, OnRefreshLoadMoreListener {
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
  HealthyReportRecordsAdapter mAdapter;

  public static HealthRecordsSubItemFragment newInstance() {
    return new HealthRecordsSubItemFragment();
  }

  @Override
  protected HealthRecordsSubItemPresenter initPresenter() {
    return new HealthRecordsSubItemPresenter();
  }

  @Override
  protected int getLayout() {
    return R.layout.if_fragment_health_records_sub_item;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initData runs first so the placeholder stays visible until the first refresh result reports
    // rows; initRv then sends that first request.
    initData();
    initRv();
  }

  private void initRv() {
    refresh_layout.setOnRefreshLoadMoreListener(this);
    rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new HealthyReportRecordsAdapter(getActivity(), null);
    // The listener reads the tapped row from the adapter's current list by position. Only taps on
    // ll_container act, and they pass the row's frequency value under the reportId extra.
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      CheckReportRecordsEntity.DataBeanX.DataBean dataBean = (CheckReportRecordsEntity.DataBeanX.DataBean) adapter.getData().get(position);
      switch (view.getId()) {
        case R.id.ll_container:
            Intent intent = new Intent(getActivity(), CheckReportDetailActivity.class);
            intent.putExtra("reportId", dataBean.getFrequency());
            startActivity(intent);
          break;
      }
    });
    rv_list.setAdapter(mAdapter);
    // Every request uses type 2, and true makes the presenter restart at page 1.
    mPresenter.getCheckReport(true, 2);
  }

  private void initData() {
    defaultLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCheckReport(List<CheckReportRecordsEntity.DataBeanX.DataBean> data, boolean isRefresh, boolean isVip) {
    // A refresh replaces the rows, while a load-more result is appended, so page two's rows follow
    // page one's. A null list leaves the rows unchanged but still triggers a redraw.
    if (isRefresh){
      mAdapter.getData().clear();
    }
    if(data != null){
      mAdapter.getData().addAll(data);
    }
    mAdapter.notifyDataSetChanged();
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
  public void showLoadDataComplete() {
    // Both are finished because this one callback ends either a refresh or a load-more.
    refresh_layout.finishRefresh();
    refresh_layout.finishLoadMore();
  }

  @Override
  public void showLoadAllDataFinish(boolean loadAllDataFinish) {
    refresh_layout.setNoMoreData(loadAllDataFinish);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getCheckReport(false, 2);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPresenter.getCheckReport(true, 2);
  }
}
