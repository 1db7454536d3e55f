/*
 * Shows one top-level category: a list of its sub-categories and a paged, pull-to-refresh list of
 * the groups in the selected sub-category. The activity creates the fragment through getInstance
 * and drives loading with loadData. Menu clicks, pull-to-refresh and load-more all request pages
 * from the presenter with categoryId, and the callbacks then render the result into the group list
 * and the refresh layout.
 */
package com.if1001.shuixibao.feature.home.square.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.square.adapter.CategoryMenuAdapter;
import com.if1001.shuixibao.feature.home.square.adapter.SquareGroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SquareFragment extends BaseMvpFragment<Presenter> implements Contract.IV, OnRefreshLoadMoreListener {

    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private SquareGroupAdapter mAdapter;
    private CategoryMenuAdapter menuAdapter;
    /**
     * Starts as the top-level category id from the arguments and is replaced by a sub-category id
     * once one is selected. Refresh and load-more query this id.
     */
    private int categoryId;
    private CategoryEntity categoryEntity;

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }


    /**
     * The id and the whole entity are stored in the arguments, so both survive the fragment being
     * recreated and are read back in onCreate.
     */
    public static SquareFragment getInstance(int categoryId, CategoryEntity categoryEntity) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new BundleHelper()
                .putInt("categoryId", categoryId)
                .putParcelable("item", categoryEntity)
                .getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            categoryEntity = getArguments().getParcelable("item");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 加载数据
     */
    public void loadData(int position) {
        // Nothing loads when the category has no sub-categories. A position past the end is
        // ignored, so loadData(3) on a category with three children does nothing.
        if (categoryEntity == null || CollectionUtils.isEmpty(categoryEntity.getChild()))
            return;
        if (position < categoryEntity.getChild().size()) {
            categoryId = categoryEntity.getChild().get(position).getId();
            showLoading();
            menuAdapter.setSelectItem(position);

            menuAdapter.notifyDataSetChanged();
            // Loading goes through onRefresh, so the request starts at page 1 and replaces the
            // list.
            onRefresh(mSmartRefresh);
        }

    }

    private void initView() {

        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new CategoryMenuAdapter();
        rvCategory.setAdapter(menuAdapter);

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SquareGroupAdapter();
        rvContent.setAdapter(mAdapter);


        // The menu holds only the sub-categories, and without any it stays empty and loadData does
        // not load.
        if (categoryEntity != null && !CollectionUtils.isEmpty(categoryEntity.getChild())) {
            menuAdapter.replaceData(categoryEntity.getChild());
        }

        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryEntity item = menuAdapter.getItem(position);
            if (item == null)
                return;
            menuAdapter.setSelectItem(position);
            menuAdapter.notifyDataSetChanged();
            categoryId = item.getId();
            // A menu click reloads from page 1 for the clicked sub-category, without the loading
            // state that loadData shows.
            mPresenter.getCategoryGroup(true, categoryId);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PopularGroup item = mAdapter.getItem(position);
            if (item == null)
                return;
            GroupDetailActivity.start(getContext(), item.getId());
        });
    }

    @Override
    public void showCategoryGroup(boolean isRefresh, List<PopularGroup> list) {
        showContent();
        if (isRefresh) {
            // A refresh drops the old pages before appending, so load-more pages accumulate while
            // a refresh starts over.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        super.showLoadAllDataFinish(isFinish);
        mSmartRefresh.setNoMoreData(isFinish);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both are finished because the same callback ends either a refresh or a load-more
        // request.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }


    @Override
    public void showNoData() {
        super.showNoData();
        // It is inflated with no parent and set as the adapter's empty view whenever a refresh
        // returns no groups.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCategoryGroup(false, categoryId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCategoryGroup(true, categoryId);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_group_square;
    }
}
