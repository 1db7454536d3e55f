/*
 * Shows one member's punch-in calendar for a circle. On each resume it asks the presenter for the
 * circle details with summary statistics, and for the clocked days of the visible month; the
 * answers arrive in showGroupData and showData. showGroupData stores the circle settings (patch
 * permission, role, category ids) that the click handlers later put into intents, then fills the
 * statistics and picks the month view. showData marks clocked days on the CalendarView and
 * reselects a day, which fires onCalendarSelect to switch between the clocked and not-clocked
 * panels. Scrolling months reloads that month's days, and a successful patch request reloads
 * everything.
 */
package com.if1001.shuixibao.feature.home.group.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.DevelopRecordDetail;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.ResponsePunchCalendar;
import com.if1001.shuixibao.feature.home.group.calendar.bean.CombinData;
import com.if1001.shuixibao.feature.home.group.calendar.detail.PunchCalendarDetailActivity;
import com.if1001.shuixibao.feature.home.group.post_punch.PunchDiaryActivity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.view.calendar.PunchDiaryMonthNoPointView;
import com.if1001.shuixibao.utils.view.calendar.PunchDiaryMonthView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡日历（圈子）
 */
public class PunchCalendarActivity extends BaseMvpActivity<PunchCalendarPresenter> implements PunchCalendarContract.PunchCalendarView, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {
    private static final String TAG = "PunchCalendarActivity";

    @BindView(R.id.date_picker)
    CalendarView datePicker;

    //加入日期
    @BindView(R.id.tv_join_date)
    TextView tv_join_date;

    //打卡天数
    @BindView(R.id.tv_punch_days)
    TextView tv_punch_days;

    //补卡天数
    @BindView(R.id.tv_make_up_days)
    TextView tv_make_up_days;

    //连续天数
    @BindView(R.id.tv_continues_days)
    TextView tv_continues_days;

    //赴国次数
    @BindView(R.id.tv_fuguo_num)
    TextView tv_fuguo_num;

    //点赞次数
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;

    //评论次数
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    //上一个月
    @BindView(R.id.iv_before)
    ImageView iv_before;

    //下一个月
    @BindView(R.id.iv_after)
    ImageView iv_after;

    //年 月
    @BindView(R.id.tv_year_month)
    TextView tv_year_month;

    //当前日期已打卡界面 容器
    @BindView(R.id.ll_CardedContainer)
    LinearLayout ll_CardedContainer;

    //打卡时间
    @BindView(R.id.tv_punch_time)
    TextView tv_punch_time;

    //月 日
    @BindView(R.id.tv_punch_day)
    TextView tv_punch_day;


    //当前日期未打卡界面 容器
    @BindView(R.id.ll_CardedContainerNot)
    LinearLayout ll_CardedContainerNot;

    //打卡、补卡
    @BindView(R.id.btn_card)
    Button btn_card;

    //打卡 状态
    @BindView(R.id.tv_card_content)
    TextView tv_card_content;

    //月 日
    @BindView(R.id.tv_card_day)
    TextView tv_card_day;

    //打卡、补卡区域，仅查看自己的日历时显示
    @BindView(R.id.fl_supply_card)
    FrameLayout fl_supply_card;

    /**
     * Starts at -1 until the first statistics arrive; onCalendarSelect enables patching only when
     * this is above 0, so -1 counts as no chances left.
     */
    private int mLastPatchClock = -1;//获取当月剩余补卡次数

    /**
     * Written in showGroupData before showPunchCalendar reads it to choose the month view;
     * onCalendarSelect reads it too.
     */
    private int mIsPatchClock;//当月是否允许补卡 0-不允许 1-允许

    private NavigationBar navigationBar;

    /**
     * Reused by both detail-screen click handlers, each of which overwrites it.
     */
    Intent intent;

    private int uid;

    private int cid;

    private int groupType;

    private int myRole;

    private String groupName;

    private int cate_id;
    private int parent_id;

    List<DevelopRecordDetail.PunchDate> punchDates;

    /**
     * year and month track the displayed month; day is the selected day, used both for the patch
     * request and to reselect a day after the marks are reloaded.
     */
    private int year, month, day;

    /**
     * Never changed here, so PunchDiaryActivity always receives true as "daily".
     */
    private boolean isDaily = true;

    /**
     * First-of-month value sent with every getData request, replaced on each month change.
     */
    private String date;

