package com.if1001.shuixibao.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Health checks: the check hub, the body check-up (profile, then questionnaire), the report,
 * records and trend analysis, the member center and the QR screen.
 */
public class HealthJobsTest extends AppTest {

    private int uid;

    /** Logged in as the login leaves it: prefs uid and token of a seeded user. */
    @Before
    public void loggedIn() {
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1"));
        uid = ((Number) user.get("id")).intValue();
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Activity open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return host.start(intent, 1);
    }

    private String top() {
        return host.top().getClass().getSimpleName();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String screen() {
        host.settle();
        layout(host.top().getWindow().getDecorView());
        return host.describe();
    }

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
        assertEquals("已有检测报告", text("tv_check_status"));
        host.tap("tv_report");
        assertEquals("CheckReportActivity", top());
        assertEquals("血液循环偏弱", text("tv_reportContent"));
        assertEquals("成为会员 >", text("tv_describe"));
        host.tap("tv_describe");
        assertEquals("MemberCenterActivity", top());
    }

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
        assertEquals("{\"A\":2}", String.valueOf(server.records("detectionreport").get(0).get("json_single")));
        assertTrue(host.started.contains(CheckReportActivity.class.getName()));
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

    private void tapIn(String label, String idName) {
        screen();
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        View v = withText(host.top().getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no \"" + label + "\" on " + host.describe());
        while (v.getId() != id && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        host.settle();
    }

    private static View withText(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        return null;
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

        open(HealthAnalysisActivity.class);
        shown = screen();
        assertEquals(View.VISIBLE, host.find("tl_isVip").getVisibility());
        assertFalse(shown, shown.contains("开通会员后可查看单项数据"));
    }

    @Test
    public void buyingMembershipAnswersUnpaidAndTheGateStaysClosed() {
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        server.seed("viporder", map("order_id", "VO2001", "mer_cust_id", "600001", "trans_amt", "98.00", "status", 0));
        open(MemberCenterActivity.class);
        host.tap("ll_year");
        host.tap("tv_start_test");
        android.widget.PopupWindow pay = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        pay.getContentView().findViewById(com.if1001.shuixibao.R.id.tv_alibaba).performClick();
        host.settle();
        Map<String, Object> order = server.records("viporder").get(0);
        assertEquals("2", String.valueOf(order.get("cate")));
        assertTrue(Host.toast(), Host.toast().contains("支付宝支付未完成"));
        assertFalse(host.describe().contains("正在支付中"));
        assertFalse(PreferenceUtil.getInstance().getBoolean("is_vip", false));
    }

    @Test
    public void qrScreenSavesTheCode() {
        shadowGrant();
        open(QRCodeActivity.class, "qrCode", "http://127.0.0.1/invite/654321");
        host.tap("tv_save");
        assertEquals("保存二维码成功", Host.toast());
    }

    private void shadowGrant() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
