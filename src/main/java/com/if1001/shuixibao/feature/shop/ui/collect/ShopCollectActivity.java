/*
 * Shows the user's collected goods in a vertical list and suggested goods in a two-column grid,
 * both loaded through ShopCollectPresenter when the screen is created. A tap on either list opens
 * ShopDetailActivity with the goods id. A cancel tap stores the row position, shows a loading
 * dialog and asks the presenter to remove the collect entry. showCancelShopCollect then uses that
 * stored position to drop the row and broadcast a refresh event.
 */
package com.if1001.shuixibao.feature.shop.ui.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.shop.adapter.collect.ShopCollectAdapter;
import com.if1001.shuixibao.feature.shop.adapter.guesslike.ShopGuessLikeAdapter;
import com.if1001.shuixibao.feature.shop.bean.collection.ShopCollectionEntity;
import com.if1001.shuixibao.feature.shop.bean.guessulike.ShopGuessLikeEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;

import java.util.List;

public class ShopCollectActivity extends BaseMvpActivity<ShopCollectPresenter> implements ShopCollectContract.View {

    @BindView(R.id.rv_collect_shop)
    RecyclerView rv_collect_shop;
    @BindView(R.id.rv_recommend_like_good)
    RecyclerView rv_recommend_like_good;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    private ShopCollectAdapter shopCollectAdapter;
    private ShopGuessLikeAdapter shopGuessLikeAdapter;

    /**
     * Position of the row whose cancel request is in flight; -1 means none is pending.
     */
    private int mCurrentDeleteIndex = -1;

    @Override
    protected ShopCollectPresenter initPresenter() {
        return new ShopCollectPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_collect;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters must exist before the two loads start, because the show methods write straight
        // into them.
        initRv();
        mPresenter.getShopCollectList();
        mPresenter.getPersonLike();
    }

    private void initRv(){
        shopCollectAdapter = new ShopCollectAdapter(this, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.if_layout_empty_data, null, false);
        // Full width with a fixed height of 500 pixels for the empty view.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
        emptyView.setLayoutParams(lp);
        // With no collected goods the list shows this inflated empty layout in place of rows.
        shopCollectAdapter.setEmptyView(emptyView);
        shopCollectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCollectionEntity bean = shopCollectAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_container://跳转到商品详情
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShopDetailActivity.class);
                        intent.putExtra("goods_id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_sale_service://取消收藏
                        // Remembered so showCancelShopCollect knows which row to drop once the
                        // server answers.
                        mCurrentDeleteIndex = position;
                        showDialogLoading();
                        // The collect id is turned into a string because the presenter takes it as
                        // text.
                        mPresenter.cancelShopCollect(bean.getCollect_id() + "");
                        break;
                }
            }
        });
        rv_collect_shop.setNestedScrollingEnabled(false);
        rv_collect_shop.setLayoutManager(new LinearLayoutManager(this));
        rv_collect_shop.setAdapter(shopCollectAdapter);

        shopGuessLikeAdapter = new ShopGuessLikeAdapter(this, null);
        shopGuessLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked entry from the adapter passed to the callback, cast to
                // ShopGuessLikeAdapter.
                ShopGuessLikeEntity entity = ((ShopGuessLikeAdapter)adapter).getData().get(position);
                switch (view.getId()){
                    case R.id.ll_container://跳转到商品详情
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShopDetailActivity.class);
                        intent.putExtra("goods_id", entity.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        rv_recommend_like_good.setNestedScrollingEnabled(false);
        rv_recommend_like_good.setLayoutManager(new GridLayoutManager(this, 2));
        rv_recommend_like_good.setAdapter(shopGuessLikeAdapter);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("收藏夹");
    }

    @Override
    public void showPersonLike(List<ShopGuessLikeEntity> data) {
        // The old suggestions are cleared first, so each call replaces the list rather than adding
        // to it.
        shopGuessLikeAdapter.getData().clear();
        if(!CollectionUtils.isEmpty(data)){
            fl_container.setVisibility(View.VISIBLE);
            shopGuessLikeAdapter.getData().addAll(data);
        } else {
            // With no suggestions the whole container holding the grid is hidden.
            fl_container.setVisibility(View.GONE);
        }
        shopGuessLikeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShopCollectList(List<ShopCollectionEntity> data) {
        // Replaces the whole list; a null or empty result leaves it empty, which shows the empty
        // view.
        shopCollectAdapter.getData().clear();
        if(!CollectionUtils.isEmpty(data))
            shopCollectAdapter.getData().addAll(data);
        shopCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelShopCollect(BaseEntity entity) {
        // The dialog is closed on every answer, whether the removal succeeded or not.
        hideDialogLoading();
        // Only code 1 counts as success; any other code leaves the row in place and just shows the
        // message.
        if(entity.getCode() == 1){//删除成功
            RxBus.INSTANCE.post(new DataRefreshEvent(4101));//通知刷新
            // After the row is removed, the rows from that index to the end are rebound. For
            // example, removing row 2 of 5 notifies the 3 rows from position 2 onward.
            shopCollectAdapter.remove(mCurrentDeleteIndex);
            shopCollectAdapter.notifyItemRangeChanged(mCurrentDeleteIndex, shopCollectAdapter.getItemCount() - mCurrentDeleteIndex);
        }
        // Cleared on every answer so no later reply can act on an old position.
        mCurrentDeleteIndex = -1;
        ToastUtils.showShort(entity.getMessage());
    }
}
