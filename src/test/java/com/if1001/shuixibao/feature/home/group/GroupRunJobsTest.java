/*
 * Robolectric tests drive the group features end to end against the test backend: each test seeds
 * records with server.seed, opens a screen with open, Router or host.start, acts through host taps
 * and typing, and then checks both the views and the records the screens wrote back. The @Before
 * method seeds a user, a circle owned by that user and the owner's approved membership. It also
 * stores uid and token in PreferenceUtil and grants permissions, so each test starts as the owner.
 * The shared helpers lay RecyclerViews out at a fixed size so that rows exist, click and then let
 * host settle, switch ViewPager pages, and find rows by name. Tests that need another user swap
 * the stored uid and token with as, and swap them back before acting as the owner again.
 */
package com.if1001.shuixibao.feature.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.admin.AdminActivity;
import com.if1001.shuixibao.feature.home.minecircle.MyCircleActivity;
import com.if1001.shuixibao.utils.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Creating and running a group: create, admin console, profile edit, members, member management,
 * join reviews, notices, Q&A and forum management, own settings, full-screen images. The user is
 * logged in as the login leaves it in the prefs (uid, token, nickname).
 */
public class GroupRunJobsTest extends AppTest {

    /**
     * The owner's user id, read from the seeded user record in setup and reused wherever a test
     * checks or switches back to the owner's membership.
     */
    private int uid;
    /**
     * The id of the circle seeded in setup; the Router calls and seeds below act on this circle
     * unless a test creates another.
     */
    private int cid;

