/*
 * Shows the user's collected goods in a pull-to-refresh list with a count header, and opens a
 * goods detail screen when an item's container is tapped. Loading follows a fixed cycle. Lazy
 * load, pull-down or pull-up calls MineCollectionGoodsPresenter. The presenter calls back through
 * the contract view methods, which fill mAdapter, toggle the empty view and end the refresh
 * animation. The adapter's data list holds every loaded item, and the click handler and
 * getCheckedList both read from it.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.adapter.goods.MineCollectionGoodsAdapter;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionGoodsFragment extends BaseMvpFragment<MineCollectionGoodsPresenter> implements MineCollectionGoodsContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private View mHeaderView;
    /**
     * This stays null until initRv inflates the header, and showGetCollectionGoods checks for
     * that.
     */
    private TextView tv_title;


    /**
     * This is public so that other classes can read the loaded items. It is null until
     * onViewCreated has run initRv.
     */
    public MineCollectionGoodsAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_mine_collection;
    }

    @Override
    protected MineCollectionGoodsPresenter initPresenter() {
        return new MineCollectionGoodsPresenter();
    }

    public static MineCollectionGoodsFragment getInstance() {
        return new MineCollectionGoodsFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRv();

    }

    /**
     * 数据加载
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The presenter is created by the base class. This guard keeps onRefresh from calling
        // through a null mPresenter.
        if (mPresenter != null) {
            onRefresh(true);
        }
    }

    /**
     * Reloading is not triggered on resume, so returning from the detail screen keeps the list as
     * it was.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    public void onRefresh(boolean isRefresh) {
        // Every request from this fragment uses type 3. isRefresh=true restarts at page 1, and
        // false asks for the page the presenter stored.
        mPresenter.getCollectionGoods(isRefresh, 3);
    }

    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data. Items arrive only through showGetCollectionGoods.
        mAdapter = new MineCollectionGoodsAdapter(getActivity(), null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_container child open the detail screen. Other child views of
                // the item do nothing here.
                if (view.getId() == R.id.ll_container) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopDetailActivity.class);
                    // The goods id is taken from the entry at position in the adapter's data list
                    // and sent under the "goods_id" extra.
                    intent.putExtra("goods_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        rv_list.setAdapter(mAdapter);

        // The header is inflated with no parent and handed to the adapter, so it scrolls as the
        // first row of the list.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.if_header_collection_count, null);
        tv_title = mHeaderView.findViewById(com.if1001.sdk.R.id.tv_title);
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * Collects the collect_id of each entry whose checked flag is set, in list order. The result
     * is empty if nothing is loaded or checked.
     */
    public List<Integer> getCheckedList() {
        List<Integer> checkedList = new ArrayList<>();
        List<MineCollectionEntity> mineCollectionEntities = mAdapter.getData();
        for (MineCollectionEntity mineCollectionEntity : mineCollectionEntities) {
            if (mineCollectionEntity.isChecked()) {
                checkedList.add(mineCollectionEntity.getCollect_id());
            }
        }
        return checkedList;

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh(true);
    }

    @Override
    public void showLoadDataComplete() {
        // Ends both the refresh and the load-more animation, because one callback serves whichever
        // gesture started the load.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        if (refresh != null) {
            // While this is true, pull-up loading stays off until a later response passes false.
            refresh.setNoMoreData(isFinish);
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
    public void showGetCollectionGoods(boolean isRefresh, List<MineCollectionEntity> mineCollectionEntities, int total) {

        if (tv_title != null) {
            tv_title.setText("收藏商品" + total + "条");
        }

        // For example, 10 rows on screen plus a load-more returning 10 makes 20 rows, while a
        // refresh returning 10 leaves exactly 10.
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        // A failed refresh passes null after the clear, which leaves the list empty and the header
        // reading 0.
        if (mineCollectionEntities != null) {
            mAdapter.getData().addAll(mineCollectionEntities);
        }

        mAdapter.notifyDataSetChanged();
    }
}
