/*
 * Shows the home feed in a pull-to-refresh grid and routes taps on it to other screens. When the
 * view is created, it sizes a status-bar spacer, wires refresh, builds the adapter, asks the
 * Presenter for the home sections, then shows loading and asks for the login-day count. The
 * Presenter answers through showHomeData, which replaces the whole adapter list, and through
 * showUserLoginDaySuccess, which updates the day label. A style-video tap opens a player screen
 * for a result, and a RESULT_OK with request code STYLE refreshes the feed. mPresenter must exist
 * before onViewCreated, because initRv and loadData both call it.
 */
package com.if1001.shuixibao.feature.home.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.health.health_manage.check.CheckMainActivity;
import com.if1001.shuixibao.feature.home.custom.adapter.HomeAdapter;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.more.HomeActivity;
import com.if1001.shuixibao.feature.home.custom.style.StyleListPlayFragment;
import com.if1001.shuixibao.feature.home.findGroup.FindGroupActivity;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.selririx.myapplication.bean.HomeListInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<Presenter> implements Contract.IV, OnRefreshListener {

    @BindView(R.id.blank_view)
    View blank_view;

    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvDays)
    AppCompatTextView tvDays;


    private HomeAdapter mAdapter;

    /**
     * Request code for the style player screen; onActivityResult refreshes only when the returned
     * request code equals this value.
     */
    private static final int STYLE = 1001;


    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_latest_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initRv();
        // Runs after initRv, which has already requested the home sections, so loadData only adds
        // the loading state and the login-days request.
        loadData();

    }

    private void loadData() {
        showLoading();
        mPresenter.getLoginDays();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

    }

    private void initRv() {
        // The adapter starts with no data; rows arrive later through replaceData in showHomeData.
        mAdapter = new HomeAdapter(null);
        // Each grid row has 6 spans.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        new SlideUtils().slideLoad(getContext(), mRecyclerView);

        // A tap on a style item passes the player the clicked position i, type 1, page 1 and the
        // whole adapter list as JSON, so the player can rebuild the feed around the tapped item.
        // It returns early if the item is null, the list is empty, or the fragment has no
        // activity.
        mAdapter.setStyleItemOnclickListener((adapter, view, i) -> {

            StyleItemBean styleItemBean = (StyleItemBean) adapter.getItem(i);
            if (styleItemBean == null) return;

            if (CollectionUtils.isEmpty(mAdapter.getData())) return;
            if (getActivity() == null) return;
            Bundle bundle = new BundleHelper()
                    .putInt("type", 1)
                    .putInt("position", i)
                    .putInt("page", 1)
                    .putString("data", GsonUtils.toJson(mAdapter.getData()))
                    .getBundle();


            // Opening for a result with STYLE is what lets a RESULT_OK return trigger onRefresh
            // below.
            BaseFragmentActivity.toFragmentActivityForResult(getActivity(),
                    "", StyleListPlayFragment.class.getName(), bundle, STYLE);

        });

        // Dispatches child clicks by view id: two ids only show a toast, three open fixed screens,
        // and clMore hands the header view to operateType.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {

                case R.id.tvWealthManage:
                case R.id.tvTimeManage:
                    ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
                    break;

                case R.id.tvFindGroup:
                    FindGroupActivity.start(getContext());
                    break;

                case R.id.tvHealthManage:
                    CheckMainActivity.start(getContext());
                    break;

                case R.id.tvUserGroup:
                    MyCircleActivity.start(getContext());
                    break;

                case R.id.clMore:
                    operateType(view);
                    break;
            }

        });

        mPresenter.getHomeData();
    }

    /**
     * Matches the header's tvType text against the titles that Presenter.createTitle emits. The
     * number passed to HomeActivity equals the currType the Presenter gives the data row under
     * that title; for example, the forum title opens HomeActivity with 5, and the forum row has
     * currType 5. Text that matches no case does nothing.
     */
    private void operateType(View view) {
        AppCompatTextView tvType = view.findViewById(R.id.tvType);

        switch (tvType.getText().toString()) {
            case "我的圈子":
                MyCircleActivity.start(getContext());
                break;

            case "推荐圈子":
                HomeActivity.start(getContext(), 1);
                break;

            case "热门主题":
                HomeActivity.start(getContext(), 2);
                break;

            case "风采视频":
                HomeActivity.start(getContext(), 3);
                break;

            case "正在直播":
                HomeActivity.start(getContext(), 4);
                break;

            case "交流论坛":
                HomeActivity.start(getContext(), 5);
                break;
            default:

                break;
        }
    }

    private void init() {
        // Sets the spacer's height to the status-bar height; the cast requires the host activity
        // to be an AppCompatActivity.
        blank_view.getLayoutParams().height = AndroidBarUtils.getStatusBarHeight((AppCompatActivity) getActivity());

        mSmartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; the feed has no paging.
        mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void showHomeData(List<HomeListInfo> homeList) {
        showContent();
        // replaceData swaps the full list, so a refresh rebuilds every section instead of
        // appending to it.
        mAdapter.replaceData(homeList);
    }

    @Override
    public void showUserLoginDaySuccess(boolean b, int days) {
        // The boolean argument is not read; the label shows only the day count.
        tvDays.setText("成长"+days+"天");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getHomeData();
        // finishRefresh is called right after the request starts, so the indicator closes before
        // new data arrives; the list updates later in showHomeData.
        mSmartRefresh.finishRefresh();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: results from other request codes, or non-OK results from the
        // player, leave the feed unchanged.
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == STYLE) {
                onRefresh(mSmartRefresh);
            }
        }
    }
}
