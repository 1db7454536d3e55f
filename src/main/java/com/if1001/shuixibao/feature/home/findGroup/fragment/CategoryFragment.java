/*
 * Shows one category's groups as a pull-to-refresh, load-more list, headed by a grid of
 * sub-categories. getInstance stores the arguments and onCreate reads them back. onViewCreated
 * builds the list and header, then triggers a refresh. The presenter calls back with pages,
 * no-more-data flags and completion. The header grid shows at most twelve sub-categories until the
 * expand icon is tapped, and tapping a sub-category opens the category screen for a result.
 */
package com.if1001.shuixibao.feature.home.findGroup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.feature.adapter.GroupAdapter;
import com.if1001.shuixibao.feature.home.findGroup.fragment.adapter.MenuAdapter;
import com.if1001.shuixibao.feature.home.group.category.CategoryActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CategoryFragment extends BaseMvpFragment<P> implements OnRefreshLoadMoreListener, C.IV {
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private GroupAdapter mAdapter;
    /**
     * Threshold for the collapsed sub-category grid: a longer child list shows only its first
     * expandMax items, plus the toggle icon.
     */
    private int expandMax = 12;
    RecyclerView mRecyclerView;
    AppCompatImageView ivShrinkExpand;
    /**
     * Starts false, so long lists open collapsed; shrinkExpandListener flips it.
     */
    private boolean isExpand = false;
    private MenuAdapter menuAdapter;
    private CategoryEntity categoryEntity;


    @Override
    protected P initPresenter() {
        return new P();
    }


    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    private int categoryId;
    private int index;
    private String categoryName;

    public static CategoryFragment getInstance(String category, int index, int categoryId, CategoryEntity entity) {
        CategoryFragment fragment = new CategoryFragment();
        // The values travel in the argument bundle, so they come back when the system recreates
        // the fragment.
        fragment.setArguments(new BundleHelper().putString("category", category).putInt("categoryId", categoryId).putInt("index", index).putParcelable("item",entity).getBundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four fields keep their defaults: id 0 and a null entity and name,
        // which skips the header grid in initView.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            categoryEntity = getArguments().getParcelable("item");
            index = getArguments().getInt("index");
            categoryName = getArguments().getString("category");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, because the refresh started by initData adds its results to
        // mAdapter.
        initData();
    }

    private void initData() {
        onRefresh(mSmartRefresh);
    }

    private void initView() {
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GroupAdapter();
        rvList.setAdapter(mAdapter);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.if_header_group_category, null, false);
        // Must run before the categoryEntity block below, which uses the mRecyclerView and
        // ivShrinkExpand assigned here.
        initHeaderView(header);
        // Asks the adapter to keep the header alongside the empty view that showNoData installs.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(header);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PopularGroup group = mAdapter.getItem(position);
            // getItem can return null for a position with no item, and such clicks are ignored.
            if (group == null) {
                return;
            }
            GroupDetailActivity.start(getContext(),group.getId());
        });

       if(categoryEntity != null){
           mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
           menuAdapter = new MenuAdapter();
           mRecyclerView.setAdapter(menuAdapter);
           // getChild() must be non-null here. With 15 children and expandMax 12, the icon is
           // shown and showShrinkExpand loads children 0 to 11. With 12 or fewer, all are loaded
           // and the icon stays hidden.
           if(categoryEntity.getChild().size() > expandMax){
               ivShrinkExpand.setVisibility(View.VISIBLE);
               showShrinkExpand();
           }else {
               menuAdapter.replaceData(categoryEntity.getChild());
               ivShrinkExpand.setVisibility(View.GONE);
           }
           menuAdapter.openLoadAnimation();
           menuAdapter.setOnItemClickListener(((adapter, view, position) -> {
               // The collapsed grid shows a prefix of the children, so position is also the index
               // into categoryEntity.getChild().
               CategoryActivity.startForResult(this,categoryName,categoryEntity,position,CATEGORY);
           }));
       }
    }

    /**
     * Request code passed to CategoryActivity.startForResult to mark results from the sub-category
     * screen.
     */
    private static final int CATEGORY = 100;

    private void showShrinkExpand() {
        if (isExpand) {
            menuAdapter.replaceData(categoryEntity.getChild());
            ivShrinkExpand.setImageResource(R.mipmap.ic_shrink);
        } else {
            // Reached only when the list is longer than expandMax, so subList(0, 12) is in range.
            menuAdapter.replaceData(categoryEntity.getChild().subList(0, expandMax));
            ivShrinkExpand.setImageResource(R.mipmap.ic_expand);
        }
    }
    private void initHeaderView(View view) {
        ivShrinkExpand = (AppCompatImageView) view.findViewById(R.id.ivShrinkExpand);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ivShrinkExpand.setOnClickListener(shrinkExpandListener);
    }
    private View.OnClickListener shrinkExpandListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap flips the state and reloads the grid from the full child list.
            isExpand = !isExpand;
            showShrinkExpand();
        }
    };
    @Override
    public void showNoData() {
        super.showNoData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        // The empty view is inflated anew on each call.
        mAdapter.setEmptyView(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getRecommendGroup(categoryId, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getRecommendGroup(categoryId, true);
    }

    @Override
    public void showLoadAllDataFinish(boolean isNoMore) {
        super.showLoadAllDataFinish(isNoMore);
        // The null checks keep these callbacks from failing when the refresh layout field is not
        // bound.
        if (null != mSmartRefresh) {
            mSmartRefresh.setNoMoreData(isNoMore);
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if (null != mSmartRefresh) {
            mSmartRefresh.finishRefresh();
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void showRecommendGroup(List<PopularGroup> groupList, boolean isRefresh) {
        // A refresh empties the list before adding, so page one replaces earlier pages, while
        // load-more pages are appended. A null or empty page adds nothing.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(groupList)) {
            mAdapter.addData(groupList);
        }
    }
}