    /**
     * Formats the join timestamp in showPunchCalendar after it is converted to milliseconds.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * 跳转日历界面
     *
     * @param context 上下文环境
     * @param cid     圈子id
     * @param uid     被查看用户id
     */
    public static void goPunchCalendar(Context context, int cid, int uid) {
        // The "id" and "uid" extras are read back in init.
        Intent intent = new Intent(context, PunchCalendarActivity.class);
        intent.putExtra("id", cid);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns, for example from
        // PunchDiaryActivity, so the counts and marks are refreshed.
        if (mPresenter != null) {
            getPunchCalendar();
        }
    }

    //获取日历界面数据
    private void getPunchCalendar() {
        // Two separate requests whose responses can arrive in either order: circle details with
        // statistics go to showGroupData, the month's clocked days go to showData.
        mPresenter.getGroupData(cid, uid);
        mPresenter.getData(cid, uid, date);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // This is the only place navigationBar is assigned, and init calls setMainTitle on it, so
        // this must have run before init.
        this.navigationBar = navigationBar;
    }

    @Override
    protected PunchCalendarPresenter initPresenter() {
        return new PunchCalendarPresenter();
    }

    private void init() {

        // Missing extras default to 0.
        cid = getIntent().getIntExtra("id", 0);
        uid = getIntent().getIntExtra("uid", 0);

        // Compares the viewed uid with the uid stored in preferences; only on one's own calendar
        // is the punch/patch area shown.
        if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) {//登陆用户与被查看用户一致
            fl_supply_card.setVisibility(View.VISIBLE);
            navigationBar.setMainTitle("我的打卡日历");
        } else {
            fl_supply_card.setVisibility(View.GONE);
            navigationBar.setMainTitle("TA的打卡日历");
        }


        //设置年月展示
        tv_year_month.setText(datePicker.getCurYear() + " 年 " + datePicker.getCurMonth() + " 月");

        // Starts at the calendar's current month; onMonthChange replaces both values later.
        year = datePicker.getCurYear();
        month = datePicker.getCurMonth();

        // Appends day "01" to DateUtils.sdf3's formatting of now; onMonthChange later builds the
        // same kind of value by hand.
        date = DateUtils.sdf3.format(new Date()).concat("01");

