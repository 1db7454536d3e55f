/*
 * Binds each goods line of an order-confirmation list into R.layout.if_item_shop_purchase_order,
 * with the seller header shown only where a new run of equal ids starts. Each row is compared with
 * the row before it in getData(), so rows sharing an id must be adjacent for the header to appear
 * once per group.
 */
package com.if1001.shuixibao.feature.shop.adapter.orderconfirm;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderConfirmEntity;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.view.CircleImageView;

import java.util.List;

public class OrderPurchaseAdapter extends BaseQuickAdapter<ShopOrderConfirmEntity.GoodsInfoListBean, BaseViewHolder> {

    private Context context;
    public OrderPurchaseAdapter(Context context,@Nullable List<ShopOrderConfirmEntity.GoodsInfoListBean> data) {
        super(R.layout.if_item_shop_purchase_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderConfirmEntity.GoodsInfoListBean item) {
        // The layout position indexes getData() directly below, so this relies on row positions
        // matching list indexes.
        int position = helper.getLayoutPosition();
        LinearLayout ll_shop_container  =helper.getView(R.id.ll_shop_container);
        CircleImageView iv_shop_image  = helper.getView(R.id.iv_shop_image);

        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);

        ImageView iv_image  = helper.getView(R.id.iv_image);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_sale_service = helper.getView(R.id.tv_sale_service);
        //如果position大于0,并且id相等，则不显示
        if(position>0){
            // Example: ids 5, 5, 8 show the header on rows 0 and 2 and hide it on row 1. Every
            // branch sets visibility explicitly because a recycled view keeps whatever state it
            // last had.
            if(getData().get(position).getId()==getData().get(position-1).getId()){
                ll_shop_container.setVisibility(View.GONE);
            }else{
                ll_shop_container.setVisibility(View.VISIBLE);
            }
        }else {
            ll_shop_container.setVisibility(View.VISIBLE);
        }

        GlideApp.setImage(context, ApiPath.getBaseImageUrl()+item.getHeadimg(), iv_shop_image, R.mipmap.icon_logo1,false);
        GlideApp.setImage(context, ApiPath.getBaseImageUrl()+item.getGoods_list_img(), iv_image, R.mipmap.icon_logo1,false);
        // TextUtils.isEmpty covers both null and "", so the text views get an empty string instead
        // of null.
        tv_shop_name.setText(TextUtils.isEmpty( item.getNickname())?"":item.getNickname());
        tv_name.setText(TextUtils.isEmpty(item.getGoods_name())?"":item.getGoods_name());
        tv_desc.setText(TextUtils.isEmpty(item.getSpec_info())?"":item.getSpec_info());
        // The price shown is the discount value with a yen prefix, and the quantity goes into
        // tv_sale_service as "x N".
        tv_price.setText("¥ "+item.getDiscount());
        tv_sale_service.setText("x "+item.getNum());
    }


}
