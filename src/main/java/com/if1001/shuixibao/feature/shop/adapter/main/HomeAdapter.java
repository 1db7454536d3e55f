/*
 * Renders the shop home list with one category per row. Each row has a title, a "全部" link, an
 * optional image banner and a three-column grid of that category's child entries bound by
 * HomeItemAdapter. Tapping a grid cell opens ShopDetailActivity with the child's id as goods_id,
 * while the "全部" link is only reported as an item-child click for the host to handle. The banner
 * adapter, grid adapter and grid scroll listener are rebuilt on every bind, so a recycled row is
 * set up again for its new category.
 */
package com.if1001.shuixibao.feature.shop.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Tag;
import com.if1001.shuixibao.feature.shop.bean.main.ShopGoodsEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.utils.GlideBlurFormation;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<ShopGoodsEntity, BaseViewHolder> {
    private List<Tag> tags;
    private Context context;

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }


    /**
     * This context goes to the child grid adapter and its layout manager, while the banner, detail
     * navigation and Glide pausing use the base adapter's mContext.
     */
    public HomeAdapter(Context context, List<ShopGoodsEntity> dataBeans) {
        super(R.layout.if_item_home, dataBeans);
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodsEntity item) {

        holder.setText(com.if1001.sdk.R.id.tv_title, item.getCategory_name());
        TextView textView = (TextView) holder.getView(R.id.tv_hot_sale);
        if (TextUtils.equals(item.getCategory_name(), "为你推荐") || TextUtils.equals(item.getCategory_name(), "热销榜")) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText("全部");
        // Registering tv_hot_sale sends its taps, with this row's position, to the host's
        // OnItemChildClickListener.
        holder.addOnClickListener(R.id.tv_hot_sale);

        BGABanner bgaBanner = (BGABanner) holder.getView(R.id.bgaBanner);
        List<ShopGoodsEntity.BannerBean> bannerBeans = item.getBanner();
        // With no banner entries the banner is hidden and its data and delegate are cleared, so a
        // recycled holder does not keep the previous category's images.
        if (CollectionUtils.isEmpty(bannerBeans)) {
            bgaBanner.setVisibility(View.GONE);
            bgaBanner.setData(null);
            bgaBanner.setDelegate(null);

        } else {
            bgaBanner.setVisibility(View.VISIBLE);
            // Auto-play is on only for two or more images, so a single image stays still.
            boolean autoPlayAble = bannerBeans.size() > 1;
            bgaBanner.setAutoPlayAble(autoPlayAble);
            bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, ShopGoodsEntity.BannerBean>() {

                @Override
                public void fillBannerItem(BGABanner banner, ImageView imageView, @Nullable ShopGoodsEntity.BannerBean model, int position) {
                    Log.e("eeeeeeeeeeee", ApiPath.getBaseImageUrl().concat(model.getOperate_img()));
                    // Each image loads from the base image URL plus operate_img, uses ic_default
                    // as placeholder and error image, and passes through GlideBlurFormation and
                    // then a center crop.
                    Glide.with(mContext)
                            .load(ApiPath.getBaseImageUrl() + model.getOperate_img())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).transform(new GlideBlurFormation(mContext)).centerCrop()).into(imageView);

                }
            });
            bgaBanner.setData(bannerBeans, null);
            bgaBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                }
            });
        }


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.gridView);
        // A new grid adapter over this category's son list is created on each bind.
        HomeItemAdapter gridViewAdapter = new HomeItemAdapter(context, item.getSon());
        gridViewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeItemAdapter adapter1 = (HomeItemAdapter) adapter;
                ShopGoodsEntity.SonBean sonBean = adapter1.getItem(position);
                // getItem returns null for a position outside the list, and such clicks are
                // ignored.
                if (sonBean == null) {
                    return;
                }
                if (view.getId() == R.id.ll_container) {
                    sonBean.getRoot_id();
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id", sonBean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(gridViewAdapter);
        // Three columns means, for example, that seven children fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Holders are recycled, so old listeners are cleared first; otherwise each rebind would
        // stack one more listener on the same grid.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Image requests for this context pause while the grid is dragged or settling and
                // resume once it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });
    }
}
