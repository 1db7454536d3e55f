/*
 * Shows a paged list of Foguo records for one pay type, which is read from the "type" intent
 * extra, and keeps that list in step with pull-to-refresh and load-more. The opening load and each
 * refresh ask the presenter for a reset page, and load more asks for the next page to append. The
 * presenter then calls back showDetail, the empty-view toggles, the no-more-data flag and
 * showLoadDataComplete, which ends both spinners.
 */
package com.if1001.shuixibao.feature.mine.fuguo.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.FoguoAdapter;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FuGuoDetailActivity extends BaseMvpActivity<FuGuoDetailPresenter> implements FuGuoDetailContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private FoguoAdapter mAdapter;
    /**
     * Stays -1 when the extra is missing, and is passed unchanged to the adapter and to every
     * presenter request.
     */
    private int mCurrentPayType = -1;

    @Override
    protected FuGuoDetailPresenter initPresenter() {
        return new FuGuoDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before initRv and initView run, since both pass it on.
        mCurrentPayType = getIntent().getIntExtra("type", -1);
        // Only type 2 gets the first title; any other value, including the missing-extra -1, gets
        // the second.
        if (mCurrentPayType == 2) {
            setTitle("福果收入");
        } else {
            setTitle("福果支出");
        }
        super.onCreate(savedInstanceState);
        initRv();
        initView();

    }


    private void initRv() {
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerUtil.initList(this, rv_list);
        // The adapter also gets the pay type; its rows are filled later through getData in
        // showDetail.
        mAdapter = new FoguoAdapter(mCurrentPayType,null);
        rv_list.setAdapter(mAdapter);

    }

    private void initView(){
        // The first load is a reset, so the presenter starts from page 1 and may switch on the
        // empty view.
        mPresenter.getDetail(true,mCurrentPayType);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_fuguo_detail;
    }

    @Override
    public void showDetail(boolean clear, List<Foguo> foguos) {
        // A reset replaces the list, while a load more keeps the existing rows and appends.
        if (clear) {
            mAdapter.getData().clear();
        }
        // An empty or null page adds nothing, but the adapter is still notified so a cleared list
        // redraws as empty.
        if (!CollectionUtils.isEmpty(foguos)) {
            mAdapter.getData().addAll(foguos);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getDetail(false, mCurrentPayType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getDetail(true, mCurrentPayType);
    }

    @Override
    public void showHasData() {
        rl_empty.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        rl_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadAllDataFinish(boolean b) {
        // True once the last page has loaded, which tells the refresh layout that no more pages
        // remain.
        refresh.setNoMoreData(b);
    }

    @Override
    public void showLoadDataComplete() {
        // Both are finished because the same callback serves refresh and load more.
        refresh.finishRefresh();
        refresh.finishLoadMore();

    }
}
