/*
 * Robolectric tests that drive the circle owner's admin screens against a seeded in-process server
 * through the inherited host and server helpers. Each test seeds records, opens a screen with
 * intent extras, taps and types by view-id name, then asserts on the toast, on view state and on
 * the records the server stored. The @Before method signs a seeded user in as owner of a seeded
 * circle by writing uid, token and nickname to preferences, and every screen reads that shared
 * state. Some tests call as() to switch the signed-in user, so a hand-over or a post review is
 * followed from both the sender's and the receiver's side.
 */
package com.if1001.shuixibao.feature.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.entity.Admin;
import com.if1001.shuixibao.feature.home.group.admin.AuthorityActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler.PunchRuleActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy.PrivacySetActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer.GroupTransferActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.makeup.MakeupPunchActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.PosterManageActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.PosterContentActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting.CopywriterActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material.PosterMaterialActivity;
import com.if1001.shuixibao.feature.home.group.buildGroup.groupCategory.GroupCategoryActivity;
import com.if1001.shuixibao.feature.home.group.invited.InvitedActivity;
import com.if1001.shuixibao.feature.home.group.member.choose.ChooseMemberActivity;
import com.if1001.shuixibao.feature.home.group.setting.desc.MasterDescActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The group owner's admin screens: punch rules, privacy, transfer, poster, make-up punch, category,
 * owner's intro, invite card/poster and QR card, theme-category hand-over.
 */
public class GroupAdminJobsTest extends AppTest {

    /**
     * Server-assigned id of the seeded owner. It is stored as the signed-in uid and also set as
     * the circle's owner uid, so the app treats the signed-in user as owner.
     */
    private int uid;
    /**
     * Id of the seeded circle. Most screens receive it as the "cid" extra, and config() matches
     * stored records against it.
     */
    private int cid;

