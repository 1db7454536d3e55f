/*
 * Drives the group (circle) pages through their real screens and checks the outcome in the records
 * the `server` holds: leaving and dissolving, live room, punch-ins with photo or audio, make-up
 * days, witness and showcase posts, questions, sub-groups, the shop, category browsing, reports,
 * reviews, forum pinning, day streaks, role tags and themes. Before each test, setup seeds a
 * logged-in user and a circle owned by a second user, then resets the click timer. Most tests add
 * the logged-in user with a role through `member`, open the group with `openGroup`, and switch
 * tabs through the `vp` ViewPager. Media flows call `photoInGallery` before `pickFirst`, because
 * the picker needs a file to list. Posting goes through `publish`, which waits out the
 * one-tap-a-second publish button.
 */
package com.if1001.shuixibao.feature.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/**
 * The group home page's more-menu (leave, dissolve), its live entry, and posting with media (photo
 * punch-in, witness). The logged-in user is set as the login leaves it: prefs uid and
 * token of a seeded user (the backend knows the caller by the token); storage/camera/audio
 * permissions granted as the user's yes to the prompts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device, decodeResource of a colour gives null (legacy mode throws)
public class GroupFeedJobsTest extends AppTest {
    /**
     * Ids of the logged-in user, the circle's owner and the circle. They are set again before
     * every test, so no test sees ids from another test.
     */
    private int uid, owner, cid;

    @Before
    public void loggedIn() {
        // The logged-in user. The token given here is the one written to the prefs below, and it
        // is how requests are tied to this user.
        uid = id(server.seed("user", map("phone", "13800138000", "nickname", "小林", "token", "tok1")));
        // A second user who owns the circle. Tests that act as the owner switch the prefs to this
        // id and its token.
        owner = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "token", "tok2")));
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        // A single circle, owned by `owner`. Tests that read `server.records("circle").get(0)`
        // depend on it being the only one seeded here.
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", owner, "circle_desc", "每天六点起床",
                "is_examine_join_circle", 0, "theme_type", 1)));
        // The owner's own member record with urole 1, the role the tests below read as 圈主. Pages
        // that look up the owner's role find this row.
        server.seed("circlemember", map("cid", cid, "uid", owner, "urole", 1, "is_examine", 1, "uname", "老王"));
        // Grants the runtime permissions up front, so the gallery, camera and microphone flows
        // below never stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Runs last in setup, after the prefs are written and before the test's first tap.
        RepeatClickUtils.initLastClickTime();
    }

    /**
     * Adds the logged-in user to the circle as an approved member (is_examine 1) with the given
     * urole. The tests use 2 where they expect 副圈主 and 3 for a plain member.
     */
    private void member(int role) {
        server.seed("circlemember", map("cid", cid, "uid", uid, "urole", role, "is_examine", 1, "uname", "小林"));
    }

    /**
     * Scans every circlemember record and returns true on the first one whose uid is `user` and
     * whose cid is this test's circle. It returns false when there are no records at all.
     */
    private boolean isMember(int user) {
        for (Map<String, Object> m : server.records("circlemember"))
            if (s(m.get("uid")).equals(s(user)) && s(m.get("cid")).equals(s(cid))) return true;
        return false;
    }

    /** With the extra GroupDetailActivity.start (IAppRouter.startGroupDetail) sets. */
    private GroupDetailActivity openGroup() {
        // The only extra is the circle id under "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("id", cid);
        host.start(intent, -1);
        // Checks the top page before the cast below, so a wrong page fails as an assertion instead
        // of as a ClassCastException.
        assertTrue(host.top() instanceof GroupDetailActivity);
        return (GroupDetailActivity) host.top();
    }

    /**
     * Measures at exactly 1080 by 4000 px and lays the view out, so the RecyclerView binds rows
     * into child views without being attached to a window. Only the rows that fit in 4000 px
     * become children.
     */
    private RecyclerView list(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RecyclerView) rv;
    }

    /** Taps iv_more, then the entry of the bottom menu (a popup window) with this label. */
    private void moreMenu(GroupDetailActivity group, String label) throws Exception {
        host.tap("iv_more");
        // Reads the activity's private `popupWindow` field by reflection, since the popup is not
        // part of the activity's view tree. Renaming that field makes this throw
        // NoSuchFieldException.
        java.lang.reflect.Field f = GroupDetailActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(group);
        assertTrue(popup.isShowing());
        // The menu list is laid out by hand so that `getChildCount` below counts its entries.
        RecyclerView rv = list(popup.getContentView().findViewById(R.id.rv_more_menu));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View item = rv.getChildAt(i);
            // Matches the whole label exactly against each entry's tv_name. It stops at the first
            // match, clicks it and lets the UI settle.
            if (label.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                item.performClick();
                host.settle();
                return;
            }
        }
        // Reached when no laid-out entry has the label, for example when the current role's menu
        // lacks that entry.
        throw new AssertionError("no menu entry " + label);
    }

    private static void sleep(long ms) {
        try {
            // Blocks the test thread for real wall-clock time. Waits measured by the app's clock,
            // such as the repeat-tap guards, pass only this way.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns the checked exception into an unchecked one, so callers such as the audio
            // source callback need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A photo in the shared Pictures folder, where the gallery finds it. */
    private static void photoInGallery() throws Exception {
        // The public Pictures directory of the emulated external storage. `mkdirs` creates it,
        // because it may not exist yet in a fresh test environment.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // An 8 by 8 ARGB bitmap is enough to be a decodable image. PNG is lossless, so the quality
        // argument of 100 has no effect.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // Always writes the same file name, so repeated calls in one test overwrite it and the
        // picker still lists one photo.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "sunrise.png"))) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** In the open picker: check the first file and confirm. */
    private void pickFirst() {
        // The picker's file list. The count check fails clearly when `photoInGallery` was not
        // called first.
        ListView files = (ListView) host.find("list");
        assertTrue(files.getAdapter().getCount() > 0);
        // Checks the first row (position 0). The view argument is null because nothing in the
        // click path here needs the row's view.
        files.performItemClick(null, 0, 0);
        // button1 is the id Android gives a dialog's positive button. Tapping it confirms the
        // choice and returns to the calling page.
        host.tap("button1");
    }

    // ---- leave a group, or dissolve it ----

    @Test
    public void memberLeavesTheGroup() throws Exception {
        // A plain member (urole 3), whose more menu offers 退出圈子.
        member(3);
        moreMenu(openGroup(), "退出圈子");
        assertTrue(shows("退出后将不再收到消息"));
        host.tap("tv_commit");
        // After the confirm, no circlemember record links this user to the circle, and the group
        // page has closed.
        assertFalse(isMember(uid));
        assertNotNull(Host.toast());
        assertFalse(host.top() instanceof GroupDetailActivity);
    }

    @Test
    public void ownerDissolvesTheGroupAndAMemberCannot() throws Exception {
        member(3);
        GroupDetailActivity group = openGroup();
        // Taps the more button directly instead of calling `moreMenu`, because this part checks
        // that an entry is absent.
        host.tap("iv_more");
        assertFalse("a member's menu has no dissolve", shows("解散圈子"));
        // Closes the member's page and settles before the user changes, so the page opened next
        // loads under the owner's credentials.
        group.finish();
        host.settle();
        // From here on the owner is the logged-in user.
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        moreMenu(openGroup(), "解散圈子");
        assertTrue(shows("确定解散本圈子么？"));
        host.tap("tv_commit");
        // Only one circle was seeded, so an empty table means that circle was deleted.
        assertTrue(server.records("circle").isEmpty());
        assertFalse(host.top() instanceof GroupDetailActivity);
    }

    // ---- the group's live room ----

    @Test
    public void enterTheLiveRoom() {
        member(3);
        openGroup();
        host.tap("llEnterLiveRoom");
        // Compared by its binary class name: the `$` marks Player as a nested class of
        // LiveActivities.
        assertEquals("com.if1001.shuixibao.live.LiveActivities$Player", host.top().getClass().getName());
        // The player page must show the seeded media file name.
        assertTrue(shows("qiniu.mp4"));
    }

    // ---- a punch-in with a photo ----

    @Test
    public void punchInWithAPhotoFromTheGallery() throws Exception {
        photoInGallery();
        member(3);
        openGroup();
        // tv_status on the group page opens the punch page.
        host.tap("tv_status");
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
        host.tap("iv_image");
        host.tap("tv_choose");
        assertEquals("MatisseActivity", host.top().getClass().getSimpleName());
        pickFirst();
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
        assertEquals(1, list(host.find("rv_images")).getAdapter().getItemCount());
        // Once a photo is chosen, the video button is hidden.
        assertEquals("one kind of media at a time", View.GONE, host.find("iv_video").getVisibility());
        publish("日出");
        List<Map<String, Object>> clocks = server.records("circleclock");
        assertEquals(1, clocks.size());
        assertEquals("日出", clocks.get(0).get("content"));
        // The url stored in the record must point into the upload path, which shows the photo was
        // uploaded before the punch was sent.
        assertTrue("the photo's uploaded url", String.valueOf(clocks.get(0).get("image_file_url")).startsWith("upload/"));
        // The assertion message is the top page's string form, so a failure shows which page is
        // open instead.
        assertTrue(String.valueOf(host.top()), host.top() instanceof GroupDetailActivity);
    }

    @Test
    public void punchInWithARecordedAudio() {
        // the microphone: silence, delivered at its 44.1 kHz pace
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buf, int offset, int n, boolean blocking) {
                // Blocks for as long as n samples take at 44.1 kHz. For example, n = 4410 blocks
                // 4410 × 1000 / 44100 = 100 ms. Integer division makes reads under 45 samples
                // return at once.
                sleep(n * 1000L / 44100);
                return n;
            }
        });
        member(3);
        openGroup();
        host.tap("tv_status");
        host.tap("iv_sound");
        // Tapping the sound icon shows the 录音 choice, and tv_camera starts the recording.
        assertTrue(shows("录音"));
        host.tap("tv_camera");
        assertEquals("录音开始", Host.toast());
        assertEquals(View.VISIBLE, host.find("rl_record").getVisibility());
        // While audio is being recorded the video button is hidden as well.
        assertEquals("one kind of media at a time", View.GONE, host.find("iv_video").getVisibility());
        // Lets more than a second of silence be recorded before publishing is attempted and the
        // recording is completed.
        sleep(1100);
        host.tap("ll_jump_publish");
        assertEquals("a running recording blocks publishing", "请先完成本次录音", Host.toast());
        // Completing the recording switches the panel from the recorder to the player
        // (rl_play_record).
        host.tap("tv_complete");
        host.settle();
        assertEquals(View.VISIBLE, host.find("rl_play_record").getVisibility());
        publish("晨读");
        List<Map<String, Object>> clocks = server.records("circleclock");
        assertEquals(1, clocks.size());
        assertEquals("晨读", clocks.get(0).get("content"));
        String audio = String.valueOf(clocks.get(0).get("audio_file_url"));
        assertTrue(audio, audio.endsWith(".mp3"));
        boolean stored = false;
        // Scans every stored object, and the flag stays true once any key is the tail of the audio
        // url.
        for (Map<String, Object> o : server.records("oss")) stored |= audio.endsWith(String.valueOf(o.get("key")));
        assertTrue("the recording reached storage", stored);
        assertTrue(host.top() instanceof GroupDetailActivity);
    }

    // ---- make up a missed day from the calendar ----

    @Test
    public void makeUpAMissedDayFromTheCalendar() {
        member(3);
        // Turns on make-up days for the only seeded circle, by changing its record in place.
        server.records("circle").get(0).put("is_patch_clock", 1);
        // Gives the user two make-up days, which the page reads back as 你还有2次补卡的机会.
        server.seed("clockcalendar", map("cid", cid, "uid", uid, "patch_card_num", 2));
        // the extras the group page's calendar entry sets
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.calendar.PunchCalendarActivity.class);
        intent.putExtra("id", cid);
        intent.putExtra("uid", uid);
        host.start(intent, -1);
        java.util.Calendar past = java.util.Calendar.getInstance();
        // Moves one day back, except on the first of the month, where it moves one day forward, so
        // the chosen day always stays in the current month. On the 5th it picks the 4th; on the
        // 1st it picks the 2nd.
        past.add(java.util.Calendar.DAY_OF_MONTH, past.get(java.util.Calendar.DAY_OF_MONTH) > 1 ? -1 : 1);
        ((com.haibin.calendarview.CalendarView) host.find("date_picker")).scrollToCalendar(past.get(java.util.Calendar.YEAR),
                past.get(java.util.Calendar.MONTH) + 1, past.get(java.util.Calendar.DAY_OF_MONTH));
        host.settle();
        assertTrue(shows("你还有2次补卡的机会"));
        assertEquals("去补卡", ((TextView) host.find("btn_card")).getText().toString());
        host.tap("btn_card");
        List<Map<String, Object>> made = server.records("supplyclock");
        assertEquals(1, made.size());
        // Expects year-month-day with no zero padding. Month 3 and day 5 are expected as "-3-5",
        // not "-03-05".
        assertEquals(past.get(java.util.Calendar.YEAR) + "-" + (past.get(java.util.Calendar.MONTH) + 1) + "-" + past.get(java.util.Calendar.DAY_OF_MONTH),
                made.get(0).get("supply_at"));
    }

    // ---- publish a witness post ----

    @Test
    public void publishAWitnessPost() {
        // urole 2, a role that the witness tab offers 发布见证 to.
        member(2);
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        host.settle();
        host.tap("tv_status");
        assertEquals("WitnessActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("发布见证"));
        publish("坚持一百天");
        List<Map<String, Object>> posts = server.records("circleadvantage");
        assertEquals(1, posts.size());
        assertEquals("坚持一百天", posts.get(0).get("content"));
        assertTrue(host.top() instanceof GroupDetailActivity);
        // Back on the group page, the showcase tab has reloaded and lists the new post.
        assertTrue("the showcase tab lists it", shows("坚持一百天"));
    }

    // ---- the showcase feed ----

    @Test
    public void showcaseFeedListsPosts() {
        member(3);
        // A showcase post written by the owner, seeded before the page opens so the first load
        // includes it.
        server.seed("circleadvantage", map("cid", cid, "uid", owner, "nickname", "老王", "content", "百日见证", "zan_num", 0));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        // Waits until the tab's list has loaded. The assertion on the next line then fails with a
        // clear message if it never does.
        host.until(() -> shows("百日见证"));
        assertTrue(shows("百日见证"));
        // For a plain member (urole 3), the publish button of this tab is hidden.
        assertEquals("a member doesn't publish here", View.GONE, host.find("tv_status").getVisibility());
    }

    @Test
    public void playAShowcaseVideoAndOpenItsComments() {
        member(3);
        // Built locally so it matches the seeded record: same id, circle, author and text. It is
        // handed over in the "datas" list, as the showcase row does.
        com.if1001.shuixibao.entity.RecordEntity post = new com.if1001.shuixibao.entity.RecordEntity();
        post.setId(id(server.seed("circleadvantage", map("cid", cid, "uid", owner, "content", "百日见证", "video_file_url", "upload/a.mp4"))));
        post.setCid(cid);
        post.setUid(owner);
        post.setContent("百日见证");
        // the extras WitnessFragment's row tap gives StyleVideoPlayActivity.startActivityForResult
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.detail.fragment.style.video.StyleVideoPlayActivity.class)
                .putExtra("cid", cid).putExtra("role", 3).putExtra("page", 1).putExtra("position", 0)
                .putParcelableArrayListExtra("datas", new java.util.ArrayList<>(java.util.Collections.singletonList(post))), 1);
        // Started with request code 1, i.e. for a result, as the showcase row starts it.
        assertEquals("StyleVideoPlayActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("百日见证"));
        host.tap("img_user_comment");
        // With no comments seeded, the panel's header reads 0条评论.
        assertTrue("the comments panel", shows("0条评论"));
    }

    // ---- ask the group a question ----

    @Test
    public void askTheGroupAQuestion() {
        member(3);
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(3);
        host.settle();
        host.tap("tv_status");
        // Submitting with an empty question shows a toast and sends nothing. The server check
        // below then finds exactly one question.
        host.tap("tv_submit");
        assertEquals("问题不能为空！", Host.toast());
        host.type("et_question", "几点起床最好？");
        host.tap("tv_submit");
        List<Map<String, Object>> asked = server.records("question");
        assertEquals(1, asked.size());
        assertEquals("几点起床最好？", asked.get(0).get("question"));
        // Both sides go through `s`, so the cid matches whether the record stores it as a number
        // or as text.
        assertEquals(s(cid), s(asked.get(0).get("cid")));
    }

    @Test
    public void searchLikeCollectAnAnswerAndCommentOnIt() {
        member(3);
        // `seed` returns the stored record map, which is changed in place on the next line.
        Map<String, Object> a = server.seed("question", map("cid", cid, "uid", owner, "nickname", "老王", "question", "几点起床最好？", "content", "六点最好", "count_like", 0));
        // Gives this answer an aid equal to its own id.
        a.put("aid", a.get("id"));
        server.seed("question", map("cid", cid, "uid", owner, "nickname", "老王", "question", "晚饭吃什么？", "content", "少吃", "count_like", 0));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(3);
        host.settle();
        assertTrue(shows("少吃"));
        // Typing in et_search filters the list, so only the matching question's row stays.
        host.type("et_search", "起床");
        assertTrue(shows("六点最好"));
        assertFalse("the search narrows the list", shows("少吃"));
        // After the search only one row is shown, so each tap below acts on that answer.
        host.tap("ll_like");
        assertEquals(1, server.records("answerlike").size());
        host.tap("ll_collection");
        assertEquals(1, server.records("collect").size());
        // Opening the comments leads to the answer's detail page, where the comment is typed and
        // sent.
        host.tap("ll_message");
        assertEquals("CommentDetailActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("六点最好"));
        host.type("edit_text", "赞同");
        host.tap("emotion_send");
        assertEquals("赞同", server.records("comment").get(0).get("content"));
    }

    // ---- the group's sub-groups ----

    @Test
    public void subGroupsListAndCreate() {
        member(2); // owners and vice-owners are offered 创建
        server.seed("single", map("cid", cid, "group_name", "晨跑小队", "join_num", 3, "group_join_type", 1, "uid", owner));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        assertTrue(shows("晨跑小队"));
        // The seeded group_join_type 1 is shown as 公开.
        assertTrue(shows("公开"));
        host.tap("tv_status");
        // Checked by name in `host.started` instead of the top page, so only the start request
        // itself is asserted.
        assertTrue("creating one starts with picking members",
                host.started.contains("com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity"));
    }

    // ---- the group shop ----

    @Test
    public void groupShopListsProductsAndOpensOne() {
        member(3);
        server.seed("circlegoods", map("cid", cid, "goods_name", "早起闹钟", "price", "39", "uid", owner, "goods_link", "https://shop.example/clock"));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(4);
        host.settle();
        assertTrue(shows("早起闹钟"));
        // The price is shown with the currency sign, a space, and the stored price text.
        assertTrue(shows("¥ 39"));
        host.tap("mCardView");
        assertEquals("ShopProductDetailActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("早起闹钟"));
        host.tap("tv_buy");
        assertEquals("ShopProductWebViewActivity", host.top().getClass().getSimpleName());
        // The buy page receives the product's stored link unchanged, in the "url" extra.
        assertEquals("https://shop.example/clock", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void ownerEditsThenDeletesAProduct() {
        // The image root is set before any page loads, so the banner path upload/clock.png can be
        // resolved against it.
        PreferenceUtil.getInstance().putString("image_url", "https://img.example/"); // the image root MainActivity stores from the config
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        // Price and stock are seeded as text, the same form the edit form reads back.
        server.seed("circlegoods", map("cid", cid, "goods_name", "早起闹钟", "goods_desc", "响铃三次", "price", "39", "store", "10",
                "uid", owner, "goods_banner", "upload/clock.png", "goods_link", "https://shop.example/clock"));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(4);
        host.settle();
        host.tap("mCardView");
        // The edit and delete bar is shown only because the logged-in user is the product's owner.
        assertEquals("the owner's bar", View.VISIBLE, host.find("ll_edit").getVisibility());
        host.tap("ll_edit");
        assertEquals("ShopProductAddActivity", host.top().getClass().getSimpleName());
        assertEquals("早起闹钟", ((TextView) host.find("edt_shop_title")).getText().toString());
        host.type("edt_shop_title", "静音闹钟");
        // The right-hand text of the navigation bar saves the edit and returns to the product's
        // detail page.
        host.tap("m_tv_navigation_right_text");
        assertEquals("静音闹钟", server.records("circlegoods").get(0).get("goods_name"));
        assertEquals("ShopProductDetailActivity", host.top().getClass().getSimpleName());
        host.tap("ll_delete");
        assertTrue(shows("删除此商品吗？"));
        // Confirming the dialog deletes the product. The only seeded product is gone, and the app
        // returns to the group page.
        host.tap("btnSure");
        assertTrue(server.records("circlegoods").isEmpty());
        assertTrue(host.top() instanceof GroupDetailActivity);
    }

    @Test
    public void ownerAddsAProductFromTheShopTab() throws Exception {
        photoInGallery();
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(4);
        host.settle();
        // For the owner, the shop tab's button reads 发布.
        assertEquals("发布", ((TextView) host.find("tv_status")).getText().toString());
        host.tap("tv_status");
        assertEquals("ShopProductAddActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("添加商品"));
        host.type("edt_shop_title", "静音闹钟");
        host.type("edt_shop_describe", "震动叫醒");
        // tv_add_btn opens the photo choice and tv_choose opens the picker, which `pickFirst`
        // completes.
        host.tap("tv_add_btn");
        host.tap("tv_choose");
        pickFirst();
        assertEquals("ShopProductAddActivity", host.top().getClass().getSimpleName());
        // One picture is listed after the crop step.
        assertEquals("the cropped photo", 1, list(host.find("mRecyclerView")).getAdapter().getItemCount());
        host.type("edt_shop_link", "https://shop.example/quiet");
        host.type("edt_shop_price", "49.9");
        host.type("edt_shop_store", "5");
        host.tap("m_tv_navigation_right_text");
        List<Map<String, Object>> goods = server.records("circlegoods");
        assertEquals(1, goods.size());
        Map<String, Object> g = goods.get(0);
        assertEquals(s(cid), s(g.get("cid")));
        assertEquals("静音闹钟", g.get("goods_name"));
        assertEquals("https://shop.example/quiet", g.get("goods_link"));
        // Compared through `s`, so a stored number and the typed text "49.9" give the same result.
        assertEquals("49.9", s(g.get("price")));
        boolean stored = false;
        // The banner path must end with the key of some stored object, which shows the photo was
        // uploaded before the product was saved.
        for (Map<String, Object> o : server.records("oss")) stored |= String.valueOf(g.get("goods_banner")).endsWith(String.valueOf(o.get("key")));
        assertTrue("the photo reached storage: " + g.get("goods_banner"), stored);
        // The save shows the server's reply as a toast.
        assertNotNull("the server's answer", Host.toast());
        assertTrue(host.top() instanceof GroupDetailActivity);
    }

    // ---- groups by category ----

    @Test
    public void findGroupsByCategoryAndOpenOne() {
        // Puts the seeded circle under category 1, which matches neither child category below, so
        // it must not appear in either tab.
        server.records("circle").get(0).put("cate_id", 1);
        server.seed("circle", map("circle_name", "晨跑俱乐部", "uid", owner, "cate_id", 7, "is_examine_join_circle", 0));
        server.seed("circle", map("circle_name", "读书会", "uid", owner, "cate_id", 8, "is_examine_join_circle", 0));
        // the extras CategoryActivity.startForResult sets: the parent's title and its child categories
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.category.CategoryActivity.class);
        intent.putExtra("title", "运动");
        // The child categories are passed as JSON text, one object per tab with its id and name.
        intent.putExtra("cateList", "[{\"id\":7,\"category_name\":\"跑步\"},{\"id\":8,\"category_name\":\"阅读\"}]");
        intent.putExtra("position", 0);
        host.start(intent, 1);
        assertTrue(shows("跑步"));
        assertTrue(shows("阅读"));
        // The pager's first child holds the list for the tab at position 0 (id 7).
        View page = ((ViewPager) host.find("vp")).getChildAt(0);
        RecyclerView rv = list(page.findViewById(R.id.rv_list));
        // Only the circle with cate_id 7 belongs to the first tab.
        assertEquals("only the first tab's category", 1, rv.getAdapter().getItemCount());
        assertEquals("晨跑俱乐部", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rv.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof GroupDetailActivity);
        // Waits for the detail page to load the tapped circle, not the one seeded in setup.
        host.until(() -> shows("晨跑俱乐部"));
        assertEquals("晨跑俱乐部", ((TextView) host.find("tv_group_name")).getText().toString());
    }

    @Test
    public void reportAUserWithAReasonAndAPhoto() throws Exception {
        photoInGallery();
        // The report page is opened about the owner, who is passed as the "uid" extra.
        open(com.if1001.shuixibao.feature.home.group.report.ReportActivity.class, "uid", owner);
        ((View) findText(host.find("tags"), "垃圾广告").getParent()).performClick(); // the chip of that reason
        host.type("et_content", "发广告");
        host.tap("fl_add_image");
        pickFirst();
        assertEquals("the photo", 1, list(host.find("rv_images")).getAdapter().getItemCount());
        host.tap("tv_report");
        // Polls for up to 10 seconds until the report record appears. If it never does, `get(0)`
        // on the next line fails with IndexOutOfBoundsException.
        for (long end = System.currentTimeMillis() + 10_000; server.records("accusation").isEmpty() && System.currentTimeMillis() < end; )
            host.settle(); // the OSS upload runs on the SDK's threads
        Map<String, Object> r = server.records("accusation").get(0);
        assertEquals(s(owner), s(r.get("accusation_uid")));
        assertEquals("发广告", r.get("accusation_content"));
        // The picked photo was saved as a PNG, so the uploaded image url ends in .png.
        assertTrue(String.valueOf(r.get("image_url")), String.valueOf(r.get("image_url")).endsWith(".png"));
        // The report page finishes after sending, which leaves no activity on the stack.
        assertTrue("sent and closed", host.top() == null);
    }

    // ---- a rated review of a punch record ----

    @Test
    public void ownerWritesARatedReviewOfAPunch() {
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        member(3);
        // A punch by the logged-in member, which the owner then reviews. Its id must come back as
        // the review's tid.
        int clock = id(server.seed("circleclock", map("cid", cid, "uid", uid, "uname", "小林", "nickname", "小林", "content", "晨跑五公里")));
        openGroup();
        host.tap("tv_comment");
        assertEquals("CommonCommentActivity", host.top().getClass().getSimpleName());
        // tv_review is shown once the page has loaded the viewer's role, so the test waits for it
        // before asserting.
        host.until(() -> host.find("tv_review").getVisibility() == View.VISIBLE);
        assertEquals("the owner may review", View.VISIBLE, host.find("tv_review").getVisibility());
        host.tap("tv_review");
        assertEquals("ReviewActivity", host.top().getClass().getSimpleName());
        assertTrue(shows("小林的打卡日记"));
        assertTrue(shows("晨跑五公里"));
        ((android.widget.RatingBar) host.find("rating")).setRating(4f);
        assertTrue(shows("8分"));
        host.type("et_content", "坚持得很好");
        // The publish button accepts one tap a second.
        sleep(1100);
        host.tap("m_tv_navigation_right_text");
        List<Map<String, Object>> reviews = server.records("comment");
        assertEquals(1, reviews.size());
        assertEquals("坚持得很好", reviews.get(0).get("content"));
        assertEquals("8", s(reviews.get(0).get("score")));
        // The review is attached to the punched record through tid.
        assertEquals(s(clock), s(reviews.get(0).get("tid")));
        assertEquals("CommonCommentActivity", host.top().getClass().getSimpleName());
        host.until(() -> shows("坚持得很好"));
        assertTrue("the review shows under the record", shows("坚持得很好"));
    }

    // ---- 置顶 ----

    /** The group's 论坛 rows, top to bottom: each title, with 置顶 when its mark shows. */
    private String forumRows() {
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(3);
        host.settle();
        host.tap("rb_forum");
        // The forum list is found by its adapter type, since its view id is not used here.
        RecyclerView rv = (RecyclerView) forumList(host.top().getWindow().getDecorView());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title are skipped. `isShown` also takes the visibility of the
            // row's parents into account.
            if (title != null) rows.append(title.getText()).append(rv.getChildAt(i).findViewById(R.id.tv_top).isShown() ? "置顶 " : " ");
        }
        // `trim` removes the separator left after the last row.
        return rows.toString().trim();
    }

    private static View forumList(View v) {
        // Depth-first search that returns the first RecyclerView, in child order, whose adapter is
        // a ForumAdapter. It returns null when none is found.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.if1001.shuixibao.feature.adapter.ForumAdapter) return v;
        // The instanceof check in the loop condition ends the loop at once for leaf views, which
        // have no children.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = forumList(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void ownerTopsTheSecondForumPostWhichThenListsFirstMarked() {
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        // Seeded first, but it lists second, because the page lists newer posts first.
        int second = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[]", "uid", owner, "uname", "老王")));
        server.seed("forum", map("cid", cid, "title", "晚睡检讨", "content", "[]", "uid", owner, "uname", "老王"));
        assertEquals("晚睡检讨 早起心得", forumRows());
        open(ForumPostDetailActivity.class, "id", second, "cid", cid);
        // Waits more than a second, because the page's menu opens only once a second.
        sleep(1100); // the menu opens once a second
        host.tap("iv_right_two");
        // Pinning moves this post above the newer one and shows its mark.
        host.tapText("置顶");
        assertEquals("早起心得置顶 晚睡检讨", forumRows());
        open(ForumPostDetailActivity.class, "id", second, "cid", cid);
        sleep(1100);
        host.tap("iv_right_two");
        // For a pinned post the menu offers 取消置顶. Choosing it removes the mark and restores the
        // order.
        host.tapText("取消置顶"); // the menu offers it for a top post: the mark goes
        assertEquals("晚睡检讨 早起心得", forumRows());
    }

    // ---- 已坚持N天, the days its author punched in the circle up to each punch ----

    @Test
    public void eachPunchReadsTheDaysItsAuthorPunchedThereUpToIt() {
        member(3);
        // Epoch seconds for one day before now, the unit create_at is stored in.
        long yesterday = System.currentTimeMillis() / 1000 - 86400;
        server.seed("circleclock", map("cid", cid, "uid", uid, "uname", "小林", "content", "昨天的晨跑", "create_at", yesterday));
        openGroup();
        host.tap("tv_status");
        publish("今天的晨跑");
        host.tap("iv_hide"); // the punch card
        // The time of day formatted with the app's own formatter, so the expected label matches
        // whatever pattern it uses.
        String at = com.if1001.shuixibao.utils.DateUtils.hour_minutes.format(new java.util.Date(yesterday * 1000));
        // Today's punch counts two days, yesterday's and its own. Yesterday's punch counts one.
        // `host.describe()` is the failure message.
        assertTrue(host.describe(), shows("\"刚刚 | 已坚持2天\"") && shows("\"昨天 " + at + " | 已坚持1天\""));
        open(com.if1001.shuixibao.feature.home.person.PersonActivity.class, "uid", uid); // her 打卡 tab
        RecyclerView rows = list(host.find("rv_list"));
        // The profile's punch tab lists the newest first, so row 0 must read 2 days and row 1 must
        // read 1 day.
        for (int i = 0; i < 2; i++) {
            assertNotNull(host.describe(), findText(rows.getChildAt(i), i == 0 ? "今天的晨跑" : "昨天的晨跑"));
            assertEquals("已坚持" + (2 - i) + "天", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_record_time_keep)).getText().toString());
        }
    }

    // ---- the role's word reads on its tag (4.5:1), and 圈主's tag is not 副圈主's ----

    @Test
    public void aThemeCategorysHeaderReadsItsMakersRoleOnItsTag() {
        member(2);
        // The tag colour for each role, kept so the two can be compared after the loop.
        int[] tag = new int[2];
        for (int role = 1; role <= 2; role++) {
            // Role 1's category is made by the owner and role 2's by the logged-in user, whom
            // `member(2)` made a 副圈主.
            int maker = role == 1 ? owner : uid;
            int cate = id(server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", maker, "urole", role, "theme_type", 1)));
            // The viewer's role extra is 2 in both rounds. Only the maker's role changes.
            open(com.if1001.shuixibao.feature.home.group.theme.list.ThemeListActivity.class, "id", cate, "uid", maker, "role", 2, "cid", cid, "type", 1, "isPunch", false);
            TextView word = (TextView) host.find("tv_role");
            assertEquals(role == 1 ? "圈主" : "副圈主", word.getText().toString());
            // The tag's fill is a GradientDrawable, and its colour is read from the default state
            // of its colour list.
            tag[role - 1] = ((android.graphics.drawable.GradientDrawable) word.getBackground()).getColor().getDefaultColor();
            double a = luminance(word.getCurrentTextColor()), b = luminance(tag[role - 1]);
            // WCAG contrast ratio: the lighter luminance plus 0.05, over the darker plus 0.05. For
            // example, grey 0x808080 (luminance about 0.216) on white gives 1.05 / 0.266 ≈ 3.95,
            // which fails the 4.5 limit.
            assertTrue(word.getText() + " on its tag", (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
        }
        assertTrue("圈主's tag and 副圈主's differ", tag[0] != tag[1]);
    }

    /** WCAG's relative luminance of an sRGB colour. */
    private static double luminance(int color) {
        // The red, green and blue weights of WCAG relative luminance.
        double l = 0, w[] = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // The shifts 16, 8 and 0 take the red, green and blue bytes in turn. The alpha byte is
            // ignored.
            double c = (color >> (16 - 8 * i) & 0xff) / 255.0;
            // Turns each gamma-encoded channel into linear light. Channels up to 0.04045 are
            // divided by 12.92; above that, the 2.4 power is used. 0xFF gives 1, so white is 1 and
            // black is 0.
            l += w[i] * (c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    // ---- a punch row's role tag and 主题, a theme's role, the circle's 圈子主题 ----

    /** The view of this id in the shown row (of a list) that shows this text. */
    private TextView inRow(String text, int id) {
        // Finds the view that shows the text, then walks up its parents until one contains a view
        // with the given id. The text must be on screen and some ancestor must hold that id.
        View row = findText(host.top().getWindow().getDecorView(), text);
        assertNotNull(host.describe(), row);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        // `findViewById` also matches the view itself, so an ancestor that is the wanted view is
        // returned.
        return row.findViewById(id);
    }

    @Test
    public void eachPunchRowsTagReadsItsAuthorsRoleInTheCircle() {
        member(2);
        // A third user who is a plain member (urole 3), so a punch without a role tag is covered.
        int third = id(server.seed("user", map("phone", "13700137000", "nickname", "小周", "token", "tok3")));
        server.seed("circlemember", map("cid", cid, "uid", third, "urole", 3, "is_examine", 1, "uname", "小周"));
        // Role words expected in the same order as the punches. The plain member's tag is empty.
        String[] punch = {"老王的晨跑", "小林的晨跑", "小周的晨跑"}, role = {"圈主", "副圈主", ""};
        int[] by = {owner, uid, third};
        for (int i = 0; i < 3; i++) server.seed("circleclock", map("cid", cid, "uid", by[i], "content", punch[i]));
        openGroup();
        for (int i = 0; i < 3; i++) {
            TextView tag = inRow(punch[i], R.id.tv_label);
            assertEquals(role[i], tag.getText().toString());
            // Only the first two, who have roles, have a tag background.
            assertEquals("a tag only with a role", i < 2, tag.getBackground() != null);
        }
    }

    @Test
    public void aPunchMadeFromAThemeReadsItsThemeAndOpensIt() {
        member(3);
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner, "content", "[]")));
        // Opens the theme's detail page with mode 0; its punch button leads to the punch page.
        open(com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        host.tap("tv_punch");
        publish("跟着主题打卡");
        openGroup();
        host.tap("tv_status");
        publish("自己打卡");
        // Opens the punch card on the group page, so both punches below are shown.
        host.tap("iv_hide"); // the punch card
        assertFalse("no 主题 line without a theme", inRow("自己打卡", R.id.tv_theme).isShown());
        TextView theme = inRow("跟着主题打卡", R.id.tv_theme);
        assertEquals("主题：早起21天", theme.getText().toString());
        // Tapping the theme line opens that theme's detail page.
        host.tap(theme);
        assertEquals("ThemeDetailActivity", top());
        assertEquals("早起21天", ((TextView) host.find("tv_title")).getText().toString());
    }

    /** As this user, from the circle's page: 管理后台 → 圈子题库 → her category → 新建主题, with a cover, a day, this title and a text. */
    private void makeTheme(int maker, String token, String title) throws Exception {
        // Acts as `maker`: its id and token go into the prefs before the group page is opened.
        PreferenceUtil.getInstance().put("uid", maker);
        PreferenceUtil.getInstance().put("token", token);
        // A category named after the maker's id, so each maker taps their own and names never
        // clash between rounds.
        server.seed("themecategory", map("cid", cid, "category_name", "分类" + maker, "uid", maker, "theme_type", 1));
        photoInGallery();
        moreMenu(openGroup(), "管理后台");
        host.tapText("圈子题库");
        host.tapText("分类" + maker);
        host.tap("tv_add_notice");
        host.tap("fl_add_headImage");
        pickFirst();
        host.tap("tv_date");
        // The first child of the calendar is the shown month.
        View month = ((android.view.ViewGroup) host.find("calendar")).getChildAt(0);
        // A single ACTION_UP at 13/14 of the width, 10 px down. That is the middle of the last of
        // seven equal columns, in the top row.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, month.getWidth() * 13 / 14f, 10, 0));
        host.settle(); // a day tapped: back on the new theme
        host.type("et_title", title);
        host.tap("iv_word");
        // Waits 200 ms, because the new text row takes the focus 100 ms after it is added.
        host.waitFor(200); // the new text row takes the focus after 100 ms
        host.type("tv_word", "六点起床");
        sleep(1100); // publishing takes one tap a second
        host.tap("m_tv_navigation_right_text");
        // Waits until a theme with this title is stored, which happens only after the cover's
        // upload.
        host.until(() -> server.records("theme").stream().anyMatch(t -> title.equals(t.get("title")))); // after the cover's OSS upload
    }

    @Test
    public void aThemeMadeInTheAppReadsItsMakersRoleOnItsDetail() throws Exception {
        member(2);
        String[] role = {"圈主", "副圈主"};
        int[] by = {owner, uid};
        for (int i = 0; i < 2; i++) {
            // Round 0 makes a theme as the owner with the owner's token; round 1 makes one as the
            // logged-in user, a 副圈主.
            makeTheme(by[i], i == 0 ? "tok2" : "tok1", role[i] + "的主题");
            // Going back and opening the category again reloads its list with the new theme.
            host.back(); // her category's list reloads when opened again
            host.tapText("分类" + by[i]);
            host.tapText(role[i] + "的主题");
            assertEquals("ThemeDetailActivity", top());
            assertEquals(role[i], ((TextView) host.find("tv_role")).getText().toString());
        }
    }

    @Test
    public void aThemeMadeInTheAppListsOnTheCirclesPageAndOpens() throws Exception {
        makeTheme(owner, "tok2", "早起21天");
        // Today's date formatted with the pattern the page uses, so the comparison does not depend
        // on the pattern.
        String day = com.if1001.sdk.utils.DateUtils.sdf7.format(new java.util.Date());
        openGroup();
        // The theme's row on the circle page shows its date in tv_content.
        assertEquals("its date", day, inRow("早起21天", R.id.tv_content).getText().toString());
        host.tapText("早起21天");
        assertEquals("ThemeDetailActivity", top());
        assertEquals("早起21天", ((TextView) host.find("tv_title")).getText().toString());
    }

    /** Writes this text on the punch page and publishes it (the button takes one tap a second). */
    private void publish(String text) {
        // Types into et_content, waits more than a second because of the button's guard, then taps
        // publish.
        host.type("et_content", text);
        sleep(1100);
        host.tap("ll_jump_publish");
    }

    @Test
    public void anAnswerWithAVoiceShowsItsPlayer() {
        member(3);
        server.seed("question", map("cid", cid, "uid", owner, "nickname", "老王", "question", "几点起床最好？", "content", "听我说", "audio_file_url", "upload/a.mp3", "count_like", 0));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(3);
        host.settle();
        assertTrue(shows("听我说"));
        // Because the seeded answer has an audio url, its row shows the play control.
        assertEquals(View.VISIBLE, host.find("ll_play_pause").getVisibility());
    }

    @Test
    public void aProductLinkOnPlainHttpIsSaved() throws Exception {
        photoInGallery();
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(4);
        host.settle();
        host.tap("tv_status");
        host.type("edt_shop_title", "静音闹钟");
        host.type("edt_shop_describe", "震动叫醒");
        host.tap("tv_add_btn");
        host.tap("tv_choose");
        pickFirst();
        // A link on plain http, which must be saved unchanged.
        host.type("edt_shop_link", "http://shop.example/quiet");
        host.type("edt_shop_price", "49.9");
        host.tap("m_tv_navigation_right_text");
        // The toast is the failure message, so a rejected save shows the server's answer.
        assertEquals(Host.toast(), 1, server.records("circlegoods").size());
        assertEquals("http://shop.example/quiet", server.records("circlegoods").get(0).get("goods_link"));
    }

    @Test
    public void aProductWithNoBannerPicturesShowsNoBanner() {
        member(3);
        // An empty banner path, so there is no picture to show.
        server.seed("circlegoods", map("cid", cid, "goods_name", "早起闹钟", "price", "39", "uid", owner, "goods_banner", ""));
        openGroup();
        ((ViewPager) host.find("vp")).setCurrentItem(4);
        host.settle();
        host.tap("mCardView");
        assertEquals("ShopProductDetailActivity", host.top().getClass().getSimpleName());
        // With no pictures, the banner view is hidden.
        assertEquals("no broken picture", View.GONE, host.find("banner").getVisibility());
    }
}
