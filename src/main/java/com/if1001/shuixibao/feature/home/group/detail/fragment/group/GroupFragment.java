/*
 * Lists a group's sub-groups in a refreshable list and opens a sub-group's team chat when its card
 * is tapped. onViewCreated reads the group id from the arguments, wires the adapter and asks the
 * presenter for the first page. The presenter answers through showList and showLoadDataComplete. A
 * joined sub-group opens straight away as a member. Any other tapped sub-group is held in visiting
 * until the visitor authorisation reply arrives, and that reply then opens the chat as a visitor.
 * showGroupInGroupNum keeps the public isEnableCreate flag current.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galraro.plus.login.model.bean.LoginChatEntity;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupInGroupEntity;
import com.if1001.shuixibao.feature.adapter.GroupInGroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.subGroupMember.MemberBean;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.tortalia.chatmodule.ui.entity.CircleInCircleDetailEntity;

import java.util.List;

/**
 * 圈中圈：the group's sub-groups. A member opens the sub-group's team chat; anyone else is
 * authorised as a visitor first. isEnableCreate tells the host whether one more may be created.
 */
public class GroupFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {
    /**
     * Creation limit checked in showGoToGroupNum: a count of 4 gives isEnableCreate true, while 5
     * or more gives false.
     */
    private static final int MAX_CREATE = 5;

    @BindView(R.id.rv_list)
    RecyclerView rv_course;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Starts true, so creation counts as allowed until a count arrives.
     */
    public boolean isEnableCreate = true;
    private int cid;
    private GroupInGroupAdapter mAdapter;
    /**
     * Sub-group waiting for its visitor authorisation reply; it is cleared once that reply opens
     * the chat.
     */
    private GroupInGroupEntity visiting;

    public static GroupFragment getInstance(int cid) {
        GroupFragment fragment = new GroupFragment();
        // The group id goes through the arguments bundle, so it is restored along with the
        // fragment.
        fragment.setArguments(new BundleHelper().putInt("cid", cid).getBundle());
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0 when the arguments carry no cid.
        cid = getArguments().getInt("cid", 0);
        refresh.setOnRefreshLoadMoreListener(this);
        mAdapter = new GroupInGroupAdapter();
        // The error-state layout is inflated without a parent and shown while the list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false));
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // Only taps on the card view open a sub-group; other child views are ignored.
            if (v.getId() == R.id.mCardView) openGroup(mAdapter.getData().get(position));
        });
        rv_course.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_course.setAdapter(mAdapter);
        mPresenter.getList(true, cid);
    }

    private void openGroup(GroupInGroupEntity item) {
        if (item.isJoin_status()) {
            // Members open the chat with the value 1 and their own role; visitors use 2 and a
            // fixed 4 in showGetVisitorAuthorization.
            TeamChatActivity.start(getActivity(), String.valueOf(item.getId()), String.valueOf(cid), item.getTid(), 1, item.getRole());
        } else {
            // Stored so the reply, which comes later, knows which sub-group to open.
            visiting = item;
            mPresenter.getVisitorAuthorization(String.valueOf(item.getId()), String.valueOf(cid));
        }
    }

    /**
     * Public reload; it is skipped while no presenter exists.
     */
    public void onRefreshData() {
        if (mPresenter != null) mPresenter.getList(true, cid);
    }

    @Override
    public void showList(boolean isRefresh, List<GroupInGroupEntity> list) {
        // A refresh replaces the data and a load-more appends to it. For example, a refresh with 3
        // items shows 3, and a later page of 2 shows 5. A null or empty list adds nothing.
        if (isRefresh) mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(list)) mAdapter.getData().addAll(list);
        mAdapter.notifyDataSetChanged();
        // Every reply marks that there is no more data, so pulling up stops loading after the
        // first result.
        if (refresh != null) refresh.setNoMoreData(true);
    }

    @Override
    public void showGroupInGroupNum(int num) {
        isEnableCreate = num < MAX_CREATE;
    }

    @Override
    public void showCircleInCircleDetail(CircleInCircleDetailEntity entity) {
    }

    @Override
    public void showGetVisitorAuthorization(LoginChatEntity entity) {
        // A reply with no pending sub-group is ignored, for example a repeated reply after the
        // chat has already opened.
        if (visiting == null) return;
        TeamChatActivity.start(getActivity(), String.valueOf(visiting.getId()), String.valueOf(cid), visiting.getTid(), 2, 4);
        visiting = null;
    }

    @Override
    public void showCircleMember(List<MemberBean> members) {
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // refresh is null-checked because the reply can arrive while the bound view is absent.
        if (refresh != null) {
            refresh.finishRefresh();
            // Both indicators stop here, because the same callback ends refresh and load-more
            // requests.
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getList(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getList(true, cid);
    }
}
