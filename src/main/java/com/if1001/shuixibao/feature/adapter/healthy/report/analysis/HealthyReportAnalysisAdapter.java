/*
 * Binds each analysis entry into one row of if_item_report_analysis. BaseQuickAdapter calls
 * convert for every bound position; it copies the answer into the title and the result description
 * into the content, then registers ll_container so its taps reach the item-child click listener.
 */
package com.if1001.shuixibao.feature.adapter.healthy.report.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisEntity;

import java.util.List;

public class HealthyReportAnalysisAdapter extends BaseQuickAdapter<CheckReportAnalysisEntity.DataBean, BaseViewHolder> {

    private Context mContext;

    public HealthyReportAnalysisAdapter(Context context, List<CheckReportAnalysisEntity.DataBean> data) {
        super(R.layout.if_item_report_analysis, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckReportAnalysisEntity.DataBean item) {

        TextView tvTitle = helper.getView(com.if1001.sdk.R.id.tv_title);
        TextView tvCotent = helper.getView(R.id.tv_content);
        // TextUtils.isEmpty is true for both null and "", so a missing answer leaves the title
        // blank.
        tvTitle.setText(TextUtils.isEmpty(item.getAnswer()) ? "" : item.getAnswer());
        tvCotent.setText(TextUtils.isEmpty(item.getResults_described()) ? "" : item.getResults_described());
        helper.addOnClickListener(R.id.ll_container);
    }

}
