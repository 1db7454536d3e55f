/*
 * Fragment showing a paged list of members for one cid, with pull-to-refresh and load-more driven
 * by presenter P. Loading starts in lazyLoad, which sets up the list and then refreshes. Each page
 * arrives in showMembers, and the state callbacks stop the spinners and mark the end of data.
 * Tapping a row's tv_set_slide_master button asks P to set that member's urole to 3, and the reply
 * triggers a full reload.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.slideMaster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;
import com.if1001.shuixibao.feature.adapter.MemberSlideMasterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SlideMasterFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MemberSlideMasterAdapter mAdapter;
    /**
     * Stays 0, so getMembers leaves cate out of the request.
     */
    private int cate;
    /**
     * Set to 2 in init, before the first request is sent.
     */
    private int type;
    private String keyword = "";
    private int cid;
    /**
     * Passed to the adapter in init; stays 0 if no arguments were given.
     */
    private int role;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * Stores cid and role in the arguments, so they survive recreation and are read back in
     * onCreate.
     */
    public static SlideMasterFragment getInstance(int cid, int role) {
        SlideMasterFragment fragment = new SlideMasterFragment();
        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            role = getArguments().getInt("role");
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        init();
        // init must run first, because the refresh leads to showMembers, which uses the mAdapter
        // that init creates.
        onRefresh(refresh);
    }

    private void init() {
        refresh.setOnRefreshLoadMoreListener(this);
        type = 2;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new MemberSlideMasterAdapter();
        rv_list.setAdapter(mAdapter);
        mAdapter.setRole(role);
    }

    @Override
    public void showMembers(boolean isRefresh, List<MemberEntity> members, int total) {
        if (isRefresh) {
            // A refresh drops every existing row before the new page is appended; a load-more only
            // appends.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(members)) {
            mAdapter.addData(members);
        }
        initAdapterEvent();
    }

    private void initAdapterEvent() {
        SlideMasterFragment fragment = this;
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_set_slide_master:
                    fragment.showDialogLoading();
                    // The member id is looked up by position at tap time, and 3 is sent as the new
                    // urole.
                    fragment.mPresenter.getUpdateIdentity(fragment.cid,mAdapter.getData().get(position).getId(), 3);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void showUpdateIdentity(BaseEntity entity) {
        hideDialogLoading();
        ToastUtils.showShort(entity.getMessage());
        // Reloads from page 1 so the list shows the changed identity.
        onRefresh(refresh);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMembers(false, cid, keyword, type, cate);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMembers(true, cid, keyword, type, cate);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        super.showLoadAllDataFinish(finish);
        // Tells the refresh layout whether to stop offering load-more, based on P's comparison of
        // current and last page.
        refresh.setNoMoreData(finish);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty-state view is inflated on each call and set as the adapter's empty view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }
}
