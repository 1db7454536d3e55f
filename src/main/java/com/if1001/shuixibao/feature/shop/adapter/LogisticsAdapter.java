/*
 * Draws a vertical timeline of logistics records, one row per record, each showing its text and
 * time. The row's layout position within the full data list picks its style. The first row is
 * black with a large orange dot and a line running down. The last row is grey with a small dot and
 * a line running up. Middle rows are grey with a small dot and a full-height line. A list of one
 * record hides both the dot and the line.
 */
package com.if1001.shuixibao.feature.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.shop.bean.logistics.ShopLogisticsEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<ShopLogisticsEntity.DataBean, BaseViewHolder> {

    private Context context;

    public LogisticsAdapter(Context context, @Nullable List<ShopLogisticsEntity.DataBean> data) {
        super(R.layout.if_item_shop_logistics, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopLogisticsEntity.DataBean entity) {
        // Layout position is compared against the adapter's data size to pick first, last or
        // middle styling.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_status, entity.getContext());
        helper.setText(R.id.tv_time, entity.getTime());
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_line = helper.getView(R.id.iv_line);
        // With one record there is no timeline to draw. The size check comes before the position
        // checks, so a single row never gets the first-row styling.
        if (getData().size() == 1) {
            iv_status.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        } else {
            iv_status.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            // Position 0 is always the first row when there are two or more records. With two
            // records, row 0 takes this branch and row 1 takes the last-row branch, so the middle
            // branch only applies from three records up.
            if (position == 0) {
                // 处于第一行
                tv_time.setTextColor(context.getResources().getColor(R.color.black));
                tv_status.setTextColor(context.getResources().getColor(R.color.black));
                iv_status.setImageResource(R.drawable.if_logistics_shape_circle_orange);

                // New layout params are built on every bind, because a recycled holder may still
                // carry another row's dot size or line rules. The sizes are converted from dp to
                // pixels, so 20 becomes a 20dp dot.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(CommonUtils.dp2px(20), CommonUtils.dp2px(20));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_status.setLayoutParams(layoutParams1);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtils.dp2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                // The line is placed below the dot, so the timeline starts at the first record and
                // runs downward.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.iv_status);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_line.setLayoutParams(layoutParams);
            } else if (position == getData().size() - 1) {
                tv_time.setTextColor(context.getResources().getColor(R.color.if_color_ff_cdcdcd));
                tv_status.setTextColor(context.getResources().getColor(R.color.if_color_ff_cdcdcd));
                iv_status.setImageResource(R.drawable.if_logistics_shape_circle_gray);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(CommonUtils.dp2px(10), CommonUtils.dp2px(10));
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_status.setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(CommonUtils.dp2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                // The line sits above the dot, so the timeline ends at the last record.
                layoutParams3.addRule(RelativeLayout.ABOVE, R.id.iv_status);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_line.setLayoutParams(layoutParams3);
            } else {
                // Middle rows get a line with no above or below rule, leaving it centred across
                // the full row height so it joins the rows on either side.
                tv_time.setTextColor(context.getResources().getColor(R.color.if_color_ff_cdcdcd));
                tv_status.setTextColor(context.getResources().getColor(R.color.if_color_ff_cdcdcd));
                iv_status.setImageResource(R.drawable.if_logistics_shape_circle_gray);

                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(CommonUtils.dp2px(10), CommonUtils.dp2px(10));
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_status.setLayoutParams(layoutParams2);

                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(CommonUtils.dp2px(1), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_line.setLayoutParams(layoutParams3);
            }
        }
    }
}