        //设置模式为“单选”模式,同时设置未来日期不可选
        datePicker.setSelectSingleMode();
        datePicker.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            // Returning true blocks selection, so only today and earlier days can be picked.
            // Calendar months run 1 to 12, so month 1 becomes Date month 0.
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                //判断是否是未来日期（Date 构造的年份从1900起算、月份从0起算）
                return DateUtils.isAfterToday(new Date(calendar.getYear() - 1900, calendar.getMonth() - 1, calendar.getDay()));
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });

        // The activity handles both callbacks itself: day taps go to onCalendarSelect and month
        // swipes go to onMonthChange.
        datePicker.setOnCalendarSelectListener(this);
        datePicker.setOnMonthChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({
            R.id.iv_before
    })
    void before() {
        // The month change fires onMonthChange, which reloads that month's days; after() works the
        // same way.
        datePicker.scrollToPre();
    }

    @OnClick({
            R.id.iv_after
    })
    void after() {
        datePicker.scrollToNext();
    }

    @OnClick({
            R.id.btn_card
    })
    void btn_card() {
        // onCalendarSelect sets the label to "去打卡" only when today is selected, so the text
        // decides between posting today's entry and patching the selected past day.
        if ("去打卡".equals(btn_card.getText().toString())) {//去打卡
            Intent intent = new Intent(this, PunchDiaryActivity.class);
            intent.putExtra("type", groupType);
            intent.putExtra("cid", cid);
            intent.putExtra("role", myRole);
            intent.putExtra("cate_id", cate_id);
            intent.putExtra("parent_id", parent_id);
            intent.putExtra("daily", isDaily);
            startActivity(intent);
        } else {//去补卡
            // The loading dialog shown here is hidden again in showPatchCircleClock.
            showDialogLoading();
            // The date is not zero-padded; for example, month 3 and day 7 are sent as the year
            // followed by "-3-7".
            mPresenter.patchCircleClock(cid, year + "-" + month + "-" + day);
        }
    }

    @OnClick({
            R.id.tv_punch_day
    })
    void tv_punch_day() {
        // This handler and tv_card_day open the same detail screen with identical extras; the
        // selected day is not passed.
        intent = new Intent(this, PunchCalendarDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("groupName", groupName);
        intent.putExtra("type", groupType);
        intent.putExtra("role", myRole);
        intent.putExtra("cate_id", cate_id);
        intent.putExtra("parent_id", parent_id);
        startActivity(intent);
    }

    @OnClick({
            R.id.tv_card_day
    })
    void tv_card_day() {
        intent = new Intent(this, PunchCalendarDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("groupName", groupName);
        intent.putExtra("type", groupType);
        intent.putExtra("role", myRole);
        intent.putExtra("cate_id", cate_id);
        intent.putExtra("parent_id", parent_id);
        startActivity(intent);
    }

    /**
     * 圈子补卡
     *
     * @param patchCircleClockResponse 补卡响应
     */
    @Override
    public void showPatchCircleClock(BaseEntity patchCircleClockResponse) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(patchCircleClockResponse.getMessage());
        // Only on success are both requests repeated, so the counts, the remaining chances and the
        // marks all update.
        if (patchCircleClockResponse.getInfo()) {
            getPunchCalendar();
        }
    }

    /**
     * @param data 组数据
     */
    @Override
    public void showGroupData(CombinData data) {
        // Either part is left unset when the model gets a code other than 1, and then the stored
        // settings and statistics stay as they were.
        if (data.getGroupData() != null) {
            GroupDetailBean groupDetailBean = data.getGroupData();
            groupType = groupDetailBean.getTheme_type();
            groupName = groupDetailBean.getCircle_name();//圈子名称

            myRole = groupDetailBean.getMyRole();//用户身份

            cate_id = groupDetailBean.getChild_category_id();
            parent_id = groupDetailBean.getParent_category_id();
            // Must be set before showPunchCalendar runs below, because that method picks the month
            // view from it.
            mIsPatchClock = groupDetailBean.getIs_patch_clock();
        }

        if (data.getCalendarData() != null) {
            showPunchCalendar(data.getCalendarData());
        }
    }

    /**
     * 打卡信息显示
     *
     * @param responsePunchCalendar bean
     */
    private void showPunchCalendar(ResponsePunchCalendar responsePunchCalendar) {

        //加入日期
        String join_date = responsePunchCalendar.getJoin_at() == 0 ? "" : sdf.format(responsePunchCalendar.getJoin_at() * 1000L);
        // join_at is in seconds, hence the *1000L before formatting; a value of 0 leaves the text
        // after the label empty.
        tv_join_date.setText("加入日期: " + join_date);

        //累计打卡
        tv_punch_days.setText(NumberUtil.convertString(responsePunchCalendar.getClock_num()));

        //累计补卡
        tv_make_up_days.setText(NumberUtil.convertString(responsePunchCalendar.getSupply_num()));

        //最长连续打卡
        tv_continues_days.setText(NumberUtil.convertString(responsePunchCalendar.getContinue_num()));

        //获得赴国次数
        tv_fuguo_num.setText(NumberUtil.convertString(responsePunchCalendar.getReward_all_num()));

        //点赞次数
        tv_like_num.setText(NumberUtil.convertString(responsePunchCalendar.getLike_all_nul()));

        //评论次数
        tv_comment_num.setText(NumberUtil.convertString(responsePunchCalendar.getComment_all_nul()));

        //当月剩余补卡次数
        mLastPatchClock = responsePunchCalendar.getPatch_card_num();


        //是否允许补卡
        if (mIsPatchClock == 0) {
            // A flag of 0 selects PunchDiaryMonthNoPointView; any other value selects
            // PunchDiaryMonthView.
            datePicker.setMonthView(PunchDiaryMonthNoPointView.class);
        } else {
            datePicker.setMonthView(PunchDiaryMonthView.class);
        }
    }

    /**
     * 打卡日历
     *
     * @param developRecordDetail 实体类
     */
    @Override
    public void showData(DevelopRecordDetail developRecordDetail) {
        setCalendarData(developRecordDetail);
    }

    /**
     * Rebuilds the marks for the displayed month from the server's list, then scrolls to a day,
     * which selects it and triggers onCalendarSelect.
     */
    private void setCalendarData(DevelopRecordDetail developRecordDetail) {
        // Removes the previous month's marks before the new set is applied.
        datePicker.clearSchemeDate();//清空数据，防止上次的污染

        //打上标签
        punchDates = developRecordDetail.getClock_calendar();

        Map<String, Calendar> schemeDate = new HashMap<>();
        // Each actual_at is a day-of-month string combined with the displayed year and month; for
        // example, "12" marks day 12. parseInt throws on anything that is not a number.
        for (int i = 0; i < developRecordDetail.getClock_calendar().size(); i++) {
            int day = Integer.parseInt(developRecordDetail.getClock_calendar().get(i).getActual_at());

            // Both arguments build equal calendars from the same values, and the map is keyed by
            // the calendar's toString.
            schemeDate.put(getSchemeCalendar(year, month, day, 0xFF4BD0CA, "卡", developRecordDetail.getClock_calendar().get(i).getChack_actual_at()).toString(),
                    getSchemeCalendar(year, month, day, 0xFF4BD0CA, "卡", developRecordDetail.getClock_calendar().get(i).getChack_actual_at()));

        }

        datePicker.setSchemeDate(schemeDate);

        // The first load selects today. Later loads reselect the stored day: 1 after a month
        // change, or the day picked earlier, for example before patching it.
        if (mIsFirst) {
            day = datePicker.getCurDay();
            datePicker.scrollToCalendar(year, month, day);
            mIsFirst = false;
        } else {
            datePicker.scrollToCalendar(year, month, day);
        }
    }

    boolean mIsFirst = true;

    //获取标记内容
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, Long objTime) {
        // The Scheme's obj carries the clock time, which onCalendarSelect reads back as seconds
        // and multiplies by 1000.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setScheme(text);
        scheme.setShcemeColor(color);
        scheme.setObj(objTime);//自定义一个Object

        calendar.addScheme(scheme);


        return calendar;
    }

    /**
     * 月份改变触发
     *
     * @param newYear  年
     * @param newMonth 月
     */
    @Override
    public void onMonthChange(int newYear, int newMonth) {
        // day is reset to 1 so that the next setCalendarData selects the first of the new month.
        year = newYear;
        month = newMonth;
        day = 1;

        tv_year_month.setText(newYear + " 年 " + newMonth + " 月");
        // The month is padded to two digits, so month 5 yields the year followed by "0501".
        date = String.valueOf(newYear).concat(String.format("%02d", newMonth)).concat("01");
        mPresenter.getData(cid, uid, date);
    }


    /**
     * 选中日期后，按是否已打卡切换显示的布局
     *
     * @param calendar calendar
     * @param isClick  isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored so that a patch request and the reselection after a reload both use this day.
        day = calendar.getDay();

        // No scheme means the loaded data had no clock record for that day.
        if (CollectionUtils.isEmpty(calendar.getSchemes())) {//未打卡

            //打卡日历界面 显示可补卡布局
            ll_CardedContainer.setVisibility(View.GONE);
            ll_CardedContainerNot.setVisibility(View.VISIBLE);

            //当月是否允许补卡 0-不允许 1-允许
            switch (mIsPatchClock) {
                // Flag values other than 0 and 1 match no case and leave the button and text as
                // they were.
                case 0:
                    btn_card.setEnabled(false);
                    tv_card_content.setText("你未打卡\n你没有补卡的机会");//当月无补卡机会
                    break;
                case 1:
                    // mLastPatchClock comes from the latest statistics; -1 before they load falls
                    // into the else branch.
                    if (mLastPatchClock > 0) {
                        btn_card.setEnabled(true);
                        tv_card_content.setText("你未打卡\n你还有" + mLastPatchClock + "次补卡的机会");
                    } else {//当月剩余补卡次数为0
                        btn_card.setEnabled(false);
                        tv_card_content.setText("你未打卡\n你没有补卡的机会");//当月无补卡机会
                    }
                    break;
            }
        } else {//已打卡

            //打卡日历界面 显示已打卡布局
            ll_CardedContainer.setVisibility(View.VISIBLE);
            ll_CardedContainerNot.setVisibility(View.GONE);

            // The first scheme's obj is a time in seconds, multiplied by 1000 to get milliseconds
            // for the hour-minute format.
            tv_punch_time.setText(DateUtils.hour_minutes.format(new Date((long) calendar.getSchemes().get(0).getObj() * 1000)));
        }

        // Today overrides what was set above: the button becomes an enabled "去打卡" and the text is
        // cleared, even if today is already clocked.
        if (calendar.isCurrentDay()) {
            btn_card.setText("去打卡");
            btn_card.setEnabled(true);
            tv_card_content.setText("");
        } else {
            // Past days keep the enabled state chosen above and only change the label.
            btn_card.setText("去补卡");
        }
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_punch_calendar;
    }
}
