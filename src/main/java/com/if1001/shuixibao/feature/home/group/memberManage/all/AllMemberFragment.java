/*
 * Shows the paged, searchable member list of one circle and lets the viewer act on a member
 * through a popup menu. It is the view side of an MVP trio: requests to load, search, ban, change
 * a role or transfer go to presenter P, and results come back through the C.IV callbacks. The
 * circle id and viewer role come from fragment arguments. keyword, type and cate are kept as
 * fields and sent with every list request, so refresh and load-more use the same filter. After
 * each successful member action the fragment shows the server message and reloads from page one.
 */
package com.if1001.shuixibao.feature.home.group.memberManage.all;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import com.if1001.shuixibao.feature.adapter.MemberAllAdapter;
import com.if1001.shuixibao.feature.home.group.calendar.PunchCalendarActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.ShadowDrawable;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AllMemberFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {

    private int cid;
    private int role;
    /**
     * Last searched text. onRefresh and the search action overwrite it from the input box, while
     * onLoadMore reuses it.
     */
    private String keyword = "";
    /**
     * Set to 1 in init. cate is never assigned in this class and stays 0, which makes the
     * presenter leave it out.
     */
    private int type;
    private int cate;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CustomPopWindow customPopWindow;

    private TextView tv_punch_calendar, tv_black_list, tv_ban_chat, tv_set_slide_master, tv_transfer_master;

    private MemberAllAdapter mAdapter;
    /**
     * Popup menu content, inflated again on every list update.
     */
    private View operateView = null;

    /**
     * cid and role are stored as arguments so they survive fragment recreation; onCreate reads
     * them back.
     */
    public static AllMemberFragment getInstance(int cid, int role){
        AllMemberFragment fragment = new AllMemberFragment();
        Bundle bundle = new BundleHelper().putInt("cid", cid).putInt("role", role).getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_with_search_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cid and role both stay 0.
        if (getArguments() != null){
            cid = getArguments().getInt("cid");
            role = getArguments().getInt("role");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initEvent();
        // The first load runs as soon as the views are ready. refresh is passed only to satisfy
        // the listener signature.
        onRefresh(refresh);
    }

    private void initEvent(){
        // Only the keyboard's search action reloads, and it always starts from page one. Returning
        // false leaves the action unconsumed.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = et_search.getText().toString();
                mPresenter.getMembers(true, cid, keyword, type, cate);
            }
            return false;
        });
    }

    private void init(){
        refresh.setOnRefreshLoadMoreListener(this);
        type = 1;
        mAdapter = new MemberAllAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderAndEmpty(true);
        // The adapter gets the viewer's role for use when rendering rows.
        mAdapter.setRole(role);
    }

    @Override
    public void showMembers(boolean isRefresh, List<MemberEntity> memberEntities, int count) {
        // A refresh drops the old rows before appending, so page one replaces the list, while
        // load-more appends. A null or empty page adds nothing.
        if (isRefresh){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(memberEntities)){
            mAdapter.addData(memberEntities);
        }
        // Runs after every update, which inflates a new menu view and re-registers the row click
        // listener.
        initAdapterEvent();
    }

    @Override
    public void showBanResult(BaseEntity entity) {
        hideDialogLoading();
        ToastUtils.showShort(entity.getMessage());
        // Reloads from page one so the list shows the change. The two callbacks below do the same.
        onRefresh(refresh);
    }

    @Override
    public void showUpdateIdentity(BaseEntity entity) {
        hideDialogLoading();
        ToastUtils.showShort(entity.getMessage());
        onRefresh(refresh);
    }

    @Override
    public void showTransferResult(BaseEntity entity) {
        hideDialogLoading();
        ToastUtils.showShort(entity.getMessage());
        onRefresh(refresh);
    }

    @SuppressLint("RtlHardcoded")
    private void initAdapterEvent(){
        // One menu view serves every popup opened until the next list update. The five text fields
        // set in initOperateView point into it.
        operateView = LayoutInflater.from(getContext()).inflate(R.layout.if_member_operate, null, false);
        ShadowDrawable.setShadowDrawable(operateView, CommonUtils.dp2px(4), Color.parseColor("#ffffff"), CommonUtils.dp2px(4), 0, 0);
        initOperateView(operateView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_operate){
                int urole = mAdapter.getData().get(position).getUrole();
                // Returns an x,y pair for placing the menu next to the tapped icon. x is moved 15
                // dp left when shown.
                int[] it = PopupWindowUtil.calculatePopWindowPos(view, operateView);
                // Visibility is set on the shared menu for each opening. Viewer role 2 hides
                // transfer, set-slide-master appears only for viewer role 1 on a member with urole
                // 3, and ban-chat is hidden for a member already forbidden. For example, viewer 1
                // tapping a non-forbidden urole 3 member sees both set-slide-master and ban-chat.
                if (role == 2){
                    tv_transfer_master.setVisibility(View.GONE);
                }
                if (role == 1 && urole == 3){
                    tv_set_slide_master.setVisibility(View.VISIBLE);
                }else {
                    tv_set_slide_master.setVisibility(View.GONE);
                }
                if (mAdapter.getData().get(position).isIs_forbidden()){
                    tv_ban_chat.setVisibility(View.GONE);
                }else {
                    tv_ban_chat.setVisibility(View.VISIBLE);
                }
                // Dims the background to 0.7 alpha and dismisses on an outside touch. With
                // LEFT|TOP gravity on the root view, the offsets act as screen coordinates.
                customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(operateView)
                        .setBgDarkAlpha(0.7f)
                        .enableOutsideTouchableDissmiss(true)
                        .enableBackgroundDark(true)
                        .create()
                        .showAtLocation(view.getRootView(), Gravity.LEFT | Gravity.TOP, it[0] - CommonUtils.dip2px(getContext(), 15), it[1]);
                // Handlers are rebound on each opening so they act on this row's position.
                initOperateEvent(position);
            }
        });
    }

    private void initOperateView(View view){
        tv_punch_calendar = (TextView) view.findViewById(R.id.tv_punch_calendar);
        tv_black_list = (TextView) view.findViewById(R.id.tv_join_black_list);
        tv_ban_chat = (TextView) view.findViewById(R.id.tv_ban_chat);
        tv_set_slide_master = (TextView) view.findViewById(R.id.tv_set_slide_master);
        tv_transfer_master = (TextView) view.findViewById(R.id.tv_transfer_master);
    }

    /**
     * Each handler reads the row at position when tapped, then dismisses the popup. Server calls
     * show a loading dialog first, which the matching show…Result callback hides. The calendar and
     * transfer actions use the member's uid, while ban and identity use the row id.
     */
    private void initOperateEvent(int position){
        tv_punch_calendar.setOnClickListener(v -> {
            PunchCalendarActivity.goPunchCalendar(getContext(), cid, mAdapter.getData().get(position).getUid());
            customPopWindow.dissmiss();
        });
        tv_black_list.setOnClickListener(v -> {
            showDialogLoading();
            // The black-list item sends is_forbidden 2 and the ban-chat item sends 1.
            mPresenter.ban(cid, mAdapter.getData().get(position).getId(), 2);
            customPopWindow.dissmiss();
        });
        tv_ban_chat.setOnClickListener(v -> {
            showDialogLoading();
            mPresenter.ban(cid, mAdapter.getData().get(position).getId(), 1);
            customPopWindow.dissmiss();
        });
        tv_set_slide_master.setOnClickListener(v -> {
            showDialogLoading();
            // Sends urole 2 as the member's new role.
            mPresenter.getUpdateIdentity(cid, mAdapter.getData().get(position).getId(), 2);
            customPopWindow.dissmiss();
        });
        tv_transfer_master.setOnClickListener(v -> {
            showDialogLoading();
            mPresenter.transfer(cid, mAdapter.getData().get(position).getUid());
            customPopWindow.dissmiss();
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the stored keyword rather than reading the box, so text typed but not searched does
        // not change the next page.
        mPresenter.getMembers(false, cid, keyword, type, cate);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh picks up whatever is in the search box, even if search was not
        // pressed.
        keyword = et_search.getText().toString();
        mPresenter.getMembers(true, cid, keyword, type, cate);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both are finished because this callback does not say whether a refresh or a load-more
        // was pending.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        super.showLoadAllDataFinish(isFinish);
        // true marks the list as fully loaded, so the footer stops asking for more.
        refresh.setNoMoreData(isFinish);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A fresh empty-state view is inflated on each call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }
}
