/*
 * Binds one goods line of an order: image, name, unit price, spec and a summary line. The summary
 * joins a quantity text and a line total in two differently colored font spans, written as HTML
 * and rendered by Html.fromHtml.
 */
package com.if1001.shuixibao.feature.shop.adapter.order;

import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopOrderListItemAdapter extends BaseQuickAdapter<ShopOrderListEntity.DataBean.OrderInfoBean, BaseViewHolder> {


    public ShopOrderListItemAdapter(@Nullable List data) {
        super(R.layout.if_item_shop_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListEntity.DataBean.OrderInfoBean item) {
        ImageView imageView = helper.getView(R.id.iv_good_img);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
        TextView tvTypeName = helper.getView(R.id.tv_goods_type);
        TextView tvCount = helper.getView(R.id.tv_goods_count);

        tvGoodsName.setText(item.getGoods_name());
        tvGoodsPrice.setText("￥ " + item.getPrice());
        tvTypeName.setText(item.getSpec_info());

        String content = "共 " + item.getNum() + " 商品 合计:￥";
        // The total is the price parsed as a double, times num, formatted to two decimals, so
        // price "12.5" with num 3 gives "37.50". A price that is not a number makes parseDouble
        // throw during the bind.
        Spanned countAndPrice = Html.fromHtml("<font color = \"#ff0d0e10\">" + content + "</font>"
                + "<font color = \"#4CD0CA\">" + String.format("%.2f", Double.parseDouble(item.getPrice()) * item.getNum()) + "</font>");
        tvCount.setText(countAndPrice);
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + item.getGoods_list_img(), imageView);
    }
}
