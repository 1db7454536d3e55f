/*
 * Shows a day's check-in progress by category: a tab for each category, a radar chart of
 * completion rates and a three-column grid of the selected category's items. Creating the view
 * asks the presenter for categories. setCateList then builds the tabs and radar titles, labels the
 * shown day and its neighbours, and requests clock data for date_select. setClockData matches each
 * ClockInfo to a title by parent category name and fills the chart and the current tab's grid. The
 * arrows and the calendar screen's result change the day and reload the data, while a tab change
 * only redraws the grid.
 */
package com.if1001.shuixibao.feature.health.health_manage.fragment.punch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.CatePunchItem;
import com.if1001.shuixibao.entity.CategoryEntity;
import com.if1001.shuixibao.entity.ClockInfo;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.feature.adapter.ImageTextViewAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.CheckMainActivity;
import com.if1001.shuixibao.feature.home.calendar.custom.CustomCalendarActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.view.RadarView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡页
 */
public class PunchFragment extends BaseMvpFragment<PunchPresenter> implements PunchContract.PunchView {

    /**
     * Serves both as the calendar screen's request code and as a changeDate action, which on it
     * syncs calendar to a now already set; ADD and SUB step one day.
     */
    private final static int PICK_DATE = 100;
    private final static int ADD = 101;
    private final static int SUB = 102;
    private static String TAG = "PunchFragment";
    private static ArrayList<BaseFragment> mFragments = new ArrayList<>();
    @BindView(R.id.tab_menu)
    CommonTabLayout slidingTabLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.radarView)
    RadarView radarChart;
    @BindView(R.id.tv_last)
    TextView tv_last;
    @BindView(R.id.tv_now)
    TextView tv_now;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_check)
    TextView tv_check;
    private List<String> menus = new ArrayList<>();
    private ImageTextViewAdapter adapter;
    private List<CustomTabEntity> cates = new ArrayList<>();
    private GridLayoutManager manager;
    private String[] titles;
    /**
     * Indexed like the radar titles and the tabs; an entry stays null when no ClockInfo names that
     * category.
     */
    private ClockInfo[] allClockData;
    private Date now = new Date();
    /**
     * After each changeDate call this holds the same day as now, so the next ADD or SUB steps from
     * the shown day.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The day sent to the server, formatted with DateUtils.sdf; the labels use sdf6 instead.
     */
    private String date_select;
    /**
     * Completion rate per radar title, zero where no item matched.
     */
    private double[] develop;
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    public static PunchFragment getInstance() {
        return new PunchFragment();
    }

    @Override
    protected PunchPresenter initPresenter() {
        return new PunchPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                try {
                    // Before any clock reply allClockData is null; the exception this throws is
                    // printed and the views stay as they were.
                    if (allClockData[position] == null) {
                        recyclerView.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        initRecycler(allClockData[position].getChild());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Labels now and the days on either side with a separate Calendar, leaving the calendar field
     * untouched. Calendar is lenient, so on the 1st a DATE of 0 rolls back to the previous month's
     * last day, and on 31 March a DATE of 32 becomes 1 April.
     */
    private void init() {
        date_select = DateUtils.sdf.format(now);
        Calendar instance = Calendar.getInstance();
        instance.setTime(now);
        int dayOfMonth = instance.get(Calendar.DATE);
        tv_now.setText(DateUtils.sdf6.format(now));
        instance.set(Calendar.DATE, dayOfMonth - 1);
        tv_last.setText(DateUtils.sdf6.format(instance.getTime()));
        // Resets to now because the line above moved the instance back a day; adding 1 to that
        // would land on now again.
        instance.setTime(now);
        instance.set(Calendar.DATE, dayOfMonth + 1);
        tv_next.setText(DateUtils.sdf6.format(instance.getTime()));
        initData();
    }

    @OnClick(R.id.tv_last)
    void before() {
        changeDate(SUB);
    }

    @OnClick(R.id.tv_next)
    void after() {
        changeDate(ADD);
    }

    @OnClick(R.id.tv_now)
    void showCalendar() {
        Intent intent = new Intent(getContext(), CustomCalendarActivity.class);
        startActivityForResult(intent, PICK_DATE);
    }

    @OnClick(R.id.tv_check)
    void jumpToCheck() {
        CheckMainActivity.start(getContext());
    }

    /**
     * Example: with now on the 10th, SUB moves calendar to the 9th, which becomes now, the labels
     * read the 8th, 9th and 10th, and calendar ends on the 9th. Any other action value only
     * relabels and reloads the current day.
     */
    private void changeDate(int action) {
        switch (action) {
            case PICK_DATE:
                calendar.setTime(now);
                break;
            case ADD:
                calendar.add(Calendar.DATE, 1);
                break;
            case SUB:
                calendar.add(Calendar.DATE, -1);
                break;
        }
        now = calendar.getTime();
        tv_now.setText(DateUtils.sdf6.format(now));
        // The -1, +2, -1 steps label both neighbours and add up to zero, so calendar ends on now
        // again.
        calendar.add(Calendar.DATE, -1);
        tv_last.setText(DateUtils.sdf6.format(calendar.getTime()));
        calendar.add(Calendar.DATE, 2);
        tv_next.setText(DateUtils.sdf6.format(calendar.getTime()));
        calendar.add(Calendar.DATE, -1);
        date_select = DateUtils.sdf.format(now);
        // date_select is updated above, so this request uses the new day.
        getClockData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only categories are requested here; the clock request follows from setCateList.
        mPresenter.getCateList();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void getClockData() {
        // Falls back to today when no day has been chosen yet.
        if (date_select == null || date_select.isEmpty()) {
            Date date = new Date();
            date_select = DateUtils.sdf.format(date);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("uid", key);
        map.put("date_select", date_select);
        // The sign is computed from the entries already in the map, with the uid string as key, so
        // new parameters belong above this line.
        map.put("sign", SignUtils.getSign(map, key));
        mPresenter.getClockData(map);
    }

    private void initData() {
        radarChart.setValuePaintColor(getResources().getColor(R.color.if_app_theme_color));
    }

    @Override
    public void setCateList(List<CategoryEntity> data) {
        LogUtil.d(TAG, data.toString());
        // init labels the days around the current now and resets date_select from it, so a day
        // picked earlier is kept when categories arrive again.
        init();
        mFragments.clear();
        menus.clear();
        cates.clear();
        // Index i refers to the same category in titles, the tab strip and later in allClockData.
        titles = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            menus.add(data.get(i).getCategory_name());
            titles[i] = data.get(i).getCategory_name();
            TabEntity entity = new TabEntity();
            entity.setName(data.get(i).getCategory_name());
            entity.setChecked(R.drawable.if_shape_bg_16_checked);
            entity.setUnchecked(R.drawable.if_shape_bg_16_unchecked);
            cates.add(entity);
        }
        radarChart.setTitles(titles);

        // The cast holds because cates is created as an ArrayList.
        slidingTabLayout.setTabData((ArrayList<CustomTabEntity>) cates);
        // Clock data is matched against the radar's titles, so it is requested once they are set.
        getClockData();
    }

    @Override
    public void setClockData(List<ClockInfo> data) {
        // initClockInfo catches its own errors, so if allClockData is still null the lookup below
        // throws and this catch leaves the views unchanged.
        try {
            //处理完成度
            initClockInfo(data);
            // The selected tab's category is shown after every reply.
            if (allClockData[slidingTabLayout.getCurrentTab()] == null) {
                recyclerView.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                initRecycler(allClockData[slidingTabLayout.getCurrentTab()].getChild());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: titles [A, B, C] and a reply with items for C and A give develop [rateA, 0, rateC]
     * and allClockData [A, null, C]. Each item goes to the first title equal to its parent
     * category name. Items naming no title are dropped, and a later item with a repeated name
     * overwrites the earlier one.
     */
    private void initClockInfo(List<ClockInfo> clockInfoList) {
        try {
            int len = radarChart.getTitles().length;
            String[] titles = radarChart.getTitles();
            // Both arrays are rebuilt on every reply, so a category missing from the new reply
            // loses its old rate and item.
            develop = new double[len];
            allClockData = new ClockInfo[len];
            for (int i = 0; i < clockInfoList.size(); i++) {
                for (int j = 0; j < len; j++) {
                    if (titles[j].equals(clockInfoList.get(i).getParent_category_name())) {
                        develop[j] = clockInfoList.get(i).getCompletion_rate();
                        allClockData[j] = clockInfoList.get(i);
                        break;
                    }
                }
            }
            radarChart.setData(develop);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 配置recycle
     *
     * @param data 需要显示的集合
     */
    private void initRecycler(final List<CatePunchItem> data) {

        // An empty child list shows the label instead of the grid.
        if (data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new manager and adapter are built on every call, replacing the previous grid.
            manager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(manager);
            adapter = new ImageTextViewAdapter(getContext(), R.layout.if_menu_item, data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Each tap opens GroupDetailActivity for the tapped item's id, read from the same
                // list the adapter shows.
                Intent intent = new Intent(PunchFragment.this.getContext().getApplicationContext(), GroupDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                PunchFragment.this.startActivity(intent);
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * 接收intent返回过来的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled; a cancelled calendar screen leaves the shown day as
        // it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_DATE:
                    // The picked day arrives as a string in the "date" extra in sdf format, and
                    // changeDate runs only if it parses.
                    date_select = data.getStringExtra("date");
                    try {
                        now = DateUtils.sdf.parse(date_select);
                        // 100 is PICK_DATE, so calendar is set to the parsed now before the labels
                        // and the request are refreshed.
                        changeDate(100);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_group_punch;
    }
}
