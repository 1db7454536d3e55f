/*
 * Binds each goods entry of an order detail into R.layout.if_item_shop_order_detail_goods. It
 * shows the image from the base image URL plus the item's path, the name, the spec text and
 * getActual_free as the price.
 */
package com.if1001.shuixibao.feature.shop.adapter.orderdetail;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderDetailEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseQuickAdapter<ShopOrderDetailEntity.GoodsInfoBean, BaseViewHolder> {

    private Context mContext;
    public ShopOrderDetailAdapter(Context context, @Nullable List<ShopOrderDetailEntity.GoodsInfoBean> data) {
        super(R.layout.if_item_shop_order_detail_goods,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetailEntity.GoodsInfoBean item) {
        ImageView iv_image  = helper.getView(R.id.iv_image);
        GlideApp.setImage(mContext,ApiPath.getBaseImageUrl()+item.getGoods_list_img(), iv_image, R.mipmap.icon_logo1,false);
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setText(R.id.tv_desc,item.getSpec_info());
        // The displayed price comes from getActual_free, not from a unit-price field.
        helper.setText(R.id.tv_price,"¥ "+item.getActual_free());
        // BaseViewHolder.setGone takes a visible flag, so passing false sets tv_sale_service to
        // GONE and these rows show no quantity line.
        helper.setGone(R.id.tv_sale_service,false);
    }
}
