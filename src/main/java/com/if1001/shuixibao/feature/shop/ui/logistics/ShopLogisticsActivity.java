/*
 * Shows the tracking steps for one shipment and, below them, a two-column grid of recommended
 * goods. onCreate reads the tracking number and phone from the launching intent, sets up both
 * lists empty, then asks the presenter for the tracking data and the recommendations. The
 * presenter answers through showShopLogistics and showPersonLike, and each of these replaces its
 * adapter's whole list. Tapping a recommended item's container opens the goods detail screen.
 */
package com.if1001.shuixibao.feature.shop.ui.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.adapter.LogisticsAdapter;
import com.if1001.shuixibao.feature.shop.adapter.guesslike.ShopGuessLikeAdapter;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;

import java.util.Calendar;
import java.util.List;

public class ShopLogisticsActivity extends BaseMvpActivity<ShopLogisticsPresenter> implements ShopLogisticsContract.View {

    @BindView(R.id.rv_logistics)
    RecyclerView rv_logistics;
    @BindView(R.id.rv_recommend_like_good)
    RecyclerView rv_recommend_like_good;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    private LogisticsAdapter logisticsAdapter;
    private ShopGuessLikeAdapter shopGuessLikeAdapter;

    @Override
    protected ShopLogisticsPresenter initPresenter() {
        return new ShopLogisticsPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("物流详情");
    }

    /**
     * Tracking number and phone come from the intent extras "num" and "phone". Either one is null
     * if the caller did not set it.
     */
    private String num;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        num = getIntent().getStringExtra("num");
        phone = getIntent().getStringExtra("phone");
        // The adapters must exist before the requests start, because both show callbacks write
        // into them.
        initRv();
        // The second argument is the current epoch time in milliseconds, turned into a string and
        // passed on as the temp value.
        mPresenter.getShopLogistics(num, "" + Calendar.getInstance().getTimeInMillis(), phone);
        mPresenter.getPersonLike();
    }

    private void initRv() {
        logisticsAdapter = new LogisticsAdapter(this, null);
        rv_logistics.setNestedScrollingEnabled(false);
        rv_logistics.setLayoutManager(new LinearLayoutManager(this));
        rv_logistics.setAdapter(logisticsAdapter);

        shopGuessLikeAdapter = new ShopGuessLikeAdapter(this, null);
        // Only clicks on the child with id ll_container are handled. The goods id of the item at
        // that position is sent to ShopDetailActivity as "goods_id".
        shopGuessLikeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShopGuessLikeEntity shopGuessLikeEntity = ((ShopGuessLikeAdapter) adapter).getData().get(position);
            switch (view.getId()) {
                case R.id.ll_container:
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id", shopGuessLikeEntity.getId());
                    ShopLogisticsActivity.this.startActivity(intent);
                    break;
            }
        });
        rv_recommend_like_good.setNestedScrollingEnabled(false);
        rv_recommend_like_good.setLayoutManager(new GridLayoutManager(this, 2));
        rv_recommend_like_good.setAdapter(shopGuessLikeAdapter);
    }


    @Override
    public void showShopLogistics(boolean flag, ShopLogisticsEntity shopLogisticsEntity) {
        // The flag is not read here. A null entity, or one with no steps, leaves the list empty,
        // and that is how a failed lookup appears on screen.
        logisticsAdapter.getData().clear();
        if (shopLogisticsEntity != null && !CollectionUtils.isEmpty(shopLogisticsEntity.getData())) {
            logisticsAdapter.getData().addAll(shopLogisticsEntity.getData());
        }
        logisticsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPersonLike(List<ShopGuessLikeEntity> shopLogisticsEntity) {
        // The recommendations frame is shown only when at least one item arrives. A null or empty
        // list hides it with GONE, so it takes no space.
        shopGuessLikeAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(shopLogisticsEntity)) {
            fl_container.setVisibility(View.VISIBLE);
            shopGuessLikeAdapter.getData().addAll(shopLogisticsEntity);
        } else {
            fl_container.setVisibility(View.GONE);
        }
        shopGuessLikeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_logistics;
    }
}
