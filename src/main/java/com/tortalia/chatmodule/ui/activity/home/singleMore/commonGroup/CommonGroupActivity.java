/*
 * Shows a paged, pull-to-refresh list of groups shared with another user, whose uid arrives as the
 * "uid" intent extra set by start. On creation it reads that uid, attaches a CommonGroupAdapter,
 * registers itself as the refresh and load-more listener, and starts a refresh at once. Each
 * gesture asks presenter P for a page. P then calls back the view methods here, which replace or
 * append adapter rows, toggle the no-more-data state, set an empty view, and stop the refresh and
 * load-more indicators.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;

import java.util.List;

public class CommonGroupActivity extends BaseMvpActivity<P> implements C.IV, OnRefreshLoadMoreListener {

    /**
     * Bound by ButterKnife from the shared list layout returned by getLayout.
     */
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private CommonGroupAdapter mAdapter;
    /**
     * Other user's id, read from the intent once in init and passed unchanged with every page
     * request.
     */
    private String uid;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("我和TA共同的圈子");
    }

    /**
     * Callers launch the screen through this so the "uid" extra key matches what init reads.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, CommonGroupActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.if_activity_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }



    private void init(){
        uid = getIntent().getStringExtra("uid");
        initAdapter();
        // initData must follow initAdapter, because the refresh it fires can deliver rows that
        // need mAdapter.
        initData();
    }

    private void initData(){
        refresh.setOnRefreshLoadMoreListener(this);
        // Calling onRefresh directly loads page one without a pull gesture.
        onRefresh(refresh);
    }

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonGroupAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false keeps P's page counter, so the page after the last one loaded is
        // requested.
        mPresenter.getCommonGroup(false, uid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCommonGroup(true ,uid);
    }

    @Override
    public void showLoadAllDataFinish(boolean noMore) {
        super.showLoadAllDataFinish(noMore);
        // Guard in case the bound view is absent when the callback arrives.
        if(refresh != null){
            refresh.setNoMoreData(noMore);
        }
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // Inflated without a parent; the adapter shows it only while its list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout,null,false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both are finished because a single completion callback serves refresh and load-more
        // alike.
        if(refresh != null){
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showCommonGroupList(boolean isRefresh, List<GroupBean> data) {
        // A refresh clears the old rows first, so page one replaces them instead of being
        // appended.
        if(isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // Null or empty pages add nothing and leave the current rows as they are.
        if(!CollectionUtils.isEmpty(data)){
            mAdapter.addData(data);
        }

    }
}
