/*
 * Shows the payment result screen: on creation it builds a two-column recommendation grid, then
 * asks the presenter for the user's recommended goods and fills the grid when the presenter calls
 * back showPersonLike. Tapping an item's container opens the goods detail screen with that item's
 * id, and the view-order button opens the all-orders screen. The adapter starts empty and is
 * shared between initRv and showPersonLike, so initRv has to run before any result arrives.
 */
package com.if1001.shuixibao.feature.shop.ui.order.orderpayresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.adapter.guesslike.ShopGuessLikeAdapter;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderall.ShopOrderAllActivity;

import java.util.List;

/**
 * 支付结果界面
 */
public class ShopPayResultActivity extends BaseMvpActivity<ShopPayResultPresenter> implements ShopPayResultContract.View {

    /**
     * Built in initRv with no data; showPersonLike replaces its contents in place and then redraws
     * it.
     */
    private ShopGuessLikeAdapter shopGuessLikeAdapter;

    @BindView(R.id.rv_recommend_like_good)
    RecyclerView rv_recommend_like_good;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    @Override
    protected ShopPayResultPresenter initPresenter() {
        return new ShopPayResultPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter must exist before the request starts, because showPersonLike dereferences it
        // when the result comes back.
        initRv();
        mPresenter.getPersonLike();
    }

    private void initRv() {
        shopGuessLikeAdapter = new ShopGuessLikeAdapter(this, null);
        shopGuessLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which showPersonLike keeps equal to
                // the last list shown.
                ShopGuessLikeEntity entity = (ShopGuessLikeEntity) adapter.getData().get(position);
                // Only taps on the item's ll_container child open the detail screen; clicks on
                // other child views do nothing here.
                if (view.getId() == R.id.ll_container) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id", entity.getId());
                    startActivity(intent);
                }
            }
        });
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        rv_recommend_like_good.setNestedScrollingEnabled(false);
        rv_recommend_like_good.setLayoutManager(new GridLayoutManager(ShopPayResultActivity.this, 2));
        rv_recommend_like_good.setAdapter(shopGuessLikeAdapter);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("支付结果");
    }

    @OnClick(R.id.tv_view_order)
    void viewOrder(){
        startActivity(new Intent(this, ShopOrderAllActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_pay_result;
    }


    @Override
    public void showPersonLike(List<ShopGuessLikeEntity> list) {
        // Clearing first makes each call replace the old items instead of appending to them, e.g.
        // showing 4 items and then 2 leaves 2.
        shopGuessLikeAdapter.getData().clear();
        // CollectionUtils.isEmpty is true for both null and empty, so an absent result hides the
        // whole recommendation block.
        if (!CollectionUtils.isEmpty(list)){
            fl_container.setVisibility(View.VISIBLE);
            shopGuessLikeAdapter.getData().addAll(list);
        } else {
            fl_container.setVisibility(View.GONE);
        }
        // Runs in both branches, so a cleared list is also redrawn as empty.
        shopGuessLikeAdapter.notifyDataSetChanged();
    }

}