    /**
     * Runs before each test. It seeds the user, then stores the same uid and the token seeded with
     * that user, so requests made by the screens go out as this user. After that it seeds a circle
     * owned by that uid.
     */
    @Before
    public void loggedInOwnerWithGroup() {
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1", "invite_code", "654321", "headimg", "upload/a.png"));
        // The id is read through Number, so the value works whatever numeric type the seed map
        // returns for it.
        uid = ((Number) user.get("id")).intValue();
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        PreferenceUtil.getInstance().put("nickname", "小林");
        Map<String, Object> circle = server.seed("circle", map("circle_name", "早起打卡", "uid", uid, "mode", 1));
        cid = ((Number) circle.get("id")).intValue();
        // Grants storage read and write to the application's shadow. The material and cover tests
        // then reach their picture lists without being stopped by a runtime permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Casts the view found under the id name to TextView. An id naming any other kind of view
     * fails here with a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * CompoundButton covers the radio buttons, switches and check boxes these screens use, so one
     * helper reads all of them.
     */
    private boolean checked(String id) {
        return ((CompoundButton) host.find(id)).isChecked();
    }

    /**
     * Every admin screen tested here submits from the toolbar's right-hand text, so tapping it is
     * the screen's save.
     */
    private void save() {
        host.tap("m_tv_navigation_right_text");
    }

    /**
     * Returns the first stored circleconfig record for this circle, or null if none exists. Tests
     * assert that null to show a refused save stored nothing. Both ids are compared as strings
     * with ".0" removed, so a cid stored as 12.0 still matches 12.
     */
    private Map<String, Object> config() {
        for (Map<String, Object> r : server.records("circleconfig"))
            if (String.valueOf(r.get("cid")).replace(".0", "").equals(String.valueOf(cid))) return r;
        return null;
    }

    /**
     * Forces a 1080 by 4000 measure and layout. Without a layout pass the RecyclerView binds no
     * rows, so findViewByPosition and getChildAt would return null. Rows that fall below 4000
     * pixels are still not bound.
     */
    private RecyclerView list(String id) {
        RecyclerView rv = (RecyclerView) host.find(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    // ---- punch rules ----

    @Test
    public void punchRulesSavedShowWhenReopened() {
        // Picks continuous punching with no time or date limit, requires an image and sets a
        // 20-word minimum. It then checks both the stored fields and that reopening the screen
        // shows the same choices.
        open(PunchRuleActivity.class, "cid", cid);
        host.tap("rb_keep_punch");
        host.tap("rb_no_limit_time");
        host.tap("rb_no_limit_date");
        host.tap("sw_image");
        host.type("edit_text_min_limit", "20");
        save();
        Map<String, Object> rules = config();
        assertNotNull(rules);
        // set_type names which settings group the save wrote; the privacy, poster and make-up
        // saves below each use their own value.
        assertEquals("clock", rules.get("set_type"));
        assertEquals("1", s(rules.get("clock_mode")));
        assertEquals("1", s(rules.get("is_must_upload_image")));
        assertEquals("20", s(rules.get("words_min_length")));
        // A successful save shows the server's message and finishes the screen, so no activity is
        // left on top.
        assertEquals("Success", Host.toast()); // the server's message, then the screen closes
        assertEquals(null, host.top());

        open(PunchRuleActivity.class, "cid", cid);
        assertEquals("20", text("edit_text_min_limit"));
        assertTrue(checked("rb_keep_punch"));
        assertFalse(checked("rb_punch_count"));
        assertTrue(checked("sw_image"));
        assertTrue(checked("rb_no_limit_time"));
    }

    @Test
    public void punchRulesRefusedByTheServerStayOpen() throws Exception {
        // Logging in again with the same phone and password outside the app leaves the app's
        // stored token out of date. The save that follows fails with the expired-login toast, and
        // the screen stays open with the typed value kept.
        open(PunchRuleActivity.class, "cid", cid);
        // the owner signs in on another phone, which signs this one out
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "verify/memberLogin").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("phone=13800138000&password=abc12345".getBytes());
        // Asking for the input stream is what sends the request. The body is closed unread because
        // only the login's side effect matters here.
        c.getInputStream().close();
        host.type("edit_text_min_limit", "20");
        save();
        assertEquals("登录已失效", Host.toast());
        assertTrue(host.top() instanceof PunchRuleActivity);
        assertEquals("20", text("edit_text_min_limit"));
    }

    @Test
    public void customTimeAndDateWindowsRoundTrip() {
        // Seeds custom time and date windows stored as comma-joined pairs. The screen splits them
        // into start and end fields, e.g. "06:00,08:30" gives 06:00 and 08:30.
        server.seed("circleconfig", map("cid", cid, "clock_mode", 2, "words_min_length", "5", "clock_day_type", 2,
                "clock_day_section", "06:00,08:30", "clock_date_type", 2, "clock_date_section", "2026-01-01,2026-03-01",
                "is_patch_clock", 1, "count_clock_num", "20", "count_clock_zan", "50"));
        open(PunchRuleActivity.class, "cid", cid);
        assertTrue(checked("rb_special_time"));
        assertEquals("06:00", text("tv_start_time"));
        assertEquals("08:30", text("tv_end_time"));
        assertEquals("2026-03-01", text("tv_end_date"));
        assertEquals("20", text("edit_keep_punchday_per_month"));
        // Saving without changes must write back the same joined pairs. new_join is not in the
        // seed, so its value of 2 comes from the screen's own state.
        save();
        Map<String, Object> rules = config();
        assertEquals("06:00,08:30", rules.get("clock_day_section"));
        assertEquals("2026-01-01,2026-03-01", rules.get("clock_date_section"));
        assertEquals("2", s(rules.get("new_join")));
        assertEquals("50", s(rules.get("count_clock_zan")));
    }

    @Test
    public void wordLimitOutsideOneToHundredIsRefused() {
        open(PunchRuleActivity.class, "cid", cid);
        host.type("edit_text_min_limit", "101");
        save();
        assertEquals("打卡字数最大设置值为100", Host.toast());
        host.type("edit_text_min_limit", "");
        save();
        assertEquals("打卡字数不能为空", Host.toast());
        host.type("edit_text_min_limit", "0");
        save();
        assertEquals("打卡字数不能为空", Host.toast());
        assertEquals(null, config());
        assertTrue(host.top() instanceof PunchRuleActivity);
    }

    @Test
    public void pickedStartNotBeforeEndIsRolledBack() {
        // The time window ends at 00:01 and the dates lie in 2020, so any start picked at the
        // current time comes after its end.
        server.seed("circleconfig", map("cid", cid, "clock_mode", 2, "words_min_length", "5", "clock_day_type", 2,
                "clock_day_section", "00:00,00:01", "clock_date_type", 2, "clock_date_section", "2020-01-01,2020-01-02"));
        open(PunchRuleActivity.class, "cid", cid);
        host.tap("tv_start_time"); // the wheels open on now, later than 00:01
        // Confirming the wheel at the current time gives a start later than 00:01. The screen
        // refuses it and puts back 00:00.
        tapText("确认");
        assertEquals("开始时间不能大于结束时间", Host.toast());
        assertEquals("00:00", text("tv_start_time"));
        // A start date picked at today's date is after 2020-01-02, so it is rolled back too. An
        // end date of today comes after the start and is kept.
        host.tap("tv_start_date");
        tapText("确定");
        assertEquals("2020-01-01", text("tv_start_date"));
        host.tap("tv_end_date");
        tapText("确定");
        // A string comparison: any date from 2025 on, such as "2026-03-01", sorts after "2025".
        // The check therefore holds without knowing today's date.
        assertTrue(text("tv_end_date").compareTo("2025") > 0);
    }

    /**
     * Searches every window the host knows, dialog windows included, for views whose text contains
     * the label, and clicks the first one found. findViewsWithText also matches views whose text
     * only contains the label. The helper fails with an AssertionError if no window has a match.
     */
    private void tapText(String label) {
        for (View w : host.windows()) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            w.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                found.get(0).performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    // ---- privacy ----

    @Test
    public void privacyChangeIsSavedAndShownAgain() {
        // The open choice hides the review section. Half privacy shows it so a review message can
        // be entered.
        open(PrivacySetActivity.class, "cid", cid);
        assertTrue(checked("rb_open"));
        assertEquals(View.GONE, host.find("ll_exam").getVisibility());
        host.tap("rb_half_privacy");
        assertEquals(View.VISIBLE, host.find("ll_exam").getVisibility());
        host.type("et_exam_content", "请写明来意");
        ((CompoundButton) host.find("switch_ban")).setChecked(true);
        // The activity is captured before saving because the save finishes it; its shadow still
        // reports the result code afterwards.
        Activity screen = host.top();
        save();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> set = config();
        assertEquals("privacy_set", set.get("set_type"));
        assertEquals("1", s(set.get("is_examine_join_circle")));
        assertEquals("1", s(set.get("is_forbidden")));
        assertEquals("0", s(set.get("member_privacy")));
        assertEquals("请写明来意", set.get("examine_msg"));

        // Reopening must restore the half-privacy choice, the switch and the message. Choosing
        // open again must hide the section and uncheck the other radio button.
        open(PrivacySetActivity.class, "cid", cid);
        assertTrue(checked("rb_half_privacy"));
        assertFalse(checked("rb_open"));
        assertTrue(checked("switch_ban"));
        assertEquals("请写明来意", text("et_exam_content"));
        host.tap("rb_open");
        assertEquals(View.GONE, host.find("ll_exam").getVisibility());
        assertFalse(checked("rb_half_privacy"));
    }

    // ---- transfer ----

    @Test
    public void transferGroupToChosenMember() {
        // With one member listed but none chosen, submitting is refused and no transfer request is
        // stored.
        server.seed("circlemember", map("cid", cid, "uid", 77, "uname", "小王", "urole", 3, "is_examine", 1));
        open(GroupTransferActivity.class, "cid", cid);
        host.tap("btn_submit");
        assertEquals("选择一位成员", Host.toast());
        assertTrue(server.records("transfermaster").isEmpty());

        // A second member is seeded after the screen opened. Searching for the first one's name
        // must leave exactly one row.
        server.seed("circlemember", map("cid", cid, "uid", 78, "uname", "小李", "urole", 3, "is_examine", 1));
        host.type("et_search", "小王");
        RecyclerView rv = list("rv_list");
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertTrue(host.describe().contains("小王"));
        // Ticking the row's check box chooses the member. Submitting only opens a confirmation
        // dialog; the request goes out once btnSure is tapped, and carries the member's uid and
        // the circle id.
        row.findViewById(com.if1001.shuixibao.R.id.mCheckBox).performClick();
        host.tap("btn_submit");
        assertTrue(host.describe().contains("转让圈子后，你将不再是本圈子的圈主"));
        host.tap("btnSure");
        List<Map<String, Object>> sent = server.records("transfermaster");
        assertEquals(1, sent.size());
        assertEquals("77", s(sent.get(0).get("uid")));
        assertEquals(String.valueOf(cid), s(sent.get(0).get("cid")));
    }

    // ---- poster ----

    @Test
    public void posterPreviewLeadsToContentAndMaterialScreens() {
        // Seeds the poster title and one clock record for this circle, then checks the preview
        // shows the seeded title and the circleName extra in its slogan.
        server.seed("circleconfig", map("cid", cid, "poster_first_param", "早起第"));
        server.seed("circleclock", map("cid", cid, "uid", uid, "content", "晨跑"));
        open(PosterManageActivity.class, "cid", cid, "circleName", "早起打卡");
        assertEquals("扫码加入青禾早起打卡", text("tv_slogan"));
        assertEquals("早起第", text("tv_early_title"));
        assertEquals("1天", text("tv_early_wake_up"));
        assertTrue(text("tv_punch_data").endsWith("人先打卡"));
        // Each settings row opens its own screen. back() returns to the preview before the next
        // row is tapped.
        host.tap("rl_set_poster_content");
        assertTrue(host.top() instanceof PosterContentActivity);
        host.back();
        host.tap("rl_set_poster_material");
        assertTrue(host.top() instanceof PosterMaterialActivity);
        host.back();
        host.tap("rl_market_tool");
        assertTrue(host.top() instanceof GroupMasterMarketToolActivity);
    }

    @Test
    public void posterContentLoadsAndSavesCustomSlogans() {
        // famous_type 1 with a two-item famous list loads custom mode, so the slogan list shows
        // both entries.
        server.seed("circleconfig", map("cid", cid, "poster_first_param", "早起", "poster_second_param", "打卡",
                "famous_type", 1, "famous", Arrays.asList("一日之计在于晨", "坚持")));
        open(PosterContentActivity.class, "cid", cid);
        assertEquals("早起", text("et_1"));
        assertEquals("打卡", text("et_2"));
        assertEquals(2, list("rv_slogan").getAdapter().getItemCount());
        host.type("et_1", "晨读");
        // Only the first text changes. The save still sends the custom type and the unchanged
        // slogan list.
        save();
        Map<String, Object> set = config();
        assertEquals("poster_set", set.get("set_type"));
        assertEquals("晨读", set.get("poster_first_param"));
        assertEquals("1", s(set.get("famous_type")));
        assertEquals(Arrays.asList("一日之计在于晨", "坚持"), set.get("famous"));
    }

    @Test
    public void posterContentNeedsBothTextsAndSlogansInCustomMode() {
        // With only the first text filled, the save is refused. With both texts filled but custom
        // mode and no slogans, it is refused again, and nothing is stored.
        open(PosterContentActivity.class, "cid", cid);
        host.type("et_1", "早起");
        save();
        assertEquals("请填写修改内容!", Host.toast());
        host.type("et_2", "打卡");
        host.tap("ll_poster_define");
        save();
        assertEquals("请填写修改内容!", Host.toast());
        assertEquals(null, config());
        // performClick skips the host's settle, so all 31 adds run before a single settle. The
        // 31st add is refused with the 30-item toast, leaving 30 rows.
        for (int i = 0; i < 31; i++) host.find("iv_add_slogan").performClick();
        host.settle();
        assertEquals("自定义标语不能超过30条", Host.toast());
        assertEquals(30, list("rv_slogan").getAdapter().getItemCount());
        // Switching back to the library mode makes the save send famous_type 0 with no famous
        // list, even though 30 custom rows exist.
        host.tap("ll_poster_lib");
        save();
        assertEquals("0", s(config().get("famous_type")));
        assertFalse(config().containsKey("famous"));
    }

    @Test
    public void typedSloganIsSaved() {
        open(PosterContentActivity.class, "cid", cid);
        host.type("et_1", "早起");
        host.type("et_2", "打卡");
        host.tap("ll_poster_define");
        host.tap("iv_add_slogan");
        host.tap("iv_add_slogan");
        // Two empty rows are added and only the first gets text. The stored list has just that one
        // entry, so rows left empty are not saved.
        android.widget.EditText row = list("rv_slogan").getLayoutManager().findViewByPosition(0)
                .findViewById(com.if1001.shuixibao.R.id.et_content);
        // The row takes focus before its text is set, as it would if the user typed into it.
        row.requestFocus();
        row.setText("早睡早起");
        save();
        assertEquals(Arrays.asList("早睡早起"), config().get("famous"));
        assertEquals("1", s(config().get("famous_type")));
    }

    @Test
    public void posterMaterialPickUploadsAndSaves() throws Exception {
        // Writes two 8 by 8 JPEGs into the public Pictures folder so the file picker has entries
        // to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : new String[]{"m1.jpg", "m2.jpg"})
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        server.seed("circleconfig", map("cid", cid, "material_type", 1));
        server.seed("postermaterial", map("cid", cid, "image", "upload/old.png"));
        open(PosterMaterialActivity.class, "cid", cid);
        assertEquals(1, list("rv_material").getAdapter().getItemCount());
        host.tap("iv_add_material");
        ListView files = (ListView) host.find("list");
        // The picker is a ListView whose id name is "list". button1 is the standard id of an
        // AlertDialog's positive button, which confirms the picks.
        files.performItemClick(files.getChildAt(0), 0, 0);
        files.performItemClick(files.getChildAt(1), 1, 1); // two pictures at once: their uploads run side by side
        host.tap("button1");
        // One seeded material plus two picked files makes three rows before saving.
        assertEquals(3, list("rv_material").getAdapter().getItemCount());
        save();
        // The uploads finish off the main thread, so the test polls until the server holds three
        // material records.
        host.until(() -> server.records("postermaterial").size() >= 3); // the OSS upload runs on the SDK's own threads
        List<Map<String, Object>> kept = server.records("postermaterial");
        assertEquals(3, kept.size());
        assertEquals("1", s(config().get("material_type")));
        assertTrue(String.valueOf(kept.get(1).get("image")).endsWith(".jpg") && String.valueOf(kept.get(2).get("image")).endsWith(".jpg"));
    }

    @Test
    public void posterMaterialWithAChineseFileNameUploads() throws Exception {
        Host.picture("海报.jpg");
        server.seed("circleconfig", map("cid", cid, "material_type", 1));
        open(PosterMaterialActivity.class, "cid", cid);
        host.tap("iv_add_material");
        ListView files = (ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        save();
        host.until(() -> !server.records("postermaterial").isEmpty()); // the OSS upload runs on the SDK's own threads
        // The material's stored image must be exactly the key of the first upload record, so the
        // file name survived the upload unchanged.
        assertEquals("the picture, uploaded", server.records("oss").get(0).get("key"), server.records("postermaterial").get(0).get("image"));
    }

    @Test
    public void posterMaterialDeleteModeNeedsAChoiceThenDeletes() {
        // In delete mode, saving with nothing marked is refused with a toast.
        server.seed("circleconfig", map("cid", cid, "material_type", 1)); // custom material: its pane shows
        server.seed("postermaterial", map("cid", cid, "image", "upload/old.png"));
        open(PosterMaterialActivity.class, "cid", cid);
        host.tap("iv_del");
        save();
        assertEquals("删除素材不能为空！", Host.toast());
        RecyclerView rv = list("rv_material");
        // The row's delete tag removes the row from the list at once, leaving none.
        rv.getLayoutManager().findViewByPosition(0).findViewById(com.if1001.shuixibao.R.id.iv_del_tag).performClick();
        host.settle();
        assertEquals(0, rv.getAdapter().getItemCount());
        Activity screen = host.top();
        // This save removes the material on the server, stores material_type and finishes the
        // screen.
        save();
        // the save after a delete goes on with the material type only once the delete succeeded
        assertEquals("1", s(config().get("material_type")));
        assertTrue(server.records("postermaterial").isEmpty());
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void posterSettingsSavedShowWhenReopened() {
        // Saves both poster texts, reopens to see them loaded, then saves the custom material
        // choice and checks it is restored.
        open(PosterContentActivity.class, "cid", cid);
        host.type("et_1", "晨读");
        host.type("et_2", "三十天");
        save();
        open(PosterContentActivity.class, "cid", cid);
        assertEquals("晨读", text("et_1"));
        assertEquals("三十天", text("et_2"));
        host.back();
        open(PosterMaterialActivity.class, "cid", cid);
        host.tap("ll_poster_define");
        save();
        open(PosterMaterialActivity.class, "cid", cid);
        assertTrue(((CompoundButton) host.find("rb_define")).isChecked());
    }

    @Test
    public void copywritingListsSlogansWithFirstChosen() {
        // Opened with no extras. The screen still shows its action label and a ten-item list of
        // slogans.
        open(CopywriterActivity.class);
        assertEquals("应用", text("tv_add_notice"));
        assertEquals(10, list("rv_list").getAdapter().getItemCount());
        assertTrue(host.describe().contains("走自己的路，让人家去说0"));
    }

    // ---- make-up punch ----

    @Test
    public void makeupPunchSettingIsSaved() {
        // The make-up section stays hidden until the switch is on. Choosing the fixed-count option
        // changes the notice text.
        Activity screen = open(MakeupPunchActivity.class, "cid", cid);
        assertEquals(View.GONE, host.find("ll_makeup").getVisibility());
        host.tap("switch_makeup");
        assertEquals(View.VISIBLE, host.find("ll_makeup").getVisibility());
        host.tap("rb_fix");
        assertEquals("设置成员从进入圈子后可补打卡的固定次数", text("tv_notice"));
        host.type("et_makeup_count", "3");
        save();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, Object> set = config();
        assertEquals("patch_clock_set", set.get("set_type"));
        // The stored values match the switch (is_patch_clock 1), the fixed option
        // (patch_clock_type 2) and the typed count. Reopening must restore all three.
        assertEquals("1", s(set.get("is_patch_clock")));
        assertEquals("2", s(set.get("patch_clock_type")));
        assertEquals("3", s(set.get("patch_clock_num")));

        open(MakeupPunchActivity.class, "cid", cid);
        assertTrue(checked("switch_makeup"));
        assertTrue(checked("rb_fix"));
        assertEquals("3", text("et_makeup_count"));
    }

    // ---- category, intro, cards ----

    @Test
    public void categoryPickReturnsTheChosenSubcategory() {
        // Seeds one parent category with two children, shown as chips in the parent's row.
        server.seed("category", map("category_name", "运动", "child",
                Arrays.asList(map("id", 31, "category_name", "跑步"), map("id", 32, "category_name", "瑜伽"))));
        Activity screen = open(GroupCategoryActivity.class);
        // Next without a choice is refused, and the screen does not start finishing.
        host.tap("btn_next");
        assertEquals("请选择分类", Host.toast());
        assertFalse(screen.isFinishing());
        RecyclerView rv = list("recycler");
        View row = rv.getLayoutManager().findViewByPosition(0);
        android.view.ViewGroup chips = row.findViewById(com.if1001.shuixibao.R.id.fl_child);
        assertEquals("瑜伽", ((TextView) chips.getChildAt(1)).getText().toString());
        chips.getChildAt(1).performClick();
        // The next button is clicked on the captured screen itself. The result must be RESULT_OK,
        // with a parcelable "data" extra whose text contains the chosen child's name.
        screen.findViewById(com.if1001.shuixibao.R.id.btn_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Object data = shadowOf(screen).getResultIntent().getParcelableExtra("data");
        assertTrue(String.valueOf(data), String.valueOf(data).contains("瑜伽"));
    }

    @Test
    public void ownerIntroIsSaved() {
        // The "desc" extra prefills the field. Saving sends the edited text together with the
        // circle id.
        open(MasterDescActivity.class, "cid", cid, "desc", "坚持早起");
        assertEquals("坚持早起", text("et_desc"));
        host.type("et_desc", "每天六点起床");
        save();
        List<Map<String, Object>> sent = server.records("selfdescription");
        assertEquals("每天六点起床", sent.get(0).get("personal_desc"));
        assertEquals(String.valueOf(cid), s(sent.get(0).get("cid")));
    }

    @Test
    public void marketToolsShowQrCardAndInviteCard() {
        // The Admin is posted sticky before opening, so the screen gets it when it registers.
        // Sticky events stay on the default EventBus across tests, which is why the last line
        // removes them.
        Admin admin = new Admin();
        admin.setCircle_name("早起打卡");
        EventBus.getDefault().postSticky(admin);
        open(GroupMasterMarketToolActivity.class);
        host.tap("rl_generate_group_code");
        assertTrue(host.top() instanceof CodeActivity);
        assertEquals("小林", text("tv_friend_name"));
        assertEquals("扫码加我为裕道树好友", text("tv_desc"));
        ((com.flyco.tablayout.CommonTabLayout) host.find("mTabLayout")).setCurrentTab(1);
        host.back();
        host.tap("rl_make_card");
        assertEquals("早起打卡", text("tv_group_name"));
        assertEquals("小林邀请你来打卡", text("tv_desc"));
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void invitePosterShowsNameAndInviteCode() {
        // This screen takes the circle id under "id". Its name arrives asynchronously, so the test
        // polls until it shows.
        open(InvitedActivity.class, "id", cid);
        host.until(() -> text("tv_name").equals("小林"));
        assertEquals("小林", text("tv_name"));
        assertEquals("邀请码：654321", text("tv_invited_code"));
        host.tap("tv_save");
        assertEquals("保存成功，快去看看吧", Host.toast());
    }

    @Test
    public void viceOwnerRightsPageShows() {
        open(AuthorityActivity.class);
        assertTrue(host.describe().contains("副圈主权限"));
    }

    @Test
    public void themeCategoryHandOverRefusesSelfAndGoesToViceOwner() {
        // Lists the owner and a vice-owner. Going by the assertions, row 1 is the owner's own row
        // and row 0 is the other member.
        server.seed("circlemember", map("cid", cid, "uid", uid, "uname", "小林", "urole", 1, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", 88, "uname", "小赵", "urole", 2, "is_examine", 1));
        open(ChooseMemberActivity.class, "uid", uid, "cid", cid, "categoryId", 5);
        RecyclerView rv = list("recyclerView");
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.getLayoutManager().findViewByPosition(1).performClick();
        host.settle();
        host.tap("tv_commit");
        // Handing the category to oneself is refused and sends nothing. Picking row 0 sends the
        // other member's uid with the category id from the extra.
        assertEquals("主题分类不能转让给自己！", Host.toast());
        assertTrue(server.records("themecategorytransfer").isEmpty());
        rv.getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        host.tap("tv_commit");
        List<Map<String, Object>> sent = server.records("themecategorytransfer");
        assertEquals("88", s(sent.get(0).get("touid")));
        assertEquals("5", s(sent.get(0).get("tcid")));
    }

    // ---- the member's 申请 message of a 转让圈主 names the owner ----

    @Test
    public void transferOfferNamesTheOwnerInTheMembersMessage() {
        // The owner offers the circle to a plain member. Switching preferences to her uid and
        // token makes the message screen load her messages.
        int hong = id(server.seed("user", map("phone", "13900139000", "nickname", "小红", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", hong, "uname", "小红", "urole", 3, "is_examine", 1));
        open(GroupTransferActivity.class, "cid", cid);
        list("rv_list").getLayoutManager().findViewByPosition(0).findViewById(com.if1001.shuixibao.R.id.mCheckBox).performClick();
        host.tap("btn_submit");
        host.tap("btnSure");
        PreferenceUtil.getInstance().put("uid", hong);
        PreferenceUtil.getInstance().put("token", "tok2");
        open(com.if1001.shuixibao.feature.mine.message.activity.group.type.MessageGroupTypeActivity.class);
        host.tap("ll_container_register");
        list("rv_message_list");
        assertTrue(host.describe(), host.describe().contains("小林邀请你当圈主,同意还是拒绝"));
    }

    // ---- a member's post waits for the owner's review ----

    private void as(int who, String token) {
        PreferenceUtil.getInstance().put("uid", who);
        PreferenceUtil.getInstance().put("token", token);
    }

    /** A member's two posts wait under 待审核 and out of 论坛; the passed one lists, the refused one stays out; she gets a 发帖 message of each. */
    @Test
    public void aMembersPostWaitsForReviewAndListsOnceItIsPassed() {
        // Two members post while signed in as the second member, each post with a title, a reason
        // and one text block.
        int hong = id(server.seed("user", map("phone", "13900139000", "nickname", "小红", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", uid, "uname", "小林", "urole", 1, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", hong, "uname", "小红", "urole", 3, "is_examine", 1));
        as(hong, "tok2");
        for (String title : new String[]{"早起心得", "广告"}) { // 申请发帖, with its 申请理由
            open(com.if1001.shuixibao.feature.home.group.forum.create.BuildForumPostActivity.class, "cid", cid, "role", 3);
            host.type("et_title", title);
            host.type("et_reason", "分享");
            host.tap("iv_word");
            // The new text block takes focus first. The test then sets its text directly through
            // the first row of the list.
            host.waitFor(400); // the new text block takes the focus
            ((TextView) list("rv_list").getChildAt(0).findViewById(com.if1001.shuixibao.R.id.tv_word)).setText("坚持");
            host.tap("m_tv_navigation_right_text");
        }
        as(uid, "tok1");
        // Before any review, neither title appears in the forum.
        assertFalse(forumShows("早起心得") || forumShows("广告"));
        // Opens the management screen straight through the router with the application context and
        // circle id, rather than through the owner's menus.
        com.if1001.shuixibao.utils.router.Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        host.tapText("论坛管理");
        host.tapText("帖子");
        host.tap("tv_audit");
        assertTrue(shows("\"广告\"")); // the newest first; 早起心得 lies below it, past the screen's end
        // Refusing asks for a reason before confirming. After that, the older post comes up for
        // review and is passed.
        host.tap("tv_refuse");
        host.type("edt_content", "广告贴");
        host.tap("btnSure");
        assertTrue(shows("\"早起心得\""));
        host.tap("tv_pass");
        assertTrue(forumShows("早起心得") && !forumShows("广告"));
        as(hong, "tok2");
        open(com.if1001.shuixibao.feature.mine.message.activity.group.type.MessageGroupTypeActivity.class);
        host.tap("ll_container_forum");
        list("rv_message_list");
        // Signed in as the poster again, she finds one passed message and one refused message,
        // each naming its post.
        assertTrue(host.describe(), shows("你的发帖申请已通过") && shows("\"早起心得\"") && shows("你的发帖申请已拒绝") && shows("\"广告\""));
    }

    /** The circle page's 交流 → 论坛 shows this text. */
    private boolean forumShows(String text) {
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tapText("交流");
        host.tap("rb_forum");
        return host.describe().contains("\"" + text + "\"");
    }

    // ---- 同意 of a 转让圈主 makes her the owner and him a member; of a theme category, the category hers ----

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the circle page's menu decodes a colour, as on a device
    public void acceptedHandOversMakeHerTheOwnerAndTheCategoryHers() {
        int hong = id(server.seed("user", map("phone", "13900139000", "nickname", "小红", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", uid, "uname", "小林", "urole", 1, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", hong, "uname", "小红", "urole", 2, "is_examine", 1));
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        // The category offer goes out first, then the circle offer, so the member gets two
        // messages to answer.
        open(ChooseMemberActivity.class, "uid", uid, "cid", cid, "categoryId", cate);
        list("recyclerView").getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        host.tap("tv_commit");
        open(GroupTransferActivity.class, "cid", cid);
        list("rv_list").getLayoutManager().findViewByPosition(0).findViewById(com.if1001.shuixibao.R.id.mCheckBox).performClick();
        host.tap("btn_submit");
        host.tap("btnSure");
        as(hong, "tok2");
        open(com.if1001.shuixibao.feature.mine.message.activity.group.type.MessageGroupTypeActivity.class);
        host.tap("ll_container_register");
        // Each offer is found by its label and agreed to. The list is laid out again after each
        // back() so its rows exist.
        for (String offer : new String[]{"圈子转让", "分类主题转让"}) {
            list("rv_message_list");
            host.tapText(offer);
            host.tap("btn_agree");
            host.back();
        }
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("iv_more");
        // She now sees the owner's menu, and the category's edit button opens its editor.
        assertTrue(host.describe(), shows("\"管理后台\"") && shows("\"解散圈子\"")); // the owner's menu (a vice-owner's has no 解散圈子)
        open(com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        host.tap(list("rv_list").getChildAt(0).findViewById(com.if1001.shuixibao.R.id.tv_edit));
        assertEquals("编辑分类主题", text("m_tv_navigation_title"));
        // Signed in as the former owner, the management entry no longer shows.
        as(uid, "tok1");
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("iv_more");
        assertFalse(host.describe(), shows("\"管理后台\""));
    }

    // ---- a circle message reads the picture, the circle, the question, then its buttons ----

    @Test
    public void ownerOfferReadsPictureCircleAndQuestionAboveItsButtons() {
        // An owner-offer message is seeded straight on the server, addressed to the signed-in
        // user.
        int mid = id(server.seed("message", map("type", 3, "nickname", "小红", "circle_name", "早起打卡", "status", 0, "to_uid", uid, "headimg", "upload/a.png")));
        open(com.if1001.shuixibao.feature.mine.message.activity.detail.MessageGroupDetailActivity.class, "id", mid);
        assertEquals("早起打卡", text("tv_title"));
        assertEquals("小红 邀请你当圈主，同意还是拒绝?", text("tv_content"));
        List<Integer> tops = new java.util.ArrayList<>();
        // Records each view's top on screen, so the assertion can check the order: picture, title,
        // question, then the two buttons.
        for (String id : new String[]{"iv_person_img", "tv_title", "tv_content", "btn_agree", "btn_disagree"}) {
            int[] at = new int[2];
            host.find(id).getLocationOnScreen(at);
            tops.add(at[1]);
        }
        assertTrue(tops + "", tops.get(0) < tops.get(1) && tops.get(1) < tops.get(2) && tops.get(2) < tops.get(3) && tops.get(3) < tops.get(4));
        // After agreeing, the buttons give way to the agreed label, placed below the question.
        host.tap("btn_agree");
        int[] question = new int[2], agreed = new int[2];
        host.find("tv_content").getLocationOnScreen(question);
        host.find("tv_agree").getLocationOnScreen(agreed);
        assertTrue(host.describe(), shows("\"已同意\"") && !shows("btn_agree") && question[1] < agreed[1]);
    }

    // ---- 拒绝 of a theme category reads 已拒绝, and the category stays his ----

    @Test
    public void refusedThemeCategoryReadsRefusedAndStaysHis() {
        // The member refuses a category offer. The label must read refused when the screen is
        // reopened from the list, and the category's stored uid stays the owner's.
        int hong = id(server.seed("user", map("phone", "13900139000", "nickname", "小红", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", hong, "uname", "小红", "urole", 2, "is_examine", 1));
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        offerCategoryAndOpenHerMessage(cate, hong);
        host.tap("btn_disagree");
        assertTrue(host.describe(), shows("\"已拒绝\"") && !shows("\"已同意\""));
        host.back();
        list("rv_message_list");
        host.tapText("分类主题转让");
        assertTrue(host.describe(), shows("\"已拒绝\"") && !shows("btn_agree"));
        assertEquals(String.valueOf(uid), s(server.records("themecategory").get(0).get("uid")));
    }

    // ---- a handed-over theme category's header names her with her role ----

    @Test
    public void handedOverThemeCategoryHeaderNamesHerWithHerRole() {
        // After she agrees to a category offer, its header shows her name and her vice-owner role
        // rather than the owner's seeded name.
        int hong = id(server.seed("user", map("phone", "13900139000", "nickname", "小红", "token", "tok2", "headimg", "upload/h.png")));
        server.seed("circlemember", map("cid", cid, "uid", uid, "uname", "小林", "urole", 1, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", hong, "uname", "小红", "urole", 2, "is_examine", 1));
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "uname", "小林", "headimg", "upload/a.png", "theme_type", 1)));
        offerCategoryAndOpenHerMessage(cate, hong);
        host.tap("btn_agree");
        open(com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity.class, "cid", cid, "role", 2, "type", 1, "isPunch", false);
        list("rv_list");
        host.tapText("晨间习惯");
        assertEquals(host.describe(), "小红", text("tv_name"));
        assertEquals("副圈主", text("tv_role"));
    }

    /** He offers category cate to member hong (the first in his choice list); she opens the offer from her circle messages. */
    private void offerCategoryAndOpenHerMessage(int cate, int hong) {
        open(ChooseMemberActivity.class, "uid", uid, "cid", cid, "categoryId", cate);
        list("recyclerView").getLayoutManager().findViewByPosition(0).performClick();
        host.settle();
        host.tap("tv_commit");
        as(hong, "tok2");
        open(com.if1001.shuixibao.feature.mine.message.activity.group.type.MessageGroupTypeActivity.class);
        host.tap("ll_container_register");
        list("rv_message_list");
        host.tapText("分类主题转让");
    }

    // ---- a theme category dragged above another keeps its place ----

    @Test
    public void aDraggedThemeCategoryKeepsItsPlaceWhenReopened() {
        // Seeds two categories. Going by the first assertion, the one seeded later lists first.
        for (String name : new String[]{"晨间习惯", "夜读"})
            server.seed("themecategory", map("cid", cid, "category_name", name, "uid", uid, "theme_type", 1));
        Class<?> all = com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity.class;
        open(all, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        // Rows load asynchronously, so the test polls until the first name is in the window.
        host.until(() -> findText(host.top().getWindow().getDecorView(), "晨间习惯") != null);
        View root = host.top().getWindow().getDecorView();
        int[] a = new int[2], b = new int[2];
        findText(root, "晨间习惯").getLocationInWindow(a);
        findText(root, "夜读").getLocationInWindow(b);
        assertTrue("夜读 lists first", b[1] < a[1]);
        // A press held past the long-press timeout picks the row up. Moves in 5-pixel steps then
        // carry it to 10 pixels above the other row, and the finger lifts 5 pixels above it.
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, a[0] + 1, a[1] + 1, 0));
        host.waitFor(android.view.ViewConfiguration.getLongPressTimeout() + 100); // the finger holds the row, which lifts
        for (int y = a[1]; y > b[1] - 10; y -= 5) // and moves it above 夜读, then lets go
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, a[0] + 1, y + 1, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, a[0] + 1, b[1] - 5, 0));
        // Waits a second before leaving. The reopened list must then start with the dragged row.
        host.waitFor(1000);
        host.back();
        open(all, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        assertTrue(host.describe(), findText(list("rv_list").getChildAt(0), "晨间习惯") != null);
    }

    // ---- a circle's new cover is its cover ----

    @Test
    public void aNewCoverSavedInCircleSettingsIsTheCirclesCover() throws Exception {
        // The stored image URL is set to the server's base URL, so uploaded covers load from the
        // same server.
        Host.picture("cover.jpg");
        PreferenceUtil.getInstance().putString("image_url", server.baseUrl()); // the image host, as the login leaves it: the uploads' own
        Class<?> page = com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class;
        open(page, "id", cid);
        assertEquals("no cover yet", null, cover());
        // Opens base settings through the router. The cover change goes through the same picker,
        // positive button and save as the material tests.
        com.if1001.shuixibao.utils.router.Router.goAdminBaseSettings(RuntimeEnvironment.getApplication(), 1, cid, 4, 31, "早起打卡", "", "运动", "跑步");
        host.settle();
        host.tap("rl_group_detail");
        host.tapText("修改封面");
        ListView files = (ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        save();
        // The upload runs off the main thread, so the test polls until the circle's stored cover
        // ends in ".jpg", then until settings is back on top.
        host.until(() -> String.valueOf(server.records("circle").get(0).get("circle_cover")).endsWith(".jpg")); // the OSS upload runs on the SDK's own threads
        host.until(() -> "BaseSettingsActivity".equals(host.top().getClass().getSimpleName()));
        host.tap("rl_group_detail");
        // Both the settings detail and the reopened circle page must load a drawable once the new
        // cover exists.
        host.until(() -> cover() != null);
        assertNotNull("圈子设置 shows the new cover", cover());
        open(page, "id", cid);
        host.until(() -> cover() != null);
        assertNotNull("the circle's page shows it", cover());
    }

    /**
     * Returns null while the cover view has no drawable, which the test reads as no cover shown
     * yet.
     */
    private android.graphics.drawable.Drawable cover() {
        return ((android.widget.ImageView) host.find("iv_group_cover")).getDrawable();
    }
}
