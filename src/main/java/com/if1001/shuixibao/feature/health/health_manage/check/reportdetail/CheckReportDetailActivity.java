/*
 * Shows one check report. The activity reads a report id from its intent, asks
 * CheckReportDetailPresenter for the detail, and gets the result back through
 * showCheckReportDetail. The analysis text goes into tv_report_analy. When that text is cut off,
 * it is shortened, given the if_report_check_details suffix, and made tappable to show the full
 * text in a dialog. The report rows fill a vertical RecyclerView that PagingScrollHelper pages
 * through, while two TextViews show the current page and the page count.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.reportdetail;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity;
import com.if1001.shuixibao.feature.adapter.healthy.report.HealthyReportAdapter;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.DividerItemDecoration;
import com.if1001.shuixibao.utils.view.PagingScrollHelper;

import java.util.List;

//  报告详情

public class CheckReportDetailActivity extends BaseMvpActivity<CheckReportDetailPresenter> implements CheckReportDetailContract.View {

    @BindView(R.id.tv_currentIndex) TextView tv_currentIndex;
    @BindView(R.id.tv_countIndex) TextView tv_countIndex;
    @BindView(R.id.mCardView) CardView mCardView;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_report_analy) TextView tv_report_analy;

    /**
     * Suffix put after the " ... " when the analysis text is cut; it goes through Html.fromHtml
     * together with the kept text.
     */
    @BindString(R.string.if_report_check_details) String splicingContent;

    private Integer reportId;//体检报告id

    private HealthyReportAdapter mAdapter;
    private PagingScrollHelper scrollHelper;


    @Override
    protected int getLayout() {
        return R.layout.if_activity_check_report_detail;
    }

    @Override
    protected CheckReportDetailPresenter initPresenter() {
        return new CheckReportDetailPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("报告详情");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the intent has no reportId extra; the presenter then sends no
        // frequency parameter.
        reportId = getIntent().getIntExtra("reportId", 0);
        initRv();
        mPresenter.getCheckReportDetail(reportId);
    }

    //初始化列表
    private void initRv(){
        // Created with a null list; showCheckReportDetail later fills it through getData().
        mAdapter = new HealthyReportAdapter(this,null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL, CommonUtils.dp2px(10f), getResources().getColor(R.color.if_color_f1f1f1)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        scrollHelper=new PagingScrollHelper(this,mRecyclerView);
        // The helper reports a 0-based page index, so page 0 shows as 1; onDestroy clears this
        // listener again.
        scrollHelper.setOnPageChangeListener(index -> {
            Log.e("page", index +"");
            tv_currentIndex.setText((index + 1) + "");
        });

    }

    @Override
    public void showCheckReportDetail(CheckReportDetailEntity checkReportDetailEntity) {
        // An empty or missing description shows the placeholder after the prefix; the prefix stays
        // in the text that setTextViewDisplay measures and later shows in full.
        tv_report_analy.setText("报告分析：" + (TextUtils.isEmpty(checkReportDetailEntity.getResult_desc()) ? "暂无" : checkReportDetailEntity.getResult_desc()));
        // Must run after the text is set, because it reads how many characters the TextView's
        // current layout ellipsized.
        setTextViewDisplay();

        // Old rows are dropped first, so a new delivery replaces the list instead of adding to it.
        mAdapter.getData().clear();
        if (checkReportDetailEntity != null){
            List<CheckReportDetailEntity.DataBean> datas = checkReportDetailEntity.getData();
            if (!CollectionUtils.isEmpty(datas)){
                mAdapter.getData().addAll(datas);
                mAdapter.notifyDataSetChanged();
                // Waits 200 ms so the list is laid out before its scroll size is measured. Page
                // count is range / extent rounded up: 3500 px over 1000 px gives 4.
                mCardView.postDelayed(() -> {
                    // The card and its page counter are made visible only when at least one row
                    // arrived; the counter restarts at page 1.
                    mCardView.setVisibility(View.VISIBLE);
                    tv_currentIndex.setText("1");
                    tv_countIndex.setText((mRecyclerView.computeVerticalScrollRange() + mRecyclerView.computeVerticalScrollExtent() - 1) / mRecyclerView.computeVerticalScrollExtent() + "");
                },200);
            }
        }
    }

    //计算文本折叠
    private void setTextViewDisplay() {
        // Number of characters ellipsized on the last displayed line; 0 means the whole text fits
        // and nothing changes.
        int lineEndIndex = tv_report_analy.getLayout().getEllipsisCount(tv_report_analy.getLineCount() - 1);
        if (lineEndIndex > 0) {
            String temp = tv_report_analy.getText().toString();
            // Keeps the text minus the cut characters and five more, to make room for the suffix;
            // 120 characters with 30 cut keeps the first 85. If the end index goes negative (30
            // characters with 28 cut gives -3), the exception is caught and only the cut
            // characters are removed, keeping 2.
            try {
                tv_report_analy.setText(Html.fromHtml(temp.substring(0, temp.length() - lineEndIndex - 5) + " ... " + splicingContent));
            }catch (Exception e){
                tv_report_analy.setText(Html.fromHtml(temp.substring(0, temp.length() - lineEndIndex) + " ... " + splicingContent));
            }

            // temp still holds the full text from before shortening, so a tap shows all of it in a
            // dialog that only img_cancel closes, not a touch outside.
            tv_report_analy.setOnClickListener(v -> {
                Dialog dialog = new Dialog(this, R.style.if_dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                View inflate = LayoutInflater.from(this).inflate(R.layout.if_dialog_report_detail, null);
                TextView tv_content = inflate.findViewById(R.id.tv_content);
                tv_content.setText(temp);
                ImageView img_cancel = inflate.findViewById(R.id.img_cancel);
                img_cancel.setOnClickListener(v1 -> dialog.dismiss());

                WindowManager wm = this.getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;

                // The dialog is sized to the screen minus dp2px(20f) in each direction; if that is
                // 60 px, a 1080 px wide screen gives 1020 px.
                dialog.setContentView(inflate, new ViewGroup.LayoutParams(width - CommonUtils.dp2px(20f), height - CommonUtils.dp2px(20f)));
            });

        }
    }


    @Override
    protected void onDestroy() {
        // Clearing the listener drops the lambda that refers to this activity's views before
        // teardown.
        scrollHelper.setOnPageChangeListener(null);
        scrollHelper = null;
        super.onDestroy();
    }
}
