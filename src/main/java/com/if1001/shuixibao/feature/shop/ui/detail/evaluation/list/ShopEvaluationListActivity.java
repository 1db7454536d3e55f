/*
 * Shows a paged list of one product's evaluations under a header that gives the praise percentage.
 * onCreate reads the goods id, sets up the RecyclerView and the pull-to-refresh listener, has the
 * presenter listen for refresh events, and then asks for the first page. Pull-down and refresh
 * events reload from page one, while pull-up asks the presenter for its next page. The presenter
 * answers through the view callbacks: they toggle the empty-state layout, replace or append
 * adapter items, set the no-more-data flag and stop both spinners.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.adapter.evaluation.ShopEvaluationAdapter;
import com.if1001.shuixibao.feature.shop.bean.detail.evaluate.ShopEvaluateListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShopEvaluationListActivity extends BaseMvpActivity<ShopEvaluationListPresenter> implements
        ShopEvaluationListContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_evaluation_list)
    RecyclerView rv_evaluation_list;


    // Adapter
    ShopEvaluationAdapter shopEvaluationAdapter;
    /**
     * Holds -1 when the intent has no "goods_id" extra; it is passed unchanged to every request.
     */
    private int product_Id;

    @Override
    protected ShopEvaluationListPresenter initPresenter() {
        return new ShopEvaluationListPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("评价");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product_Id = getIntent().getIntExtra("goods_id", -1);
        initRv();
        // Registers the bus listener that routes a matching DataRefreshEvent to
        // refreshEvaluateData, which reloads from page one.
        mPresenter.initRefreshData();
        mPresenter.getShopGoodsEvaluateDetail(true, product_Id);
    }


    private void initRv() {
        // The empty-state layout stays visible until a refresh reports data through showHasData; a
        // refresh that returns no items keeps it shown.
        defaultLayout.setVisibility(View.VISIBLE);
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Starts with no items; showShopGoodsEvaluateDetail later edits the list returned by
        // getData() in place.
        shopEvaluationAdapter = new ShopEvaluationAdapter(ShopEvaluationListActivity.this, null);
        shopEvaluationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        rv_evaluation_list.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_evaluation_list.setAdapter(shopEvaluationAdapter);
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_evalution_list;
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllFinish) {
        refresh_layout.setNoMoreData(isAllFinish);
    }

    @Override
    public void showShopGoodsEvaluateDetail(List<ShopEvaluateListEntity.EvaluateBean.DataBean> data, String percent, boolean isRefresh) {
        // TextUtils.isEmpty covers both null and "", so "95" becomes "95% 好评", and the model's
        // error fallback, which sets praise to "", shows the no-praise text.
        tv_percent.setText(TextUtils.isEmpty(percent) ? "暂无好评" : percent + "% 好评");
        // A refresh replaces the whole list, while a load-more (isRefresh false) appends to it.
        if (isRefresh){
            shopEvaluationAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(data)) {
            shopEvaluationAdapter.getData().addAll(data);
        }
        // A full notify is needed because the backing list was changed directly rather than
        // through adapter insert helpers.
        shopEvaluationAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshEvaluateData() {
        // Same as a pull-down: the presenter resets its page to 1.
        mPresenter.getShopGoodsEvaluateDetail(true, product_Id);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false keeps the presenter's page counter, which was set to current_page + 1
        // after the last successful response.
        mPresenter.getShopGoodsEvaluateDetail(false, product_Id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getShopGoodsEvaluateDetail(true, product_Id);
    }

}
