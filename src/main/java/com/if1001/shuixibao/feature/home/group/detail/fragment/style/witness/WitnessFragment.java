/*
 * Shows a paged list of records for one cid, fed by WitnessPresenter. onViewCreated builds the
 * list, shows loading and asks for page 1. The presenter then calls back showHasData or
 * showNoData, showLoadAllDataFinish, setData and showLoadDataComplete. Pull-to-refresh is turned
 * off, so later pages come only from load-more. Tapping a row opens StyleVideoPlayActivity with
 * the current list, and the list that comes back replaces the adapter data. Likes flip the row's
 * status and count only after the server replies.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.witness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.adapter.WitnessAdapter;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.StyleFragment;
import com.if1001.shuixibao.feature.home.group.detail.fragment.style.video.StyleVideoPlayActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WitnessFragment extends BaseMvpFragment<WitnessPresenter> implements WitnessContract.WitnessView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private Intent intent;

    private WitnessAdapter witnessAdapter;

    private int cid;
    private int role;
    /**
     * Index of the last tapped row; -1 until the first tap.
     */
    private int mPosition = -1;
    /**
     * Request code for the player screen, checked in onActivityResult.
     */
    private static final int DETAIL = 100;

    /**
     * Static, so every instance shares it and the latest getInstance call sets it.
     */
    private static StyleFragment mFragment;

    @Override
    protected WitnessPresenter initPresenter() {
        return new WitnessPresenter();
    }

    public static WitnessFragment getInstance(int cid, int role, StyleFragment styleFragment) {
        WitnessFragment fragment = new WitnessFragment();
        // cid and role go into the arguments so they survive re-creation; onCreate reads them back
        // with 0 as the default.
        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        fragment.setArguments(bundle);
        mFragment = styleFragment;
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pan mode is set on the host activity's window, so it affects the whole screen and
        // not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getArguments() != null) {
            cid = getArguments().getInt("cid", 0);
            role = getArguments().getInt("role", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        showLoading();

        // Calls the RefreshLayout overload directly, which requests page 1 with isRefresh true.
        // The loading state stays until setData calls showContent.
        onRefresh(refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.getData(true, cid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(linearLayoutManager);
        // With refresh off, only load-more fetches more pages after the first one.
        refresh.setEnableRefresh(false);

        witnessAdapter = new WitnessAdapter(getContext(), null);
        rv_list.setAdapter(witnessAdapter);

        SlideUtils slideUtils = new SlideUtils();
        slideUtils.slideLoad(getContext(), rv_list);
    }

    @Override
    public void setData(boolean isRefresh, List<RecordEntity> recordEntities, int total, int video_total) {
        showContent();
        if (isRefresh) {
            // The old rows are cleared and notified first, so a refresh that returns no rows still
            // empties the list.
            witnessAdapter.getData().clear();
            witnessAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing and leaves the current rows.
        if (!CollectionUtils.isEmpty(recordEntities)) {

            witnessAdapter.addData(recordEntities);
        }

        // The listeners are set again on every page; they read rows through the adapter at click
        // time.
        initItemListener();
    }

    private void initItemListener() {
        witnessAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (RepeatClickUtils.isRepeatClick()) {
                return;
            }

            mPosition = position;

            // The whole adapter list is passed, together with the presenter's next page number
            // (current_page + 1), so the player can keep paging.
            ArrayList<RecordEntity> arrayList = (ArrayList<RecordEntity>) witnessAdapter.getData();
            StyleVideoPlayActivity.startActivityForResult(WitnessFragment.this, cid, role, mPresenter.getPage(), position, arrayList, DETAIL);
        });

        witnessAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_like:  //点赞
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // The item is captured at click time and looked up again when the like
                        // response arrives.
                        RecordEntity clickedEntity = witnessAdapter.getData().get(position);
                        int tid = clickedEntity.getId();
                        int contentCid = clickedEntity.getCid();
                        showDialogLoading();
                        mPresenter.getLike(tid, contentCid, baseEntity -> {
                            hideDialogLoading();
                            // Status 0 means not yet liked. Example: status 0 with count 5 becomes
                            // status 1 with count 6, and a second like turns it back to 0 with
                            // count 5.
                            if (clickedEntity.getStatus() == 0) {
                                clickedEntity.setStatus(1);
                                clickedEntity.setFabulousCount(clickedEntity.getFabulousCount() + 1);
                            } else {
                                clickedEntity.setStatus(0);
                                clickedEntity.setFabulousCount(clickedEntity.getFabulousCount() - 1);
                            }

                            // The row is looked up again because the list may have been cleared or
                            // replaced while the request ran. If the item is gone, indexOf returns
                            // -1 and no row is updated.
                            int index = witnessAdapter.getData().indexOf(clickedEntity);
                            if (index >= 0) {
                                witnessAdapter.notifyItemChanged(index);
                            }
                        });
                    }
                    break;
                case R.id.iv_avatar:
                    if (!RepeatClickUtils.isRepeatClick()) {
                        // Passes the tapped row's uid to the app-wide session listener.
                        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, witnessAdapter.getData().get(position).getUid());
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for the DETAIL request code, RESULT_OK and a non-null intent.
        // Its "data" list replaces every row and carries any changes made in the player.
        if (resultCode == Activity.RESULT_OK && requestCode == DETAIL && data != null) {
            ArrayList<RecordEntity> arrayList = data.getParcelableArrayListExtra("data");
            if (arrayList != null) {
                witnessAdapter.replaceData(arrayList);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not reset here; the presenter requests its stored next page.
        mPresenter.getData(false, cid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, cid);
    }

    @Override
    public void showLoadDataComplete() {
        if (null != refresh) {
            // Both are finished because this one callback ends either a refresh or a load-more.
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isAll) {
        if (null != refresh) {
            // isAll true stops load-more from firing again.
            refresh.setNoMoreData(isAll);
        }
    }

    @Override
    public void showHasData() {
        if (rl_empty != null) {
            rl_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        try {
            // The layout is inflated with no parent. A NullPointerException, for example when the
            // fragment has no activity, is printed rather than thrown.
            View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.if_default_error_state_layout, null, false);
            witnessAdapter.setEmptyView(errorView);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
