/*
 * Shows a paged list of check-report records with pull-to-refresh and load-more. Once the view
 * exists, it shows the empty placeholder, sets up the list and its click handler, and asks the
 * presenter for page one. For each result, the presenter calls showLoadAllDataFinish first, then
 * showHasData or showNoData (only on refresh), then showCheckReport, then showLoadDataComplete.
 * Each showCheckReport also broadcasts the VIP flag on RxBus, which the hosting activity's
 * presenter uses to switch its header.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.fragment.all;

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

import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;
import com.if1001.shuixibao.feature.adapter.healthy.report.records.HealthyReportRecordsAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HealthRecordsComprehensiveFragment extends BaseMvpFragment<HealthRecordsComprehensivePresenter> implements HealthRecordsComprehensiveContract.View,OnRefreshLoadMoreListener {

    HealthyReportRecordsAdapter mAdapter;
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

    public static HealthRecordsComprehensiveFragment newInstance() {
        return new HealthRecordsComprehensiveFragment();
    }

    @Override
    protected HealthRecordsComprehensivePresenter initPresenter() {
        return new HealthRecordsComprehensivePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder is set visible before the first request, so an empty screen shows it
        // until a refresh proves there are rows.
        initData();
        initRv();
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows; showCheckReport fills it through getData() and a full
        // notify.
        mAdapter = new HealthyReportRecordsAdapter(getActivity(), null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data at the clicked position, so it
            // reflects the latest refresh or append.
            CheckReportRecordsEntity.DataBeanX.DataBean item = (CheckReportRecordsEntity.DataBeanX.DataBean) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.ll_container:{
                    Intent intent = new Intent(getActivity(), CheckReportActivity.class);
                    // The detail screen receives the item's frequency value under the key
                    // "reportId".
                    intent.putExtra("reportId",item.getFrequency());
                    startActivity(intent);
                    break;
                }
                default: break;
            }
        });
        rv_list.setAdapter(mAdapter);
        // The first request is a refresh of page one, and it runs once the listener and adapter
        // are in place.
        mPresenter.getCheckReport(true,1);
    }

    private void initData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHasData() {
        // Called only on a refresh result; load-more results never change the placeholder.
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Ends both spinners, since the same callback serves refresh and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // true stops further load-more triggers until a refresh sends false again.
        refresh_layout.setNoMoreData(isFinish);
    }

    @Override
    public void showCheckReport(List<CheckReportRecordsEntity.DataBeanX.DataBean> data,boolean isRefresh, boolean isVip) {
        // 4097: VIP state event handled by the activity's presenter
        DataRefreshEvent dataRefreshEvent = new DataRefreshEvent(4097);
        dataRefreshEvent.setObject(isVip);
        RxBus.INSTANCE.post(dataRefreshEvent);
        // A refresh replaces the list and a load-more appends to it; for example, a second page of
        // 10 after a first page of 10 leaves 20 rows.
        if (isRefresh){
            mAdapter.getData().clear();
        }
        // A null page leaves the rows unchanged, so a refresh that returns null shows an empty
        // list.
        if (data!=null){
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends the next page; the presenter keeps track of which page that is.
        mPresenter.getCheckReport(false,1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCheckReport(true,1);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_health_records_comprehensive;
    }
}
