/*
 * Runs the health features against the fake server: tests seed server tables such as reports,
 * profiles, questionnaire subjects, orders and circles. They open screens with open() or the app's
 * Router, tap views by id name, and assert both the records written back and the texts shown. The
 * @Before method seeds one user and writes its uid and token into PreferenceUtil. Member-only
 * screens are unlocked by setting is_vip on that user row before the screen loads. screen(),
 * layout() and rows() force RecyclerViews to fixed sizes so their rows are bound before
 * describe(), findText() or findViewByPosition read them, and tapIn() clicks the view of a given
 * id that encloses a text.
 */
package com.if1001.shuixibao.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.health.activity.qr.QRCodeActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.CheckMainActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity.HealthAnalysisActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity.HealthRecordsActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.vip.MemberCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

/**
 * Health checks: the check hub, the body check-up (profile, then questionnaire), the report,
 * records and trend analysis, the member center and the QR screen.
 */
public class HealthJobsTest extends AppTest {

    /**
     * Id of the seeded logged-in user, passed as uid on every row that should belong to that user.
     */
    private int uid;

    /** Logged in as the login leaves it: prefs uid and token of a seeded user. */
    @Before
    public void loggedIn() {
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1"));
        // The row returns its id as a Number, so intValue() works whichever numeric type the
        // server stored.
        uid = ((Number) user.get("id")).intValue();
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Settles pending work, lays out every RecyclerView in the window and returns describe()'s
     * text, so assertions on it also see list rows.
     */
    private String screen() {
        host.settle();
        layout(host.top().getWindow().getDecorView());
        return host.describe();
    }

    /**
     * Recurses through the whole tree: each RecyclerView gets an exact 1080×6000 measure and
     * layout, binding the rows that fit in 6000 px, and every ViewGroup's children are visited in
     * turn, including a RecyclerView's own children.
     */
    private void layout(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 6000);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layout(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void checkHubWithoutAReportAsksForACheckFirst() {
        open(CheckMainActivity.class);
        host.until(() -> !text("tv_check_status").isEmpty());
        assertEquals("还没有检测报告", text("tv_check_status"));
        host.tap("tv_report");
        assertEquals("CheckMainActivity", top());
        assertFalse(host.started.contains(CheckReportActivity.class.getName()));
    }

    @Test
    public void reportShowsTheFirstSystemAndSendsNonMembersToTheMemberCenter() {
        server.seed("detectionreport", map("uid", uid, "frequency", 1, "now_report", Arrays.asList(
                map("type", 1, "answer", "循环系统", "num", 2, "results_described", "血液循环偏弱"))));
        open(CheckMainActivity.class);
        host.until(() -> !text("tv_check_status").isEmpty());
        assertEquals("已有检测报告", text("tv_check_status"));
        host.tap("tv_report");
        assertEquals("CheckReportActivity", top());
        assertEquals("血液循环偏弱", text("tv_reportContent"));
        assertEquals("成为会员 >", text("tv_describe"));
        host.tap("tv_describe");
        assertEquals("MemberCenterActivity", top());
    }

    /**
     * Seeds a stored profile and two questionnaire pages, 头部 with answers A and B and 全身 with A;
     * the tests find 全身's 乏力 on page 1 and 头部's 头痛 on page 2.
     */
    private void seedCheckUp() {
        server.seed("detectionperson", map("uid", uid, "name", "小林", "sex", 1, "date_of_birth", "1990-01-01", "city", "浙江省杭州市西湖区",
                "job", "教师", "marriage", 1, "stature", "170", "weight", "60"));
        server.seed("subject", map("positionName", "头部", "data", Arrays.asList(map("answer", "A", "symptom", "头痛"), map("answer", "B", "symptom", "失眠"))));
        server.seed("subject", map("positionName", "全身", "data", Arrays.asList(map("answer", "A", "symptom", "乏力"))));
    }

    @Test
    public void bodyCheckUpGoesFromTheProfileThroughTheQuestionnaireToTheReport() {
        seedCheckUp();
        open(CheckMainActivity.class);
        host.tap("tv_start_check");
        assertEquals("BodyTestUserInfoActivity", top());
        assertEquals("小林", text("edt_user_name"));
        assertEquals("1990-01-01", text("tv_user_birth_day"));
        // Changing only the weight and committing must update the stored profile to 58 before the
        // questionnaire opens.
        host.type("edt_user_weight", "58");
        host.tap("tv_commit");
        Map<String, Object> person = server.records("detectionperson").get(0);
        assertEquals("58", String.valueOf(person.get("weight")));
        assertEquals("TestQuestionsActivity", top());
        assertEquals("1/2", text("tv_question_count"));
        tapIn("乏力", "tv_question");
        host.tap("tv_commit");
        assertEquals("2/2", text("tv_question_count"));
        tapIn("头痛", "tv_question");
        host.tap("tv_commit");
        assertEquals(1, server.records("detectionreport").size());
        // Both chosen symptoms carry answer code A, so the report's json_single counts A twice:
        // {"A":2}.
        assertEquals("{\"A\":2}", String.valueOf(server.records("detectionreport").get(0).get("json_single")));
        assertTrue(host.started.contains(CheckReportActivity.class.getName()));
        server.records("user").get(0).put("is_vip", 1); // a member's 健康档案 lists it, titled and dated
        open(HealthRecordsActivity.class);
        String shown = screen();
        // The record's title uses frequency 1, and its date is today in yyyy/MM/dd, taken from the
        // test's own clock.
        assertTrue(shown, shown.contains("\"第1次检测报告\"") && shown.contains("\"" + new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date()) + "\""));
    }

    @Test
    public void aCheckUpsReportShowsTheSystemItsAnswersNameWithItsPlans() {
        seedCheckUp();
        server.seed("detectionsystem", map("code", "A", "answer", "循环系统", "results_described", "血液循环偏弱",
                "diet_plan", map("diet_fangan", "少油少盐", "diet_param", Arrays.asList(map("option_type", "goods", "id", "5", "name", "枸杞茶", "img", "g.png")))));
        open(com.if1001.shuixibao.feature.health.health_manage.check.body.usertest.TestQuestionsActivity.class);
        tapIn("乏力", "tv_question");
        host.tap("tv_commit");
        tapIn("头痛", "tv_question");
        host.tap("tv_commit");
        assertEquals("CheckReportActivity", top());
        assertEquals("血液循环偏弱", text("tv_reportContent"));
        assertEquals("少油少盐", text("tv_yinshi"));
        assertTrue(screen().contains("\"枸杞茶\""));
    }

    @Test
    public void profileNeedsABirthDate() {
        open(CheckMainActivity.class);
        host.tap("tv_start_check");
        host.type("edt_user_name", "小林");
        host.tap("tv_commit");
        assertEquals("请选择出生日期", Host.toast());
        assertEquals("BodyTestUserInfoActivity", top());
        assertTrue(server.records("detectionperson").isEmpty());
    }

    @Test
    public void questionnaireNeedsOneSymptom() {
        seedCheckUp();
        open(com.if1001.shuixibao.feature.health.health_manage.check.body.usertest.TestQuestionsActivity.class);
        host.tap("tv_next");
        host.tap("tv_commit");
        assertEquals("请至少选中一项症状", Host.toast());
        assertTrue(server.records("detectionreport").isEmpty());
    }

    /**
     * Lays out the window, finds a view showing label, then climbs its parents until one has the
     * id idName and clicks it; if no ancestor has that id, the climb stops at the root of the tree
     * and the root is clicked instead.
     */
    private void tapIn(String label, String idName) {
        screen();
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        View v = findText(host.top().getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no \"" + label + "\" on " + host.describe());
        while (v.getId() != id && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle();
    }

    @Test
    public void recordsAndAnalysisShowTheMemberPanelToNonMembers() {
        open(HealthRecordsActivity.class);
        assertTrue(host.describe().contains("开通会员后可查看单项数据"));
        open(HealthAnalysisActivity.class);
        assertTrue(host.describe().contains("开通会员后可查看单项数据"));
    }

    @Test
    public void aMemberSeesTheRecordsAndTheTrendAnalysis() {
        server.records("user").get(0).put("is_vip", 1); // a member
        // create_at is in seconds; the report row opened from the list must carry reportId 3 in
        // its intent, as asserted below.
        server.seed("detectionreport", map("uid", uid, "frequency", 3, "title", "第3次检测报告", "create_at", 1765700000,
                "now_report", Arrays.asList(map("type", 1, "answer", "循环系统", "num", 2, "results_described", "血液循环偏弱"))));
        open(HealthRecordsActivity.class);
        String shown = screen();
        assertEquals(View.VISIBLE, host.find("tl_isVip").getVisibility());
        assertFalse(shown, shown.contains("开通会员后可查看单项数据"));
        assertTrue(shown, shown.contains("\"第3次检测报告\""));
        tapIn("第3次检测报告", "ll_container");
        assertEquals("CheckReportActivity", top());
        assertEquals(3, host.top().getIntent().getIntExtra("reportId", -1));

        server.seed("detectionreport", map("uid", uid, "frequency", 4, "json_single", "{}")); // a second check-up, for 单项分析 to compare
        open(HealthAnalysisActivity.class);
        shown = screen();
        assertEquals(View.VISIBLE, host.find("tl_isVip").getVisibility());
        assertFalse(shown, shown.contains("开通会员后可查看单项数据"));
        host.tap(((com.google.android.material.tabs.TabLayout) host.find("tl_isVip")).getTabAt(1).view); // 单项分析: the same endpoint, its other form
        androidx.fragment.app.Fragment subItem = ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(1);
        // The second fragment is 单项分析; its default_layout being hidden means it had two reports to
        // compare.
        assertEquals(View.GONE, subItem.requireView().findViewById(com.if1001.shuixibao.R.id.default_layout).getVisibility());
    }

    @Test
    public void buyingMembershipAnswersUnpaidAndTheGateStaysClosed() {
        // Sets Build.VERSION.SDK_INT to 28 for this test before the payment flow runs.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        server.seed("viporder", map("order_id", "VO2001", "mer_cust_id", "600001", "trans_amt", "98.00", "status", 0));
        open(MemberCenterActivity.class);
        host.tap("ll_year");
        host.tap("tv_start_test");
        // The payment choice is a PopupWindow, read back from the application's shadow as the
        // latest one shown.
        android.widget.PopupWindow pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        pay.getContentView().findViewById(com.if1001.shuixibao.R.id.tv_alibaba).performClick();
        host.settle();
        Map<String, Object> order = server.records("viporder").get(0);
        // Choosing tv_alibaba must record cate 2 on the seeded order; with that order at status 0,
        // the test expects an unfinished-payment toast, no 正在支付中 overlay and is_vip still false in
        // prefs.
        assertEquals("2", String.valueOf(order.get("cate")));
        assertTrue(Host.toast(), Host.toast().contains("支付宝支付未完成"));
        assertFalse(host.describe().contains("正在支付中"));
        assertFalse(PreferenceUtil.getInstance().getBoolean("is_vip", false));
    }

    @Test
    public void qrScreenSavesTheCode() {
        // Grants both storage permissions before opening, so saving runs straight through to the
        // success toast.
        shadowGrant();
        open(QRCodeActivity.class, "qrCode", "http://127.0.0.1/invite/654321");
        host.tap("tv_save");
        assertEquals("保存二维码成功", Host.toast());
    }

    // ---- the health manager (punch completion, my circles, growth records) ----

    private androidx.fragment.app.Fragment page(androidx.viewpager.widget.ViewPager vp, int index) {
        // Selects the page without animation, settles, and returns the adapter's getItem for that
        // index, whose view the tests then search.
        vp.setCurrentItem(index, false);
        host.settle();
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index);
    }

    /**
     * Finds the list under root and lays it out through layout() before returning it, so
     * findViewByPosition can reach its rows.
     */
    private RecyclerView rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        layout(rv);
        return rv;
    }

