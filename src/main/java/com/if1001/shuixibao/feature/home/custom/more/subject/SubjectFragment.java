/*
 * Shows a paged, pull-to-refresh list of SubjectBean items of type 2. SubjectPresenter loads the
 * pages, which come back through the SubjectContract.IV callbacks. The first page loads once the
 * view is created. Pulling down reloads from page one, and pulling up fetches the next page that
 * the presenter tracks. Tapping an item opens its theme detail screen with the item's id and cid.
 */
package com.if1001.shuixibao.feature.home.custom.more.subject;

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
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;
import com.if1001.shuixibao.feature.home.minecircle.fragment.subject.adapter.SubjectAdapter;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubjectFragment extends BaseMvpFragment<SubjectPresenter>
        implements SubjectContract.IV, OnRefreshLoadMoreListener {

    /**
     * Sent as the list type with every request; the style list sends 3 instead.
     */
    private int type = 2;

    /**
     * Builds a new fragment whose arguments carry cid and role.
     */
    public static SubjectFragment getInstance(int cid, int role) {

        SubjectFragment fragment = new SubjectFragment();

        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private SubjectAdapter mAdapter;

    @Override
    protected SubjectPresenter initPresenter() {
        return new SubjectPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, so the refresh listener and adapter exist before any results
        // arrive.
        initView();
        showLoading();
        // Calls the refresh callback directly to load page one without a pull gesture.
        onRefresh(refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout refresh;

    /**
     * Reloads from page one, and does nothing if the presenter has not been created yet.
     */
    public void onRefresh() {
        if (mPresenter != null)
            mPresenter.getHotTheme(true, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        mAdapter = new SubjectAdapter(getContext(), null);
        rvList.setAdapter(mAdapter);
        new SlideUtils().slideLoad(getContext(), rvList);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SubjectBean data = mAdapter.getItem(position);
            // Positions with no item are ignored.
            if(data == null)return;
            ThemeDetailActivity.start(getContext(), data.getId(), data.getCid(), 0);
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the last one loaded; the presenter holds the counter.
        mPresenter.getHotTheme(false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getHotTheme(true, type);
    }

    @Override
    public void showLoadDataComplete() {
        // One callback ends both animations because refresh and load-more share it; the null check
        // covers calls made after unbind has cleared the view.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        // True stops further load-more once the returned page has reached the last page.
        if (refresh != null)
            refresh.setNoMoreData(isAllFinish);
    }

    @Override
    public void showNoData() {
        try {
            // Used as the adapter's empty view, which shows only while the list holds no rows; the
            // presenter calls this when a refresh returns nothing.
            View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(errorView);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void showHotTheme(boolean isRefresh, List<SubjectBean> list) {
        showContent();
        // A refresh drops the old rows first, so an empty refresh leaves the empty view showing; a
        // load-more with an empty list leaves the rows as they are.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }
}
