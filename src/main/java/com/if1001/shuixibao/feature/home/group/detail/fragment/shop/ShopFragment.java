/*
 * Shows a circle's goods as a paged list. The circle id passed to getInstance is read back when
 * the view is created, then the list is set up and the first page is requested. Reaching the end
 * of the list asks the presenter for the next page. The presenter's callbacks fill the adapter,
 * toggle the empty layout and stop the load indicators. Tapping an item opens its detail only
 * after the membership check reports that the user has joined.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.adapter.group.detail.shop.ShopProductListAdapter;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.fragment.shop.detail.ShopProductDetailActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupContentManageByRole;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 商道页 - 商品
 */
public class ShopFragment extends BaseMvpFragment<ShopPresenter> implements ShopContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Circle id taken from the arguments, 0 when none was given; it is sent with every page
     * request and detail launch.
     */
    private int cid;

    private ShopProductListAdapter mAdapter;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Use this factory so the circle id travels in the fragment arguments, which is where
     * onViewCreated reads it.
     */
    public static ShopFragment getInstance(int cid) {
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(new BundleHelper().putInt("cid", cid).getBundle());
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected ShopPresenter initPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initRv and the first request, because both the click handler and every later
        // request use it.
        cid = getArguments().getInt("cid", 0);
        initRv();
        mPresenter.getGoodsList(true, cid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initRv() {
        // Pull-to-refresh is turned off, so in practice only load-more reaches this listener;
        // onRefresh stays implemented because the listener interface needs it.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshLoadMoreListener(this);

        // Becomes the adapter's empty view below.
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        // The adapter starts with no data; rows only arrive through showGetGoodsList.
        mAdapter = new ShopProductListAdapter(getActivity(), null);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.mCardView:
                case R.id.mView:
                    // Card and overlay taps both go through the membership check. When the user
                    // has joined, the detail screen receives the circle id, the tapped item's id
                    // and the role. Reading the role requires the host activity to be a
                    // GroupDetailActivity.
                    GroupContentManageByRole.Companion.isEnterDetailStranger(cid, isJoin -> {
                        if (isJoin) {
                            ShopProductDetailActivity.start(getContext(), cid,
                                    mAdapter.getData().get(position).getId(), ((GroupDetailActivity) getActivity()).getMyRole());
                        } else {
                            ToastUtils.showShort("加入圈子可查看！");
                        }
                    });
                    break;
            }
        });

        mAdapter.setEmptyView(view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showGetGoodsList(boolean isRefresh, List<RecordEntity> list) {
        // A refresh replaces the rows and load-more appends to them. For example, two pages of 10
        // give 20 rows. A refresh whose result is empty or null leaves the list empty.
        if (isRefresh) {
            mAdapter.getData().clear();
        }

        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.getData().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // The refresh field is null once the bindings are cleared, so callbacks that arrive after
        // the view is gone do nothing.
        if (refresh != null) {
            refresh.setNoMoreData(isFinish);
        }
    }

    @Override
    public void showHasData() {
        rl_empty.setVisibility(android.view.View.GONE);
    }


    @Override
    public void showNoData() {
        rl_empty.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Both loaders are finished because this same callback ends either a refresh or a
        // load-more.
        super.showLoadDataComplete();
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGoodsList(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGoodsList(true, cid);
    }

}
