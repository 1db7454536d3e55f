/*
 * Shows the user's collected themes as a pull-to-refresh, load-more list backed by
 * MineCollectionThemePresenter. The lazy first load and a pull both call onRefresh(true),
 * load-more calls onRefresh(false), and every request asks for type 2. Results come back through
 * showGetCollectionTheme, which replaces or appends adapter rows and writes the total into a
 * header. The other view callbacks stop the spinners, flag no more data and toggle the empty
 * layout, and getCheckedList lets a host read the ticked rows.
 */
package com.if1001.shuixibao.feature.mine.collection.fragment.theme;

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

import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.adapter.theme.MineCollectionThemeAdapter;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionThemeFragment extends BaseMvpFragment<MineCollectionThemePresenter> implements MineCollectionThemeContract.View, OnRefreshLoadMoreListener {
    /**
     * The three bound views are set by the view binder and nulled on unbind, which is why the
     * callbacks below check them for null.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Lives in the header view, not the fragment layout, so it is looked up by hand in initRv.
     */
    private TextView tv_title;
    public MineCollectionThemeAdapter mAdapter;

    private View mHeaderView;

    @Override
    protected MineCollectionThemePresenter initPresenter() {
        return new MineCollectionThemePresenter();
    }

    public static MineCollectionThemeFragment getInstance() {
        return new MineCollectionThemeFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRv();

    }


    /**
     * Runs the first load; the presenter check skips the request if none has been created.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (mPresenter != null) {
            onRefresh(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with null data; rows arrive only through showGetCollectionTheme.
        mAdapter = new MineCollectionThemeAdapter(getActivity(), null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_container:
                    // Opens the tapped theme by its id and cid; the trailing 2 is passed as given.
                    Router.goThemeDetailActivity(getContext(), mAdapter.getItem(position).getId(),
                            mAdapter.getItem(position).getCid(), 2);
                    break;
            }
        });
        rv_list.setAdapter(mAdapter);

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.if_header_collection_count, null);
        tv_title = mHeaderView.findViewById(com.if1001.sdk.R.id.tv_title);
        mAdapter.addHeaderView(mHeaderView);
    }

    /**
     * The 2 is the type sent with the collection list request, so this list only asks for that
     * kind of collection.
     */
    public void onRefresh(boolean isRefresh) {
        mPresenter.getCollectionTheme(isRefresh, 2);
    }

    /**
     * Gathers the collect_id of each ticked row in list order; an empty result means nothing is
     * ticked.
     */
    public List<Integer> getCheckedList() {
        List<Integer> ids = new ArrayList<>();
        for (MineCollectionEntity entity : mAdapter.getData()) {
            if (entity.isChecked()) {
                ids.add(Integer.valueOf(entity.getCollect_id()));
            }
        }
        return ids;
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
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        if (refresh != null) {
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

    /*
     * 获取收藏的主题列表回调
     * */
    @Override
    public void showGetCollectionTheme(boolean isRefresh, List<MineCollectionEntity> data, int total) {
        if (tv_title != null) {
            tv_title.setText("收藏主题" + total + "条");
        }
        // A refresh clears the old rows so page 1 replaces them; a load-more keeps them and
        // appends. A null list, as sent on a failed refresh, leaves the adapter empty.
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        if (data != null) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_mine_collection;
    }
}
