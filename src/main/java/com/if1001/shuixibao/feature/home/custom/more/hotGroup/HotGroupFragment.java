/*
 * Shows a pull-to-refresh, load-more list of popular groups and passes gestures to the presenter.
 * Refresh and load-more both call getGroupList. That call answers with showLoadAllDataFinish, then
 * showNoData or showHasData on refresh only, then showGroupList and showLoadDataComplete. A
 * refresh clears the adapter's list before appending, while load-more only appends. Tapping a
 * group opens its detail screen.
 */
package com.if1001.shuixibao.feature.home.custom.more.hotGroup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.adapter.GroupAdapter;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HotGroupFragment extends BaseMvpFragment<Presenter> implements Contract.IV
        , OnRefreshLoadMoreListener {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout refresh;

    private GroupAdapter mAdapter;

    /**
     * Sent as the type request parameter by each fetch from this fragment; it stays at 1 here.
     */
    private int type = 1;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    /**
     * Builds the fragment with cid and role stored in its arguments bundle under those keys.
     */
    public static HotGroupFragment getInstance(int cid, int role) {
        HotGroupFragment homeCommonFragment = new HotGroupFragment();
        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        homeCommonFragment.setArguments(bundle);
        return homeCommonFragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because it creates mAdapter, and the first load's callbacks
        // write into it.
        initView();
        //加载动画
        showLoading();
        // Starts the first page request through the same path as a pull-down refresh.
        onRefresh(refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A refresh with no arguments that other code can call; it sends no request while the
     * presenter is not set.
     */
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getGroupList(true, type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        //设置刷新加载事件
        refresh.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new GroupAdapter();
        rvList.setAdapter(mAdapter);
        //加载动画
        SlideUtils slideUtils = new SlideUtils();
        slideUtils.slideLoad(getContext(), rvList);
        // Opens the group detail for the tapped group's id; a position with no item is ignored.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopularGroup item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                GroupDetailActivity.start(getContext(), item.getId());
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
        // Load-more asks for the page after the last one received, as tracked by the presenter.
        mPresenter.getGroupList(false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getGroupList(true, type);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            // Both are stopped because this one callback ends either a refresh or a load-more.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isLoadAll) {
        if (refresh != null) {
            // Passing true turns off further load-more once the last page has been reached.
            refresh.setNoMoreData(isLoadAll);
        }
    }

    @Override
    public void showNoData() {
        try {
            // Inflates with the activity as context and sets the error-state layout as the
            // adapter's empty view; a NullPointerException here is printed and otherwise ignored.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(view);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroupList(boolean isRefresh, List<PopularGroup> groupList) {
        showContent();
        if (isRefresh) {
            // On refresh the old groups are cleared and the view is notified before the new page
            // is added, so pages do not stack.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing; after a refresh this leaves the list empty.
        if (!CollectionUtils.isEmpty(groupList)) {
            mAdapter.addData(groupList);
        }
    }


}
