/*
 * Shows a paged list of members awaiting review for one group id and lets the user agree to or
 * refuse each one. The fragment reads the group id from its arguments, creates the list adapter
 * once the view exists, and asks the presenter for page 1 on every resume. The presenter answers
 * through showMembers, the no-data and has-data states, the no-more flag and load complete. A
 * verdict comes back through showExaminationResult, which reloads the list.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.examination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;
import com.if1001.shuixibao.feature.adapter.MemberExaminationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 审核
 */
public class ExaminationFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {
    private MemberExaminationAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;
    /**
     * Set to 3 in onResume before any request and passed unchanged to every page request.
     */
    private int type;
    /**
     * Nothing here assigns cate, so it stays 0 and the presenter leaves it out of the request.
     */
    private int cate;

    @Override
    protected P initPresenter() {
        return new P();
    }

    private int cid;
    /**
     * An empty keyword means the presenter sends no keywords filter.
     */
    private String keyword="";

    /**
     * Stores cid in the arguments bundle so that onCreate can read it back, also after the system
     * recreates the fragment.
     */
    public static ExaminationFragment getInstance(int cid) {
        ExaminationFragment mNoticeFragment = new ExaminationFragment();

        mNoticeFragment.setArguments(new BundleHelper().putInt("cid", cid).getBundle());

        return mNoticeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, cid stays 0.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to this screen always reloads from page 1.
        type=3;
        mPresenter.getMembers(true,cid, keyword,type,cate);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(manager);

        // The adapter must exist before any presenter callback arrives; onViewCreated runs before
        // onResume, where the first request starts.
        mAdapter = new MemberExaminationAdapter(cid);
        rv_list.setAdapter(mAdapter);
    }

    @Override
    public void showMembers(boolean isRefresh, List<MemberEntity> members, int total) {
        // A refresh replaces the list, while a load-more result is appended after the rows already
        // shown.
        if(isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(members)) {
            mAdapter.addData(members);
        }

        // Set again on each result, replacing the earlier listener. The member id is read from the
        // adapter row at the clicked position, and the verdict is 1 for agree and 2 for refuse.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_agree://同意
                    showDialogLoading();
                    mPresenter.examination(cid,mAdapter.getData().get(position).getId(),1);
                    break;
                case R.id.tv_refuse://拒绝
                    showDialogLoading();
                    mPresenter.examination(cid,mAdapter.getData().get(position).getId(),2);
                    break;
            }
        });
    }

    @Override
    public void showExaminationResult(BaseEntity result) {
        hideDialogLoading();
        ToastUtils.showShort(result.getMessage());
        // Reloads from page 1 so the list reflects the new verdict.
        onRefresh(refresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMembers(false,cid, keyword,type,cate);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMembers(true,cid, keyword,type,cate);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are stopped because the presenter calls this after refresh pages and
        // load-more pages alike.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showNoData() {
        super.showNoData();

        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.if_default_error_state_layout, null, false);

        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showHasData() {
        super.showHasData();

    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        super.showLoadAllDataFinish(isAllFinish);
        // True stops further load-more requests from the refresh layout; the presenter sets it
        // once the last page has arrived.
        refresh.setNoMoreData(isAllFinish);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }
}
