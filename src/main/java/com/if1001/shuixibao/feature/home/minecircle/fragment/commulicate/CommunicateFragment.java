package com.if1001.shuixibao.feature.home.minecircle.fragment.commulicate;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.custom.adapter.HomeForumAdapter;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Tab 3 of MyCircleActivity: the list of type 4 from member/MyCircles, with an unread dot when the
 * total grew since the last visit.
 */
public class CommunicateFragment extends BaseMvpFragment<CommunicatePresenter> implements CommunicateContract.ICommunicateView, OnRefreshLoadMoreListener {

    RecyclerView rv_list;
    SmartRefreshLayout refresh;
    RelativeLayout rl_empty;

    private HomeForumAdapter mAdapter;
    private boolean isShow = false;

    public static CommunicateFragment getInstance() {
        return new CommunicateFragment();
    }

    @Override
    protected CommunicatePresenter initPresenter() {
        return new CommunicatePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_list = view.findViewById(R.id.rv_list);
        refresh = view.findViewById(R.id.refresh);
        rl_empty = view.findViewById(R.id.rl_empty);
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HomeForumAdapter();
        rv_list.setAdapter(mAdapter);
        new SlideUtils().slideLoad(getContext(), rv_list);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ForumItemBean item = mAdapter.getItem(position);
            if (item == null) return;
            ForumPostDetailActivity.start(getContext(), item.getGroupId(), item.getId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            ForumItemBean item = mAdapter.getItem(position);
            if (item != null && view1.getId() == R.id.tvGroupName) {
                GroupDetailActivity.start(getContext(), item.getGroupId());
            }
        });
        showLoading();
        if (mPresenter != null) {
            mPresenter.getData(true, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isVisibleToUser && getActivity() != null) {
            ((MyCircleActivity) getActivity()).hideUnreadMsg(3);
        }
    }

    @Override
    public void setData(boolean isRefresh, List<ForumItemBean> data) {
        showContent();
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showUnreadMsg() {
        if (!isShow && getActivity() != null) {
            ((MyCircleActivity) getActivity()).showUnreadMsg(3);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, false);
    }

    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean allLoaded) {
        if (refresh != null) refresh.setNoMoreData(allLoaded);
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) rl_empty.setVisibility(View.VISIBLE);
    }
}
