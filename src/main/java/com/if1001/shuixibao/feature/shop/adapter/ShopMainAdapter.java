/*
 * Binds each shop section: an optional auto-turning banner, a section name, an optional large
 * picture of the first item, and a three-column grid of the remaining items. Banner taps, picture
 * taps and grid taps all open a detail screen with the item id as an extra. When the second
 * category id is -1, the section has no large picture, and grid taps open the group detail screen
 * instead of the goods detail screen.
 */
package com.if1001.shuixibao.feature.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.utils.view.NetWorkImageHolderView;

import java.util.ArrayList;
import java.util.List;

public class ShopMainAdapter extends BaseQuickAdapter<ShopMainEntity.GoodsBean, BaseViewHolder> {

    public ShopMainAdapter(@Nullable List<ShopMainEntity.GoodsBean> data) {
        super(R.layout.if_item_shop_main, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ShopMainEntity.GoodsBean goodsBean) {
        // Registers the "more" view so that taps on it reach the item-child click listener set by
        // whoever owns this adapter.
        holder.addOnClickListener(R.id.tv_shop_type_more);

        ConvenientBanner banner = holder.getView(R.id.mBanner);
        TextView tv_shop_type_name = holder.getView(R.id.tv_shop_type_name);
        TextView tv_shop_type_more = holder.getView(R.id.tv_shop_type_more);
        ImageView img_picture = holder.getView(R.id.img_picture);
        RecyclerView mRecyclerViewItem = holder.getView(R.id.mRecyclerViewItem);

        // banner的设置和点击事件
        if (!CollectionUtils.isEmpty(goodsBean.getBanner())) {
            banner.setVisibility(View.VISIBLE);
            List<ShopMainEntity.GoodsBean.BannerBean> bannerImg = goodsBean.getBanner();
            List<String> list = new ArrayList<>();
            // Builds the URL list for the banner and normalises each bean's image to an absolute
            // URL at the same time.
            for (int i = 0; i < bannerImg.size(); i++) {
                String image = bannerImg.get(i).getImage();
                // The base URL is prepended only when it is missing. For example, "a.png" becomes
                // base+"a.png", while an address that already starts with the base is left alone.
                if (image == null || !image.startsWith(ApiPath.getBaseImageUrl())) {
                    image = ApiPath.getBaseImageUrl() + image;
                }
                list.add(image);
                // The full URL is written back into the bean, so a later rebind of the same bean
                // finds the prefix already there and does not add it twice.
                bannerImg.get(i).setImage(image);
                bannerImg.set(i, bannerImg.get(i));
            }
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public NetWorkImageHolderView createHolder(View itemView) {
                    return new NetWorkImageHolderView(mContext, itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.if_item_banner_netimage;
                }
            }, list)
                    .setPageIndicator(new int[]{R.mipmap.icon_little_circle_point_white, R.mipmap.icon_little_circle_point_gray})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(true)
                    .startTurning(2000);
            banner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // A jump type of 0 makes a banner tap do nothing. Any other value opens goods
                    // detail, passing the banner's adv id as goods_id.
                    int jumpType = bannerImg.get(i).getJump_type();
                    if (jumpType == 0) {
                        return;
                    }
                    Intent intent = new Intent(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id", bannerImg.get(i).getAdv_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }

        tv_shop_type_name.setText(goodsBean.getCate_name());
        List<ShopMainEntity.GoodsBean.GoodsInfoBean> goods_info = goodsBean.getGoods_info();
        if (!CollectionUtils.isEmpty(goods_info)) {
            mRecyclerViewItem.setVisibility(View.VISIBLE);
            // A value of -1 means every item in this section goes into the grid, with no large
            // picture.
            if (goodsBean.getSecond_category_id() == -1) {
                img_picture.setVisibility(View.GONE);
            } else {
                // 第一个商品单独显示为大图
                img_picture.setVisibility(View.VISIBLE);
                final ShopMainEntity.GoodsBean.GoodsInfoBean bean = goods_info.get(0);
                if (TextUtils.isEmpty(bean.getGoods_carousel_img())) {
                    img_picture.setVisibility(View.GONE);
                } else {
                    img_picture.setVisibility(View.VISIBLE);
                    // The carousel field may list several images separated by commas, and only the
                    // first is used. For example, "a.jpg,b.jpg" loads base+"a.jpg".
                    Glide.with(mContext).load(ApiPath.getBaseImageUrl() + bean.getGoods_carousel_img().split(",")[0]).into(img_picture);
                }
                img_picture.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShopDetailActivity.class);
                    intent.putExtra("goods_id", bean.getId());
                    mContext.startActivity(intent);
                });
                // The list is copied before the first item is removed, because removing from the
                // bean's own list would drop another item on every rebind.
                goods_info = new ArrayList<>(goods_info);
                goods_info.remove(0);
            }
            // Nested scrolling is turned off so the inner grid scrolls together with the outer
            // list instead of on its own.
            mRecyclerViewItem.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerViewItem.setNestedScrollingEnabled(false);
            ShopMainGoodsAdapter adapter = new ShopMainGoodsAdapter(goods_info);
            // The item is looked up on the child adapter by position. Sections with id -1 send it
            // as "id" to group detail, and other sections send it as "goods_id" to goods detail.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int i = view.getId();
                if (i == R.id.ll_container) {
                    if (goodsBean.getSecond_category_id() == -1) {
                        Intent intent = new Intent(mContext, GroupDetailActivity.class);
                        intent.putExtra("id", adapter.getItem(position).getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ShopDetailActivity.class);
                        intent.putExtra("goods_id", adapter.getItem(position).getId());
                        mContext.startActivity(intent);
                    }
                }
            });
            mRecyclerViewItem.setAdapter(adapter);
        } else {
            img_picture.setVisibility(View.GONE);
            mRecyclerViewItem.setVisibility(View.GONE);
        }
    }
}