    private static String title(RecyclerView rv, int position) {
        // Reads tv_title, an id from the sdk module's R, from the row at position; a row that is
        // not laid out gives null and throws.
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(com.if1001.sdk.R.id.tv_title)).getText().toString();
    }

    @Test
    public void healthManagerShowsTheDaysPunchCompletionAndMyCircles() {
        server.seed("category", map("category_name", "饮食"));
        server.seed("category", map("category_name", "运动")); // newest first: 运动, 饮食
        // Today's calendar entry for 饮食 at 0.5 completion, with one child circle whose id is 31.
        server.seed("circleclockcalendar", map("uid", uid, "date_select", com.if1001.shuixibao.utils.DateUtils.sdf.format(new java.util.Date()),
                "parent_category_name", "饮食", "completion_rate", 0.5, "child", Arrays.asList(map("id", 31, "circle_name", "少油少盐", "circle_cover", "upload/d.png"))));
        // A circle created by the user, with the user as its urole 1 member, is what page 1's
        // circle list must show.
        Map<String, Object> mine = server.seed("circle", map("circle_name", "晨跑团", "uid", uid, "circle_cover", "upload/c.png"));
        server.seed("circlemember", map("cid", mine.get("id"), "uid", uid, "urole", 1, "is_examine", 1));
        com.if1001.shuixibao.utils.router.Router.goHealthManage();
        host.settle();
        assertEquals("GroupActivity", top());
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) host.find("vp");
        View punch = page(vp, 0).getView();
        com.if1001.shuixibao.utils.view.RadarView radar = punch.findViewById(com.if1001.shuixibao.R.id.radarView);
        // The radar titles follow the category order, 运动 then 饮食.
        assertEquals(Arrays.asList("运动", "饮食"), Arrays.asList(radar.getTitles()));
        assertEquals(View.VISIBLE, punch.findViewById(com.if1001.shuixibao.R.id.tv_no_data).getVisibility()); // nothing in 运动
        // tab_menu's first child holds the tab views; index 1 is 饮食.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) punch.findViewById(com.if1001.shuixibao.R.id.tab_menu)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        host.settle();
        RecyclerView punched = rows(punch, com.if1001.shuixibao.R.id.recycler);
        assertEquals(View.VISIBLE, punched.getVisibility());
        assertEquals("少油少盐", title(punched, 0));
        // Clicking the punched circle must open its detail screen with id 31.
        punched.getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        assertEquals("GroupDetailActivity", top());
        assertEquals(31, host.top().getIntent().getIntExtra("id", 0));
        host.back();
        punch.findViewById(com.if1001.shuixibao.R.id.iv_left).performClick(); // the day before: nothing punched
        host.settle();
        // After stepping back one day, tv_last shows the day before that, 2 × 86,400,000 ms before
        // now, formatted as MM月dd日.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(System.currentTimeMillis() - 2 * 86400_000L)),
                ((TextView) punch.findViewById(com.if1001.shuixibao.R.id.tv_last)).getText().toString());
        assertEquals(View.VISIBLE, punch.findViewById(com.if1001.shuixibao.R.id.tv_no_data).getVisibility());

        View created = page(vp, 1).getView();
        RecyclerView circles = rows(created, com.if1001.shuixibao.R.id.recycler);
        assertEquals(1, circles.getAdapter().getItemCount());
        assertEquals("晨跑团", title(circles, 0));
    }

    @Test
    public void afterChangingTheDayEachCategoryTabShowsItsOwnPunchIns() {
        server.seed("category", map("category_name", "饮食"));
        server.seed("category", map("category_name", "运动")); // newest first: 运动, 饮食
        String yesterday = com.if1001.shuixibao.utils.DateUtils.sdf.format(new java.util.Date(System.currentTimeMillis() - 86400_000L));
        server.seed("circleclockcalendar", map("uid", uid, "date_select", yesterday, "parent_category_name", "运动", "completion_rate", 0.5,
                "child", Arrays.asList(map("id", 30, "circle_name", "晨跑团", "circle_cover", "upload/c.png"))));
        server.seed("circleclockcalendar", map("uid", uid, "date_select", yesterday, "parent_category_name", "饮食", "completion_rate", 0.5,
                "child", Arrays.asList(map("id", 31, "circle_name", "少油少盐", "circle_cover", "upload/d.png"))));
        com.if1001.shuixibao.utils.router.Router.goHealthManage();
        host.settle();
        View punch = page((androidx.viewpager.widget.ViewPager) host.find("vp"), 0).getView();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) punch.findViewById(com.if1001.shuixibao.R.id.tab_menu)).getChildAt(0);
        host.tap(tabs.getChildAt(1)); // 饮食
        host.tap(punch.findViewById(com.if1001.shuixibao.R.id.iv_left)); // yesterday
        assertEquals("少油少盐", title(rows(punch, com.if1001.shuixibao.R.id.recycler), 0));
        host.tap(tabs.getChildAt(0)); // 运动
        assertEquals("晨跑团", title(rows(punch, com.if1001.shuixibao.R.id.recycler), 0));
    }

    @Test
    public void growthRecordsListMyCirclesAndOpenOnesRecord() {
        // cid 31 is shared by the completedpoint, mytarget and completed rows, and a diagram point
        // timestamped now in seconds, so every growth view points at one circle.
        server.seed("completedpoint", map("cid", "31", "circle_cover", "upload/c.png", "circle_name", "晨跑团", "circle_desc", "每天五公里", "clock_days", "12"));
        server.seed("mytarget", map("cid", "31", "circle_cover", "upload/c.png", "circle_name", "晨跑团", "tag", "目标"));
        server.seed("completed", map("cid", "31", "circle_cover", "upload/c.png", "circle_name", "晨跑团", "category_name", "运动", "clock_days", "12", "tag", "坚持之星",
                "clock_calendar", Arrays.asList(map("actual_at", "3"), map("actual_at", "5"))));
        server.seed("diagram", map("cid", "31", "actual_at", System.currentTimeMillis() / 1000));
        com.if1001.shuixibao.utils.router.Router.goHealthManage();
        host.settle();
        // Page 2 of the outer pager holds an inner pager: its page 0 lists levels, and its page 1
        // holds the target and completed grids.
        View develop = page((androidx.viewpager.widget.ViewPager) host.find("vp"), 2).getView();
        androidx.viewpager.widget.ViewPager inner = develop.findViewById(com.if1001.shuixibao.R.id.vp);
        RecyclerView levels = rows(page(inner, 0).getView(), com.if1001.shuixibao.R.id.rv_list);
        View level = levels.getLayoutManager().findViewByPosition(0);
        assertEquals("晨跑团", ((TextView) level.findViewById(com.if1001.shuixibao.R.id.tv_name)).getText().toString());
        assertEquals("已打卡12天", ((TextView) level.findViewById(com.if1001.shuixibao.R.id.tv_days)).getText().toString());
        View grids = page(inner, 1).getView();
        assertEquals(View.GONE, grids.findViewById(com.if1001.shuixibao.R.id.tv_no_data_target).getVisibility());
        RecyclerView targets = rows(grids, com.if1001.shuixibao.R.id.rv_target);
        assertEquals("晨跑团", title(targets, 0));
        targets.getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        assertEquals("DevelopRecordActivity", top());
        assertEquals("我的成长记录", text("m_tv_navigation_title"));
        assertEquals("晨跑团", text("tv_group_name"));
        assertEquals("运动", text("tv_cate"));
        assertEquals("坚持之星", text("tv_tag1"));
        // clock_days 12 feeds both the level row's 已打卡12天 and this screen's 已连续打卡12天.
        assertEquals("已连续打卡12天", text("tv_tag2"));
        com.github.mikephil.charting.charts.ScatterChart chart = (com.github.mikephil.charting.charts.ScatterChart) host.find("chart");
        assertEquals(1, chart.getScatterData().getEntryCount()); // today's punch on this week's chart
        host.tap("rl_group");
        assertEquals("GroupDetailActivity", top());
        assertEquals(31, host.top().getIntent().getIntExtra("id", 0));
    }

    @Test
    public void withoutCirclesTheManagerOffersToCreateOneAndTheGrowthGridsSaySo() {
        com.if1001.shuixibao.utils.router.Router.goHealthManage();
        host.settle();
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) host.find("vp");
        View develop = page(vp, 2).getView();
        View grids = page(develop.findViewById(com.if1001.shuixibao.R.id.vp), 1).getView();
        assertEquals(View.VISIBLE, grids.findViewById(com.if1001.shuixibao.R.id.tv_no_data_target).getVisibility());
        assertEquals(View.VISIBLE, grids.findViewById(com.if1001.shuixibao.R.id.tv_no_data_complete).getVisibility());
        View none = page(vp, 1).getView().findViewById(com.if1001.shuixibao.R.id.ll_noData);
        assertEquals(View.VISIBLE, none.getVisibility());
        none.performClick();
        host.settle();
        assertEquals("GroupModeActivity", top());
    }

    @Test
    public void theTrendAnalysisComparesTheNewestCheckUpWithTheOneBefore() {
        server.records("user").get(0).put("is_vip", 1); // a member
        server.seed("detectionperson", map("uid", uid, "name", "小林", "sex", 2, "date_of_birth", "1990-01-01", "city", "浙江省杭州市西湖区",
                "job", "教师", "marriage", 1, "stature", "160", "weight", "50"));
        server.seed("subject", map("positionName", "头部", "data", Arrays.asList(map("answer", "A", "symptom", "头痛"), map("answer", "B", "symptom", "头晕"))));
        server.seed("subject", map("positionName", "睡眠", "data", Arrays.asList(map("answer", "A", "symptom", "失眠"), map("answer", "C", "symptom", "多梦")))); // the questionnaire's first page
        // Codes A, B and C name the systems; only A and B carry a description.
        server.seed("detectionsystem", map("code", "A", "answer", "循环系统", "results_described", "心血偏虚，手脚易凉"));
        server.seed("detectionsystem", map("code", "B", "answer", "神经系统", "results_described", "思虑过多，头晕乏力"));
        server.seed("detectionsystem", map("code", "C", "answer", "消化系统"));
        checkUpThenTrend("失眠", "头痛"); // {"A":2}
        assertTrue(screen().contains("\"心血偏虚，手脚易凉\""));
        assertEquals("empty|||", singles()); // one check-up: nothing to compare
        checkUpThenTrend("失眠", "头晕"); // {"A":1,"B":1}
        String shown = screen();
        for (String row : new String[]{"循环系统", "心血偏虚，手脚易凉", "神经系统", "思虑过多，头晕乏力"}) assertTrue(shown, shown.contains("\"" + row + "\""));
        // From {A:2} to {A:1,B:1}: B rose by 1 (增加) and A fell by 1 (减轻), so the other two texts
        // are empty.
        assertEquals("增加了1个神经系统|||减轻了1个循环系统", singles());
        checkUpThenTrend("失眠", "头痛"); // {"A":2} again
        // Back to {A:2}: B fell from 1 to 0 (减少) and A rose from 1 to 2 (加重).
        assertEquals("|减少了1个神经系统|加重了1个循环系统|", singles());
    }

    /** A check-up from 健康管理 → 开始检测, one symptom a page, then 趋势分析 (on 综合分析). */
    private void checkUpThenTrend(String... symptoms) {
        // Commits the stored profile unchanged, answers one symptom a page in the given order,
        // then opens the analysis screen anew so it loads the newest report.
        open(CheckMainActivity.class);
        host.tap("tv_start_check");
        host.tap("tv_commit"); // her profile as stored
        for (String symptom : symptoms) {
            tapIn(symptom, "tv_question");
            host.tap("tv_commit");
        }
        open(HealthAnalysisActivity.class);
    }

    /** 单项分析's texts (增加, 减少, 加重, 减轻), after "empty" when it shows its empty layout. */
    private String singles() {
        // Joins the four texts with "|", with no separator before the first; with the empty layout
        // showing and all four texts empty, the result is "empty|||".
        host.tap(((com.google.android.material.tabs.TabLayout) host.find("tl_isVip")).getTabAt(1).view);
        View sub = ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(1).requireView();
        StringBuilder out = new StringBuilder(sub.findViewById(com.if1001.shuixibao.R.id.default_layout).getVisibility() == View.VISIBLE ? "empty" : "");
        for (String id : new String[]{"tv_add_content", "tv_sub_content", "tv_agg_content", "tv_eas_content"})
            out.append(id.startsWith("tv_add") ? "" : "|").append(text(id));
        return out.toString();
    }

    @Test
    public void aCircleSearchWhoseNextPageFailsStopsLoadingMore() {
        // Seeds 21 circles whose names match the search, so the result list can be pulled for
        // more.
        for (int i = 1; i <= 21; i++) server.seed("circle", map("circle_name", "养生圈" + i));
        open(com.if1001.shuixibao.feature.health.search.SearchGroupActivity.class);
        host.type("et_search", "养生");
        host.tap("tv_search");
        screen();
        server.stop(); // the network is gone
        View refresh = host.find("refresh");
        long t = android.os.SystemClock.uptimeMillis();
        // The four events share one timestamp and drag from y 1000 to 200 at x 500 on the refresh
        // layout, which the test expects to start loading more.
        for (float[] e : new float[][]{{android.view.MotionEvent.ACTION_DOWN, 1000}, {android.view.MotionEvent.ACTION_MOVE, 950},
                {android.view.MotionEvent.ACTION_MOVE, 200}, {android.view.MotionEvent.ACTION_UP, 200}}) // a finger pulls the list's end up
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, (int) e[0], 500, e[1], 0));
        host.settle();
        assertTrue(host.describe(), shows("正在加载..."));
        // Polls for up to 100 s until any toast appears.
        for (long end = System.currentTimeMillis() + 100_000; Host.toast() == null && System.currentTimeMillis() < end; )
            host.settle(); // a failed GET is tried again for over a minute
        assertEquals("网络连接失败，请检查网络", Host.toast());
        // Once the failure toast shows, the loading footer must be gone.
        assertFalse(host.describe(), shows("正在加载..."));
    }

    private void shadowGrant() {
        // Grants read and write external storage to the application through Robolectric's shadow.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
