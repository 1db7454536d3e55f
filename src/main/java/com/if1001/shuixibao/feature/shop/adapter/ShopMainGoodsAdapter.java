/*
 * Binds the goods of a shop section to grid cells, each showing a list image and a name. A tap on
 * the container is routed to the item-child listener that the section adapter sets.
 */
package com.if1001.shuixibao.feature.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.ShopMainEntity;

import java.util.List;

public class ShopMainGoodsAdapter extends BaseQuickAdapter<ShopMainEntity.GoodsBean.GoodsInfoBean, BaseViewHolder> {

    public ShopMainGoodsAdapter(@Nullable List<ShopMainEntity.GoodsBean.GoodsInfoBean> data) {
        super(R.layout.if_item_shop_main_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMainEntity.GoodsBean.GoodsInfoBean goodsInfoBean) {
        // This id is the one that the section adapter's child-click listener checks before opening
        // a detail screen.
        holder.addOnClickListener(R.id.ll_container);

        ImageView img_picture = holder.getView(R.id.img_picture);
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);

        // The list image path is relative and is joined to the API's base image URL before
        // loading.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + goodsInfoBean.getGoods_list_img()).into(img_picture);
        tv_goods_name.setText(goodsInfoBean.getGoods_name());
    }
}
