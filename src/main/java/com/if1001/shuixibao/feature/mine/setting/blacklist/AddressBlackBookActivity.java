/*
 * Shows the stored user's blacklist as a paged, pull-to-refresh list and lets each row be removed
 * from it. onCreate sets up the refresh layout, list and adapter, then asks the presenter for the
 * first page. The presenter answers through showLoadAllDataFinish, showNoData or showHasData,
 * showResult and showLoadDataComplete, in that order. Pull-down reloads from page 1 and pull-up
 * asks for the next page. A row's remove button sends a request with type 0, and the row
 * disappears only when that request succeeds.
 */
package com.if1001.shuixibao.feature.mine.setting.blacklist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.setting.DoResult;
import com.if1001.shuixibao.feature.mine.setting.view.bean.PrivacyMemberBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@SuppressLint("Registered")
public class AddressBlackBookActivity extends BaseMvpActivity<P> implements C.IV, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds the rows; the removal callback edits this adapter's data list in place.
     */
    BlackBookAdapter mAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("黑名单");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAdapter uses rvList and refresh straight away, so both must already be bound when
        // super.onCreate returns.
        initData();
    }

    private void initData() {
        initAdapter();
    }


    private void initAdapter() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new BlackBookAdapter();
        rvList.setAdapter(mAdapter);
                // Captured so the anonymous listeners below can reach this activity's adapter and
                // presenter.
                AddressBlackBookActivity activity = AddressBlackBookActivity.this;
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list at the moment of the click.
                PrivacyMemberBean target = activity.mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_remove:
                        // 0 is sent as the "type" field, and the member id is sent as "uid".
                        activity.mPresenter.removeBlackList(target.getId(), 0, new DoResult() {
                            @Override
                            public void success(BaseEntity data) {
                                ToastUtils.showShort(data.getMessage());
                                // The row is dropped locally only after the server confirms.
                                // The member's current position is looked up again, since the list
                                // may have changed while the request was pending.
                                int index = activity.mAdapter.getData().indexOf(target);
                                if (index < 0)
                                    return;
                                activity.mAdapter.getData().remove(index);
                                activity.mAdapter.notifyItemRemoved(index);
                            }

                            @Override
                            public void failed(Throwable e) {
                                // On failure the row stays and only the error message is shown.
                                ToastUtils.showShort(e.getMessage());
                            }
                        });

                        break;
                }
            }
        });
        // true resets the presenter's page counter to 1 before the first request.
        mPresenter.getBlackBook(true);
    }

    @Override
    public void showResult(boolean refresh, List<PrivacyMemberBean> privacyMemberBeans) {
        // A refresh clears the old rows before appending, so page 1 replaces the list; a load-more
        // appends after the existing rows.
        if (refresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing, so a refresh that returns no rows leaves the list
        // empty.
        if (CollectionUtils.isEmpty(privacyMemberBeans))
            return;
        mAdapter.addData(privacyMemberBeans);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // unbind sets refresh to null, so a call that arrives after unbinding stops here.
        if (refresh == null)
            return;
        // Both are stopped because this same callback ends either a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // The view is inflated without a parent and handed to the adapter, which shows it while
        // its data list is empty.
        View defaultErrorView = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(defaultErrorView);
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        super.showLoadAllDataFinish(isFinish);
        if (refresh == null)
            return;
        // true turns off pull-up loading once the presenter sees current_page >= last_page.
        refresh.setNoMoreData(isFinish);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false keeps the page counter, which the last successful load set to current_page + 1.
        mPresenter.getBlackBook(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getBlackBook(true);
    }
}
