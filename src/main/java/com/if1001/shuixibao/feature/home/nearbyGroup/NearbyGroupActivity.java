/*
 * Shows a paged, pull-to-refresh list of nearby groups. The activity listens to its own refresh
 * layout and asks the presenter for page one on creation. The presenter answers through
 * showNearbyGroup and the no-data, load-complete and all-loaded callbacks. A refresh restarts at
 * page one and replaces the list, while load-more appends the next page.
 */
package com.if1001.shuixibao.feature.home.nearbyGroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.adapter.GroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@SuppressLint("Registered")
public class NearbyGroupActivity extends BaseMvpActivity<Presenter> implements Contract.IV,OnRefreshLoadMoreListener {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;


    private GroupAdapter mAdapter;


    public static  void start(Context context){
        context.startActivity(new Intent(context,NearbyGroupActivity.class));
    }

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it registers the listener and creates mAdapter, which
        // the first load's callbacks write to.
        initView();
        initData();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar titleBar) {
        super.setNavigationBarLisener(titleBar);
        titleBar.setMainTitle("附近的圈子");
    }

    /**
     * 首次进入时加载第一页数据
     */
    private void initData() {
        // Reuses the refresh path, so the first load also starts at page one.
        onRefresh(mSmartRefresh);
    }

    private void initView() {
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupAdapter();
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void showNearbyGroup(boolean refresh, List<PopularGroup> datas) {
        // On refresh the old rows are dropped and the list redrawn before the new page goes in, so
        // a refresh shows only the new page.
        if (refresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing; showNoData's empty view covers that case.
        if (!CollectionUtils.isEmpty(datas)){
            mAdapter.addData(datas);
        }


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNearbyGroup(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNearbyGroup(true);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // Inflated without a parent and handed to the adapter, which shows it while its data is
        // empty.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both are finished because this one callback ends either kind of load.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllLoaded) {
        super.showLoadAllDataFinish(isAllLoaded);
        // When true, the layout stops offering load-more until a later call passes false.
        mSmartRefresh.setNoMoreData(isAllLoaded);
    }
}
