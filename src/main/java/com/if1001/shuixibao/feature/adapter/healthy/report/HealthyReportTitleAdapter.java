/*
 * Binds report title tabs. The item's selected flag switches between the checked background with
 * white text and the plain background with dark gray text. A tap on a tab goes to the child-click
 * listener, where the owner marks which title is selected and refreshes the list.
 */
package com.if1001.shuixibao.feature.adapter.healthy.report;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.CheckReportTitleEntity;

import java.util.List;

public class HealthyReportTitleAdapter extends BaseQuickAdapter<CheckReportTitleEntity, BaseViewHolder> {
    private Context mContext;

    public HealthyReportTitleAdapter(Context context, List<CheckReportTitleEntity> data) {
        super(R.layout.if_item_report_title, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportTitleEntity item) {
        TextView tvQuestion = helper.getView(R.id.tv_question);


        // Background and text colour are both set in each case, so recycled tabs never keep the
        // previous highlight.
        tvQuestion.setBackgroundResource(item.isSelected() ? R.drawable.if_shape_bg_healthy_report_title_checked : R.drawable.if_shape_bg_healthy_report_title);

        if (item.isSelected()) {
            tvQuestion.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvQuestion.setTextColor(mContext.getResources().getColor(R.color.if_color_3d3d3d));

        }
        helper.setText(R.id.tv_question, item.getTitle());

        // The owner receives the tap and the position, and must update the flags itself; this
        // adapter never changes them.
        helper.addOnClickListener(R.id.tv_question);

    }
}