    /**
     * Runs before each test, so each test starts as the logged-in owner with one approved
     * membership.
     */
    @Before
    public void loggedInOwnerWithGroup() {
        // server.seed returns the stored record, including the id the backend assigns, which is
        // read back next.
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1", "headimg", "upload/a.png"));
        // The id comes back as some Number type, so it goes through intValue rather than a direct
        // Integer cast.
        uid = ((Number) user.get("id")).intValue();
        // These preference keys are where the app reads the logged-in user; the as helper at the
        // end rewrites uid and token the same way to switch users.
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        PreferenceUtil.getInstance().put("nickname", "小林");
        Map<String, Object> circle = server.seed("circle", map("circle_name", "早起打卡", "uid", uid, "mode", 1, "circle_no", "10086"));
        cid = ((Number) circle.get("id")).intValue();
        // Role 1 with is_examine 1 makes the owner an approved member, so member counts and rows
        // in the tests include this record.
        server.seed("circlemember", map("cid", cid, "uid", uid, "uname", "小林", "urole", 1, "is_examine", 1));
        // Storage permissions let the picture picker read the file that picture writes; all four
        // are granted on the shadow application so permission checks made by the screens pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Looks a view up by its resource id name through host and returns its current text; a
     * ClassCastException follows if the view is not a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Finds a RecyclerView by id name and forces a layout pass, so that its rows can be fetched by
     * position.
     */
    private RecyclerView list(String id) {
        return laidOut((RecyclerView) host.find(id));
    }

    /**
     * Under Robolectric, views get no real size, so without this measure and layout the layout
     * manager binds no rows and findViewByPosition returns null. A fixed window of 1080 by 4000 px
     * is used, and rows below 4000 px stay unbound.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Lays the list out again first, because its data may have changed since the last pass; it
     * returns null for a position with no laid-out row, which rowNamed allows for.
     */
    private View row(RecyclerView rv, int position) {
        return laidOut(rv).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Settling after the click lets posted work, backend answers and newly started activities
     * finish before the next assertion.
     */
    private void click(View v) {
        v.performClick();
        host.settle();
    }

    /**
     * Writes a 40 by 30 JPEG at quality 90 into the public Pictures directory, so the in-app
     * picker has a real file to list.
     */
    private File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory may be missing on a fresh test filesystem; mkdirs returns false when it
        // already exists, which is harmless here.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /**
     * Selects the first entry in the picker's file list and confirms with button1, the id Android
     * gives an AlertDialog's positive button. It works only after picture has written at least one
     * file.
     */
    private void pickFirstPicture() {
        ListView files = (ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
    }

    // ---- create a group ----

    @Test
    public void createAGroupFromMyCircles() throws Exception {
        // This file is the cover that the test picks later.
        picture("cover.jpg");
        // One parent category with two children, ids 31 and 32; picking the first chip later must
        // give child id 31.
        server.seed("category", map("category_name", "运动", "child",
                Arrays.asList(map("id", 31, "category_name", "跑步"), map("id", 32, "category_name", "瑜伽"))));
        open(MyCircleActivity.class);
        // The navigation bar's right text on this page starts the create flow.
        host.tap("m_tv_navigation_right_text");
        assertEquals("社群模式", ((TextView) row(list("rv_mode"), 0).findViewById(R.id.tv_mode)).getText().toString());
        // Each press of btn_next stops at the next missing field. The empty-cover toast is checked
        // only after the second press, and each fix below is followed by another press to reach
        // the next error.
        host.tap("btn_next");
        host.tap("btn_next");
        assertEquals("圈子头图不能为空！", Host.toast());
        host.tap("fl_choose_group_cover");
        pickFirstPicture();
        host.tap("btn_next");
        assertEquals("圈子名称不能为空！", Host.toast());
        // The space makes the name fail the format check while it passes the emptiness check.
        host.type("et_group_name", "晨跑 小组");
        host.tap("btn_next");
        assertEquals("圈子名称格式不对！", Host.toast());
        host.type("et_group_name", "晨跑小组");
        host.tap("btn_next");
        assertEquals("圈子类型不能为空！", Host.toast());
        host.tap("fl_group_type");
        // The first category row holds the child chips; its first chip is the child with id 31,
        // which the child_category_id assertion expects.
        ViewGroup chips = row(list("recycler"), 0).findViewById(R.id.fl_child);
        click(chips.getChildAt(0));
        host.tap("btn_next");
        assertEquals("运动-跑步", text("tv_group_kind"));
        // Ticking half privacy is what leads to is_examine_join_circle "1" on the new record.
        host.tap("cb_half_privacy");
        // The two keywords entered here are stored joined by a comma, as the circle_label
        // assertion shows.
        host.tap("rl_group_keyword");
        host.type("et_keyword", "晨跑");
        host.type("et_keyword2", "健身");
        host.tap("button1");
        host.tap("btn_next");
        // Setup already seeded one circle, so a second record means the create request reached the
        // backend; index 1 is therefore the new circle.
        until(() -> server.records("circle").size() == 2);
        Map<String, Object> made = server.records("circle").get(1);
        assertEquals("晨跑小组", made.get("circle_name"));
        assertEquals("1", s(made.get("is_examine_join_circle")));
        assertEquals("31", s(made.get("child_category_id")));
        assertEquals("1", s(made.get("circle_type"))); // the first mode card
        assertEquals("晨跑,健身", made.get("circle_label"));
        // Only the suffix is checked, because the stored cover path comes from the upload and not
        // from the test.
        assertTrue(String.valueOf(made.get("circle_cover")), String.valueOf(made.get("circle_cover")).endsWith(".jpg"));
        // The success toast and the navigation come after the record is written, so the test
        // settles again before checking them.
        host.settle();
        assertEquals("晨跑小组创建成功", Host.toast());
        assertTrue(host.top() instanceof com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity);
        // The detail page must be open for the circle just made; both sides are compared as
        // strings because the extra and the record id may differ in numeric type.
        assertEquals(s(made.get("id")), s(host.top().getIntent().getExtras().get("id")));
    }

    /**
     * Waits through host.until and then asserts the condition, so the test fails here if the
     * condition still does not hold once the wait ends.
     */
    private void until(java.util.function.BooleanSupplier done) {
        host.until(done); // e.g. the OSS upload runs on the SDK's own threads
        assertTrue(done.getAsBoolean());
    }

    // ---- the admin console ----

    @Test
    public void adminConsoleShowsStatsBadgesAndLeadsOn() {
        // Edits the backend's stored circle directly, so the console reads 120 visits while the
        // other totals stay at 0.
        server.records("circle").get(0).put("pv_num", 120);
        // The waiting member is what gives the member-management entry its badge of 1.
        server.seed("circlemember", map("cid", cid, "uid", 77, "uname", "小王", "urole", 3, "is_examine", 0)); // a join request waiting
        Router.goAdminManage(RuntimeEnvironment.getApplication(), cid, "早起打卡", 0, 0, "", "", 1, 1);
        host.settle();
        assertTrue(host.top() instanceof AdminActivity);
        assertEquals("早起打卡", text("tv_group_name"));
        assertEquals("圈子编号：" + cid, text("tv_group_no"));
        assertEquals("120", text("tv_visited"));
        assertEquals("0", text("tv_punched"));
        assertEquals("0", text("tv_click_love"));
        assertEquals("0", text("tv_comment"));
        RecyclerView menu = list("rv_list");
        // Of these six entries, positions 0, 2, 3 and 4 are checked below.
        assertEquals(6, menu.getAdapter().getItemCount());
        // Entry 2 leads to member management, and its badge counts the one waiting request.
        TextView badge = row(menu, 2).findViewById(R.id.tv_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals(View.GONE, row(menu, 3).findViewById(R.id.tv_num).getVisibility()); // no post waits for review
        assertEquals(View.GONE, row(menu, 0).findViewById(R.id.tv_num).getVisibility());
        // Entry 4 only shows a toast and opens nothing, so no back is needed after it.
        click(row(menu, 4));
        assertEquals("该功能暂未开放", Host.toast());
        click(row(menu, 0));
        assertTrue(host.top() instanceof com.if1001.shuixibao.feature.home.group.adminSettings.BaseSettingsActivity);
        host.back();
        // The list is fetched again after returning, because views found earlier may have been
        // rebound.
        click(row(list("rv_list"), 2));
        assertTrue(host.top() instanceof com.if1001.shuixibao.feature.home.group.memberManage.MemberManageActivity);
        host.back();
        click(row(list("rv_list"), 3));
        assertTrue(host.top() instanceof com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.QuestionTableActivity);
    }

    // ---- members ----

    @Test
    public void browseMembersFollowAndMessageAnAdmin() {
        // Role 2 puts this member in the admins' header together with the owner; role 3 with
        // is_examine 1 makes an ordinary listed member.
        server.seed("circlemember", map("cid", cid, "uid", 77, "uname", "小王", "nickname", "王", "urole", 2, "is_examine", 1, "create_at", 1700000000));
        server.seed("circlemember", map("cid", cid, "uid", 78, "uname", "小李", "nickname", "李", "urole", 3, "is_examine", 1, "create_at", 1700000000));
        // is_examine 0 keeps this member off the page.
        server.seed("circlemember", map("cid", cid, "uid", 79, "uname", "小赵", "urole", 3, "is_examine", 0));
        Router.goGroupMember(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        assertEquals("全部成员", text("tv_title"));
        RecyclerView members = list("rv_list");
        assertEquals(2, members.getAdapter().getItemCount()); // the admins' header and 小李
        // The header row holds its own nested RecyclerView of admins, which also needs a layout
        // pass before its rows exist; it lists the owner and the role-2 member.
        RecyclerView admins = laidOut(row(members, 0).findViewById(R.id.rv_manager));
        assertEquals(2, admins.getAdapter().getItemCount());
        String shown = host.describe();
        // host.describe dumps the visible screen as text, and passing it as the message shows that
        // dump when the check fails.
        assertTrue(shown, shown.contains("小王") && shown.contains("副圈主") && shown.contains("圈主") && shown.contains("小李"));
        assertFalse(shown.contains("小赵")); // still waiting for review
        View wang = row(admins, 0);
        assertEquals("小王", ((TextView) wang.findViewById(R.id.tv_name)).getText().toString());
        // Following posts to the backend, which stores a focus record whose fuid is the followed
        // user.
        click(wang.findViewById(R.id.tv_focus));
        assertEquals("Success", Host.toast());
        assertEquals("77", s(server.records("focus").get(0).get("fuid")));
        // Each view is looked up again from the top list, because the follow's refresh may have
        // rebound the rows.
        click(row(laidOut(row(list("rv_list"), 0).findViewById(R.id.rv_manager)), 0).findViewById(R.id.tv_send_message));
        assertTrue(host.top().getClass().getSimpleName(), host.top().getClass().getSimpleName().equals("MessageChatActivity"));
        // The chat screen opens for the admin's uid, 77.
        assertEquals(77, host.top().getIntent().getIntExtra("uid", 0));
    }

    @Test
    public void memberSearchNarrowsTheList() {
        // With the owner in the header row, the two ordinary members bring the adapter to three
        // items.
        server.seed("circlemember", map("cid", cid, "uid", 78, "uname", "小李", "urole", 3, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", 80, "uname", "阿强", "urole", 3, "is_examine", 1));
        Router.goGroupMember(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        assertEquals(3, list("rv_list").getAdapter().getItemCount());
        // The search box sits in the header at position 0, not in the activity layout.
        TextView search = row(list("rv_list"), 0).findViewById(R.id.et_search);
        search.setText("阿强");
        // Sending the IME search action is what runs the search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        // The header plus the single match gives two items.
        assertEquals(2, list("rv_list").getAdapter().getItemCount());
        assertTrue(host.describe().contains("裕道树名:")); // search results show the app name too
    }

    // ---- member management and join reviews ----

    private androidx.fragment.app.Fragment tab(int index) {
        // Member management keeps its pages in a ViewPager with id vp, and the group page uses the
        // same id; the Q&A console uses mViewPager through the other overload.
        return tab("vp", index);
    }

    /**
     * Switches the pager without animation and settles, so the page's fragment has a view, then
     * returns adapter.getItem(index). Callers read getView on the result, so they rely on getItem
     * returning the fragment that is on screen.
     */
    private androidx.fragment.app.Fragment tab(String pagerId, int index) {
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) host.find(pagerId);
        vp.setCurrentItem(index, false);
        host.settle();
        androidx.fragment.app.FragmentPagerAdapter pager = (androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter();
        return pager.getItem(index);
    }

    /**
     * Finds a list inside a fragment's own view and lays it out; this throws NullPointerException
     * if the fragment has no view yet.
     */
    private RecyclerView listIn(androidx.fragment.app.Fragment page, int id) {
        return laidOut(page.getView().findViewById(id));
    }

    /**
     * Walks every adapter position, skips positions that have no laid-out row or no tv_name, and
     * returns the first row whose name text equals the argument exactly. It throws AssertionError
     * naming the member when no row matches.
     */
    private View rowNamed(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            TextView n = row == null ? null : row.findViewById(R.id.tv_name);
            if (n != null && n.getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the member's popup and taps the action if it is offered; false when it is not. */
    private boolean operate(androidx.fragment.app.Fragment page, String member, String action) throws Exception {
        // Tapping the row's operate icon fills the page's popup. The popup's view and window are
        // then read through reflection, because the page holds them only in private fields.
        click(rowNamed(listIn(page, R.id.recyclerView), member).findViewById(R.id.iv_operate));
        // getDeclaredField searches only the fragment's exact class, so renaming operateView, or
        // moving it into a superclass, breaks this helper.
        java.lang.reflect.Field f = page.getClass().getDeclaredField("operateView");
        f.setAccessible(true);
        View menu = (View) f.get(page);
        // The action is given as an id name and resolved at run time in the app's package; an
        // unknown name resolves to id 0, so the lookup yields a null item.
        View item = menu.findViewById(menu.getResources().getIdentifier(action, "id", menu.getContext().getPackageName()));
        if (item.getVisibility() == View.VISIBLE) {
            click(item);
            return true;
        }
        // Closing the popup means the next operate call starts with no popup open.
        java.lang.reflect.Field p = page.getClass().getDeclaredField("customPopWindow");
        p.setAccessible(true);
        ((com.if1001.shuixibao.utils.view.CustomPopWindow) p.get(page)).dissmiss(); // a tap outside
        return false;
    }

    /**
     * Returns the first circlemember record for the given user in this test's circle, or null if
     * there is none. Ids are compared as strings through s, so values of any boxed number type
     * match.
     */
    private Map<String, Object> membership(int who) {
        for (Map<String, Object> m : server.records("circlemember"))
            if (s(m.get("uid")).equals(String.valueOf(who)) && s(m.get("cid")).equals(String.valueOf(cid))) return m;
        return null;
    }

    @Test
    public void ownerMutesBlacklistsPromotesAndHandsOver() throws Exception {
        server.seed("circlemember", map("cid", cid, "uid", 78, "uname", "小李", "urole", 3, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", 77, "uname", "小王", "urole", 3, "is_examine", 1));
        Router.goAdminMemberManage(RuntimeEnvironment.getApplication(), 1, cid);
        host.settle();
        assertEquals("成员管理", text("tv_title"));
        // Tab 0 lists every member; tab 1 holds the vice-owners.
        androidx.fragment.app.Fragment all = tab(0);
        // The owner and the two seeded members make three rows.
        assertEquals(3, listIn(all, R.id.recyclerView).getAdapter().getItemCount());
        // The owner's own row offers no operations.
        assertEquals(View.GONE, rowNamed(listIn(all, R.id.recyclerView), "小林").findViewById(R.id.iv_operate).getVisibility());
        assertTrue(operate(all, "小李", "tv_ban_chat"));
        assertEquals("Success", Host.toast());
        // Muting is stored as is_forbidden 1, and blacklisting below stores 2 in the same field.
        assertEquals("1", s(membership(78).get("is_forbidden")));
        assertFalse(operate(all, "小李", "tv_ban_chat")); // a muted member is not offered mute again
        // Promotion turns urole 3 into 2, which is why this member later appears in the vice-owner
        // tab.
        assertTrue(operate(all, "小李", "tv_set_slide_master"));
        assertEquals("2", s(membership(78).get("urole")));
        // The return value is not checked here; the record assertion that follows checks the
        // result instead.
        operate(all, "小王", "tv_join_black_list");
        assertEquals("2", s(membership(77).get("is_forbidden")));
        operate(all, "小王", "tv_transfer_master");
        // Handing over writes a transfermaster record naming the new owner instead of changing
        // urole at once.
        assertEquals("77", s(server.records("transfermaster").get(0).get("uid")));
        androidx.fragment.app.Fragment vice = tab(1);
        RecyclerView vices = listIn(vice, R.id.rv_list);
        // Only the member promoted above is listed as a vice-owner.
        assertEquals(1, vices.getAdapter().getItemCount());
        assertTrue(host.describe().contains("小李"));
    }

    @Test
    public void reviewJoinRequestsAgreeRefuseAndReadOne() {
        // examine_msg and examine_file_url are what the request detail page shows: the message
        // text and a picture that opens full screen.
        server.seed("circlemember", map("cid", cid, "uid", 79, "uname", "小赵", "urole", 3, "is_examine", 0,
                "examine_msg", "想和大家一起早起", "examine_file_url", "upload/why.jpg"));
        server.seed("circlemember", map("cid", cid, "uid", 81, "uname", "小周", "urole", 3, "is_examine", 0));
        Router.goAdminMemberManage(RuntimeEnvironment.getApplication(), 1, cid);
        host.settle();
        // Tab 2 lists pending requests; both seeded requests have is_examine 0.
        androidx.fragment.app.Fragment exam = tab(2);
        RecyclerView pending = listIn(exam, R.id.rv_list);
        assertEquals(2, pending.getAdapter().getItemCount());
        click(rowNamed(pending, "小赵"));
        assertEquals("想和大家一起早起", text("tv_content"));
        // The play icon stays hidden because the attachment is a still picture.
        assertEquals(View.GONE, host.find("iv_play").getVisibility());
        host.tap("iv_content");
        assertEquals("ZoomActivity", host.top().getClass().getSimpleName());
        // The viewer receives the attachment's full URL, of which only the stored path at the end
        // is known to the test.
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("upload/why.jpg"));
        host.waitFor(300); // the viewer shows the picture after 200 ms
        // Two backs are needed: one closes the viewer and one closes the request detail.
        host.back();
        host.back();
        // Agreeing stores is_examine 1; refusing below stores 2.
        click(rowNamed(listIn(exam, R.id.rv_list), "小赵").findViewById(R.id.tv_agree));
        assertEquals("1", s(membership(79).get("is_examine")));
        click(rowNamed(listIn(exam, R.id.rv_list), "小周").findViewById(R.id.tv_refuse));
        assertEquals("2", s(membership(81).get("is_examine")));
        // The subtraction cancels the extra items: itemCount minus (itemCount minus data size)
        // equals the data size, so this checks that no request is left. For example, with a
        // header, an empty view and no data: 2 - (2 - 0) = 0.
        assertEquals(0, listIn(exam, R.id.rv_list).getAdapter().getItemCount() - headerAndEmpty(listIn(exam, R.id.rv_list)));
    }

    /**
     * BaseQuickAdapter counts headers, footers and its empty view in getItemCount, while getData
     * holds only the bound records; the difference is the number of those extra items.
     */
    private static int headerAndEmpty(RecyclerView rv) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        return a.getItemCount() - a.getData().size();
    }

    // ---- notices ----

    private TextView wordRow(int position) {
        // The notice editor adds text blocks as rows of rv_list; this returns the text field of
        // the row at the given position.
        return row(list("rv_list"), position).findViewById(R.id.tv_word);
    }

    @Test
    public void publishReadAndDeleteANotice() {
        Router.goNoticeListActivity(RuntimeEnvironment.getApplication(), cid, 1);
        host.settle();
        assertEquals("全部公告", text("m_tv_navigation_title"));
        // The same right-hand navigation text first opens the editor, and on the editor it acts as
        // the publish button.
        host.tap("m_tv_navigation_right_text");
        assertEquals("发布公告", text("m_tv_navigation_title"));
        host.tap("m_tv_navigation_right_text");
        assertEquals("公告标题不能为空！", Host.toast());
        host.type("et_title", "周末活动");
        host.tap("m_tv_navigation_right_text");
        assertEquals("内容不能为空！", Host.toast());
        // iv_word adds an empty text block, so the next publish fails on the block being empty
        // rather than on missing content.
        host.tap("iv_word");
        host.waitFor(400); // the new text block takes the focus after 300 ms
        host.tap("m_tv_navigation_right_text");
        assertEquals("文字内容不能为空！", Host.toast());
        TextView word = wordRow(0);
        word.requestFocus(); // the user taps into the new text block
        word.setText("周六早上六点集合");
        host.tap("m_tv_navigation_right_text");
        List<Map<String, Object>> notices = server.records("circlenotice");
        // A single record shows that the publish reached the backend exactly once.
        assertEquals(1, notices.size());
        assertEquals("周末活动", notices.get(0).get("title"));
        // Only containment is checked, because the typed text is stored inside the block format.
        assertTrue(String.valueOf(notices.get(0).get("content")).contains("周六早上六点集合"));
        assertEquals("全部公告", text("m_tv_navigation_title")); // back on the list, reloaded
        RecyclerView rows = list("rv_list");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("周末活动", ((TextView) row(rows, 0).findViewById(R.id.tv_content)).getText().toString());

        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_edit).getVisibility()); // the list offers no edit
        click(row(list("rv_list"), 0));
        assertEquals("NoticeDetailActivity", host.top().getClass().getSimpleName());
        assertEquals("周末活动", text("tv_title"));
        assertTrue(host.describe().contains("周六早上六点集合"));
        host.back();

        // The delete icon is tapped soon after other clicks, so the repeat-click guard is reset
        // first.
        waitThenClick(row(list("rv_list"), 0).findViewById(R.id.iv_delete));
        assertTrue(host.describe().contains("确认删除这条公告么？"));
        // The confirmation dialog's positive button carries out the delete.
        host.tap("tv_dialog_positive");
        assertTrue(server.records("circlenotice").isEmpty());
        // The list's data is checked rather than its item count, which may include an empty view.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list("rv_list").getAdapter()).getData().size());
    }

    /**
     * Resets RepeatClickUtils' last click time before clicking, so a click that closely follows
     * another is not dropped as a repeat by views that use this guard.
     */
    private void waitThenClick(View v) {
        com.if1001.shuixibao.utils.RepeatClickUtils.initLastClickTime();
        click(v);
    }

    // ---- a member's own settings in the group (leaving and dissolving: GroupFeedJobsTest) ----

    @Test
    public void setTheInGroupNickname() {
        // as the group page's more-menu item "我在本圈昵称" starts it (the menu itself: GroupFeedJobsTest)
        open(com.if1001.shuixibao.feature.home.group.nickname.NicknameInGroupActivity.class, "cid", cid);
        // The field starts with the nickname the owner has in the circle.
        assertEquals("小林", text("et_name"));
        // Clearing the name disables the save button, so an empty name is never sent.
        host.type("et_name", "");
        assertFalse(host.find("m_tv_navigation_right_text").isEnabled());
        host.type("et_name", "林林");
        host.tap("m_tv_navigation_right_text");
        assertEquals("Success", Host.toast());
        // The new name is saved as the membership's uname, not as the user's nickname.
        assertEquals("林林", membership(uid).get("uname"));
        assertEquals(null, host.top()); // saved and closed
    }

    // ---- edit the group profile ----

    @Test
    public void editTheGroupProfileFromBasicSettings() {
        // These fields are what the settings form reads back, so the form's starting values are
        // checked against them.
        server.records("circle").get(0).putAll(map("circle_tag", "早起的鸟儿", "circle_label", "晨跑,健身",
                "parentCateName", "运动", "childCateName", "跑步", "parent_category_id", 4, "child_category_id", 31));
        Router.goAdminBaseSettings(RuntimeEnvironment.getApplication(), 1, cid, 4, 31, "早起打卡", "", "运动", "跑步");
        host.settle();
        host.tap("rl_group_detail");
        assertEquals("圈子设置", text("m_tv_navigation_title"));
        assertEquals("早起打卡", text("et_group_name"));
        assertEquals("早起的鸟儿", text("et_group_slogan"));
        assertEquals("运动-跑步", text("tv_group_type"));
        assertTrue(host.describe().contains("健身"));
        // "!" counts as a special character and is refused before the length check.
        host.type("et_group_name", "早起!");
        host.tap("m_tv_navigation_right_text");
        assertEquals("圈子名字不能为空以及特殊字符！", Host.toast());
        // This name has 11 characters (4 + 3 + 4), one more than the 2-to-10 limit the toast
        // states.
        host.type("et_group_name", "早起打卡一起来早起打卡");
        host.tap("m_tv_navigation_right_text");
        assertEquals("要求圈子名字长度2到10个字符！", Host.toast());
        // Three characters fall inside the limit.
        host.type("et_group_name", "晨读会");
        host.type("et_group_slogan", "一起读书");
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> circle = server.records("circle").get(0);
        assertEquals("晨读会", circle.get("circle_name"));
        assertEquals("一起读书", circle.get("circle_tag"));
        // The label and the category are sent back unchanged along with the edited fields.
        assertEquals("晨跑,健身", circle.get("circle_label"));
        assertEquals("31", s(circle.get("child_category_id")));
        assertEquals("Success", Host.toast());
        assertEquals("BaseSettingsActivity", host.top().getClass().getSimpleName());
        host.tap("rl_punch_poster_manage"); // the hub passes the new name on
        assertEquals("扫码加入青禾晨读会", text("tv_slogan"));
    }

    // ---- forum management (announcement, review of members' posts) ----

    @Test
    public void editTheForumAnnouncementAndReviewPosts() {
        // The notice content is a JSON array of typed blocks, the same form the forum posts below
        // use.
        server.seed("notice", map("cid", cid, "title", "论坛规则", "create_at", 1700000000,
                "content", "[{\"type\":\"1\",\"content\":\"文明发言\"}]"));
        // is_review 0 marks a post that waits for review; the post with 1 is published and is not
        // listed for review.
        server.seed("forum", map("cid", cid, "uid", 78, "uname", "小李", "title", "早起心得", "content", "[{\"type\":\"1\",\"content\":\"坚持\"}]", "is_review", 0));
        server.seed("forum", map("cid", cid, "uid", 77, "uname", "小王", "title", "广告", "content", "买", "is_review", 0));
        server.seed("forum", map("cid", cid, "uid", 79, "uname", "小张", "title", "周末跑", "content", "同去", "is_review", 1)); // published
        Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        // Page 1 of the console's pager is forum management, and page 0 is Q&A.
        androidx.fragment.app.Fragment forum = tab("mViewPager", 1);
        assertEquals("论坛规则", text("tv_title"));
        assertEquals("编辑", text("tv_edit"));
        host.tap("tv_edit");
        assertEquals("修改公告", text("m_tv_navigation_title"));
        // The editor opens with the current title already filled in.
        assertEquals("论坛规则", text("et_title"));
        host.type("et_title", "论坛守则");
        host.tap("m_tv_navigation_right_text");
        // Saving updates the existing notice record in place.
        assertEquals("论坛守则", server.records("notice").get(0).get("title"));
        assertEquals("QuestionTableActivity", host.top().getClass().getSimpleName());

        // The segment bar's first child is the container of its tabs, and that container's child 1
        // is the posts tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) forum.getView().findViewById(R.id.mSegmentTabLayout)).getChildAt(0); // the forum's 公告 / 帖子
        click(tabs.getChildAt(1));
        // tv_audit switches the posts list to the posts awaiting review.
        host.tap("tv_audit");
        RecyclerView posts = listIn(forum, R.id.rv_list);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size());
        // The shown text is the content of the JSON block, not the raw stored string.
        assertEquals("坚持", in(rowNamed(posts, "小李"), R.id.tv_content).getText().toString()); // the post's text, as the app stores it
        click(rowNamed(posts, "小李").findViewById(R.id.tv_pass));
        // Record 0 is the first post seeded, the one that was just passed.
        assertEquals("1", s(server.records("forum").get(0).get("is_review")));
        click(rowNamed(listIn(forum, R.id.rv_list), "小王").findViewById(R.id.tv_refuse));
        // Refusing asks for a reason in a dialog, and the text typed there is stored as
        // refuse_reason.
        host.type("edt_content", "广告贴");
        host.tap("btnSure");
        Map<String, Object> refused = server.records("forum").get(1);
        assertEquals("2", s(refused.get("is_review")));
        assertEquals("广告贴", refused.get("refuse_reason"));
        // Once both posts are decided, none waits for review.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) listIn(forum, R.id.rv_list).getAdapter()).getData().size());
    }

    // ---- Q&A management (answer, pin, edit, ask, delete) ----

    private TextView in(View row, int id) {
        // A shorthand for a TextView inside a row, relying on findViewById's generic return type
        // for the cast.
        return row.findViewById(id);
    }

    @Test
    public void manageTheGroupQuestionsAnswerPinEditAskDelete() {
        // status 0 and is_answer 0 make an unanswered question, which the first segment lists.
        server.seed("question", map("cid", cid, "uid", 77, "uname", "小王", "question", "几点起床最好？", "status", 0, "is_answer", 0));
        Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        androidx.fragment.app.Fragment qa = tab("mViewPager", 0);
        RecyclerView rows = listIn(qa, R.id.rv_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("几点起床最好？", in(row(rows, 0), R.id.tv_content).getText().toString());
        // tv_answer opens the answer editor, whose title is checked next.
        click(row(rows, 0).findViewById(R.id.tv_answer));
        assertEquals("回答", text("m_tv_navigation_title"));
        host.type("et_content", "六点");
        // ll_jump_publish sends the answer; the record then holds it as content, with status 1.
        host.tap("ll_jump_publish");
        Map<String, Object> q = server.records("question").get(0);
        assertEquals("六点", q.get("content"));
        assertEquals("1", s(q.get("status")));
        assertEquals("QuestionTableActivity", host.top().getClass().getSimpleName());
        assertEquals(0, listIn(qa, R.id.rv_list).getAdapter().getItemCount()); // no longer unanswered

        // Child 0 of the segment bar holds the segment views: 0 is unanswered and 1 is answered.
        ViewGroup segments = (ViewGroup) ((ViewGroup) qa.getView().findViewById(R.id.mSegmentTabLayout)).getChildAt(0);
        click(segments.getChildAt(1));
        View answered = row(listIn(qa, R.id.rv_list), 0);
        assertEquals("六点", in(answered, R.id.tv_answer_content).getText().toString());
        assertEquals(View.VISIBLE, answered.findViewById(R.id.tv_answer_settop).getVisibility()); // the owner's actions
        click(answered.findViewById(R.id.tv_answer_settop));
        assertEquals("Success", Host.toast());
        Map<String, Object> pin = server.records("topping").get(0); // type 1: a question of circle cid
        assertEquals("1", s(pin.get("type")));
        assertEquals(s(cid), s(pin.get("cid")));

        // The row is found again, because the pin's refresh may have rebound it.
        click(row(listIn(qa, R.id.rv_list), 0).findViewById(R.id.tv_answer_edit));
        assertEquals("编辑回答", text("m_tv_navigation_title"));
        assertEquals("几点起床最好？", text("edt_question"));
        // The question is shown but cannot be changed while the answer is edited.
        assertFalse(host.find("edt_question").isEnabled());
        assertEquals("六点", text("edt_answer"));
        host.type("edt_answer", "五点半");
        host.tap("m_tv_navigation_right_text");
        // Editing changes the existing record, and no new question is added.
        assertEquals(1, server.records("question").size());
        assertEquals("五点半", server.records("question").get(0).get("content"));
        assertEquals("五点半", in(row(listIn(qa, R.id.rv_list), 0), R.id.tv_answer_content).getText().toString());

        click(segments.getChildAt(0));
        // btn_question opens a form for adding a question together with its answer.
        host.tap("btn_question");
        assertEquals("新增问答", text("m_tv_navigation_title"));
        host.tap("m_tv_navigation_right_text");
        // An empty question is refused before anything is sent.
        assertEquals("问题不能为空", Host.toast());
        host.type("edt_question", "要带水吗？");
        host.type("edt_answer", "要");
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> asked = server.records("question").get(1);
        assertEquals("要带水吗？", asked.get("question"));
        assertEquals("要", asked.get("content"));
        // A question added this way is stored with type 3, and the assertion fixes that value.
        assertEquals("3", s(asked.get("type")));
        assertEquals("QuestionTableActivity", host.top().getClass().getSimpleName());

        click(segments.getChildAt(1));
        // The added question's row is found by its text, because its position in the answered list
        // is not fixed; the last matching row is kept.
        View mine = null;
        RecyclerView all = listIn(qa, R.id.rv_list);
        for (int i = 0; i < all.getAdapter().getItemCount(); i++)
            if (in(row(all, i), R.id.tv_content).getText().toString().equals("要带水吗？")) mine = row(all, i);
        // This delete tap follows other clicks closely, so the repeat-click guard is reset first.
        waitThenClick(mine.findViewById(R.id.tv_answer_delete));
        assertTrue(host.describe().contains("删除后，该回答下面的记录也将一起删除！"));
        host.tap("btnSure");
        // Only the added question is removed; the first question stays, both in the backend and as
        // a row.
        assertEquals(1, server.records("question").size());
        assertEquals(1, listIn(qa, R.id.rv_list).getAdapter().getItemCount());
    }

    @Test
    public void answeredQuestionsShowAllAndSearchAndAViceOwnerCannotPinEditOrDelete() {
        // Lowers the owner's own membership to role 2 before the page loads, so the console acts
        // for a vice-owner.
        membership(uid).put("urole", 2); // a vice-owner
        // Both questions are answered (status 1, is_answer 1), so both appear in the answered
        // segment.
        server.seed("question", map("cid", cid, "uid", 77, "question", "几点起床最好？", "content", "六点", "status", 1, "is_answer", 1));
        server.seed("question", map("cid", cid, "uid", 78, "question", "要带水吗？", "content", "要", "status", 1, "is_answer", 1));
        Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        androidx.fragment.app.Fragment qa = tab("mViewPager", 0);
        click(((ViewGroup) ((ViewGroup) qa.getView().findViewById(R.id.mSegmentTabLayout)).getChildAt(0)).getChildAt(1));
        RecyclerView rows = listIn(qa, R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ll_answer).getVisibility()); // questions only, at first
        // None of the pin, edit or delete actions is offered to a vice-owner.
        for (int id : new int[]{R.id.tv_answer_settop, R.id.tv_answer_edit, R.id.tv_answer_delete})
            assertEquals(View.GONE, first.findViewById(id).getVisibility());
        TextView showAll = qa.getView().findViewById(R.id.tv_show_question);
        // The toggle shows every answer and switches its label to the other mode.
        click(showAll);
        assertEquals("只看问题", showAll.getText().toString());
        assertEquals(View.VISIBLE, row(listIn(qa, R.id.rv_list), 0).findViewById(R.id.ll_answer).getVisibility());
        android.widget.EditText search = qa.getView().findViewById(R.id.et_search);
        search.setText("带水");
        // The search runs on the IME action; the list is fetched again afterwards because the
        // adapter's rows change.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        rows = listIn(qa, R.id.rv_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("要带水吗？", in(row(rows, 0), R.id.tv_content).getText().toString());
    }

    // ---- full-screen images ----

    @Test
    public void viewImagesFullScreenSwipeAndCloseOnTap() {
        // The viewer reads AlbumBean objects from its "url" extra, each holding one picture URL on
        // the test backend.
        java.util.ArrayList<com.if1001.shuixibao.entity.AlbumBean> album = new java.util.ArrayList<>();
        // no GIF page: decoding one needs the GIF library's Android native code, absent on the JVM
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            com.if1001.shuixibao.entity.AlbumBean photo = new com.if1001.shuixibao.entity.AlbumBean();
            photo.setUrl(server.baseUrl() + "upload/" + name);
            album.add(photo);
        }
        // the extras ViewPagerActivity.start sets (as a picture grid's row tap calls it)
        host.start(new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class)
                .putParcelableArrayListExtra("url", album).putExtra("position", 1), -1);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("pager");
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer starts on the picture given by the position extra.
        assertEquals(1, pager.getCurrentItem());
        // Page 0 is made current without animation before its view is searched for.
        pager.setCurrentItem(0, false);
        host.settle();
        View photo = null;
        // The pager's children are its page views; the loop keeps the last PhotoView among the
        // pages now attached.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i) instanceof com.if1001.shuixibao.utils.view.photo.PhotoView) photo = pager.getChildAt(i);
        assertNotNull(photo); // a still picture is zoomable
        // A tap on the picture closes the viewer, leaving no activity on top.
        click(photo);
        assertEquals(null, host.top());
    }

    @Test
    public void processedTabsListTheBlacklistedAndTheMutedUntilReleased() {
        // Two members: one is muted and one is blacklisted, each through a punch's menu on the
        // group page.
        server.seed("circlemember", map("cid", cid, "uid", 78, "uname", "小李", "urole", 3, "is_examine", 1));
        server.seed("circlemember", map("cid", cid, "uid", 77, "uname", "小王", "urole", 3, "is_examine", 1));
        // At this point it is the only punch, so the menu opened next acts on it.
        server.seed("circleclock", map("cid", cid, "uid", 78, "uname", "小李", "nickname", "小李", "content", "晨跑"));
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("iv_add_experience_report");
        // menuEntry swipes the menu's entries to the end before it taps the label.
        menuEntry("禁言");
        server.seed("circleclock", map("cid", cid, "uid", 77, "uname", "小王", "nickname", "小王", "content", "夜跑")); // newer: the first punch
        // The group page is opened again so that the newer punch loads and its menu is the one
        // that opens.
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("iv_add_experience_report");
        menuEntry("黑名单");
        Router.goAdminMemberManage(RuntimeEnvironment.getApplication(), 1, cid);
        host.settle();
        host.tapText("已处理"); // on its first tab, 黑名单
        // Page 3 of the member manager is the processed list, with its blacklist sub-tab now
        // selected.
        RecyclerView done = listIn(tab(3), R.id.rv_list);
        // getData returns the adapter's own list, so the size checks below read the adapter's
        // current rows without fetching the list again.
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) done.getAdapter()).getData();
        assertEquals(1, rows.size());
        host.tap(rowNamed(done, "小王").findViewById(R.id.tv_release_ban_remove)); // 移除
        assertTrue(rows.isEmpty());
        // Switching the sub-tab reloads the same adapter with the muted members.
        host.tapText("禁言");
        assertEquals(1, rows.size());
        host.tap(rowNamed(done, "小李").findViewById(R.id.tv_release_ban_remove)); // 解禁
        assertTrue(rows.isEmpty());
    }

    /** Taps the entry of the punch's open menu, its row of entries swiped to its end. */
    private void menuEntry(String label) {
        ((RecyclerView) host.find("rvOperation")).scrollBy(1000, 0);
        // The entries row is first scrolled 1000 px sideways, so entries near its end are on
        // screen before the tap by label.
        host.tapText(label);
    }

    // ---- a member's question is unanswered, then answered and in the circle's 问答 tab ----

    @Test
    public void aMembersQuestionIsUnansweredThenAnsweredAndInTheCirclesQATab() {
        // A second user is seeded with a token of its own, and id reads the assigned id from the
        // returned record.
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "小王", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", wang, "uname", "小王", "urole", 3, "is_examine", 1));
        // From here the app acts as this member, as it would after their login.
        as(wang, "tok2");
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class).putExtra("id", cid), -1);
        // tapText selects the group page's tab by its label.
        host.tapText("交流");
        host.tap("tv_status");
        host.type("et_question", "几点起床最好？");
        // The member submits a question with no answer, which the owner later sees as unanswered.
        host.tap("tv_submit");
        as(uid, "tok1"); // the owner
        Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        androidx.fragment.app.Fragment qa = tab("mViewPager", 0);
        // The member's question shows in the unanswered segment.
        assertEquals("几点起床最好？", in(row(listIn(qa, R.id.rv_list), 0), R.id.tv_content).getText().toString());
        ViewGroup segments = (ViewGroup) ((ViewGroup) qa.getView().findViewById(R.id.mSegmentTabLayout)).getChildAt(0);
        click(segments.getChildAt(1));
        assertEquals("not answered yet", 0, listIn(qa, R.id.rv_list).getAdapter().getItemCount());
        click(segments.getChildAt(0));
        click(row(listIn(qa, R.id.rv_list), 0).findViewById(R.id.tv_answer));
        host.type("et_content", "六点");
        host.tap("ll_jump_publish");
        // Answering removes the question from the unanswered segment.
        assertEquals(0, listIn(qa, R.id.rv_list).getAdapter().getItemCount());
        click(segments.getChildAt(1));
        assertEquals("六点", in(row(listIn(qa, R.id.rv_list), 0), R.id.tv_answer_content).getText().toString());
        // The group page is started again so its Q&A tab loads the answered question; the app
        // still runs as the owner here.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class).putExtra("id", cid), -1);
        host.tapText("交流");
        assertTrue(host.describe(), shows("几点起床最好？") && shows("六点"));
    }

    // ---- a punch's comment page offers the owner 点评 on each visit, a member none ----

    @Test
    public void ownersCommentPageOnAMembersPunchOffersReviewOnEachVisit() throws Exception {
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "小王", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", wang, "uname", "小王", "urole", 3, "is_examine", 1));
        server.seed("circleclock", map("cid", cid, "uid", wang, "uname", "小王", "nickname", "小王", "content", "晨跑"));
        // Two visits check that the 点评 option is still there when the page is opened again, not
        // only on the first load.
        for (int visit = 0; visit < 2; visit++) {
            // The latch makes the helper thread hold the server's monitor before the activity
            // opens, so anything that synchronizes on server waits up to 1500 ms.
            java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
            new Thread(() -> { // the backend answers late: the tabs are made before the circle's data comes
                synchronized (server) {
                    held.countDown();
                    try { Thread.sleep(1500); } catch (InterruptedException ignored) { }
                }
            }).start();
            // Waiting on the latch orders the two threads; without it, the activity could load
            // before the lock is taken.
            held.await();
            open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
            host.tap("tv_comment");
            // The comment page is opened with role 1, the owner's role in the circle.
            assertEquals(1, host.top().getIntent().getIntExtra("role", -1));
            assertTrue(host.describe(), shows("点评"));
        }
        // As an ordinary member, the comment page offers no 点评 option.
        as(wang, "tok2");
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("tv_comment");
        assertFalse(host.describe(), shows("点评"));
    }

    // ---- 隐私设置 shows the exam message field only for 半公开 and 私密 ----

    @Test
    public void examMessageFieldShowsForHalfOpenAndPrivateOnly() {
        // A circle config with is_examine_join_circle 2 and an exam message, so the privacy page
        // starts in a mode that is not open.
        server.seed("circleconfig", map("cid", cid, "is_examine_join_circle", 2, "examine_msg", "请写明来意"));
        open(com.if1001.shuixibao.feature.home.group.adminSettings.groupPrivacy.PrivacySetActivity.class, "cid", cid);
        // host.describe lists each view as its id, class and quoted text, so one match checks both
        // the field and its filled-in message.
        assertTrue(host.describe(), shows("et_exam_content [AppCompatEditText] \"请写明来意\""));
        // Choosing the open mode removes the field from the screen dump.
        host.tap("rb_open");
        assertFalse(host.describe(), shows("et_exam_content"));
        // Half privacy shows the field again, still holding the saved message.
        host.tap("rb_half_privacy");
        assertTrue(host.describe(), shows("et_exam_content [AppCompatEditText] \"请写明来意\""));
    }

    // ---- the owner's 点评 of a member's punch show again when the circle is entered again ----

    @Test
    public void ownersReviewsOfAMembersPunchShowAfterReenteringTheCircle() {
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "小王", "token", "tok2")));
        server.seed("circlemember", map("cid", cid, "uid", wang, "uname", "小王", "urole", 3, "is_examine", 1));
        // The owner's punch is seeded first, so the member's later punch is newer and comes first
        // in the list.
        server.seed("circleclock", map("cid", cid, "uid", uid, "uname", "小林", "nickname", "小林", "content", "夜跑"));
        server.seed("circleclock", map("cid", cid, "uid", wang, "uname", "小王", "nickname", "小王", "content", "晨跑")); // newer: the first row
        // Two reviews are posted on two separate visits, each on the newest punch's comment page.
        for (String review : new String[]{"坚持得很好", "再接再厉"}) {
            open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
            host.tap("tv_comment");
            // tv_review opens the review editor; its rating bar is then set to 4 directly, since a
            // tap cannot choose a value.
            host.tap("tv_review");
            ((android.widget.RatingBar) host.find("rating")).setRating(4f);
            host.type("et_content", review);
            host.tap("m_tv_navigation_right_text");
        }
        // The group page is opened afresh to check that the reviews come back from the backend.
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        assertTrue(host.describe(), shows("坚持得很好") && shows("再接再厉"));
        View own = row(list("rv_list"), 1); // 小林's own punch, not reviewed
        // findText returns null when the text is absent under a view, so the owner's own row must
        // show its text and neither review.
        assertTrue(findText(own, "夜跑") != null && findText(own, "坚持得很好") == null && findText(own, "再接再厉") == null);
        // The reviews also appear on the comment page when it is reached again.
        host.tap("tv_comment");
        assertTrue(host.describe(), shows("坚持得很好") && shows("再接再厉"));
    }

    // ---- 管理后台 reads the circle's number and its totals, each under its word ----

    @Test
    public void adminConsoleReadsTheCirclesNumberAndTotalsUnderTheirWords() {
        // Two members act in turn, and the owner only reads the totals afterwards.
        int hong = id(server.seed("user", map("phone", "13900139001", "nickname", "小红", "token", "tok3")));
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "小王", "token", "tok2")));
        for (int m : new int[]{hong, wang}) server.seed("circlemember", map("cid", cid, "uid", m, "urole", 3, "is_examine", 1));
        for (int i = 0; i < 3; i++) { // 小红 punches, 小王 punches, then 小红 likes and comments on his (the newest)
            // i = 0 acts as the first member (tok3), i = 1 as the second (tok2) and i = 2 as the
            // first again. That gives two punches, then one like and one comment from one member.
            as(i == 1 ? wang : hong, i == 1 ? "tok2" : "tok3");
            open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
            if (i < 2) {
                // tv_status opens the punch editor, and publishing adds one punch per pass.
                host.tap("tv_status");
                host.type("et_content", "晨跑");
                host.tap("ll_jump_publish");
                continue;
            }
            host.until(() -> shows("tv_comment")); // the punches load
            host.tap("tv_comment");
            // The like and the comment both go on the newest punch's comment page.
            host.tap("tv_like");
            host.type("edit_text", "加油");
            host.tap("emotion_send");
        }
        as(uid, "tok1"); // the owner
        Router.goAdminManage(RuntimeEnvironment.getApplication(), cid, "早起打卡", 0, 0, "", "", 1, 1);
        host.settle();
        String d = host.describe();
        // (?s) lets .* cross the dump's lines, while [^\n]* keeps each total on the same line as
        // its view id. Each number is thereby tied to its view and follows its label word in
        // screen order: 2 visits, 1 like, 1 comment and 2 punches.
        assertTrue(d, d.matches("(?s).*\"早起打卡\".*\"圈子编号：" + cid + "\".*\"访问\".*tv_visited [^\n]*\"2\".*\"点赞\".*tv_click_love [^\n]*\"1\""
                + ".*\"评论\".*tv_comment [^\n]*\"1\".*\"打卡\".*tv_punched [^\n]*\"2\".*"));
    }

    @Test
    public void aQuestionAskedInTheAppReadsTheDayItWasAskedOnItsCommentPage() {
        // A member asks a question and the owner answers it; the member's comment page must then
        // show today's date.
        int qing = id(server.seed("user", map("phone", "13900139002", "nickname", "阿青", "token", "tok3")));
        server.seed("circlemember", map("cid", cid, "uid", qing, "urole", 3, "is_examine", 1));
        as(qing, "tok3");
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        // tab(3) is the group page's 交流 page, found in its pager with the default id vp.
        tab(3); // 交流
        host.tap("tv_status");
        host.type("et_question", "几点起床跑步最好？");
        host.tap("tv_submit");
        as(uid, "tok1"); // the owner answers it in 管理后台 → 交流管理
        Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        // The new question is the first row of the unanswered segment.
        click(row(listIn(tab("mViewPager", 0), R.id.rv_list), 0).findViewById(R.id.tv_answer));
        host.type("et_content", "六点");
        host.tap("ll_jump_publish");
        // The app still runs as the owner when the group page is reopened.
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        tab(3);
        // ll_message opens the comment page for the question.
        host.tap("ll_message");
        // The shown time must equal today's date formatted with DateUtils.sdf7, the formatter the
        // check itself uses.
        assertEquals(host.describe(), com.if1001.sdk.utils.DateUtils.sdf7.format(new java.util.Date()), text("tv_time"));
    }

    /** The app signed in as this user (the prefs the login leaves). */
    private void as(int who, String token) {
        // Rewrites the same two preference keys that setup writes; nickname is left untouched, so
        // it stays the owner's.
        PreferenceUtil.getInstance().put("uid", who);
        PreferenceUtil.getInstance().put("token", token);
    }
}
