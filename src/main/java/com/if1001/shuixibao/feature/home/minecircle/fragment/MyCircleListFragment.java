/*
 * Base list tab that pages items of type T into a RecyclerView inside a SmartRefreshLayout and
 * tells its host MyCircleActivity when unseen items arrive. onViewCreated looks up the views,
 * installs the subclass's adapter and starts the first refresh. Pull-to-refresh and load-more ask
 * the presenter again, and the presenter answers through setData and the load-state callbacks.
 * isShow is kept by setUserVisibleHint and decides whether an unread report puts a dot on this tab
 * or is dropped.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * A list tab of MyCircleActivity (SubjectFragment, CommunicateFragment, NoticeFragment): one type of
 * member/MyCircles, with an unread dot on the tab when the total grew since the last visit.
 */
public abstract class MyCircleListFragment<T> extends BaseMvpFragment<MyCircleListPresenter<T>> implements MyCircleListContract.View<T>, OnRefreshLoadMoreListener {

    /**
     * These views are found by id in onViewCreated rather than bound, so they are null until then,
     * which is why the load-state callbacks check them.
     */
    RecyclerView rv_list;
    SmartRefreshLayout refresh;
    RelativeLayout rl_empty;

    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private boolean isShow = false;
    /**
     * This tab's index in the host, passed to the host's showUnreadMsg and hideUnreadMsg.
     */
    private final int tab;

    /** @param tab the position of this tab in MyCircleActivity */
    protected MyCircleListFragment(int tab) {
        this.tab = tab;
    }

    /** The list's adapter, with its click listeners. */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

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
        mAdapter = createAdapter();
        rv_list.setAdapter(mAdapter);
        new SlideUtils().slideLoad(getContext(), rv_list);
        // Only this first load passes needSave as true; later refreshes and load-mores pass false.
        showLoading();
        if (mPresenter != null) {
            mPresenter.getData(true, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        // The host is cast to MyCircleActivity, so this fragment works only inside that activity.
        // Before attach, getActivity() is null and the dot is not cleared.
        if (isVisibleToUser && getActivity() != null) {
            ((MyCircleActivity) getActivity()).hideUnreadMsg(tab);
        }
    }

    @Override
    public void setData(boolean isRefresh, List<T> data) {
        showContent();
        // A refresh clears and redraws the list first, so an empty first page leaves it empty; any
        // other page is appended.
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
        // A visible tab reports nothing, because becoming visible has already cleared its dot.
        if (!isShow && getActivity() != null) {
            ((MyCircleActivity) getActivity()).showUnreadMsg(tab);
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
