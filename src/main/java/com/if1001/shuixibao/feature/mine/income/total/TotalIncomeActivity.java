/*
 * Shows the total-income screen: three summary amounts and a line chart of recent income, switched
 * between a day view and a month view by two tabs. onCreate builds the tabs and asks the presenter
 * for category 1; the presenter calls showIncomeData, which fills the text fields and rebuilds the
 * chart. Selecting tab 0 or 1 sets the caption and requests category 1 or 2, and each response
 * replaces the chart data.
 */
package com.if1001.shuixibao.feature.mine.income.total;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.mine.CustomMarkerView;
import com.if1001.shuixibao.feature.mine.entity.TotalProfit;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TotalIncomeActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_current_income)
    TextView tv_current_income;
    @BindView(R.id.tv_past_income)
    TextView tv_past_income;

    @BindView(R.id.chart)
    LineChart chart;

    @BindView(R.id.tv_type)
    TextView tv_type;
    /**
     * Tab order matters: onTabSelect maps index 0 to category 1 and index 1 to category 2.
     */
    private String[] titles = {"日", "月"};
    private int cate = 1;
    @Override
    protected int getLayout() {
        return R.layout.if_activity_total_income;
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);

        bar.setMainTitle("累计收益");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Turns each income point into an Entry whose x is its list index and whose y is its money
     * string parsed as a float, with the time kept as entry data. A money string that is not a
     * number makes parseFloat throw. For example, points with money "1.5" and "3" give entries (0,
     * 1.5) and (1, 3).
     */
    private void initData(List<TotalProfit.IncomePoint> list) {
        List<Entry> entries = new ArrayList<Entry>();

        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(list.get(i).getMoney()), list.get(i).getTime()));
        }
        chart.setNoDataText("没有数据");
        LineDataSet dataSet = new LineDataSet(entries, "Label");

        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setColor(this.getResources().getColor(R.color.if_app_theme_color));
        dataSet.setLineWidth(1f);

        chart.getAxisRight().setEnabled(false);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(false);
        XAxis xAxis = chart.getXAxis();
        // The formatter casts the axis value to an index and returns that point's time, so x 2.0
        // is labelled with the third point's time; the granularity of 1 set below keeps labels on
        // whole indices.
        xAxis.setValueFormatter(((value, axis) -> list.get((int) value).getTime()));
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11f);
        // Starting the axis at 0 lines up with the first entry's x, so the first label is the
        // first point's time.
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//网格线
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);//间距单位
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        LineData lineData = new LineData(dataSet);
        // Per-point value labels are hidden, so values appear only through the marker.
        lineData.setDrawValues(false);

        chart.setData(lineData);
        // A new marker is attached on every call, together with the new data.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext());
        mv.setChartView(chart);
        chart.setMarker(mv);

        // Redraws the chart so the data set just installed is shown.
        chart.invalidate();
    }

    /**
     * Builds one tab per title and registers the selection listener before the first load.
     */
    private void initView() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String title : titles) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setName(title);
            mTabEntities.add(tabEntity);
        }
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        tv_type.setText("近七日收入趋势图");
                        mPresenter.getIncomeData(1);
                        break;
                    case 1:
                        tv_type.setText("近七月收入趋势图");
                        mPresenter.getIncomeData(2);
                        break;
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Loads the day data (category 1) to match tab 0, which is selected next.
        mPresenter.getIncomeData(1);
        tab.setCurrentTab(0);
    }

    /**
     * Wired to the tag view's click by the generated binding; shows the explanatory string as a
     * toast.
     */
    @OnClick(R.id.tv_total_income_tag)
    void total_income_desc(){
        CustomDialogUtil.getInstance().showToast(this,getResources().getString(R.string.if_total_income));
    }

    /**
     * Called by the presenter with each successful result.
     */
    @Override
    public void showIncomeData(TotalProfit profit) {
        LogUtil.d("TAG",profit.toString());
        showView(profit);
    }
    private void showView(TotalProfit profit){
        // Null or empty amounts are shown as 0.00, which also covers the blank TotalProfit the
        // model substitutes when the request fails.
        tv_income.setText(TextUtils.isEmpty(profit.getTotal_income())?"0.00": profit.getTotal_income());
        tv_current_income.setText(TextUtils.isEmpty(profit.getYesterday_income())?"0.00":profit.getYesterday_income());
        tv_past_income.setText(TextUtils.isEmpty(profit.getSeven_before_income())?"0.00":profit.getSeven_before_income());
        initData(profit.getSeven_info_income());
    }
}
