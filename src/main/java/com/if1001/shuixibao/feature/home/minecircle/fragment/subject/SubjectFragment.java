package com.if1001.shuixibao.feature.home.minecircle.fragment.subject;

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
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.fragment.subject.adapter.SubjectAdapter;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Tab 1 of MyCircleActivity: the list of type 2 from member/MyCircles, with an unread dot when the
 * total grew since the last visit.
 */
public class SubjectFragment extends BaseMvpFragment<SubjectPresenter> implements SubjectContract.ISubjectView, OnRefreshLoadMoreListener {

    RecyclerView rv_list;
    SmartRefreshLayout refresh;
    RelativeLayout rl_empty;

    private SubjectAdapter mAdapter;
    private boolean isShow = false;

    public static SubjectFragment getInstance() {
        return new SubjectFragment();
    }

    @Override
    protected SubjectPresenter initPresenter() {
        return new SubjectPresenter();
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
        mAdapter = new SubjectAdapter(getContext(), null);
        rv_list.setAdapter(mAdapter);
        new SlideUtils().slideLoad(getContext(), rv_list);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            SubjectBean data = mAdapter.getItem(position);
            if (data == null) return;
            ThemeDetailActivity.start(getContext(), data.getId(), data.getCid(), 0);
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
            ((MyCircleActivity) getActivity()).hideUnreadMsg(1);
        }
    }

    @Override
    public void setData(boolean isRefresh, List<SubjectBean> data) {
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
            ((MyCircleActivity) getActivity()).showUnreadMsg(1);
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
