/*
 * Shows a check report as four change lists, each rendered as newline-separated lines in its own
 * scrollable text view. When the view is created it shows the empty layout, sets up
 * pull-to-refresh with load-more disabled, and asks the presenter for the report with argument 2.
 * Each refresh sends the same request again. On success the presenter first shows or hides the
 * empty layout through showHasData or showNoData, then calls showCheckReport with the data, and
 * finally calls showLoadDataComplete to stop the refresh indicator.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.fragment.sub;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.analysis.CheckReportAnalysisSubEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HealthAnalysisSubItemFragment extends BaseMvpFragment<HealthAnalysisSubItemPresenter> implements HealthAnalysisSubItemContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;

    @BindView(R.id.tv_add_content)
    TextView tv_add_content;
    @BindView(R.id.tv_sub_content)
    TextView tv_sub_content;
    @BindView(R.id.tv_agg_content)
    TextView tv_agg_content;
    @BindView(R.id.tv_eas_content)
    TextView tv_eas_content;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    public static HealthAnalysisSubItemFragment newInstance() {
        return new HealthAnalysisSubItemFragment();
    }

    @Override
    protected HealthAnalysisSubItemPresenter initPresenter() {
        return new HealthAnalysisSubItemPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_health_analysis_sub_item;
    }

    /**
     * Setup of the views comes before the request, and the request is sent each time the view is
     * created, not only the first time.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initRv();
    }

    private void initData() {
        // Starts in the empty state; showHasData hides it once a response carries data.
        defaultLayout.setVisibility(View.VISIBLE);
        // Scrolling movement lets each text view scroll its own lines when they exceed its height.
        tv_add_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_sub_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_agg_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_eas_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        // Only refresh is used; onLoadMore has an empty body, so load-more is switched off.
        refresh_layout.setEnableLoadMore(false);
        mPresenter.getCheckReport(2);
    }


    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckReport(boolean isVip, CheckReportAnalysisSubEntity.DataBean bean) {
        // All four views are cleared first, so a refresh whose lists are now empty, or whose data
        // is null, does not leave text from an earlier response on screen.
        tv_add_content.setText("");
        tv_sub_content.setText("");
        tv_agg_content.setText("");
        tv_eas_content.setText("");
        // No report data: the empty layout is already shown
        if (bean == null) {
            return;
        }
        List<CheckReportAnalysisSubEntity.DataBean.AddBean> add = bean.getAdd();
        List<CheckReportAnalysisSubEntity.DataBean.AddBean> red = bean.getRed();
        List<CheckReportAnalysisSubEntity.DataBean.AddBean> agg= bean.getAgg();
        List<CheckReportAnalysisSubEntity.DataBean.AddBean> eas = bean.getEas();
        // A null or empty list leaves its view blank. Each entry becomes prefix, absolute count,
        // "个" and the answer. For example, entries (num -3, answer A) and (num 2, answer B) give
        // "增加了3个A", a newline, then "增加了2个B".
        if (!CollectionUtils.isEmpty(add)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < add.size(); i++) {
                // Math.abs drops the sign of num, so the direction of change comes only from the
                // list's fixed prefix.
                stringBuffer.append("增加了").append(Math.abs(add.get(i).getNum())).append("个").append(add.get(i).getAnswer());
                // The newline goes only between entries, never after the last one.
                if (i !=add.size() - 1){
                    stringBuffer.append("\n");
                }
            }
            tv_add_content.setText(stringBuffer.toString());
        }

        // Same formatting as the add list, with the "减少了" prefix, written into tv_sub_content.
        if (!CollectionUtils.isEmpty(red)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < red.size(); i++) {
                stringBuffer.append("减少了").append(Math.abs(red.get(i).getNum())).append("个").append(red.get(i).getAnswer());
                if (i !=red.size() - 1){
                    stringBuffer.append("\n");
                }
            }
            tv_sub_content.setText(stringBuffer.toString());
        }

        // Same formatting, with the "加重了" prefix, written into tv_agg_content.
        if (!CollectionUtils.isEmpty(agg)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < agg.size(); i++) {
                stringBuffer.append("加重了").append(Math.abs(agg.get(i).getNum())).append("个").append(agg.get(i).getAnswer());
                if (i !=agg.size() - 1){
                    stringBuffer.append("\n");
                }
            }
            tv_agg_content.setText(stringBuffer.toString());
        }

        // Same formatting, with the "减轻了" prefix, written into tv_eas_content.
        if (!CollectionUtils.isEmpty(eas)) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < eas.size(); i++) {
                stringBuffer.append("减轻了").append(Math.abs(eas.get(i).getNum())).append("个").append(eas.get(i).getAnswer());
                if (i !=eas.size() - 1){
                    stringBuffer.append("\n");
                }
            }
            tv_eas_content.setText(stringBuffer.toString());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the same request again; the spinner stops only when
        // showLoadDataComplete runs after a successful response.
        mPresenter.getCheckReport(2);
    }

    @Override
    public void showLoadDataComplete() {
        // Both indicators are finished, so whichever gesture started a spinner has it stopped.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
}
