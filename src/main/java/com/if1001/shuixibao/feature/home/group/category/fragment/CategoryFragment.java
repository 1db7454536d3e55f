/*
 * Shows a refreshable, pageable list of groups for one category id. getInstance stores the id in
 * the arguments, and onViewCreated reads it, wires the refresh layout and adapter, and asks the
 * presenter for the first page. Pull-to-refresh and load-more call back into the presenter. The
 * presenter reports through setGroupList and the show callbacks, which fill the adapter, toggle
 * the empty view and stop the refresh animations.
 */
package com.if1001.shuixibao.feature.home.group.category.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.adapter.GroupAdapter;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CategoryFragment extends BaseMvpFragment<CategoryPresenter> implements CategoryContract.CategoryView, OnRefreshLoadMoreListener {

    private static final String TAG = "CategoryFragment";

    private GroupAdapter groupAdapter;

    /**
     * Builds a fragment with the category id stored under cate_id, which onViewCreated reads back.
     */
    public static CategoryFragment getInstance(int cate_id){
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new BundleHelper().putInt("cate_id",cate_id).getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private int cate_id;

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments from getInstance. The first request is a refresh, so the presenter
        // starts at page 1.
        cate_id = getArguments().getInt("cate_id");
        this.showLoading();
        initEvents();
        mPresenter.getGroupList(true,cate_id);
    }

    private void initEvents(){
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(getContext(),rv_list);
        groupAdapter = new GroupAdapter();
        // The clicked position indexes the adapter's current data, so the row opens the detail
        // screen for that group's id.
        groupAdapter.setOnItemClickListener((adapter, view, position) -> Router.goGroupDetailActivity(getContext(),groupAdapter.getData().get(position).getId()));
        rv_list.setBackgroundColor(Color.WHITE);
        rv_list.setAdapter(groupAdapter);
    }

    @Override
    protected CategoryPresenter initPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void setGroupList(boolean isRefresh, List<PopularGroup> list) {
        this.showContent();
        // A refresh replaces the list by clearing it first, while a load-more appends. A null or
        // empty list adds nothing, so a refresh that returns no groups leaves the list empty.
        if (isRefresh)
        {
            groupAdapter.getData().clear();
            groupAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)){
            groupAdapter.addData(list);
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // The view fields are nulled on unbind, so each view access is guarded. Both finish calls
        // run, stopping whichever animation, refresh or load-more, is active.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isLastPager) {
        if (refresh != null) {
            // Set to true once the current page reaches the last page, which ends further
            // load-more.
            refresh.setNoMoreData(isLastPager);
        }
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGroupList(false,cate_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGroupList(true,cate_id);
    }
}
