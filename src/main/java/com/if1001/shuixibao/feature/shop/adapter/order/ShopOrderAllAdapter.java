/*
 * Shows one card per order group with the shop's avatar and nickname, a nested list of its goods
 * bound by ShopOrderListItemAdapter, a status label and a row of action buttons. The status text
 * and the visible buttons come only from the first entry of order_info. Every button is registered
 * as an item-child click, so the host decides by view id what each one does.
 */
package com.if1001.shuixibao.feature.shop.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.order.ShopOrderListEntity;
import com.if1001.sdk.utils.GlideApp;

import java.util.List;

public class ShopOrderAllAdapter extends BaseQuickAdapter<ShopOrderListEntity.DataBean, BaseViewHolder> {
    public ShopOrderAllAdapter(List<ShopOrderListEntity.DataBean> data) {
        super(R.layout.if_item_shop_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListEntity.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_shop_image);
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);

        tvShopName.setText(item.getWnickname());
        GlideApp.setImage(mContext, ApiPath.getBaseImageUrl() + item.getHeadimg(), imageView);

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // A fresh child adapter is made on each bind. Passing null lets the base adapter start
        // with its own empty list, and the goods are then appended to that list.
        ShopOrderListItemAdapter mItemAdapter = new ShopOrderListItemAdapter(null);
        // Nested scrolling is off so the goods list lays out inside the outer list rather than
        // scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mItemAdapter);
        if (item.getOrder_info() != null) {
            mItemAdapter.getData().addAll(item.getOrder_info());
        }
        // notifyDataSetChanged is needed because the goods were added straight into getData(),
        // bypassing the adapter's own add methods.
        mItemAdapter.notifyDataSetChanged();

        // The card is reset first: the label is cleared and each button hidden (setGone with false
        // hides, true shows), because a recycled card may still show the previous order's buttons.
        tvOrderStatus.setText("");
        helper.setGone(R.id.tv_shouhuo, false);
        helper.setGone(R.id.tv_lianximaijia, false);
        helper.setGone(R.id.tv_wuliu, false);
        helper.setGone(R.id.tv_quxiao, false);
        helper.setGone(R.id.tv_shanchu, false);
        helper.setGone(R.id.tv_fukuan, false);
        helper.setGone(R.id.tv_pingjia, false);
        helper.setGone(R.id.tv_xiugaidizhi, false);
        helper.setGone(R.id.tv_tuikuan, false);
        tvOrderStatus.setVisibility(View.VISIBLE);

        List<ShopOrderListEntity.DataBean.OrderInfoBean> info = item.getOrder_info();
        // With an empty or missing order_info, the label stays empty and no button shows.
        if (!CollectionUtils.isEmpty(info)) {
            ShopOrderListEntity.DataBean.OrderInfoBean orderInfoBean = info.get(0);
            int status = orderInfoBean.getStatus();
            // For example, status 2 shows "待收货" with tv_wuliu and tv_shouhuo, status 0 shows three
            // buttons, status 5 shows none, and any code not listed leaves the label empty.
            if (status == 0) {
                tvOrderStatus.setText("待付款");
                helper.setGone(R.id.tv_lianximaijia, true);
                helper.setGone(R.id.tv_quxiao, true);
                helper.setGone(R.id.tv_fukuan, true);

            } else if (status == 1) {
                tvOrderStatus.setText("待发货");
                helper.setGone(R.id.tv_xiugaidizhi, true);
                helper.setGone(R.id.tv_tuikuan, true);

            } else if (status == 2) {
                tvOrderStatus.setText("待收货");
                helper.setGone(R.id.tv_wuliu, true);
                helper.setGone(R.id.tv_shouhuo, true);

            } else if (status == 3) {
                tvOrderStatus.setText("已完成");
                helper.setGone(R.id.tv_wuliu, true);
                helper.setGone(R.id.tv_pingjia, true);
                helper.setGone(R.id.tv_shanchu, true);

            } else if (status == 4) {
                tvOrderStatus.setText("已取消");
                helper.setGone(R.id.tv_shanchu, true);
            } else if (status == 5) {
                tvOrderStatus.setText("已退货");
            } else if (status == 8) {
                tvOrderStatus.setText("待评价");
                helper.setGone(R.id.tv_pingjia, true);
            } else if (status == -1) {
                tvOrderStatus.setText("支付超时已取消");
                helper.setGone(R.id.tv_shanchu, true);
            } else {
                tvOrderStatus.setText("");
            }
        }

        // Listeners are added for hidden buttons as well, but a gone view cannot be tapped, so
        // only the visible ones fire.
        helper.addOnClickListener(R.id.ll_container);
        helper.addOnClickListener(R.id.tv_shouhuo);
        helper.addOnClickListener(R.id.tv_lianximaijia);
        helper.addOnClickListener(R.id.tv_wuliu);
        helper.addOnClickListener(R.id.tv_quxiao);
        helper.addOnClickListener(R.id.tv_shanchu);
        helper.addOnClickListener(R.id.tv_fukuan);
        helper.addOnClickListener(R.id.tv_pingjia);
        helper.addOnClickListener(R.id.tv_xiugaidizhi);
        helper.addOnClickListener(R.id.tv_tuikuan);
    }

}
