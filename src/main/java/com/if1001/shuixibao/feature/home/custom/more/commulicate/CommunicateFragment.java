/*
 * Shows a pull-to-refresh, load-more list of forum posts and passes the user's gestures to the
 * presenter. Refresh and load-more both call getForumList. That call answers with
 * showLoadAllDataFinish, then showNoData or showHasData on a refresh only, then showForumList and
 * showLoadDataComplete, in that order. The adapter holds the shown list: a refresh clears it
 * before new items are appended, while load-more only appends. Tapping an item opens its post
 * detail, and tapping the group name inside an item opens that group.
 */
package com.if1001.shuixibao.feature.home.custom.more.commulicate;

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
import com.if1001.shuixibao.feature.home.custom.adapter.HomeForumAdapter;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommunicateFragment extends BaseMvpFragment<CommunicatePresenter> implements CommunicateContract.IV
        , OnRefreshLoadMoreListener {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout refresh;

    private HomeForumAdapter mAdapter;

    /**
     * Sent as the type request parameter by each fetch from this fragment; it stays at 5 here.
     */
    private int type = 5;

    @Override
    protected CommunicatePresenter initPresenter() {
        return new CommunicatePresenter();
    }

    /**
     * Builds the fragment with cid and role stored in its arguments bundle under those keys.
     */
    public static CommunicateFragment getInstance(int cid, int role) {
        CommunicateFragment homeCommonFragment = new CommunicateFragment();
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
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because it creates mAdapter, and the first load's callbacks
        // write into it.
        initView();
        //加载动画
        showLoading();
        // Starts the first page request through the same path as a pull-down refresh, passing the
        // bound layout.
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
            mPresenter.getForumList(true, type);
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
        // The adapter is created here, so each callback that touches mAdapter depends on initView
        // having run.
        mAdapter = new HomeForumAdapter();
        mAdapter.setBackground(R.drawable.if_bg_corner_8_ffffff);
        rvList.setAdapter(mAdapter);
        //加载动画
        SlideUtils slideUtils = new SlideUtils();
        slideUtils.slideLoad(getContext(), rvList);
        // Opens the post detail using both the item's group id and its own id; a position with no
        // item is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ForumItemBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            ForumPostDetailActivity.start(getContext(), item.getGroupId(), item.getId());
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ForumItemBean item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the group-name child is handled; clicks on other children have no effect
                // here.
                if (view.getId() == R.id.tvGroupName) {
                    GroupDetailActivity.start(getContext(), item.getGroupId());
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
        // Load-more asks for the page after the last one received; the presenter keeps track of
        // that page number.
        mPresenter.getForumList(false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getForumList(true, type);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            // Both are stopped because this one callback ends either a refresh or a load-more, and
            // the fragment does not track which one was running.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isLoadAll) {
        if (refresh != null) {
            // Passing true turns off further load-more once the presenter sees that the last page
            // has been reached.
            refresh.setNoMoreData(isLoadAll);
        }
    }

    @Override
    public void showNoData() {
        try {
            // The error-state layout becomes the adapter's empty view, shown while the list has no
            // items; a NullPointerException here is printed and otherwise ignored.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(view);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showForumList(boolean isRefresh, List<ForumItemBean> forumList) {
        showContent();
        if (isRefresh) {
            // On refresh the old items are cleared and the view is notified before the new page is
            // added, so a pull-down does not stack pages.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing; after a refresh this leaves the list empty.
        if (!CollectionUtils.isEmpty(forumList)) {
            mAdapter.addData(forumList);
        }
    }
}
