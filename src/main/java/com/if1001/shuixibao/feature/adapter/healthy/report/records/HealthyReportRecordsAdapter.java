/*
 * Binds each check-report record into one row: convert fills the title and a formatted creation
 * time, then registers ll_container so taps arrive through the adapter's item-child click listener
 * rather than a plain item click.
 */
package com.if1001.shuixibao.feature.adapter.healthy.report.records;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.record.CheckReportRecordsEntity;
import com.if1001.shuixibao.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class HealthyReportRecordsAdapter extends BaseQuickAdapter<CheckReportRecordsEntity.DataBeanX.DataBean, BaseViewHolder> {

    private Context mContext;

    public HealthyReportRecordsAdapter(Context context, List<CheckReportRecordsEntity.DataBeanX.DataBean> data) {
        super(R.layout.if_item_report_records, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportRecordsEntity.DataBeanX.DataBean item) {

        LinearLayout layoutContainer = helper.getView(R.id.ll_container);
        // The title id comes from the sdk module's R class, while every other id here comes from
        // the app's own R.
        TextView tvTitle = helper.getView(com.if1001.sdk.R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // create_at is in seconds
        tvTime.setText(DateUtils.sdf7.format(new Date(item.getCreate_at() * 1000L)));
        helper.addOnClickListener(R.id.ll_container);
    }

}
