/*
 * Shows the user's growth record for one circle: a calendar with punch days marked, a header with
 * the circle's cover, name, category and tags, and a scatter chart of punch time of day for each
 * day of a week or month. onCreate runs initView, which attaches listeners, selects the week view
 * and sets up the chart. It then runs initData, which builds the range strings and sends both
 * requests through the presenter, whose results come back in setLoadData and setChartData. The
 * toggle and the left/right arrows recompute the chart range and refetch the chart, while a
 * calendar month change refetches only the detail.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.develop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.common.util.CollectionUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.DevelopRecordDetail;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevelopRecordActivity extends BaseMvpActivity<Presenter> implements Contract.DetailView, RadioGroup.OnCheckedChangeListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.rb_week)
    RadioButton rb_week;
    @BindView(R.id.rb_month)
    RadioButton rb_month;
    @BindView(R.id.rg_date_select)
    RadioGroup rg_date_select;
    @BindView(R.id.tv_year_month)
    TextView tv_year_month;
    @BindView(R.id.tv_date_interval)
    TextView tv_date_interval;
    @BindView(R.id.chart)
    ScatterChart chart;
    @BindView(R.id.iv_group_image)
    CustomRoundAngleImageView iv_group_image;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_before)
    ImageView iv_before;
    @BindView(R.id.iv_after)
    ImageView iv_after;
    @BindView(R.id.tv_punch_info)
    TextView tv_punch_info;
    /**
     * Read once when the activity object is created; every request carries it.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The uid, as text, is the key SignUtils uses to sign each parameter map.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    /**
     * Year and month shown by the calendar; initData(detail) places its punch markers in this
     * month.
     */
    private int year;
    private int month;
    private String cid;
    /**
     * Holds the current week's firstDay and lastDay strings from DateUtils.getWeekdays; week
     * navigation steps outward from these.
     */
    private Map<String, String> map;
    /**
     * Chooses which range parameter getChartData sends: week_time when true, month_time when
     * false.
     */
    private boolean isWeek = true;
    /**
     * start and end are the week bounds from map, parsed to dates; setChartData lists the days
     * between them.
     */
    private Date end = null;
    private Date start = null;
    /**
     * The month the chart shows; the arrows shift it one month at a time, and its first day feeds
     * month_time.
     */
    private Date date = null;
    private Date dateChar = null;
    /**
     * time is the week range sent as week_time, month_time is the first day of the chart month,
     * and month_cal is the first day of the calendar month sent with the detail request.
     */
    private String time;
    private String month_time;
    private String month_cal;

    /**
     * Maps a day string to that day's punch time in fractional hours; a later punch on the same
     * day replaces an earlier one.
     */
    private Map<String, Float> date_time;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_develop_detail;
    }

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("我的成长记录");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = new Date();
        dateChar = new Date();
        // initView must run first, because initData parses the week bounds that initView stores in
        // map.
        initView();
        initData();
    }

    private void initData() {
        try {
            // Appending 01 gives the month's first day, the same form onMonthChange later rebuilds
            // from the year, the two-digit month and 01.
            month_cal = DateUtils.sdf3.format(date).concat("01");
            month_time = DateUtils.sdf3.format(dateChar).concat("01");
            // If either bound fails to parse, control jumps to the catch below before any request
            // is sent.
            start = DateUtils.sdf.parse(map.get("firstDay"));
            end = DateUtils.sdf.parse(map.get("lastDay"));
            // The sdf2 forms of the two bounds, joined by a dash, are sent as week_time.
            time = DateUtils.sdf2.format(start).concat("-").concat(DateUtils.sdf2.format(end));
            getData();
            getChartData();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        // cid is read from the launching intent on every call.
        cid = getIntent().getStringExtra("cid");

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        map.put("month", month_cal);
        // Added last, so the signature covers only token, cid and month, not itself.
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getLoadData(map);
    }

    private void getChartData() {
        cid = getIntent().getStringExtra("cid");
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("cid", cid);
        // Only one range parameter is sent, depending on the toggle.
        if (isWeek) {
            map.put("week_time", time);
        } else {
            map.put("month_time", month_time);
        }
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getChartData(map);
    }

    private void initListener() {
        rg_date_select.setOnCheckedChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        iv_before.setOnClickListener(this);
        iv_after.setOnClickListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }

    private void initView() {
        // Listeners are attached before rb_week is checked, so if the layout leaves that button
        // unchecked, the week branch of onCheckedChanged also runs here.
        initListener();
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        rb_week.setChecked(true);
        // The week containing today; its bounds form the interval label.
        map = DateUtils.getWeekdays(new Date());
        tv_date_interval.setText(map.get("firstDay").concat("至").concat(map.get("lastDay")));
        tv_year_month.setText(calendarView.getCurYear() + " 年 " + calendarView.getCurMonth() + " 月");

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        chart.setTouchEnabled(true);
        chart.setMaxHighlightDistance(50f);

        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        // Value labels are drawn only while at most 31 points are visible, which covers every day
        // of a month.
        chart.setMaxVisibleValueCount(31);

        // enable pinch zoom to avoid scaling x- and y-axis separately
        chart.setPinchZoom(true);

        YAxis axisLeft = chart.getAxisLeft();
        // The Y axis spans the 24 hours of a day, matching the fractional hours that are plotted.
        axisLeft.setAxisMaximum(24f);
        axisLeft.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);

        // Truncates to the whole hour and pads it, so 8.5 shows as 08:00.
        axisLeft.setValueFormatter((value, axis) -> {
            int hour = (int) value;
            return String.format("%02d", hour).concat(":00");
        });

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
    }

    /**
     * For each day in list, at x index i, looks up that day in date_time and adds a point at (i,
     * hour), carrying the day in sdf4 form as its data. Days without a punch get no point.
     * Example: if list item 2 maps to 8.5, the entry is (2, 8.5).
     */
    private void setData(int cur, Map<String, Float> date_time, List<String> list) throws ParseException {
        List<Entry> values = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            for (String key : date_time.keySet()) {
                if (list.get(i).equals(key)) {
                    values.add(new Entry(i, date_time.get(key), DateUtils.sdf4.format(DateUtils.sdf.parse(list.get(i)))));
                }
            }
        }

        // Maps an x index back to its day in sdf4 form. Indices outside list, or days that fail to
        // parse, show an empty label. The formatter keeps this call's list until the next setData
        // replaces it.
        chart.getXAxis().setValueFormatter((value, axis) -> {
            String dat = "";
            try {
                int index = (int) value;
                if (index >= 0 && index < list.size()) {
                    dat = DateUtils.sdf4.format(DateUtils.sdf.parse(list.get(index)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dat;
        });

        ScatterDataSet set1 = new ScatterDataSet(values, "打卡记录图表");

        set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set1.setScatterShapeHoleRadius(3f);
        set1.setScatterShapeHoleColor(ColorTemplate.COLORFUL_COLORS[3]);

        ScatterData data = new ScatterData(set1);
        // Replaces any earlier data set on the chart.
        chart.setData(data);
        chart.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Switching back to week always resets to the week containing today, not to the week
            // last browsed.
            case R.id.rb_week:
                isWeek = true;
                map = DateUtils.getWeekdays(new Date());
                try {
                    start = DateUtils.sdf.parse(map.get("firstDay"));
                    end = DateUtils.sdf.parse(map.get("lastDay"));
                    time = DateUtils.sdf2.format(start).concat("-").concat(DateUtils.sdf2.format(end));
                    tv_date_interval.setText(map.get("firstDay").concat("至").concat(map.get("lastDay")));
                    rb_week.setTextColor(Color.WHITE);
                    rb_month.setTextColor(Color.BLACK);
                    // Redraws at once; the new points arrive later through setChartData.
                    chart.invalidate();
                    getChartData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rb_month:
                isWeek = false;
                // date is not reset here, so the month view resumes on the last browsed month,
                // which month_time still matches.
                tv_date_interval.setText(DateUtils.sdf1.format(date));
                rb_week.setTextColor(Color.BLACK);
                rb_month.setTextColor(Color.WHITE);
                chart.invalidate();
                getChartData();
                break;
        }
    }

    @Override
    public void setLoadData(BaseEntity<DevelopRecordDetail> baseEntity) {
        LogUtil.d("TAG" , baseEntity.toString());
        // Only code 1 updates the screen; any other response is ignored here.
        if (baseEntity.getCode() == 1) {
            // Marks punch days on the calendar before the header fields are filled.
            initData(baseEntity.getContent());
            // The cover path is appended to the image base address, and the placeholder shows
            // until loading ends.
            Glide.with(this).load(ApiPath.getBaseImageUrl().concat(baseEntity.getContent().getCircle_cover())).placeholder(R.mipmap.if_bg_no_data).into(iv_group_image);
            tv_group_name.setText(baseEntity.getContent().getCircle_name());
            tv_cate.setText(baseEntity.getContent().getCategory_name());
            // The streak tag appears only when clock_days is non-empty; otherwise it is hidden and
            // tv_punch_info keeps its earlier text.
            if (baseEntity.getContent().getClock_days() != null && !TextUtils.isEmpty(baseEntity.getContent().getClock_days())) {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText("已连续打卡".concat(baseEntity.getContent().getClock_days().concat("天")));
                tv_punch_info.setText("你已连续打卡".concat(baseEntity.getContent().getClock_days().concat("天")));
            }else {
                tv_tag2.setVisibility(View.GONE);
            }

            // The tag text follows the same rule.
            if (baseEntity.getContent().getTag() != null && !TextUtils.isEmpty(baseEntity.getContent().getTag())) {
                tv_tag1.setVisibility(View.VISIBLE);
                tv_tag1.setText(baseEntity.getContent().getTag());
            }else {
                tv_tag1.setVisibility(View.GONE);
            }


            // getCid must hold a decimal integer, or parseInt throws when the row is tapped.
            rl_group.setOnClickListener(view -> {
                Router.goGroupDetailActivity(DevelopRecordActivity.this, Integer.parseInt(baseEntity.getContent().getCid()));
            });
        }
    }

    @Override
    public void setChartData(List<DevelopRecordDetail.PunchPoint> punchPoints) {
        LogUtil.d("TAG", punchPoints.toString());
        // Existing points are cleared first, so an empty or failed response does not leave the
        // previous range plotted.
        if (chart.getScatterData() != null) {
            chart.clearValues();
        }

        try {
            if (!CollectionUtils.isEmpty(punchPoints)) {
                date_time = new HashMap<>();
                List<String> date = new ArrayList<>();
                for (int i = 0; i < punchPoints.size(); i++) {
                    // actual_at is in seconds and is scaled to milliseconds; the formatted text is
                    // split at the space into a day part and a time part.
                    String[] time_all = DateUtils.transDate(punchPoints.get(i).getActual_at() * 1000L).split(" ");
                    String[] time = time_all[1].split(":");
                    // hour of day as a fraction, e.g. 08:30 -> 8.5
                    Float time_new = Float.valueOf(time[0]) + Float.valueOf(time[1]) / 60;
                    // This list is only logged below.
                    date.add(DateUtils.transDate(punchPoints.get(i).getActual_at() * 1000L));
                    // The day part is the key that setData matches against the range's day
                    // strings, so both must use the same format.
                    date_time.put(time_all[0], time_new);
                }

                // The x axis spans the whole range, not just the punched days: the week from start
                // to end, or the month starting at month_time.
                if (isWeek) {
                    List<Date> dates = DateUtils.getDaysInterval(start, end);
                    setData(0, date_time, DateUtils.getDaysInterval(dates));
                    chart.invalidate();
                } else {
                    // month_time is parsed with sdf2 to give the starting point for the month's
                    // list of days.
                    List<Date> dates = DateUtils.getDaysInterval(DateUtils.sdf2.parse(month_time));
                    setData(1, date_time, DateUtils.getDaysInterval(dates));
                    chart.invalidate();
                }

                LogUtil.d("TAG", date.toString());
            } else {
                ToastUtils.showShort("暂无历史数据");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        chart.invalidate();
    }

    /**
     * Each clock_calendar entry's actual_at is read as a day of the month and marked in the stored
     * year and month with a fixed color and text. Keying by the Calendar's string form keeps one
     * marker per day, and setSchemeDate replaces the previous markers.
     */
    private void initData(DevelopRecordDetail detail) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < detail.getClock_calendar().size(); i++) {
            // Throws NumberFormatException if actual_at is not an integer.
            int time = Integer.parseInt(detail.getClock_calendar().get(i).getActual_at());
            map.put(getSchemeCalendar(year, month, time, 0xFF40db25, "卡").toString(),
                    getSchemeCalendar(year, month, time, 0xFF40db25, "卡"));
        }
        calendarView.setSchemeDate(map);
        calendarView.postInvalidate();
    }

    /**
     * Builds a marker for one day carrying the given color and scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Runs when the calendar shows another month. It stores the year and month for the markers and
     * reloads the detail for that month, leaving the chart untouched.
     */
    @Override
    public void onMonthChange(int year, int month) {
        this.year = year;
        this.month = month;
        tv_year_month.setText(year + " 年 " + month + " 月");
        // Pads the month, so month 3 becomes 03 between the year and the trailing 01.
        month_cal = String.valueOf(year).concat(String.format("%02d", month)).concat("01");
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_before:
                // Pages the calendar; the month change then arrives through onMonthChange.
                calendarView.scrollToPre();
                break;

            case R.id.iv_after:
                calendarView.scrollToNext();
                break;

            case R.id.iv_left:
                try {
                    if (isWeek) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        // This local date shadows the field only inside this block; the month
                        // branch below uses the field.
                        Date date = DateUtils.sdf.parse(map.get("firstDay"));
                        calendar.setTime(date);
                        // The day before firstDay lies in the previous week, so getWeekdays
                        // returns that week's bounds.
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
                        map = DateUtils.getWeekdays(calendar.getTime());
                        start = DateUtils.sdf.parse(map.get("firstDay"));
                        end = DateUtils.sdf.parse(map.get("lastDay"));
                        tv_date_interval.setText(map.get("firstDay").concat("至").concat(map.get("lastDay")));
                        time = DateUtils.sdf2.format(DateUtils.sdf.parse(map.get("firstDay"))).concat("-").concat(DateUtils.sdf2.format(DateUtils.sdf.parse(map.get("lastDay"))));
                    } else {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(date);
                        // Moves the chart month back one and rebuilds month_time as that month's
                        // first day.
                        calendar.add(java.util.Calendar.MONTH, -1);
                        date = calendar.getTime();

                        tv_date_interval.setText(DateUtils.sdf1.format(date));
                        month_time = DateUtils.sdf3.format(date).concat("01");
                    }
                    // Runs only if no parse above has failed.
                    getChartData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_right:
                try {
                    if (isWeek) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        Date date = DateUtils.sdf.parse(map.get("lastDay"));
                        calendar.setTime(date);
                        // The day after lastDay lies in the next week.
                        calendar.add(java.util.Calendar.DAY_OF_MONTH, +1);
                        map = DateUtils.getWeekdays(calendar.getTime());
                        start = DateUtils.sdf.parse(map.get("firstDay"));
                        end = DateUtils.sdf.parse(map.get("lastDay"));
                        tv_date_interval.setText(map.get("firstDay").concat("至").concat(map.get("lastDay")));
                        time = DateUtils.sdf2.format(start).concat("-").concat(DateUtils.sdf2.format(end));
                    } else {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        calendar.setTime(date);
                        // Moves the chart month forward one and rebuilds month_time to match.
                        calendar.add(java.util.Calendar.MONTH, +1);
                        date = calendar.getTime();

                        tv_date_interval.setText(DateUtils.sdf1.format(date));
                        month_time = DateUtils.sdf3.format(date).concat("01");
                    }
                    getChartData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
