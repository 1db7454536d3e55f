/*
 * Shows each favourited product as a row built from the order item layout. The shop header and
 * description are hidden, and the action button is relabelled "取消收藏" to remove the favourite.
 * Clicks on the row and on that button go to the adapter's child-click listener.
 */
package com.if1001.shuixibao.feature.shop.adapter.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.collection.ShopCollectionEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopCollectAdapter extends BaseQuickAdapter<ShopCollectionEntity, BaseViewHolder> {

    private Context context;
    public ShopCollectAdapter(Context context, @Nullable List<ShopCollectionEntity> data) {
        super(R.layout.if_item_shop_order_1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCollectionEntity item) {
        LinearLayout ll_shop_container = helper.getView(R.id.ll_shop_container);
        // The order layout carries a shop header that a favourites row does not use, so it is
        // hidden on every bind.
        ll_shop_container.setVisibility(View.GONE);
        ImageView iv_image = helper.getView(R.id.iv_image);
        // The stored image path is relative and is prefixed with the API's base image URL. The
        // logo is passed as the placeholder.
        GlideApp.setImage(context,ApiPath.getBaseImageUrl()+item.getGoods_list_img(),iv_image,R.mipmap.icon_logo1,false);
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setGone(R.id.tv_desc,false);
        helper.setText(R.id.tv_price, "¥ " +item.getPrice());
        // The after-sale button of the shared layout is reused as the remove-favourite action.
        helper.setText(R.id.tv_sale_service,"取消收藏");
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.tv_sale_service);
    }
}
