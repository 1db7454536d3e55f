/*
 * Shows the user's 福果 totals and a paged list of all detail records. On create it sets up the
 * list, then asks the presenter for the totals and the first page. The presenter answers through
 * showData for the three counters, and through showNoData, showDetail, showLoadAllDataFinish and
 * showLoadDataComplete for the list. Only load-more is enabled, so later pages come from
 * onLoadMore. Tapping the income or pay rows, or the bar's right text, opens other screens.
 */
package com.if1001.shuixibao.feature.mine.fuguo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.adapter.FoguoAdapter;
import com.if1001.shuixibao.feature.mine.entity.Foguo;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.feature.mine.fuguo.detail.FuGuoDetailActivity;
import com.if1001.shuixibao.feature.mine.fuguo.rule.FuGuoRuleActivity;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 类描述：福果
 * 类名称：com.if1001.shuixibao.feature.mine.fuguo.FuGuoActivity
 *
 */
public class FuGuoActivity extends BaseMvpActivity<FuGuoPresenter> implements FuGuoContract.View,
        OnRefreshLoadMoreListener {

    /**
     * These view fields are filled by FuGuoActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only while bound.
     */
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Reused for every navigation here; it is only handed straight to startActivity.
     */
    private Intent intent;

    private FoguoAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_fuguo;
    }

    @Override
    protected FuGuoPresenter initPresenter() {
        return new FuGuoPresenter();
    }

    /**
     * Styles the bar with the theme colour and white text; the right text "规则" opens
     * FuGuoRuleActivity.
     */
    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setLeftIcon(R.mipmap.icon_back_white);
        bar.getRightText().setBackground(null);
        bar.setBackgroundColor(getResources().getColor(R.color.if_app_theme_color));
        bar.setMainTitle("福果");
        bar.getMainTitle().setTextColor(Color.WHITE);
        bar.setRightText("规则");
        bar.setRightTextOnclickListener(v -> {
            intent = new Intent(this, FuGuoRuleActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initRv runs before initView so that mAdapter exists before the presenter is asked for
        // any data that ends up in showNoData or showDetail.
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setStatusBarColor(this, R.color.if_app_theme_color);
        initRv();
        initView();
    }

    public void initRv() {
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so the empty onRefresh never fires; the first page is loaded
        // once from initView, and the list only grows through load more.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        RecyclerUtil.initList(this, rv_list);
        // The adapter starts with no items and is given the ALL type.
        mAdapter = new FoguoAdapter(FoguoDetailType.ALL, null);
        rv_list.setAdapter(mAdapter);
    }

    private void initView(){
        // Two separate requests: the totals, and page 1 of the ALL details with isRefresh true so
        // the presenter resets its page counter.
        mPresenter.getData();
        mPresenter.getDetail(true, FoguoDetailType.ALL);
    }

    @OnClick(R.id.ll_foguo_income)
    void income(){
        // Opens the detail screen filtered to income, passing FoguoDetailType.INCOME (2) under the
        // "type" extra.
        intent = new Intent(this, FuGuoDetailActivity.class);
        intent.putExtra("type", FoguoDetailType.INCOME);
        startActivity(intent);
    }

    @OnClick(R.id.ll_foguo_pay)
    void pay(){
        // Same as income, but passes FoguoDetailType.PAY (3).
        intent = new Intent(this, FuGuoDetailActivity.class);
        intent.putExtra("type", FoguoDetailType.PAY);
        startActivity(intent);
    }

    @Override
    public void showNoData() {
        // The presenter calls this only on a refresh whose list is empty; the inflated error-state
        // layout becomes the adapter's empty view.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(view);
    }

    /**
     * Nothing is needed when the first page has items.
     */
    @Override
    public void showHasData() {

    }

    @Override
    public void showDetail(boolean isRefresh, List<Foguo> list) {
        // A refresh replaces the items and a load more appends them: 10 items on page 1 plus 10
        // from page 2 gives 20.
        if (isRefresh) {
            mAdapter.getData().clear();
        }
        // A null or empty list leaves the items as they are, but the adapter is still notified.
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.getData().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(FoguoDetail data) {
        showView(data);
    }

    private void showView(FoguoDetail data){
        // Each counter is shown as text through String.valueOf.
        tv_total.setText(String.valueOf(data.getTotal_integral()));
        tv_income.setText(String.valueOf(data.getIncome_integral()));
        tv_pay.setText(String.valueOf(data.getExpend_integral()));
    }

    /**
     * Not reached while refresh stays disabled in initRv.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false keeps the presenter's page counter, so this fetches the page after the
        // last one received.
        mPresenter.getDetail(false, FoguoDetailType.ALL);
    }

    @Override
    public void showLoadDataComplete() {
        // Both are finished because either a refresh or a load more may be the one in progress.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean loadFinish) {
        // When true, load more stops firing; the presenter passes true once current_page reaches
        // last_page.
        mSmartRefresh.setNoMoreData(loadFinish);
    }
}
