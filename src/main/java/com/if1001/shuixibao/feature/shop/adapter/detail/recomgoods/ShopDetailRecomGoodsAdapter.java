/*
 * Lists the goods recommended on a product detail page, showing image, monthly sales, price and
 * name. A click on the row container goes to the adapter's child-click listener.
 */
package com.if1001.shuixibao.feature.shop.adapter.detail.recomgoods;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.detail.ShopGoodsDetailRecomGoodsEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopDetailRecomGoodsAdapter extends BaseQuickAdapter<ShopGoodsDetailRecomGoodsEntity, BaseViewHolder> {

    private Context mContext;

    public ShopDetailRecomGoodsAdapter(Context mContext, @Nullable List<ShopGoodsDetailRecomGoodsEntity> data) {
        super(R.layout.if_item_shop_detail_recommend_good, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetailRecomGoodsEntity item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The image path is relative and is prefixed with the base image URL. The logo is used as
        // the placeholder.
        GlideApp.setImage(mContext,ApiPath.getBaseImageUrl()+item.getGoods_carousel_img(),iv_image,R.mipmap.icon_logo1,false);
        // Builds the monthly-sales label around the buyer count. For example, a count of 12 gives
        // "月销 12 笔".
        helper.setText(R.id.tv_purchase_num, "月销 "+item.getCountBuyers()+" 笔");
        helper.setText(R.id.tv_price,"¥ "+item.getPrice());
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.addOnClickListener(R.id.ll_container);
    }
}
