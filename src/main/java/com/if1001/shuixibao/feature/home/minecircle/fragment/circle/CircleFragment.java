/*
 * Shows the user's circles in a paged, pull-to-refresh list and lets a long press toggle a
 * circle's top status. On view creation it shows loading, wires the adapter and refresh listener,
 * then asks the presenter for page one; the presenter answers through setData and the show*
 * callbacks. A top-status change shows the server message, then reloads from page one. The view
 * fields are filled and cleared by the matching binding class, which is why the show* methods
 * check them for null.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.minecircle.bean.MyCirclesBean;
import com.if1001.shuixibao.feature.home.minecircle.fragment.circle.adapter.CircleAdapter;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CircleFragment extends BaseMvpFragment<CirclePresenter> implements CircleContract.ICircleView, OnRefreshLoadMoreListener {
    int uid = PreferenceUtil.getInstance().getInt("uid", 0);
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private CircleAdapter circleAdapter;

    public static CircleFragment getInstance() {
        return new CircleFragment();
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoading();
        // The adapter and refresh listener must exist before the first request, because its result
        // calls setData on circleAdapter.
        initAdapter();
        mPresenter.getData(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    private void initAdapter() {
        refresh.setOnRefreshLoadMoreListener(this);
        circleAdapter = new CircleAdapter();
        rv_list.setAdapter(circleAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        new SlideUtils().slideLoad(getContext(), rv_list);
    }

    @Override
    public void setData(boolean isRefresh, List<MyCirclesBean> list) {
        // Leaves the loading state started in onViewCreated.
        showContent();
        // A refresh replaces the list, dropping old rows before the new page is appended, while
        // load-more only appends; a null or empty list adds nothing.
        if (isRefresh) {
            circleAdapter.getData().clear();
            circleAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            circleAdapter.addData(list);
        }
        // Runs after every page, setting the adapter's long-click listener again with the same
        // handler.
        initItemListener();
    }

    private void initItemListener() {
        circleAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MyCirclesBean bean = (MyCirclesBean) adapter.getData().get(position);
            // Items with urole 1 get no dialog; every branch returns false, so the long press is
            // never consumed.
            if (1 == bean.getUrole()) {
                return false;
            }

            // Read at press time, so the dialog sends the opposite status: a pinned item sends 0,
            // an unpinned one sends 1.
            boolean isTopBtn = bean.isCircle_top();
            int id = bean.getId();
            String msg = isTopBtn ? "取消置顶" : "置顶";
            CommonDialog.normalCenterSingleTextDialog(getContext(), msg, () -> {
                if (isTopBtn) {
                    setTop(id, 0);
                } else {
                    setTop(id, 1);
                }
            });
            return false;
        });
    }

    private void setTop(int id, int status) {
        // On success the server message is shown and the list reloads from page one so the top
        // markers match the server; failures go to the presenter's error handler instead.
        mPresenter.setTop(id, status, entity -> {
            ToastUtils.showShort(entity.getMessage());
            onRefresh(refresh);
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true);
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadDataComplete() {
        // Both animations are ended because the same success path serves refresh and load-more;
        // refresh is null once the binding is cleared, for example when a response arrives after
        // the view is gone.
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isShow) {
        if (refresh != null) {
            // True once the last page has been reached, which stops further load-more.
            refresh.setNoMoreData(isShow);
        }
    }
}
