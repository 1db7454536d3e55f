/*
 * Robolectric UI tests that drive the group's theme, forum, announcement, talent and reward
 * screens against a seeded fake backend, then check both what the screens show and the records the
 * backend stored. Each test seeds users, a circle and content through server.seed, opens an
 * activity through open, acts on views by id name through host, and reads the results back from
 * server.records. The @Before method leaves one user logged in through the uid and token prefs,
 * and tests that act as someone else rewrite both prefs before opening a screen. The private
 * helpers lay out RecyclerViews so their rows exist, and find rows, menu entries and views by id
 * name or by exact text.
 */
package com.if1001.shuixibao.feature.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.group.theme.list.ThemeListActivity;
import com.if1001.shuixibao.feature.home.group.theme.normal.NewThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Themes and the group forum past what GroupJobsTest covers. The logged-in user is set as
 * the login leaves it: prefs uid and token of a seeded user (the backend knows the caller by the token), and
 * where pictures show, the image host pref image_url.
 */
public class ThemeForumJobsTest extends AppTest {
    /**
     * Ids of the logged-in user, of the circle's owner and of the circle. JUnit makes a fresh
     * instance for each test, so loggedIn sets them again before every test.
     */
    private int uid, owner, cid;

    @Before
    public void loggedIn() {
        // Two users are seeded with different tokens and only the first is logged in below. Tests
        // that switch users pair the owner with tok2 and the member with tok1.
        uid = id(server.seed("user", map("phone", "13800138000", "nickname", "小林", "token", "tok1")));
        owner = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "token", "tok2")));
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        // The circle belongs to the owner and has is_examine_join_circle 0, which lets
        // strangerJoinsTheGroupFromATheme join at once. The join-request tests set it to 1 on the
        // stored record.
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", owner, "is_examine_join_circle", 0, "theme_type", 1)));
        // The owner's membership row is the first circlemember record, so tests that add a member
        // read the new row at index 1.
        server.seed("circlemember", map("cid", cid, "uid", owner, "urole", 1, "is_examine", 1, "uname", "老王"));
    }

    /**
     * Adds the logged-in user to the circle with a membership that is already examined. Tests pass
     * 1 where the user manages the circle and 3 where the user is a plain member who may not
     * reorder, add or delete another's post.
     */
    private void member(int role) {
        server.seed("circlemember", map("cid", cid, "uid", uid, "urole", role, "is_examine", 1, "uname", "小林"));
    }

    /**
     * Reads the text of the view found by id name. The cast throws ClassCastException if that view
     * is not a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * A real wall-clock wait, used to get past the screens' tap throttles. An interrupt is
     * rethrown unchecked, so tests need not declare InterruptedException.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private RecyclerView list(View rv) {
        // Measures and lays out the view at exactly 1080 by 4000 pixels so the RecyclerView binds
        // and attaches rows; a list that was never laid out has no children for getChildAt to
        // return. Only rows that fit in those 4000 pixels are attached, and the cast fails if the
        // view is not a RecyclerView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RecyclerView) rv;
    }

    /** Taps the view of this id inside row `row` of the list (rows as laid out, header included). */
    private void tapInRow(String listId, int row, String id) {
        // Row indices count attached children, so in a list with a header row 0 is the header and
        // the first item is row 1.
        RecyclerView rv = list(host.find(listId));
        // The id name is resolved at run time. If no view in the row has that id, findViewById
        // returns null and performClick throws.
        int res = rv.getResources().getIdentifier(id, "id", rv.getContext().getPackageName());
        rv.getChildAt(row).findViewById(res).performClick();
        host.settle();
    }

    /** The row of the list that shows this text (rows laid out as tapInRow lays them). */
    private View rowOf(String listId, String text) {
        RecyclerView rv = list(host.find(listId));
        // Each TextView's whole text is compared for equality, not searched for a substring.
        // Hidden views count too, because texts does not check visibility, and the first attached
        // row that matches is returned.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        // The failure message carries host.describe(), so a missing row shows what the screen
        // held.
        throw new AssertionError(text + " not in " + listId + "\n" + host.describe());
    }

    /** Taps the entry with this label in the bottom menu (share row or operation row). */
    private void menu(String label) {
        // Searches each window host.windows() returns, so entries in a popup or bottom sheet
        // outside the activity's own window are found. Within each window the RecyclerViews are
        // visited in tree order, and the first row whose texts include label exactly is clicked.
        for (View w : host.windows()) {
            List<View> found = new ArrayList<>();
            collect(w, found);
            for (View v : found) {
                // Each found list is laid out first so its rows exist. Lists nested in another
                // list's rows are collected after their parent and are searched too.
                RecyclerView rv = list(v);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (texts(rv.getChildAt(i)).contains(label)) {
                        // The whole row is clicked, not the TextView inside it, so the row's own
                        // click listener is what runs.
                        rv.getChildAt(i).performClick();
                        host.settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no menu entry " + label + "\n" + host.describe());
    }

    /**
     * Collects texts depth first in child order, a parent before its children, without checking
     * visibility. rowOf, menu and many assertions compare against this result with exact equality.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * A pre-order walk that keeps every RecyclerView, including lists nested inside another list's
     * rows.
     */
    private static void collect(View v, List<View> out) {
        if (v instanceof RecyclerView) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The tv_title texts of the list's rows, top to bottom. */
    private List<String> titles(String listId) {
        RecyclerView rv = list(host.find(listId));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        // Attached children need not be in screen order, for instance after a row is moved, so
        // rows are sorted by their top edge before their titles are read.
        rows.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        List<String> out = new ArrayList<>();
        for (View row : rows) {
            TextView t = row.findViewById(rv.getResources().getIdentifier("tv_title", "id", rv.getContext().getPackageName()));
            // Rows with no tv_title view, or with an empty one, are skipped, so the result holds
            // only titled rows.
            if (t != null && t.getText().length() > 0)
                out.add(t.getText().toString());
        }
        return out;
    }

    /** The last view of this id on the top screen (the bottom bar's, not a list row's). */
    private View last(String idName) {
        // The decor view covers the whole top activity and byId walks it in pre-order, so the last
        // match is the one latest in the tree. With no match, all.get(-1) throws
        // IndexOutOfBoundsException.
        View root = host.top().getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        byId(root, root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()), all);
        return all.get(all.size() - 1);
    }

    private void tapLast(String idName) {
        last(idName).performClick();
        host.settle();
    }

    private static void byId(View v, int id, List<View> out) {
        // Pre-order collection of every view with this id. Ids repeat across list rows, which is
        // why last has to choose one.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byId(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The image host the app prefixes to stored paths (pref image_url, as the login leaves it), holding one picture. */
    private void imageHost(String key) throws Exception {
        // The pref is set before the upload, so any screen opened afterwards builds picture URLs
        // from the fake server's base URL.
        PreferenceUtil.getInstance().putString("image_url", server.baseUrl());
        // The picture is stored under ifapp/ plus the key, where the key is the relative path a
        // seeded record keeps, for example upload/head.png. The assertion below stops the test at
        // once if the PUT fails.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "ifapp/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        // The compressed bitmap is written to the connection's output stream as the PUT body, and
        // getResponseCode then completes the request.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, c.getOutputStream());
        assertEquals(200, c.getResponseCode());
    }

    /** A photo in the shared Pictures folder, where the gallery finds it (storage and camera allowed). */
    private static void photo() throws Exception {
        // Robolectric's shadow application grants the storage and camera permissions, so the
        // picker and camera paths see them as already allowed.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // mkdirs is needed because the public Pictures folder may not exist yet in the test's
        // storage. The file p1.jpg is overwritten on each call, and try-with-resources closes the
        // stream.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "p1.jpg"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Opens the gallery by tapping `tapId`, picks the photo and confirms (the app then crops it). */
    private void pickPhoto(String tapId) throws Exception {
        // photo runs first, so the gallery lists the file when it opens.
        photo();
        host.tap(tapId);
        // The picker must be on top before its list is used; otherwise the ListView lookup below
        // would search the wrong screen.
        assertEquals("MatisseActivity", host.top().getClass().getSimpleName());
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        // Clicks position 0, the first entry in the gallery list, with no item view passed, and
        // button1 then confirms the choice.
        files.performItemClick(null, 0, 0);
        host.tap("button1");
    }

    /** Waits for the request the OSS upload (on the SDK's own threads) leads to. */
    private void awaitRecord(String collection) {
        // Polls the fake backend instead of sleeping, because the record appears only after the
        // upload finishes off the main thread.
        host.until(() -> !server.records(collection).isEmpty());
    }

    // ---- admins reorder and delete themes of a category ----

    @Test
    public void ownerReordersAndDeletesThemes() {
        member(1);
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        int t1 = id(server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第一课", "uid", uid)));
        int t2 = id(server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第二课", "uid", uid)));
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 1, "isPunch", false);
        // The count of 3 is the header plus the two seeded themes, which show in the order they
        // were seeded.
        assertEquals("header and two themes", 3, list(host.find("rv_list")).getAdapter().getItemCount());
        assertEquals("[第一课, 第二课]", titles("rv_list").toString());
        // The right navigation text switches order mode. Its first tap turns it to the save label,
        // and a second tap saves the order and turns it back.
        host.tap("m_tv_navigation_right_text");
        assertEquals("保存", text("m_tv_navigation_right_text"));
        // Row 1 is the first theme under the header. Its down arrow swaps it with the second
        // theme, as titles reads rows by screen position.
        tapInRow("rv_list", 1, "iv_item_down");
        assertEquals("moved down", "[第二课, 第一课]", titles("rv_list").toString());
        sleep(600); // the order button takes one tap in 500 ms
        host.tap("m_tv_navigation_right_text");
        assertEquals("调序", text("m_tv_navigation_right_text"));
        // Reopening the list shows that the backend stored the order, not just the screen.
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 1, "isPunch", false);
        assertEquals("reopened in the saved order", "[第二课, 第一课]", titles("rv_list").toString());
        // After the saved order [第二课, 第一课], the reverse-order radio button shows [第一课, 第二课], so
        // row 1 now holds t1.
        host.tap("rb_desc_order");
        assertEquals("倒序 reverses it", "[第一课, 第二课]", titles("rv_list").toString());

        // Deleting row 1 removes t1. The one theme record left is t2, and the adapter drops to the
        // header plus one theme.
        tapInRow("rv_list", 1, "tv_delete");
        assertTrue(shows("确认删除该主题"));
        host.tap("tv_dialog_positive");
        assertEquals(1, server.records("theme").size());
        assertEquals(s(t2), s(server.records("theme").get(0).get("id")));
        assertEquals(2, list(host.find("rv_list")).getAdapter().getItemCount());
    }

    // ---- a theme: punch in, act on its records; the owner mutes or deletes ----

    @Test
    public void memberLikesARecordAndPunchesInATheme() {
        member(3);
        // Theme content is a JSON array of blocks, and the detail screen is expected to show the
        // text block's content.
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[{\"type\":\"1\",\"content\":\"六点起床\"}]")));
        int rec = id(server.seed("circleclock", map("cid", cid, "tid", tid, "uid", owner, "uname", "老王", "content", "晨跑五公里")));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        assertTrue(shows("六点起床"));
        assertTrue(shows("晨跑五公里"));
        assertEquals("a member punches in", "打卡", text("tv_punch"));
        // Row 1 of the punch list is the seeded punch under a header row. Liking it stores a
        // circleclockzan record whose tid is the punch's id, not the theme's.
        tapInRow("rv_punch_list", 1, "tv_like");
        assertEquals(1, server.records("circleclockzan").size());
        assertEquals(s(rec), s(server.records("circleclockzan").get(0).get("tid")));
        // The liked row now shows a count of 1 among its texts.
        assertTrue(texts(list(host.find("rv_punch_list")).getChildAt(1)).contains("1"));

        host.tap("tv_punch");
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
        host.type("et_content", "今天也早起");
        host.tap("ll_jump_publish");
        assertTrue(host.top() instanceof ThemeDetailActivity);
        // Index 1 is used because the seeded punch is record 0. The new punch must carry this
        // theme's id.
        Map<String, Object> punch = server.records("circleclock").get(1);
        assertEquals("今天也早起", punch.get("content"));
        assertEquals(s(tid), s(punch.get("tid")));
        assertTrue("the list reloads with it", shows("今天也早起"));
        assertTrue("and the punch card pops", shows("分享"));
    }

    @Test
    public void strangerJoinsTheGroupFromATheme() {
        // The logged-in user has no circlemember row here, so the punch button offers joining.
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[]")));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        assertEquals("加入", text("tv_punch"));
        host.tap("tv_punch");
        // A join counts when some circlemember record pairs this user and circle with is_examine
        // 1. The loop ORs over all records, so their order does not matter.
        boolean in = false;
        for (Map<String, Object> m : server.records("circlemember"))
            in |= s(m.get("uid")).equals(s(uid)) && s(m.get("cid")).equals(s(cid)) && s(m.get("is_examine")).equals("1");
        assertTrue("an open group takes the stranger at once", in);
        assertEquals("now the stranger may punch in", "打卡", text("tv_punch"));
    }

    @Test
    public void aPaidThemeAsksForPaymentThatNeverStartsHere() {
        member(3);
        // The theme is seeded as paid (is_free 1, price 9.90). The stored record then gets a
        // nested now entry with the same id, title and price before the screen opens.
        int tid = id(server.seed("theme", map("cid", cid, "title", "进阶课", "uid", owner, "is_free", 1, "price", "9.90", "content", "[]")));
        server.records("theme").get(0).put("now", map("id", tid, "title", "进阶课", "price", "9.90"));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        assertEquals("进阶课", text("tv_theme_title"));
        assertEquals("￥9.90元", text("tv_pay_money"));
        assertEquals("9.90元/确认付款", text("tv_pay"));
        host.tap("tv_pay"); // the app starts a payment only up to Android 9; this device is newer
        assertTrue(server.records("paythemeorder").isEmpty());
        assertTrue(host.top() instanceof ThemeDetailActivity);
        assertEquals("the theme stays locked", "", text("tv_title"));
    }

    @Test
    public void aFreeThemeOpensAPaidOneNeedsAPayAccount() {
        member(3);
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", owner, "theme_type", 1)));
        // The paid theme is seeded first, so it fills row 1 and the free one fills row 2.
        server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第二课", "uid", owner, "is_free", 1, "price", "9.90", "content", "[]"));
        server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第一课", "uid", owner, "is_free", 0, "content", "[]"));
        // Role 3 opens the list as a plain member.
        open(ThemeListActivity.class, "id", cate, "uid", owner, "role", 3, "cid", cid, "type", 1, "isPunch", false);
        assertEquals("[第二课, 第一课]", titles("rv_list").toString());
        assertTrue("a member may not reorder or add", !shows("新建主题") && !shows("调序"));
        list(host.find("rv_list")).getChildAt(1).performClick();
        host.settle();
        // Tapping the paid theme shows a prompt about a pay account instead of opening the theme.
        // tv_quit dismisses the prompt before the free theme is tried.
        assertTrue(shows("您需要创建虚拟账号才能付款！"));
        assertTrue(host.top() instanceof ThemeListActivity);
        host.tap("tv_quit");
        list(host.find("rv_list")).getChildAt(2).performClick();
        host.settle();
        assertTrue(host.top() instanceof ThemeDetailActivity);
        assertEquals("第一课", text("tv_title"));
    }

    @Test
    public void ownerMutesTheAuthorAndDeletesTheTheme() {
        member(1);
        // The author is a plain member (urole 3) other than the logged-in admin, so muting must
        // change only that row.
        int author = id(server.seed("user", map("nickname", "老张")));
        server.seed("circlemember", map("cid", cid, "uid", author, "urole", 3, "is_examine", 1, "uname", "老张"));
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", author, "content", "[]")));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        sleep(1100); // the menu opens once a second
        host.tap("iv_right_one");
        menu("收藏");
        // Collecting stores type 2 with the theme's id as collect_id.
        Map<String, Object> collect = server.records("collect").get(0);
        assertEquals("2", s(collect.get("type")));
        assertEquals(s(tid), s(collect.get("collect_id")));
        sleep(1100);
        host.tap("iv_right_one");
        menu("禁言");
        // Every circlemember row is checked: the author's is_forbidden is expected to read 1, and
        // every other row's is expected to read "null".
        for (Map<String, Object> m : server.records("circlemember"))
            assertEquals("only the theme's author is muted", s(m.get("uid")).equals(s(author)) ? "1" : "null", s(m.get("is_forbidden")));
        sleep(1100);
        host.tap("iv_right_one");
        menu("删除");
        assertTrue(shows("是否删除这个主题？"));
        host.tap("tv_commit");
        assertTrue(server.records("theme").isEmpty());
        // After the delete, the detail activity finishes and nothing is left beneath it, because
        // the test opened it directly.
        assertTrue("the page closes", host.top() == null);
    }

    // ---- edit a theme and preview it ----

    @Test
    public void editAThemeAndPreviewIt() throws Exception {
        member(1);
        // The head picture is put on the fake server before the editor opens, so the existing
        // cover can be shown.
        imageHost("upload/head.png");
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        // The theme already has a stored head picture and one text block with id 1. clock_at is a
        // Unix time in seconds that the editor shows as a date.
        int tid = id(server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第一课", "uid", uid, "master_img", "upload/head.png",
                "is_free", 0, "clock_at", 1767225600, "content", "[{\"id\":\"1\",\"type\":\"1\",\"content\":\"六点起床\"}]")));
        // editType 2 with the theme's id opens the editor on the existing theme instead of a blank
        // one.
        open(NewThemeActivity.class, "cid", cid, "type", 1, "cate_id", cate, "id", tid, "isCategoryCharge", false, "editType", 2);
        assertEquals("修改子主题", text("m_tv_navigation_title"));
        assertEquals("第一课", text("et_title"));
        assertEquals("2026-01-01", text("tv_date"));
        assertEquals("六点起床", text("tv_word"));
        host.type("et_title", "第一课（新）");
        // The preview shows the edited title that has not been published yet. Going back returns
        // to the editor with the edit still in place.
        host.tap("tv_preview");
        assertEquals("主题预览", text("m_tv_navigation_title"));
        assertEquals("第一课（新）", text("tv_title"));
        assertEquals("六点起床", text("tv_word"));
        host.back();
        assertTrue(host.top() instanceof NewThemeActivity);
        sleep(1100); // publishing takes one tap a second
        host.tap("m_tv_navigation_right_text");
        // Publishing closes the editor. The stored master_img keeps the same relative path because
        // no new picture was picked.
        assertEquals(null, host.top());
        Map<String, Object> t = server.records("theme").get(0);
        assertEquals("第一课（新）", t.get("title"));
        assertEquals("the head picture is kept, not uploaded again", "upload/head.png", t.get("master_img"));
        assertTrue(String.valueOf(t.get("content")).contains("六点起床"));
        assertEquals("0", s(t.get("is_free")));
    }

    @Test
    public void createAThemeFromTheThemeListAndPreviewIt() throws Exception {
        member(1);
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 1, "isPunch", false);
        // tv_add_notice is the list's add entry for admins, and it opens the editor in create
        // mode.
        host.tap("tv_add_notice");
        assertTrue(host.top() instanceof NewThemeActivity);
        assertEquals("新建子主题", text("m_tv_navigation_title"));
        // Picking a photo goes through the gallery and the crop, after which the editor must be
        // back on top with the cover visible.
        pickPhoto("fl_add_headImage");
        assertTrue("the cropped cover shows", host.top() instanceof NewThemeActivity && host.find("iv_headImage").getVisibility() == View.VISIBLE);
        host.tap("tv_date");
        // The calendar's first child is the month view. Only an ACTION_UP is sent, at y 10 and x =
        // 13/14 of the width. The seventh of seven columns spans 12/14 to 14/14 of the width, so
        // the tap lands in the middle of the top row's seventh cell.
        View month = ((ViewGroup) host.find("calendar")).getChildAt(0);
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, month.getWidth() * 13 / 14f, 10, 0));
        host.settle();
        // The expected value is the current month's first Saturday in ISO form, so the tapped
        // top-row seventh cell is expected to be that day.
        String saturday = java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.firstInMonth(java.time.DayOfWeek.SATURDAY)).toString();
        assertEquals("the first Saturday tapped", saturday, text("tv_date"));
        host.type("et_title", "第一课");
        host.tap("iv_word");
        host.waitFor(200); // the new text row takes the focus after 100 ms
        // The text row that iv_word added is found by the id tv_word and typed into.
        host.type("tv_word", "六点起床");
        host.tap("tv_preview");
        assertEquals("主题预览", text("m_tv_navigation_title"));
        assertEquals("第一课", text("tv_title"));
        assertEquals("六点起床", text("tv_word"));
        host.back();
        sleep(1100); // publishing takes one tap a second
        host.tap("m_tv_navigation_right_text");
        // The theme record is written only after the cover upload, so the test waits for it.
        awaitRecord("theme");
        Map<String, Object> t = server.records("theme").get(0);
        assertEquals("第一课", t.get("title"));
        assertEquals(s(cid), s(t.get("cid")));
        assertEquals(s(cate), s(t.get("cate_id")));
        // clock_at is stored as the same ISO date string the screen showed.
        assertEquals(saturday, t.get("clock_at"));
        assertEquals("0", s(t.get("is_free")));
        // master_img equals the key of the first oss record, so the theme names the cover that was
        // uploaded.
        assertEquals("the cover, uploaded", server.records("oss").get(0).get("key"), t.get("master_img"));
        assertTrue(String.valueOf(t.get("content")).contains("六点起床"));
        assertTrue("back on the list", host.top() instanceof ThemeListActivity);
        assertTrue("no upload dialog over the list", !shows("正在上传"));
    }

    // ---- theme charges and a category ----

    @Test
    public void setThemeChargesAndEditACategory() throws Exception {
        member(1);
        imageHost("upload/c.png");
        // The category already has a picture path and is_free 0. imageHost puts that picture on
        // the fake server so it can be shown.
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1, "image_file_url", "upload/c.png", "is_free", 0)));
        open(ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        // On the catalogue, the right navigation text opens the charge settings screen.
        host.tap("m_tv_navigation_right_text");
        assertEquals("收费设置", text("m_tv_navigation_title"));
        // The switch turns charging on. A price of 0 is then refused with a toast, and no config
        // record is written.
        host.tap("sw_switch");
        host.type("et_pay", "0");
        host.tap("m_tv_navigation_right_text");
        assertEquals("a paid theme needs a price", "设置金额不能为0", Host.toast());
        assertTrue(server.records("circlethemeconfig").isEmpty());
        host.type("et_pay", "9.9");
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> charge = server.records("circlethemeconfig").get(0);
        assertEquals(s(cid), s(charge.get("cid")));
        // A saved charge stores is_free 1 and the price as typed, 9.9, as in the paid themes
        // seeded elsewhere here.
        assertEquals("1", s(charge.get("is_free")));
        assertEquals("9.9", s(charge.get("price")));
        assertTrue("back on the catalogue", host.top() instanceof ThemeCategoryActivity);

        // Row 0 is the seeded category itself, so this catalogue list has no header row.
        tapInRow("rv_list", 0, "tv_edit");
        assertEquals("编辑分类主题", text("m_tv_navigation_title"));
        assertEquals("晨间习惯", text("et_theme_title"));
        host.type("et_theme_title", "晚间习惯");
        host.tap("m_tv_navigation_right_text");
        assertTrue(host.top() instanceof ThemeCategoryActivity);
        assertTrue("the edited row shows at once", shows("晚间习惯"));
        Map<String, Object> c = server.records("themecategory").get(0);
        assertEquals(s(cate), s(c.get("id")));
        assertEquals("晚间习惯", c.get("category_name"));
        // Only the name changes. The picture path stays as seeded because no picture was picked.
        assertEquals("the picture is kept, not uploaded again", "upload/c.png", c.get("image_file_url"));
    }

    @Test
    public void createALevelCategoryFromTheCatalogue() throws Exception {
        member(1);
        open(ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        // On the catalogue, tv_add_notice opens the new-category screen.
        host.tap("tv_add_notice");
        assertEquals("新建分类主题", text("m_tv_navigation_title"));
        pickPhoto("rl_choose_image");
        // The title check confirms that the crop returned to the category editor.
        assertEquals("新建分类主题", text("m_tv_navigation_title"));
        host.type("et_theme_title", "二十一天");
        // rb_update switches the category to levels mode before the level count et_level is typed.
        // A count of 0 is refused with a toast.
        host.tap("rb_update");
        host.type("et_level", "0");
        host.tap("m_tv_navigation_right_text");
        assertEquals("闯关数应该大于0", Host.toast());
        host.type("et_level", "21");
        sleep(1100); // publishing takes one tap a second
        // After the wait for the one-second throttle, 21 levels are accepted.
        host.tap("m_tv_navigation_right_text");
        awaitRecord("themecategory");
        Map<String, Object> c = server.records("themecategory").get(0);
        assertEquals("二十一天", c.get("category_name"));
        assertEquals(s(cid), s(c.get("cid")));
        // Levels mode stores theme_type 2, and num holds the level count.
        assertEquals("levels mode", "2", s(c.get("theme_type")));
        assertEquals("21", s(c.get("num")));
        assertEquals("0", s(c.get("is_free")));
        assertEquals("the cover, uploaded", server.records("oss").get(0).get("key"), c.get("image_file_url"));
        assertTrue("back on the catalogue", host.top() instanceof ThemeCategoryActivity);
    }

    // ---- a forum post's actions, forwarding it to the talent board ----

    @Test
    public void forumPostActions() {
        member(1);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[{\"type\":\"1\",\"content\":\"坚持就是胜利\"}]", "uid", owner, "nickname", "老王", "urole", 3)));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        // Liking the post shows 1 and stores a like record of type 11.
        host.tap("ll_like");
        assertEquals("1", text("tv_like"));
        assertEquals("11", s(server.records("like").get(0).get("type")));
        // Following the author stores a focus record whose fuid is the author's id.
        host.tap("tv_focus");
        assertEquals(s(owner), s(server.records("focus").get(0).get("fuid")));
        sleep(1100); // the menu opens once a second
        host.tap("iv_right_two");
        // With role 1, the menu holds the admin entries.
        assertTrue("an owner's menu", shows("精华") && shows("置顶") && shows("删除"));
        menu("置顶");
        // Pinning sets the forum record's top field to boolean true.
        assertEquals("the post marked top", true, server.records("forum").get(0).get("top"));
        sleep(1100);
        host.tap("iv_right_two");
        menu("精华");
        // Marking the post as essence writes an essence record for this circle.
        assertEquals(s(cid), s(server.records("essence").get(0).get("cid")));
        sleep(1100);
        host.tap("iv_right_two");
        menu("删除");
        assertTrue(shows("是否删除这个帖子？"));
        host.tap("tv_commit");
        assertTrue(server.records("forum").isEmpty());
        assertTrue("the page closes", host.top() == null);
    }

    @Test
    public void forwardAForumPostToTheTalentBoard() throws Exception {
        // The gallery file is written before the screen opens, so it is listed when the album is
        // shown later.
        photo();
        member(3);
        server.seed("brilliancecategory", map("name", "读书"));
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[{\"type\":\"1\",\"content\":\"坚持就是胜利\"}]", "uid", owner, "nickname", "老王")));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        sleep(1100);
        host.tap("iv_right_two");
        assertTrue("a member may not delete another's post", !shows("\"删除\"") && !shows("置顶"));
        // The talent entry opens the forward editor, which carries the post's title and its first
        // text block.
        menu("才华");
        assertEquals("转发到才华", text("m_tv_navigation_title"));
        assertEquals("the post forwarded", "早起心得", text("tv_last_name"));
        assertEquals("坚持就是胜利", text("tv_last_content"));
        // The seeded talent category shows as the first type choice, and rb_talent_type1 selects
        // it.
        assertEquals("读书", text("tv_talent_type_content1"));
        host.tap("rb_talent_type1");
        host.type("edt_content", "推荐这篇");
        // iv_image opens a choice in which tv_choose goes to the album. The first listed file is
        // clicked, and button1 confirms.
        host.tap("iv_image");
        host.tap("tv_choose");
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        // The picked photo is marked in the text by a [查看图片] tag placed after what was typed.
        assertTrue("the photo is marked in the text", text("edt_content").startsWith("推荐这篇[查看图片]"));
        host.tap("m_tv_navigation_right_text");
        awaitRecord("brilliance");
        Map<String, Object> b = server.records("brilliance").get(0);
        assertTrue(String.valueOf(b.get("content")).startsWith("推荐这篇"));
        assertEquals("the photo, uploaded", server.records("oss").get(0).get("key"), b.get("image_file_url"));
        // The forward stores the post's id as transmit_id, type 6, and the chosen category's id.
        assertEquals(s(fid), s(b.get("transmit_id")));
        assertEquals("6", s(b.get("type")));
        assertEquals(s(server.records("brilliancecategory").get(0).get("id")), s(b.get("category_id")));
        assertTrue("back on the post", host.top() instanceof ForumPostDetailActivity);
    }

    // ---- the forum announcement as rich text; previewing it while editing ----

    @Test
    public void readTheAnnouncementAndPreviewAnEdit() {
        member(1);
        server.seed("notice", map("cid", cid, "title", "群规", "content", "[{\"type\":\"1\",\"content\":\"每天打卡\"}]"));
        open(com.if1001.shuixibao.feature.home.group.rich_detail.RichDetailActivity.class, "cid", cid, "role", 1, "type", 3);
        assertEquals("公告", text("m_tv_navigation_title"));
        assertEquals("群规", text("tv_title"));
        assertTrue(shows("每天打卡"));
        assertTrue("a text block holds just its text", !shows("seekBar"));
        assertEquals("the owner may change it", "修改", text("m_tv_navigation_right_text"));
        host.tap("m_tv_navigation_right_text");
        assertEquals("NoticeEditActivity", host.top().getClass().getSimpleName());
        host.type("et_title", "新群规");
        host.tap("tv_preview");
        assertEquals("预览", text("m_tv_navigation_title"));
        assertEquals("新群规", text("tv_title"));
        assertEquals("每天打卡", text("tv_word"));
        assertTrue("nothing published by a preview", server.records("notice").get(0).get("title").equals("群规"));
    }

    // ---- a forwarded talent post ----

    @Test
    public void commentLikeAndDeleteAForwardedTalentPost() {
        // The talent post belongs to the logged-in user and is type 6 with a transmit_id.
        int bid = id(server.seed("brilliance", map("uid", uid, "content", "推荐这篇", "type", 6, "transmit_id", 9)));
        // The detail screen takes its post as a JSON entity extra. The JSON is built by hand from
        // the seeded record's id and the user's id.
        String entity = "{\"id\":" + bid + ",\"uid\":" + uid + ",\"content\":\"推荐这篇\",\"uname\":\"小林\",\"type\":6}";
        open(com.if1001.shuixibao.feature.home.group.transmit.detail.GroupInformationTransmitDetailActivity.class, "entity", entity, "tag", "TalentFragment");
        assertTrue(shows("推荐这篇"));
        // An empty send is refused with a toast, and no comment is written.
        host.tap("emotion_send");
        assertEquals("评论不能为空！", Host.toast());
        assertTrue(server.records("comment").isEmpty());
        sleep(1100); // sending takes one tap a second
        host.type("edit_text", "写得好");
        host.tap("emotion_send");
        Map<String, Object> comment = server.records("comment").get(0);
        assertEquals(s(bid), s(comment.get("tid")));
        assertEquals("写得好", comment.get("content"));
        assertTrue(shows("写得好"));
        // tapLast takes the last tv_like on the screen, which belongs to the bottom bar, since
        // comment rows may carry the same id.
        tapLast("tv_like");
        assertEquals(s(bid), s(server.records("zanbrilliance").get(0).get("tid")));
        assertEquals("1", ((TextView) last("tv_like")).getText().toString());

        // Record 0 is the logged-in user, whose balance is set to 30 before the reward dialog
        // opens.
        server.records("user").get(0).put("integral", 30);
        tapLast("tv_reward");
        assertTrue(shows("您当前还剩30个"));
        RecyclerView chips = list(host.find("mRecyclerView"));
        int money = com.if1001.shuixibao.R.id.tv_money;
        // Chip 0 is 5 and chip 3 is 50. Chips the balance cannot cover are disabled, so with 30
        // the 5 chip is enabled and the 50 chip is not.
        assertTrue("5 is within the balance", chips.getChildAt(0).findViewById(money).isEnabled());
        assertTrue("50 is not", !chips.getChildAt(3).findViewById(money).isEnabled());
        chips.getChildAt(0).findViewById(money).performClick();
        host.tap("btn_commit");
        // The reward record holds the amount 5 and the giver's uid.
        Map<String, Object> reward = server.records("clockreward").get(0);
        assertEquals("5", s(reward.get("money")));
        assertEquals(s(uid), s(reward.get("uid")));
        sleep(1100);
        host.tap("tv_delete");
        assertTrue(shows("确认删除？"));
        host.tap("tv_dialog_positive");
        assertTrue(server.records("brilliance").isEmpty());
        assertTrue(host.top() == null);
    }

    @Test
    public void forumPostCommentTabsReadDarkOnLightAndSwitch() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        com.flyco.tablayout.CommonTabLayout tabs = (com.flyco.tablayout.CommonTabLayout) host.find("tab");
        // Title views 0 and 1 are the all-comments tab and the owner-only tab. The selected tab
        // uses the first colour and the other tab the second.
        TextView all = tabs.getTitleView(0), owners = tabs.getTitleView(1);
        assertEquals(0xFF333333, all.getCurrentTextColor());
        assertEquals(0xFF999999, owners.getCurrentTextColor());
        tabs.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tabs.getWidth(), tabs.getHeight()), true); // scrolled down to the comments
        // Tapping the owner-only label swaps the two colours.
        host.tapText("只看圈主");
        assertEquals(0xFF333333, owners.getCurrentTextColor());
        assertEquals(0xFF999999, all.getCurrentTextColor());
    }

    @Test
    public void eachForumPostListsItsOwnCommentsByName() {
        member(3);
        int p1 = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        int p2 = id(server.seed("forum", map("cid", cid, "title", "晚睡检讨", "content", "[]", "uid", owner, "nickname", "老王")));
        // Three comments are made: the owner's and the member's on p1, then the member's on p2.
        // The three arrays are read in step by index.
        int[] post = {p1, p1, p2}, who = {owner, uid, uid};
        String[] said = {"圈主说", "成员说", "另一帖"};
        for (int i = 0; i < 3; i++) { // the owner and the member each comment on a post through its 评论 bar
            PreferenceUtil.getInstance().put("uid", who[i]);
            // Each pass logs in as its commenter by rewriting both prefs before opening the post.
            PreferenceUtil.getInstance().put("token", who[i] == owner ? "tok2" : "tok1");
            open(ForumPostDetailActivity.class, "id", post[i], "cid", cid);
            host.tap("ll_comment");
            host.type("et_comment", said[i]);
            host.tap("m_tv_navigation_right_text");
        }
        // The last screen opened is p2's, so its list holds only the member's comment there and
        // the member's name.
        List<String> shown = texts(host.find("rv_comment"));
        assertTrue(shown.toString(), shown.contains("另一帖") && shown.contains("小林") && !shown.contains("圈主说") && !shown.contains("成员说"));
        open(ForumPostDetailActivity.class, "id", p1, "cid", cid);
        shown = texts(host.find("rv_comment"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("圈主说", "老王", "成员说", "小林")) && !shown.contains("另一帖"));
        // p1 was opened twice in the loop and once here, so it reads 3 views and 2 comments.
        assertEquals("3次浏览 | 2次评论", text("tv_view_num"));
        com.flyco.tablayout.CommonTabLayout tabs = (com.flyco.tablayout.CommonTabLayout) host.find("tab");
        tabs.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tabs.getWidth(), tabs.getHeight()), true); // scrolled down to the comments
        // The owner-only tab keeps the owner's comment and drops the member's.
        host.tapText("只看圈主");
        shown = texts(host.find("rv_comment"));
        assertTrue(shown.toString(), shown.contains("圈主说") && shown.contains("老王") && !shown.contains("成员说"));
    }

    // ---- a popup menu shows only what its caller offers, on a plain background ----

    @Test
    public void popupMenusShowOnlyTheirCallersEntriesOverAPlainBackground() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        // Each round waits out the throttle and checks that the popup lists the three sorts in the
        // same order whichever is chosen. It then picks one sort and expects the filter label to
        // show it.
        for (String order : new String[]{"最热", "倒序", "正序"}) {
            sleep(1100); // the popup opens once a second
            host.tap("tv_filter");
            assertEquals(Arrays.asList("正序", "倒序", "最热"), popup());
            host.tapText(order);
            assertEquals(order, text("tv_filter"));
        }
        // The member sees the owner's punch on the owner's person page, and its menu is expected
        // to offer only forward and report.
        server.seed("circleclock", map("uid", owner, "content", "周末爬山", "cid", cid, "circle_name", "早起打卡", "uname", "老王", "type", 0));
        open(com.if1001.shuixibao.feature.home.person.PersonActivity.class, "uid", owner);
        host.tap("iv_add_experience_report");
        assertEquals("another's punch", Arrays.asList("转发", "举报"), popup());
    }

    /** The entries that show in the popup menu, which lies on white. */
    private List<String> popup() {
        // The popup's entries share a parent with tv_transfer, which is taken as the menu. Its
        // background must be a ColorDrawable or the cast throws.
        ViewGroup menu = (ViewGroup) host.find("tv_transfer").getParent();
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) menu.getBackground()).getColor());
        List<String> shown = new ArrayList<>();
        // Only children that are shown count, so entries a caller hides are left out. Each child
        // is read as a TextView.
        for (int i = 0; i < menu.getChildCount(); i++) if (menu.getChildAt(i).isShown()) shown.add(((TextView) menu.getChildAt(i)).getText().toString());
        return shown;
    }

    // ---- a comment's replies, a theme's punches ----

    @Test
    public void eachCommentListsItsOwnRepliesByName() {
        member(3);
        int post = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        // The same two comment texts go on the post as threadcomment records and on the punch as
        // comment records of type 1.
        int punch = id(server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里")));
        for (String c : new String[]{"评甲", "评乙"}) {
            server.seed("threadcomment", map("cid", cid, "tid", post, "uid", owner, "uname", "老王", "content", c));
            server.seed("comment", map("cid", cid, "tid", punch, "type", 1, "uid", owner, "uname", "老王", "content", c));
        }
        // The punch's comment screen takes a hand-built JSON entity. Type 4097 and role 3 are
        // passed as they stand.
        String entity = "{\"id\":" + punch + ",\"cid\":" + cid + ",\"uid\":" + owner + ",\"content\":\"晨跑五公里\"}";
        Runnable[] screens = {() -> open(ForumPostDetailActivity.class, "id", post, "cid", cid),
                () -> open(com.if1001.shuixibao.feature.common.comment.CommonCommentActivity.class, "type", 4097, "role", 3, "entity", entity)};
        // In pass i, who[i] replies to the comment named to[i]: the owner and then the member
        // reply to the first comment, and the member replies to the second. The counts expected
        // are therefore 2 and 1.
        String[] lists = {"rv_comment", "rv_message"}, to = {"评甲", "评甲", "评乙"};
        int[] who = {owner, uid, uid};
        for (int s = 0; s < 2; s++) {
            for (int i = 0; i < 3; i++) { // 老王 then 小林 answer 评甲, 小林 评乙: the post's from each comment's reply page, the punch's in its list
                PreferenceUtil.getInstance().put("uid", who[i]);
                PreferenceUtil.getInstance().put("token", who[i] == owner ? "tok2" : "tok1");
                screens[s].run();
                // Each reply starts from the matching row's tv_comment, and rowOf finds that row
                // by the comment's exact text.
                host.tap(rowOf(lists[s], to[i]).findViewById(com.if1001.shuixibao.R.id.tv_comment));
                host.type("edit_text", "回复" + i);
                sleep(1100); // the punch's send button takes one tap a second
                host.tap("emotion_send");
            }
            screens[s].run();
            List<String> a = texts(rowOf(lists[s], "评甲")), b = texts(rowOf(lists[s], "评乙"));
            // Both rows name the member as a replier and show reply counts of 2 and 1.
            assertTrue(a + " " + b, a.containsAll(Arrays.asList("小林", "共2条回复 >")) && b.containsAll(Arrays.asList("小林", "共1条回复 >")));
            sleep(1100);
            host.tap(rowOf(lists[s], "评甲").findViewById(com.if1001.shuixibao.R.id.ll_reply));
            List<String> replies = texts(list(host.find("mRecyclerView")));
            // The first comment's reply page holds replies 0 and 1 with both names, but not reply
            // 2, which went to the other comment.
            assertTrue(replies.toString(), replies.containsAll(Arrays.asList("回复0", "老王", "回复1", "小林")) && !replies.contains("回复2"));
        }
    }

    @Test
    public void eachThemeListsOnlyItsOwnPunches() {
        member(3);
        String[] said = {"晨跑五公里", "夜跑三公里"};
        int[] theme = new int[2];
        for (int i = 0; i < 2; i++) {
            theme[i] = id(server.seed("theme", map("cid", cid, "title", "跑步" + i, "uid", owner, "content", "[]")));
            // Each theme gets one punch of its own.
            server.seed("circleclock", map("cid", cid, "tid", theme[i], "uid", owner, "uname", "老王", "content", said[i]));
        }
        for (int i = 0; i < 2; i++) {
            open(ThemeDetailActivity.class, "id", theme[i], "cid", cid, "mode", 0);
            // 1 - i picks the other theme's punch, which must not show.
            assertTrue(host.describe(), shows(said[i]) && !shows(said[1 - i]));
        }
    }

    // ---- likes that count, the comment order ----

    /** Whether this view shows the red heart: its image, or its text's drawable. */
    private boolean red(View v) {
        // A TextView gives its start compound drawable, and any other view is cast to ImageView. A
        // missing drawable throws NullPointerException on the next line.
        android.graphics.drawable.Drawable d = v instanceof TextView ? ((TextView) v).getCompoundDrawablesRelative()[0] : ((android.widget.ImageView) v).getDrawable();
        // Drawables loaded from the same resource share a ConstantState, so comparing states tells
        // whether the red heart resource is the one that is set.
        return d.getConstantState() == v.getContext().getDrawable(com.if1001.shuixibao.R.mipmap.icon_heart_red).getConstantState();
    }

    /** Opens the post as this user (uid or owner), as their login leaves the prefs. */
    private void openAs(int who, int fid) {
        // Only uid and owner are known here, so anyone who is not the owner gets the member's
        // token.
        PreferenceUtil.getInstance().put("uid", who);
        PreferenceUtil.getInstance().put("token", who == owner ? "tok2" : "tok1");
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
    }

    /** The like count of the post's first comment. */
    private TextView commentLike() {
        // The comment list has no header, so row 0 is the first comment. list lays the rows out
        // first.
        return list(host.find("rv_comment")).getChildAt(0).findViewById(com.if1001.shuixibao.R.id.tv_like);
    }

    @Test
    public void twoUsersLikeAPostAndACommentAndOneTakesItBack() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        server.seed("threadcomment", map("tid", fid, "cid", cid, "uid", owner, "uname", "老王", "content", "圈主说"));
        // Each user likes the post and its first comment once.
        for (int who : new int[]{uid, owner}) { // each likes the post and its comment
            openAs(who, fid);
            host.tap("ll_like");
            tapInRow("rv_comment", 0, "tv_like");
        }
        openAs(owner, fid);
        // Both likes count, giving 2, and the heart is red for the owner, who liked the post.
        assertEquals("2", text("tv_like"));
        assertTrue(red(host.find("iv_like")));
        assertEquals("2", commentLike().getText().toString());
        assertTrue(red(commentLike()));
        // The member taps both likes again to undo them. The page is then reopened so the counts
        // come fresh from the backend.
        openAs(uid, fid); // 小林 takes hers back
        host.tap("ll_like");
        tapInRow("rv_comment", 0, "tv_like");
        openAs(uid, fid);
        // One like remains on each, and the member's own view shows no red heart.
        assertEquals("1", text("tv_like"));
        assertTrue(!red(host.find("iv_like")));
        assertEquals("1", commentLike().getText().toString());
        assertTrue(!red(commentLike()));
    }

    @Test
    public void commentsReadInTimeOrderReversedOrMostLikedFirst() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "nickname", "老王")));
        List<String> said = Arrays.asList("第一", "第二", "第三");
        for (String c : said) server.seed("threadcomment", map("tid", fid, "cid", cid, "uid", owner, "uname", "老王", "content", c));
        openAs(uid, fid);
        // Row 1 is the second comment, and liking it makes it the most liked.
        tapInRow("rv_comment", 1, "tv_like"); // 第二 liked
        List<String> order = new ArrayList<>();
        for (String sort : new String[]{"正序", "倒序", "最热"}) {
            sleep(1100); // the sort menu opens once a second
            host.tap("tv_filter");
            host.tapText(sort);
            // Keeps only the three comment texts, in screen order, and joins them into one string
            // for each sort.
            List<String> shown = texts(host.find("rv_comment"));
            shown.retainAll(said);
            order.add(String.join("", shown));
        }
        // The three strings are time order, its reverse, and most liked first. For the last, 第二
        // leads with one like, followed by 第三 and then 第一, which both have zero likes.
        assertEquals(Arrays.asList("第一第二第三", "第三第二第一", "第二第三第一"), order);
    }

    // ---- rewards and views that the server counts; a post's 收藏 and 关注 marks ----

    private void reward(int chip) { // the amount at this place of the reward dialog (5, 10, 20, 50...), given
        // The chips are laid out by list, then the chosen chip's amount is clicked and confirmed.
        list(host.find("mRecyclerView")).getChildAt(chip).findViewById(com.if1001.shuixibao.R.id.tv_money).performClick();
        host.tap("btn_commit");
    }

    @Test
    public void rewardsMoveFoguoToTheAuthorAndAddUpOnTheItems() {
        member(3);
        // The logged-in user starts with a balance of 100.
        server.records("user").get(0).put("integral", 100);
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[]")));
        server.seed("circleclock", map("cid", cid, "tid", tid, "uid", owner, "uname", "老王", "content", "晨跑五公里"));
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner)));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        host.tap("ll_reward");
        // Chip 2 gives 20 on the post, leaving 80, which the punch's reward dialog then shows.
        reward(2);
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        // Row 1 is the punch under the list's header.
        tapInRow("rv_punch_list", 1, "tv_reward");
        assertTrue(shows("您当前还剩80个"));
        // Chip 0 gives 5 on the punch, so 25 is spent in all and 75 is left.
        reward(0);
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        // Each item shows the sum rewarded on it: 20 on the post and 5 on the punch.
        assertEquals("20", text("tv_reward"));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        assertEquals("5", ((TextView) list(host.find("rv_punch_list")).getChildAt(1).findViewById(com.if1001.shuixibao.R.id.tv_reward)).getText().toString());
        open(com.if1001.shuixibao.feature.MainActivity.class);
        host.tap("main_mine");
        // The mine tab and the ledger both show 75, with one entry for each of the two rewards
        // given.
        assertEquals("75", text("tv_fuguo_num"));
        host.tap("ll_foguo");
        assertEquals("75", text("tv_total"));
        assertEquals(2, texts(list(host.find("rv_list"))).stream().filter("打赏福果"::equals).count());
        // As the owner, the ledger shows the 25 received, in two entries.
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        open(com.if1001.shuixibao.feature.mine.fuguo.FuGuoActivity.class);
        assertEquals("25", text("tv_total"));
        assertEquals(2, texts(list(host.find("rv_list"))).stream().filter("获得打赏"::equals).count());
    }

    @Test
    public void eachOpeningOfAPostCountsAView() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner)));
        // The uid is derived from the token, so each opening is made as the matching user.
        for (String token : new String[]{"tok2", "tok1", "tok1"}) { // the owner once, the member twice
            PreferenceUtil.getInstance().put("uid", token.equals("tok2") ? owner : uid);
            PreferenceUtil.getInstance().put("token", token);
            open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        }
        // The count is of openings, not of distinct users, so it reads 3.
        assertEquals("3次浏览 | 0次评论", text("tv_view_num"));
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        // The group's forum list shows the same 3 views for the post.
        host.tapText("交流");
        host.tap("rb_forum");
        assertEquals("3", text("tv_view"));
    }

    @Test
    public void aPostKnowsItsCollectAndTheFollowOfItsAuthor() {
        member(3);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner)));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        sleep(1100); // the menu opens once a second
        host.tap("iv_right_two");
        menu("收藏");
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        sleep(1100);
        host.tap("iv_right_two");
        // After reopening, the menu is expected to offer report and no longer offer the collect
        // entry.
        assertTrue(shows("举报") && !shows("\"收藏\""));
        open(com.if1001.shuixibao.feature.mine.collection.MineCollectionActivity.class);
        host.tapText("帖子");
        List<View> tabs = new ArrayList<>();
        // The collection's pager may hold the lists of several pages. Across all of them, the
        // post's title must appear exactly once.
        collect(host.find("vp"), tabs);
        assertEquals(1, tabs.stream().flatMap(v -> texts(list(v)).stream()).filter("早起心得"::equals).count());
        open(com.if1001.shuixibao.feature.home.person.PersonActivity.class, "uid", owner);
        // Following the author from the person page makes the post's follow button read as
        // followed.
        host.tap("cv_focus");
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        assertEquals("已关注", text("tv_focus"));
    }

    // ---- a dialog that lies on a plain background ----

    @Test
    public void rewardDialogOverAPostReadsTitleBalanceAmountsThenConfirmOnWhite() {
        member(3);
        server.records("user").get(0).put("integral", 30);
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner)));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        host.tap("ll_reward");
        // Records the top y of each view in screen coordinates, in the order title, balance,
        // amounts, confirm.
        List<Integer> tops = new ArrayList<>();
        for (String id : new String[]{"tv_title", "tv_your", "mRecyclerView", "btn_commit"}) {
            int[] at = new int[2];
            host.find(id).getLocationOnScreen(at);
            tops.add(at[1]);
        }
        // The dialog is tv_title's parent, and it must lie on a white ColorDrawable.
        ViewGroup dialog = (ViewGroup) host.find("tv_title").getParent();
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) dialog.getBackground()).getColor());
        // Strictly increasing tops mean the four parts stack from top to bottom in that order.
        assertTrue(tops + "", text("tv_title").equals("福果") && text("tv_your").equals("您当前还剩30个")
                && tops.get(0) < tops.get(1) && tops.get(1) < tops.get(2) && tops.get(2) < tops.get(3));
    }

    // ---- a theme's punch count, marks and dates; the circle's count ----

    @Test
    public void twoMembersPunchAThemeAndItsCountsMarksAndDatesRead() {
        member(3);
        // The member reads the not-punched mark, punches, then reads the punched mark. The owner
        // then does the same and still starts unpunched, even though the member has punched.
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", owner, "theme_type", 1)));
        int tid = id(server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第一课", "uid", owner, "content", "[]")));
        for (int who : new int[]{uid, owner}) { // each reads 未打卡 in the theme list (the owner after 小林 punched), punches, then reads 已打卡
            PreferenceUtil.getInstance().put("uid", who);
            PreferenceUtil.getInstance().put("token", who == owner ? "tok2" : "tok1");
            for (String mark : new String[]{"未打卡", "已打卡"}) {
                open(ThemeListActivity.class, "id", cate, "uid", owner, "role", 3, "cid", cid, "type", 1, "isPunch", false);
                assertTrue(host.describe(), shows("第1节 | " + mark));
                // The punched mark is only read, so each user punches once.
                if (mark.equals("已打卡")) continue;
                open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
                host.tap("tv_punch");
                host.type("et_content", "打卡" + who);
                host.tap("ll_jump_publish");
            }
        }
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        RecyclerView rv = list(host.find("rv_punch_list"));
        // Two punchers give the count, and rows 1 and 2 under the header each show a relative
        // time.
        assertEquals("2人已打卡", text("tv_punch_number"));
        for (int i = 1; i <= 2; i++) // today's, not 1970-01-01
            assertTrue(((TextView) rv.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.tv_actual_at)).getText().toString().matches("刚刚|\\d+分钟前"));
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        // The circle's detail page counts the same two punches.
        assertEquals("2", text("tv_punch_count"));
    }

    // ---- 论坛管理's 公告 shows the announcement, 帖子 the posts ----

    @Test
    public void forumManagerShowsTheAnnouncementUnderItsTabAndThePostsUnderTheOther() {
        // The test acts as the owner. There is no member() call, since the owner's membership
        // comes from loggedIn.
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        server.seed("notice", map("cid", cid, "title", "群规", "content", "[{\"type\":\"1\",\"content\":\"每天打卡\"}]"));
        server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", uid, "is_review", 0));
        // The screen is opened through the router with the application context instead of open, so
        // the host settles before the first tap.
        com.if1001.shuixibao.utils.router.Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        host.tapText("论坛管理");
        // Under the announcement tab, the saved title, an edit entry and the announcement text
        // show. Neither the audit tab nor an empty notice shows.
        assertTrue(host.describe(), shows("\"群规\"") && shows("\"编辑\"") && shows("每天打卡") && !shows("tv_audit") && !shows("暂无数据"));
        host.tapText("帖子");
        // The posts page is the audit tab's grandparent, and its list lies below the tabs on
        // screen.
        View posts = (View) host.find("tv_audit").getParent().getParent();
        int[] tabs = new int[2], rows = new int[2];
        host.find("tv_audit").getLocationOnScreen(tabs);
        posts.findViewById(com.if1001.shuixibao.R.id.rv_list).getLocationOnScreen(rows);
        assertTrue(host.describe(), tabs[1] < rows[1] && shows("\"已发布\"") && !shows("每天打卡") && !shows("\"群规\""));
        // The audit tab lists the pending post with approve and reject entries.
        host.tap("tv_audit");
        assertTrue(host.describe(), shows("\"早起心得\"") && shows("\"通过\"") && shows("\"拒绝\""));
        // A second pending post is seeded after the list has loaded. A downward drag on the pages'
        // parent, at x 100 from y 50 to y 700, must then bring it in beside the first post.
        server.seed("forum", map("cid", cid, "title", "晚睡反思", "content", "[]", "uid", uid, "is_review", 0));
        for (int[] move : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 50}, {android.view.MotionEvent.ACTION_MOVE, 90}, {android.view.MotionEvent.ACTION_UP, 700}})
            ((View) posts.getParent()).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, move[0], 100, move[1], 0));
        host.settle();
        List<String> rowTexts = texts(list(posts.findViewById(com.if1001.shuixibao.R.id.rv_list)));
        assertTrue(rowTexts + "", rowTexts.contains("晚睡反思") && rowTexts.contains("早起心得"));
    }

    @Test
    public void forumManagerOffersNewWithoutAnAnnouncementAndEditOnceOneIsSaved() {
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        com.if1001.shuixibao.utils.router.Router.goAdminQuestionManage(RuntimeEnvironment.getApplication(), cid);
        host.settle();
        host.tapText("论坛管理");
        // With no announcement saved, the edit entry reads as new and the title view is hidden.
        assertTrue(host.describe(), text("tv_edit").equals("新建") && !host.find("tv_title").isShown());
        host.tap("tv_edit");
        assertEquals("发布公告", text("m_tv_navigation_title"));
        host.type("et_title", "群规");
        host.tap("iv_word");
        host.waitFor(400); // the new text block takes the focus after 300 ms
        host.type("tv_word", "每天打卡");
        // Saving returns to the manager, which then shows the title and text and offers edit.
        host.tap("m_tv_navigation_right_text");
        assertTrue(host.describe(), text("tv_title").equals("群规") && host.find("tv_title").isShown() && shows("每天打卡") && text("tv_edit").equals("编辑"));
    }

    // ---- the owner's 风采收录 puts a member's punch on the circle's 风采 ----

    @Test
    public void theOwnersStyleCollectPutsAMembersPunchOnTheCirclesStyleTab() {
        member(3);
        // Both punches are the member's. The newer one is the first row, which the owner's menu
        // acts on.
        server.seed("circleclock", map("cid", cid, "uid", uid, "uname", "小林", "nickname", "小林", "content", "夜跑三公里"));
        server.seed("circleclock", map("cid", cid, "uid", uid, "uname", "小林", "nickname", "小林", "content", "晨读一章")); // newer: the first row
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        // The owner's menu on the group detail collects the member's punch into the style tab.
        host.tap("iv_add_experience_report");
        menu("风采收录");
        host.tapText("风采");
        View style = (View) host.find("rg_filter").getParent(); // the 风采 page (全部)
        // Waits until the style page shows the collected punch. The older punch must not be there.
        host.until(() -> texts(style).contains("晨读一章"));
        assertTrue(texts(style) + "", texts(style).contains("小林") && !texts(style).contains("夜跑三公里"));
    }

    // ---- a theme's 打卡 by one outside its circle: the join request, with a picture ----

    @Test
    public void joiningFromAThemeWithAPictureSendsTheRequestWithIt() throws Exception {
        // The stored circle now requires examination and asks a question, so tapping punch opens a
        // join request form.
        server.records("circle").get(0).putAll(map("is_examine_join_circle", 1, "examine_msg", "为何想早起？"));
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[]")));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        host.tap("tv_punch");
        host.type("et_content", "想一起早起");
        // The photo is written after the form opens but before the gallery does.
        photo();
        host.tap("iv_picture");
        host.tap("tv_choose"); // 从相册选择
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        files.performItemClick(null, 0, 0);
        host.tap("button1");
        sleep(1100);
        host.tap("tv_submit");
        host.until(() -> server.records("circlemember").size() > 1); // the OSS upload runs on the SDK's own threads
        assertEquals("her request, beside the owner's membership", 2, server.records("circlemember").size());
        Map<String, Object> asked = server.records("circlemember").get(1);
        assertEquals(s(uid), s(asked.get("uid")));
        // The request record is expected to hold the uploaded picture's .jpg path somewhere in its
        // fields.
        assertTrue(String.valueOf(asked), String.valueOf(asked).contains(".jpg"));
    }

    // ---- the next level of a 闯关 category, and the theme made there ----

    @Test
    public void aNewThemeInALevelCategoryTakesTheNextLevel() throws Exception {
        member(1);
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "行书入门", "uid", uid, "theme_type", 2)));
        int other = id(server.seed("themecategory", map("cid", cid, "category_name", "楷书入门", "uid", uid, "theme_type", 2)));
        // This category gets two themes at levels 1 and 2, and another category gets one. The next
        // level is therefore 3, not 4.
        for (int i = 1; i <= 2; i++) server.seed("theme", map("cid", cid, "cate_id", cate, "title", "行书" + i, "uid", uid, "customs", i, "is_free", 0, "content", "[]"));
        server.seed("theme", map("cid", cid, "cate_id", other, "title", "楷书1", "uid", uid, "customs", 1, "is_free", 0, "content", "[]")); // another category's: not counted
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 2, "isPunch", false);
        host.tap("tv_add_notice");
        // For a levels category, the editor's date field shows the next level instead of a date.
        assertEquals("第3关", text("tv_date"));
        pickPhoto("fl_add_headImage");
        host.type("et_title", "行书3");
        host.tap("iv_word");
        host.waitFor(200); // the new text row takes the focus after 100 ms
        host.type("tv_word", "临兰亭序");
        sleep(1100); // publishing takes one tap a second
        host.tap("m_tv_navigation_right_text");
        // Three seeded themes plus the new one make 4.
        host.until(() -> server.records("theme").size() == 4);
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 2, "isPunch", false);
        // The new theme shows level 3 and unpunched.
        assertTrue(host.describe(), texts(rowOf("rv_list", "行书3")).contains("第3关 | 未打卡"));
    }

    // ---- a theme's 打卡 by one outside its circle: the join request, without a picture ----

    @Test
    public void joiningFromAThemeAsksToJoinTheThemesCircle() {
        server.records("circle").get(0).putAll(map("is_examine_join_circle", 1, "examine_msg", "为何想早起？"));
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[]")));
        assertTrue("the theme's id is not its circle's", tid != cid);
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        host.tap("tv_punch");
        host.type("et_content", "想一起早起");
        // No picture is picked, so submitting sends the request straight away.
        host.tap("tv_submit");
        host.until(() -> server.records("circlemember").size() > 1);
        Map<String, Object> asked = server.records("circlemember").get(1);
        assertEquals(s(uid), s(asked.get("uid")));
        assertEquals("the request names the theme's circle", s(cid), s(asked.get("cid")));
    }

    // ---- a second round of 调序 after a saved order and a delete ----

    @Test
    public void afterASavedOrderAndADeleteTheOrderButtonStillLeavesReordering() {
        member(1);
        int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", uid, "theme_type", 1)));
        server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第一课", "uid", uid));
        server.seed("theme", map("cid", cid, "cate_id", cate, "title", "第二课", "uid", uid));
        open(ThemeListActivity.class, "id", cate, "uid", uid, "role", 1, "cid", cid, "type", 1, "isPunch", false);
        // One down move and then a save, as in ownerReordersAndDeletesThemes.
        host.tap("m_tv_navigation_right_text");
        tapInRow("rv_list", 1, "iv_item_down");
        sleep(600); // the order button takes one tap in 500 ms
        host.tap("m_tv_navigation_right_text");
        assertEquals("[第二课, 第一课]", titles("rv_list").toString());
        tapInRow("rv_list", 1, "tv_delete");
        host.tap("tv_dialog_positive");
        assertEquals(1, server.records("theme").size());
        sleep(600);
        // The second round enters order mode, and with no move made the next tap only leaves it.
        host.tap("m_tv_navigation_right_text");
        assertEquals("保存", text("m_tv_navigation_right_text"));
        sleep(600);
        host.tap("m_tv_navigation_right_text");
        assertEquals("nothing moved this round, so it just leaves", "调序", text("m_tv_navigation_right_text"));
    }
}
