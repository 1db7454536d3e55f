/*
 * Entry page of the health check, with buttons to start a check and to open reports, records,
 * trend analysis and the member center. Each time the page shows, it asks the presenter whether
 * the user has a report. showCheckStatus stores the answer and updates the status text. The report
 * button reads that stored flag to open the report page or show a toast.
 */
package com.if1001.shuixibao.feature.health.health_manage.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.status.CheckStatusEntity;
import com.if1001.shuixibao.feature.health.health_manage.check.body.userinfo.BodyTestUserInfoActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity.HealthAnalysisActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity.HealthRecordsActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.vip.MemberCenterActivity;

//健康管家->检测: 开始检测 / 检测报告 / 健康档案 / 趋势分析 / 会员中心
public class CheckMainActivity extends BaseMvpActivity<CheckMainPresenter> implements CheckMainContract.View {

    /**
     * Set in onCreate; showCheckStatus writes the server's answer into it.
     */
    TextView tv_check_status;
    /**
     * Whether the server holds a report for this user; the report page opens only then.
     */
    private boolean isDetection;

    /**
     * Launch point for other screens; it needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CheckMainActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_check_main;
    }

    @Override
    protected CheckMainPresenter initPresenter() {
        return new CheckMainPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        // Setting the title after super keeps the base class's navigation setup.
        bar.setMainTitle("健康检测");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views exist only after super.onCreate, which sets the layout from getLayout.
        super.onCreate(savedInstanceState);
        tv_check_status = findViewById(R.id.tv_check_status);
        // A check begins with the profile form, not the questionnaire.
        findViewById(R.id.tv_start_check).setOnClickListener(v -> startActivity(new Intent(this, BodyTestUserInfoActivity.class)));
        findViewById(R.id.tv_report).setOnClickListener(v -> report());
        findViewById(R.id.tv_records).setOnClickListener(v -> startActivity(new Intent(this, HealthRecordsActivity.class)));
        findViewById(R.id.tv_analysis).setOnClickListener(v -> startActivity(new Intent(this, HealthAnalysisActivity.class)));
        findViewById(R.id.tv_vip).setOnClickListener(v -> startActivity(new Intent(this, MemberCenterActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finished check changes the status, so it is asked again each time the page shows.
        mPresenter.getCheckStatus();
    }

    @Override
    public void showCheckStatus(CheckStatusEntity status) {
        // The flag stays false until this first answer arrives, so an early tap on the report
        // button shows the toast.
        isDetection = status.isIs_detection();
        tv_check_status.setText(isDetection ? "已有检测报告" : "还没有检测报告");
    }

    private void report() {
        // Opens the report only when a report exists; otherwise a toast asks the user to finish a
        // check first.
        if (isDetection) {
            startActivity(new Intent(this, CheckReportActivity.class));
        } else {
            ToastUtils.showShort("请先完成检测");
        }
    }
}
