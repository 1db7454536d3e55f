/*
 * Drives the shared post screens end to end against the fake server that AppTest exposes as
 * server. Each test seeds rows, starts an activity through host with hand-built intent extras, and
 * acts on views found by resource-id name. It then checks both the records the server stored and
 * what the screen shows. loggedInMember seeds two users, a circle owned by the second and a
 * membership for the first, and writes the first user's uid and token into PreferenceUtil. Tests
 * switch identity by rewriting those two preferences before opening a screen. openComments reuses
 * the newest punch record, so repeated calls in one test land on the same post unless a newer one
 * is seeded.
 */
package com.if1001.shuixibao.feature.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.common.comment.send.SendMessageActivity;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The shared screens: discussing a post, writing a forum comment, the likes list. The
 * logged-in user is set as the login leaves it: prefs uid and token of a seeded user.
 */
public class CommonJobsTest extends AppTest {
    /**
     * uid is the logged-in member, owner is the circle's creator and the author of the punch
     * posts, and cid is the circle both belong to; all three are ids taken from rows seeded in
     * loggedInMember.
     */
    private int uid, owner, cid;

    @Before
    public void loggedInMember() {
        // id() turns a seeded row into its numeric key; the token seeded on this row is the same
        // string later written to prefs, which ties the session to this user.
        uid = id(server.seed("user", map("phone", "13800138000", "nickname", "小林", "token", "tok1")));
        owner = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "token", "tok2")));
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        // is_examine_join_circle 0 on the circle and is_examine 1 on the membership make the
        // logged-in user an already admitted member; urole 3 matches the role extra the
        // member-side tests pass to openComments, while the owner-side test passes 1.
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", owner, "is_examine_join_circle", 0)));
        server.seed("circlemember", map("cid", cid, "uid", uid, "urole", 3, "is_examine", 1, "uname", "小林"));
    }

    /**
     * Counts a RecyclerView's adapter items after forcing an exact 1080×4000 measure and layout,
     * so the list has a size and its first rows are bound as child views even if the window has
     * not laid it out; row() relies on this to fetch rows by position.
     */
    private int rows(String id) {
        RecyclerView rv = (RecyclerView) host.find(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getAdapter().getItemCount();
    }

    /** The newest punch record (one is made if none) as PunchFragment hands it over (CommonCommentActivity.start, type 4097). */
    private Activity openComments(int role) {
        // Taking the last record means a punch seeded later in a test becomes the one opened; with
        // none stored, a punch authored by the owner is seeded first.
        List<Map<String, Object>> punches = server.records("circleclock");
        int rid = punches.isEmpty() ? id(server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里")))
                : id(punches.get(punches.size() - 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCommentActivity.class);
        intent.putExtra("type", 4097);
        intent.putExtra("role", role);
        // The entity is the post as JSON with the same id, cid and author the server holds, so the
        // screen's requests refer to the stored record.
        intent.putExtra("entity", "{\"id\":" + rid + ",\"cid\":" + cid + ",\"uid\":" + owner + ",\"nickname\":\"老王\",\"content\":\"晨跑五公里\"}");
        return host.start(intent, -1);
    }

    /**
     * Seeds a fresh forum thread by the owner on every call and opens the comment editor for it as
     * a role 3 member; forbidden is passed straight through so forumCommentRules can open it muted
     * (1) or not (0), with allforbidden fixed at 0.
     */
    private Activity openSendMessage(int forbidden) {
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "uid", owner)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendMessageActivity.class);
        intent.putExtra("tid", fid);
        intent.putExtra("cid", cid);
        intent.putExtra("role", 3);
        intent.putExtra("forbidden", forbidden);
        intent.putExtra("allforbidden", 0);
        return host.start(intent, 7);
    }

    @Test
    public void commentOnAPunchPostAndSeeIt() {
        openComments(3);
        assertTrue(shows("晨跑五公里"));
        host.type("edit_text", "加油！");
        host.tap("emotion_send");
        List<Map<String, Object>> comments = server.records("comment");
        assertEquals(1, comments.size());
        assertEquals("加油！", comments.get(0).get("content"));
        assertEquals(1, rows("rv_message"));
        assertTrue(shows("加油！"));
    }

    @Test
    public void likeAPostFromItsComments() {
        openComments(3);
        host.tap("tv_like");
        assertEquals(1, server.records("circleclockzan").size());
        assertEquals("1", ((android.widget.TextView) host.find("tv_like")).getText().toString());
    }

    /**
     * Lays the list out through rows() first so the row at position is bound, then finds a child
     * of that row by id name resolved against the top activity's package; findViewByPosition gives
     * null for a row that is not laid out, which would fail here with a NullPointerException.
     */
    private View row(int position, String id) {
        rows("rv_message");
        RecyclerView rv = (RecyclerView) host.find("rv_message");
        return rv.getLayoutManager().findViewByPosition(position).findViewById(host.top().getResources().getIdentifier(id, "id", host.top().getPackageName()));
    }

    /** A finger's long press on a comment row (the screen opens its menu where the finger went down). */
    private void longPress(int position) {
        // The ACTION_DOWN at (100, 300) is sent to the activity before the long click, giving the
        // screen the finger position it places the menu at.
        host.top().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        View comment = row(position, "ll_container");
        // Guards against a hidden or zero-size row, on which a long click would test nothing a
        // finger could do.
        assertTrue("a finger can hold the comment", comment.isShown() && comment.getWidth() > 0 && comment.getHeight() > 0);
        comment.performLongClick();
        // Settling lets the menu appear before the caller looks up tv_ban or tv_delete.
        host.settle();
    }

    /**
     * Used wherever a test sends more than once or acts right after sending; one-off sends call
     * type and tap directly.
     */
    private void comment(String text) {
        host.type("edit_text", text);
        host.tap("emotion_send");
        host.waitFor(1100); // the screen takes taps less than a second apart as one
    }

    @Test
    public void replyToAComment() {
        openComments(3);
        comment("加油！");
        row(0, "tv_comment").performClick();
        host.settle();
        assertEquals("回复@小林", ((android.widget.TextView) host.find("edit_text")).getHint().toString());
        comment("谢谢");
        assertEquals(1, server.records("comment").size());
        List<Map<String, Object>> replies = server.records("replycomment");
        assertEquals(1, replies.size());
        assertEquals("谢谢", replies.get(0).get("content"));
    }

    @Test
    public void deleteMyOwnComment() {
        openComments(3);
        comment("加油！");
        longPress(0);
        assertEquals(View.GONE, host.find("tv_ban").getVisibility()); // on my own comment: delete only
        host.tap("tv_delete");
        host.tap("tv_commit");
        assertTrue(server.records("comment").isEmpty());
        assertEquals(0, rows("rv_message"));
    }

    @Test
    public void ownerBansACommenter() {
        openComments(3);
        comment("加油！");
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        openComments(1);
        longPress(0);
        host.tap("tv_ban");
        // replace(".0", "") lets the check pass whether the stored number prints as 1 or 1.0.
        assertEquals("1", String.valueOf(server.records("circlemember").get(0).get("is_forbidden")).replace(".0", ""));
        PreferenceUtil.getInstance().put("uid", uid); // the muted member may no longer comment
        PreferenceUtil.getInstance().put("token", "tok1");
        openComments(3);
        host.type("edit_text", "再来");
        host.tap("emotion_send");
        assertEquals(1, server.records("comment").size());
    }

    @Test
    public void rewardAPostWithFoguo() {
        // Gives the member 30 integral before opening, which the reward dialog must report as the
        // balance; the (long) cast makes this a Long equals, which matches only if the row stores
        // its id as a Long.
        server.records("user").stream().filter(u -> u.get("id").equals((long) uid)).findFirst().get().put("integral", 30);
        openComments(3);
        host.tap("tv_reward");
        assertTrue(shows("您当前还剩30个"));
        // The amount list lives in a dialog, so it is measured and laid out by hand as rows() does
        // before its first option's tv_money is clicked; the assertions below expect that option
        // to be 5.
        RecyclerView amounts = (RecyclerView) host.find("mRecyclerView");
        amounts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        amounts.layout(0, 0, 1080, 2000);
        amounts.getLayoutManager().findViewByPosition(0).findViewById(com.if1001.shuixibao.R.id.tv_money).performClick();
        host.tap("btn_commit");
        List<Map<String, Object>> rewards = server.records("clockreward");
        assertEquals(1, rewards.size());
        // The regex keeps a standalone 5 or 5.0 from the printed values of the reward row, so the
        // check does not depend on which field holds the amount: "[3, 5.0, 7]" yields "5", while a
        // row without a standalone 5 stays whole and fails.
        assertEquals("5", String.valueOf(rewards.get(0).values()).replaceAll(".*\\b(5)(\\.0)?\\b.*", "$1"));
        assertEquals("5", ((android.widget.TextView) host.find("tv_reward")).getText().toString());
    }

    @Test
    public void blankCommentIsRefused() {
        openComments(3);
        host.type("edit_text", "   ");
        host.tap("emotion_send");
        assertEquals("评论不能为空！", Host.toast());
        assertTrue(server.records("comment").isEmpty());
    }

    @Test
    public void writeAForumComment() {
        Activity screen = openSendMessage(0);
        assertTrue(shows("评论"));
        host.type("et_comment", "说得好");
        host.tap("m_tv_navigation_right_text");
        List<Map<String, Object>> comments = server.records("threadcomment");
        assertEquals(1, comments.size());
        assertEquals("说得好", comments.get(0).get("content"));
        assertTrue(screen.isFinishing() || screen.isDestroyed());
    }

    @Test
    public void writeAForumCommentWithAPicture() throws Exception {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, "run.jpg"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        openSendMessage(0);
        host.tap("iv_choose_image");
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        // Clicks the picker's first entry and confirms with button1, which must reveal the preview
        // frame fl_image.
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        assertEquals(View.VISIBLE, host.find("fl_image").getVisibility());
        host.type("et_comment", "今天的晨跑");
        host.tap("m_tv_navigation_right_text");
        host.until(() -> !server.records("threadcomment").isEmpty()); // the OSS upload runs on the SDK's own threads
        // The stored comment must carry the uploaded object key, which ends in .jpg, somewhere
        // among its printed fields.
        String key = String.valueOf(server.records("oss").get(0).get("key"));
        assertTrue(key.endsWith(".jpg"));
        assertEquals(1, server.records("threadcomment").size());
        assertTrue(String.valueOf(server.records("threadcomment").get(0)).contains(key));
    }

    @Test
    public void forumCommentRules() {
        openSendMessage(0);
        host.tap("m_tv_navigation_right_text");
        assertEquals("评论内容不能为空！", Host.toast());
        openSendMessage(1);
        host.type("et_comment", "说得好");
        host.tap("m_tv_navigation_right_text");
        assertTrue(shows("禁言"));
        assertTrue(server.records("threadcomment").isEmpty());
    }

    @Test
    public void seeWhoLikedAPost() {
        server.records("user").stream().filter(u -> u.get("id").equals((long) uid)).findFirst().get().put("self_desc", "早起的人");
        openComments(3);
        host.tap("tv_like");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoLikePersonActivity.class);
        intent.putExtra("type", 1); // the extras of DoLikePersonActivity.start, as CommonCommentActivity calls it
        intent.putExtra("id", id(server.records("circleclock").get(0)));
        intent.putExtra("cid", cid);
        host.start(intent, -1);
        assertTrue(shows("小林"));
        assertTrue(shows("早起的人"));
    }

    // ---- comments of one item ----

    @Test
    public void eachPunchAndTalentListsOnlyItsOwnComments() {
        // From the second pass on, a newer punch is seeded, which openComments picks as the last
        // record, so each pass comments on a different post and must see only its own comment.
        for (int i = 0; i < 2; i++) { // a comment on each of two punches, from its comment page
            if (i > 0) server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里"));
            openComments(3);
            comment("打卡评" + i);
            assertTrue(host.describe(), shows("打卡评" + i) && !shows("打卡评" + (1 - i)));
        }
        for (int i = 0; i < 2; i++) { // and on each of two talents, from its detail
            // Each talent is a new brilliance row opened through TalentDetailActivity with its
            // JSON entity; its screen must show its own comment and neither the other talent's nor
            // any punch comment.
            int bid = id(server.seed("brilliance", map("uid", owner, "content", "书法" + i, "type", 0, "uname", "老王")));
            open(com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity.class, "type", 8193,
                    "entity", "{\"id\":" + bid + ",\"uid\":" + owner + ",\"content\":\"书法" + i + "\"}");
            comment("才华评" + i);
            assertTrue(host.describe(), shows("才华评" + i) && !shows("才华评" + (1 - i)) && !shows("打卡评"));
        }
    }

    @Test
    public void aLikedPunchCommentKeepsItsCountOnReopening() {
        openComments(3);
        comment("加油！");
        row(0, "tv_like").performClick();
        host.settle();
        host.back();
        openComments(3);
        android.widget.TextView like = (android.widget.TextView) row(0, "tv_like");
        assertEquals("1", like.getText().toString());
    }

    // ---- the punch card's header, the rank poster, the 提示 dialog ----

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures draw as on a device
    public void thePunchCardsWhiteTimeAndDateReadWithoutAPosterPicture() {
        // Goes from the circle's detail screen into the punch editor and publishes a status, which
        // leaves the punch card with tv_time, tv_date and cl_content on screen.
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        host.tap("tv_status");
        host.type("et_content", "今天六点起床了");
        host.tap("ll_jump_publish");
        View time = host.find("tv_time"), date = host.find("tv_date"), shown = host.find("cl_content");
        // Draws cl_content into a bitmap so real pixel colours can be read.
        android.graphics.Bitmap card = android.graphics.Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        shown.draw(new android.graphics.Canvas(card));
        for (View words : new View[]{time, date}) { // the contrast of white on what lies beside the words: 4.5 or more reads
            // Samples the pixel 4 px left of each label at its vertical middle, takes its blue
            // byte as the grey level and turns it into relative luminance; grey 128 gives 128/255
            // ≈ 0.502, then (0.502 + 0.055) / 1.055 ≈ 0.528, raised to 2.4 ≈ 0.216.
            double l = Math.pow(((card.getPixel(words.getLeft() - 4, words.getTop() + words.getHeight() / 2) & 0xFF) / 255.0 + 0.055) / 1.055, 2.4);
            // White has luminance 1, so the contrast is 1.05 / (l + 0.05); grey 128 gives 1.05 /
            // 0.266 ≈ 3.9, which fails the 4.5 bound.
            assertTrue(words.getResources().getResourceEntryName(words.getId()) + " on grey " + l, 1.05 / (l + 0.05) >= 4.5);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures draw as on a device
    public void theRankPosterSavesItsRowsCircleKindAndTime() {
        // A punch by the logged-in member created now gives the rank one row; create_at is in
        // seconds.
        server.seed("circleclock", map("cid", cid, "uid", uid, "content", "晨跑", "create_at", System.currentTimeMillis() / 1000));
        open(com.if1001.shuixibao.feature.home.group.rank.PunchRankActivity.class, "cid", cid, "groupName", "早起打卡");
        host.tap("tv_create_poster");
        View content = host.find("ll_content");
        for (String part : new String[]{"rv_list", "tv_group_name", "tv_rank_cate", "tv_rank_time"}) {
            View v = host.find(part);
            while (v != content && v.getParent() instanceof View) v = (View) v.getParent();
            assertTrue(part + " inside ll_content", v == content);
        }
        // The poster must also read 打卡1天 and the circle name, and must end above the save button.
        assertTrue(host.describe(), findText(content, "打卡1天") != null && findText(content, "早起打卡") != null && content.getBottom() <= host.find("tv_save").getTop());
        host.tapText("保存");
        // Saving writes into saveImage under the app's external files directory, and the first
        // file there is decoded.
        java.io.File[] saved = new java.io.File(host.top().getExternalFilesDir(null), "saveImage").listFiles();
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        int dark = 0;
        // Counts pixels whose blue byte is below 128; more than 200 such pixels means the saved
        // picture holds drawn content rather than a blank fill.
        for (int x = 0; x < picture.getWidth(); x++)
            for (int y = 0; y < picture.getHeight(); y++) if ((picture.getPixel(x, y) & 0xFF) < 128) dark++;
        assertTrue("a blank picture: " + dark, dark > 200);
    }

    @Test
    public void aPaidThemeCategoryAsksForAnAccountAboveItsTwoButtons() {
        open(com.if1001.shuixibao.feature.home.group.theme.buidCategory.ThemeCategoryActivity.class, "cid", cid, "editType", 1);
        host.tap("rb_pay");
        host.tap("m_tv_navigation_right_text");
        View message = host.find("tv_content"), create = host.find("tv_confirm"), quit = host.find("tv_quit");
        assertEquals("您需要创建虚拟账号才能创建收费主题分类哦！ 立即创建 取消", ((android.widget.TextView) message).getText() + " " + ((android.widget.TextView) create).getText() + " " + ((android.widget.TextView) quit).getText());
        int[] m = new int[2], c = new int[2], q = new int[2];
        message.getLocationInWindow(m);
        create.getLocationInWindow(c);
        quit.getLocationInWindow(q);
        assertTrue("the message above, the buttons side by side", m[1] + message.getHeight() <= c[1] && c[1] == q[1] && c[0] + create.getWidth() <= q[0]);
    }

    // ---- 隐私权限's choices are kept for the user who made them ----

    @Test
    public void aPrivacyChoiceReadsAgainForItsUserOnly() {
        Class<?> privacy = com.if1001.shuixibao.feature.mine.setting.privacyRuler.PrivacyRulerActivity.class;
        open(privacy);
        host.tap("fl_talent");
        host.tapText("仅自己可见");
        host.back(); // the choice goes as the dialog closes
        // The second back leaves the privacy screen, so the next open starts fresh and reloads the
        // stored choice.
        host.back();
        open(privacy);
        assertEquals("仅自己可见", ((android.widget.TextView) host.find("tv_talent_status")).getText().toString());
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        open(privacy);
        assertEquals("所有人可见", ((android.widget.TextView) host.find("tv_talent_status")).getText().toString());
    }
}
