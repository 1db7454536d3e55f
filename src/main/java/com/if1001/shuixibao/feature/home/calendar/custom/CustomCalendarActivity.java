/*
 * Date picker opened for a result. It needs no data, so its presenter has no model. A user's tap
 * on a day returns RESULT_OK with the day in the extra "date" and closes the page.
 */
package com.if1001.shuixibao.feature.home.calendar.custom;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.DateUtils;

import java.util.Date;

/** Date picker opened for a result: a tapped day comes back as extra "date" (yyyy-MM-dd). */
public class CustomCalendarActivity extends BaseMvpActivity implements CalendarView.OnCalendarSelectListener {

    @Override
    protected BasePresenter initPresenter() {
        // The base activity needs a presenter; this one has no model because the page loads
        // nothing.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("选择日期");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_calendar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarView calendarView = findViewById(R.id.calendar);
        calendarView.setOnCalendarSelectListener(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is false when the calendar selects a day by itself, so only a user's tap returns
        // a result.
        if (isClick) {
            Intent intent = new Intent();
            // The selected day's millis are formatted through DateUtils.sdf.
            intent.putExtra("date", DateUtils.sdf.format(new Date(calendar.getTimeInMillis())));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
