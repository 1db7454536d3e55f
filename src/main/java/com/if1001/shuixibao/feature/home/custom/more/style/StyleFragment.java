/*
 * Shows a paged, pull-to-refresh list of StyleItemBean items of type 3. It asks StylePresenter for
 * pages and receives them back through the StyleContract.IV callbacks. The first load starts as
 * soon as the view exists. Pulling down reloads from page one, and pulling up fetches the next
 * page that the presenter tracks. Tapping an item opens StyleListPlayFragment for a result,
 * passing the whole list as JSON, the tapped position and the next page number, and the list it
 * returns replaces the adapter's rows. Tapping a group name opens that group's detail screen.
 */
package com.if1001.shuixibao.feature.home.custom.more.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.custom.entity.StyleItemBean;
import com.if1001.shuixibao.feature.home.custom.more.style.adapter.StyleAdapter;
import com.if1001.shuixibao.feature.home.custom.style.StyleListPlayFragment;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StyleFragment extends BaseMvpFragment<StylePresenter>
        implements StyleContract.IV, OnRefreshLoadMoreListener {

    /**
     * Sent as the list type with every request; the subject list sends 2 instead.
     */
    private int type = 3;

    /**
     * Builds a new fragment whose arguments carry cid and role.
     */
    public static StyleFragment getInstance(int cid, int role) {

        StyleFragment fragment = new StyleFragment();

        Bundle bundle = new BundleHelper()
                .putInt("cid", cid)
                .putInt("role", role)
                .getBundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private StyleAdapter mAdapter;
    /**
     * Request code for the play screen; onActivityResult acts only on results that carry it.
     */
    private static final int STYLE = 0x3E9;

    /**
     * Copied from the presenter just before the play screen opens, so it holds the next page to
     * fetch, for example 2 once page 1 has loaded.
     */
    private int currentPage = 1;

    @Override
    protected StylePresenter initPresenter() {
        return new StylePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener and adapter must exist before the first load, because results are
        // added to mAdapter and the refresh callbacks go to this fragment.
        initView();
        showLoading();
        // Loads page one directly, without a pull gesture; the loading state shown above gives way
        // once showStyleList calls showContent.
        onRefresh(refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list_with_refresh;
    }

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout refresh;

    /**
     * Reloads from page one, and does nothing if the presenter has not been created yet.
     */
    public void onRefresh() {
        if (mPresenter != null)
            mPresenter.getStyleList(true, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(manager);
        mAdapter = new StyleAdapter();
        rvList.setAdapter(mAdapter);

        new SlideUtils().slideLoad(getContext(), rvList);

        // Only taps on the group name view do anything; other child views, and positions with no
        // item, are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StyleItemBean bean = mAdapter.getItem(position);
            if (bean == null) return;
            int id = view.getId();
            if (id == R.id.tvGroupName) {
                GroupDetailActivity.start(getContext(), bean.getGroupId());
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getActivity() == null) return;
            currentPage = mPresenter.getCurrentPage();
            // The play screen gets the full adapter list serialized with Gson plus the tapped
            // index and the next page, so it can start at that item and keep paging from there.
            Bundle bundle = new BundleHelper()
                    .putInt("type", 2)
                    .putInt("position", position)
                    .putInt("page", currentPage)
                    .putString("data", GsonUtils.toJson(mAdapter.getData()))
                    .getBundle();

            BaseFragmentActivity.toFragmentActivityForResult(getActivity(), "", StyleListPlayFragment.class.getName(), bundle, STYLE);
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter keeps the page counter, so the fragment passes only the refresh flag and
        // type.
        mPresenter.getStyleList(false, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getStyleList(true, type);
    }

    @Override
    public void showLoadDataComplete() {
        // Ends both the refresh and load-more animations because both kinds of request report
        // through this one callback; the null check covers calls that arrive after unbind has
        // cleared the view.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        // True turns off further load-more once the server's current page has reached its last
        // page.
        if (refresh != null)
            refresh.setNoMoreData(isAllFinish);
    }

    @Override
    public void showNoData() {
        try {
            // Set as the adapter's empty view, so it shows only while the list has no rows; the
            // presenter calls this when a refresh returns an empty list.
            View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.if_default_error_state_layout, null, false);
            mAdapter.setEmptyView(errorView);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void showStyleList(boolean isRefresh, List<StyleItemBean> list) {
        showContent();
        // A refresh clears the old rows first, so an empty refresh leaves the list empty and the
        // empty view showing; a load-more with an empty list changes nothing.
        if (isRefresh) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for STYLE that carries data; an empty or missing videoList
        // keeps the current rows.
        if (resultCode == Activity.RESULT_OK && requestCode == STYLE && data != null) {
            ArrayList<StyleItemBean> list = data.getParcelableArrayListExtra("videoList");
            if (!CollectionUtils.isEmpty(list)) {
                mAdapter.replaceData(list);
            }
        }
    }
}
