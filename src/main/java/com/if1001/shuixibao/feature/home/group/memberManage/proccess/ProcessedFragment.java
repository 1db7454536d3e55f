/*
 * Shows a group's processed members under three tabs, and it lets a manager lift a ban or open an
 * applicant's detail. On lazy load the fragment builds the tabs, the list and the listeners, then
 * asks the presenter for page 1. Tab changes, pull-to-refresh and a finished ban release all
 * reload from page 1, while load-more continues from the page the presenter stores. The presenter
 * calls back into showMembers and the state methods to fill the adapter and to stop the refresh
 * layout.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.proccess;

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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.adapter.MemberProcessedAdapter;
import com.if1001.shuixibao.utils.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProcessedFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {



    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private MemberProcessedAdapter mAdapter;

    /**
     * Set to 4 in lazyLoad and never changed after, so every request in this fragment sends type
     * 4.
     */
    private int type;
    private int cid;
    private int role;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The tab filter, 1 to 3; it starts at 1 to match the first tab.
     */
    private int cate = 1;
    private String keyword = "";
    @BindView(R.id.mCommonTabLayout)
    CommonTabLayout mCommonTabLayout;

    /**
     * Stores cid and role in the arguments, so onCreate can read them back after the fragment is
     * recreated.
     */
    public static ProcessedFragment getInstance(int cid,int role){
        ProcessedFragment fragment = new ProcessedFragment();
        Bundle bundle = new BundleHelper()
                .putInt("cid",cid)
                .putInt("role", role)
                .getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cid and role stay 0.
        if (getArguments()!=null){
            cid = getArguments().getInt("cid");
            role = getArguments().getInt("role");
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Views are set up here rather than in onCreate, so the first request runs only when lazy
        // loading fires.
        type = 4;
        initView();
        mPresenter.getMembers(true,cid,keyword,type,cate);
    }

    public ProcessedFragment() {
    }

    /**
     * Sets no arguments, so a fragment made this way requests with cid 0 and builds its adapter
     * with role 0.
     */
    public static ProcessedFragment getInstance() {
        return new ProcessedFragment();
    }

    private void initView() {
        initTab();
        initRecyclerView();
        initEvent();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(manager);
        // The adapter gets the viewer's role, and setType then gives it the current tab.
        mAdapter = new MemberProcessedAdapter(role);
        rv_list.setAdapter(mAdapter);
        mAdapter.setType(cate);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_release_ban_remove:

                    // On the third tab the button opens the member's detail by uid; on the other
                    // tabs it releases the ban by record id.
                    if (cate==3){
                        Router.goExaminationDetailActivity(getContext(),mAdapter.getData().get(position).getUid(),cid);
                    }else {
                        showDialogLoading();
                        // An is_forbidden value of 0 asks the server to lift the ban; the loading
                        // dialog stays up until showReleaseBlackList hides it.
                        mPresenter.releaseBlack(cid, mAdapter.getData().get(position).getId(),0);
                    }

                    break;
            }

        });

    }

    private void initTab() {
        ArrayList<CustomTabEntity> mTabEntityList = new ArrayList<>();
        // There is one tab for each entry in the string array, and onTabSelect maps only positions
        // 0 to 2.
        for (String s : getResources().getStringArray(R.array.if_group_member_operate)) {
            CustomTabEntity entity = new TabEntity();
            ((TabEntity) entity).setName(s);
            mTabEntityList.add(entity);
        }
        mCommonTabLayout.setTabData(mTabEntityList);
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(this);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each position maps to cate position + 1, so position 2 gives cate 3; any other
                // position leaves cate unchanged.
                switch (position) {
                    case 0:
                        cate = 1;
                        break;
                    case 1:
                        cate = 2;
                        break;
                    case 2:
                        cate = 3;
                        break;
                }
                mAdapter.setType(cate);
                mAdapter.notifyDataSetChanged();
                // Switching tabs always reloads from page 1 with the new filter.
                mPresenter.getMembers(true,cid,keyword,type,cate);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_member_process;
    }

    @Override
    public void showMembers(boolean isRefresh, List<MemberEntity> data,int total) {
        if (isRefresh) {
            // A refresh clears the old rows before the first page is added, so no rows from an
            // earlier filter stay in the list.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing and keeps the rows already shown.
        if (!CollectionUtils.isEmpty(data)) {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showReleaseBlackList(BaseEntity baseEntity) {
        hideDialogLoading();
        ToastUtils.showShort(baseEntity.getMessage());
        // After a release the list reloads from page 1, so the changed member shows its new state.
        onRefresh(refresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter supplies the page number, so this call only passes the current filters.
        mPresenter.getMembers(false,cid,keyword,type,cate);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMembers(true,cid,keyword,type,cate);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty-state view is inflated on each empty refresh and replaces the previous one.
        View mEmpty = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(mEmpty);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both spinners are stopped, because this callback does not know whether a refresh or a
        // load-more was running.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isLeaded) {
        super.showLoadAllDataFinish(isLeaded);
        // Once set to true, load-more stays off until a later reply reports more pages.
        refresh.setNoMoreData(isLeaded);
    }
}
