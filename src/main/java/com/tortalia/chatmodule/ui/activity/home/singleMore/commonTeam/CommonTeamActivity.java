/*
 * Lists group chats shared with another user, page by page, with pull-to-refresh and load-more.
 * onCreate first reads the "uid" extra and trims it to the part after its last underscore. It then
 * issues the first refresh request, and only afterwards builds the CommonTeamAdapter and registers
 * this screen as the refresh and load-more listener. Presenter P answers through the view
 * callbacks here, which replace or append rows, set the no-more-data state, set an empty view on
 * an empty first page, and stop both loading indicators.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam;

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

public class CommonTeamActivity extends BaseMvpActivity<P> implements C.IV, OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private CommonTeamAdapter mAdapter;
    /**
     * Trimmed id sent with every page request.
     */
    private String uid;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * Puts the raw id under "uid"; parseIntent trims it later.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, CommonTeamActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }
    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("我和TA共同的群聊");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run first, because loadData sends uid straight to the presenter.
        parseIntent();
        loadData();
        init();
    }

    private void loadData() {
        // Calls onRefresh directly to request page one, so the refresh view does not need its
        // listener yet.
        onRefresh(refresh);
    }

    private void parseIntent(){
        uid = getIntent().getStringExtra("uid");
        // keep only the part after the last underscore
        if(uid.contains("_")){
            // Example: "a_b_7" splits into three parts and keeps "7". split drops trailing empty
            // parts, so "x_" keeps "x".
            String [] ids = uid.split("_");
            uid = ids[ids.length-1];
        }
    }

    private void init(){
        initAdapter();
        initData();
    }

    private void initData(){
        // Only pull and load-more gestures reach this listener; the first load was already started
        // by loadData.
        refresh.setOnRefreshLoadMoreListener(this);
    }

    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonTeamAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false keeps P's page counter, so the following page is requested.
        mPresenter.getCommonTeams(false, uid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCommonTeams(true, uid);
    }

    @Override
    public void showCommonTeams(boolean isRefresh, List<TeamBean> data) {
        // A refresh discards the old rows so that page one replaces them.
        if(isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        // Null or empty lists leave the current rows unchanged.
        if(!CollectionUtils.isEmpty(data)){
            mAdapter.addData(data);
        }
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
        // The adapter shows this view only while it holds no rows.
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
        if(refresh != null){
            // One completion callback serves both gestures, so both indicators are finished.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }
}
