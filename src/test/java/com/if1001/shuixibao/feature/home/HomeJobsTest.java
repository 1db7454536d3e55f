/*
 * Runs end-to-end UI tests of the home dashboard, find tab, group finder, my circles, user
 * profiles and the talent and experience composers against a fake server. Each test seeds server
 * records, walks the real login through `login()`, drives the screens through `host` taps and
 * typing, then checks the text from `host.describe()` and the records the server kept. The fields
 * `myId`, `otherId` and `cid` are set by `login()` and `world()`, and the helpers read them. So
 * `world()` runs before `login()` when the screens must load its data, and `joinCircle()` runs
 * only after both. Lists are measured tall before reading so their off-screen rows are bound.
 */
package com.if1001.shuixibao.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.home.minecircle.fragment.subject.SubjectFragment;
import com.if1001.shuixibao.feature.home.person.PersonActivity;
import com.if1001.shuixibao.feature.home.person.addExperience.AddExperienceActivity;
import com.if1001.shuixibao.feature.home.person.addTalent.AddTalentActivity;
import com.if1001.shuixibao.feature.home.person.experience.ExperienceFragment;
import com.if1001.shuixibao.feature.home.person.talent.TalentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * The home tab (dashboard and its "see all" lists), find group and the square, my circles,
 * another user's profile with talents and experiences, and the find tab, from a real login.
 */
public class HomeJobsTest extends AppTest {

    /**
     * `login()` sets `myId`, and `world()` or a test's own seeded user sets `otherId`. `cid` is
     * the id of the circle `joinCircle()` joins, so that helper needs both `myId` and `cid`
     * already set.
     */
    private long myId, otherId, cid;

    /** The real login (consent, log in); MainActivity on top with the home tab. */
    private void login() {
        // The creation time is ten days and one extra hour before now, which is 10 × 86 400 000 ms
        // + 3 600 000 ms back. The hour keeps the account clearly past ten whole days, so the home
        // page's growth count reads 10 and not 9 or a borderline value.
        String tenDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 10 * 86400_000L - 3600_000L));
        // The phone and password seeded here are the same ones typed into the login form below, so
        // the fake server accepts the login and returns this user.
        myId = id(server.seed("user", map("phone", "13800138000", "password", "abc12345", "nickname", "小林", "create_time", tenDaysAgo)));
        host.launch();
        // The first tap accepts the consent dialog. The wait gives the splash countdown time to
        // tick once, because its skip button only appears then.
        host.tap("btnSure");
        host.waitFor(1000); // 跳过 shows with the countdown's first tick
        host.tap("tv_skip");
        host.type("et_account", "13800138000");
        host.type("et_password", "abc12345");
        // After this tap the app is logged in, with MainActivity on top.
        host.tap("btn_login");
        // the login resets the app's preferences, the OSS endpoint that AppTest set with them
        com.if1001.sdk.utils.PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint());
    }

    /** A circle of another user that I joined, a circle I did not, and a theme, a video and a forum post in the first. */
    private void world() {
        // The sport category has one sub-category with the fixed id 99, named 跑步. Later tests seed
        // circles under child id 99 and expect them on the 跑步 page.
        long sport = id(server.seed("category", map("category_name", "运动", "child", Arrays.asList(map("id", 99, "category_name", "跑步")))));
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "sex", 1)));
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", otherId, "cate_id", sport)));
        server.seed("circlemember", map("cid", cid, "uid", otherId, "urole", 1, "is_examine", 1));
        // The second circle sits under `sport + 1`, a different category id from sport. The
        // find-group test relies on this: the 运动 tab shows 早起打卡 but not 读书会.
        server.seed("circle", map("circle_name", "读书会", "uid", otherId, "cate_id", sport + 1));
        server.seed("theme", map("title", "晨读三十天", "cid", cid, "circle_name", "早起打卡", "theme_type", 1));
        // This punch-in carries a video and image path and a play count, so it appears in the home
        // page's 风采视频 section and in the find feed's 打卡 tab.
        server.seed("circleclock", map("content", "晨跑五公里", "cid", cid, "circle_name", "早起打卡", "uid", otherId,
                "video_file_url", "upload/v.mp4", "image_file_url", "upload/v.png", "video_play_num", 12));
        server.seed("forum", map("title", "周末读什么", "content", "大家推荐一本书", "cid", cid, "circle_name", "早起打卡", "view_num", 5));
    }

    private void joinCircle() {
        // My membership is marked examined. It puts 早起打卡 under 我的圈子 and into my circles list,
        // while 读书会 stays unjoined. It needs `myId`, so it runs after `login()`.
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 3, "is_examine", 1));
    }

    /** Lays the list out tall so every row binds, then the screen's texts. */
    private String screen(String listId) {
        // Pending work finishes first, so the list holds the server's reply before it is measured.
        host.settle();
        View list = host.find(listId);
        // An exact 1080 × 8000 size makes the list lay out far more than a screen's height. This
        // binds rows that would otherwise sit below the fold, so their texts show up in
        // `describe()`.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Callers search the result for whole texts wrapped in double quotes, for example
        // `"成长10天"`.
        return host.describe();
    }

    /** The last view of that id (a bar below a list whose rows use the same id). */
    private static View last(View v, String id) {
        // Views without an id (`getId()` not above zero) are never matched and never asked for a
        // resource name. The walk is depth-first, and each later match replaces the earlier one.
        // The result is therefore the match latest in tree order, such as a bottom bar that comes
        // after a list whose rows reuse its id.
        View found = v.getId() > 0 && id.equals(idName(v)) ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = last(((ViewGroup) v).getChildAt(i), id);
                if (f != null) found = f;
            }
        return found;
    }

    private static String idName(View v) {
        try {
            // This turns the numeric id back into its resource entry name so it can be compared
            // with the string ids the tests use.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // An id with no resource entry makes the lookup throw a RuntimeException. Returning an
            // empty name means such views never match a real id.
            return "";
        }
    }

    private String topName() {
        // The simple class name is what assertions compare against, for example "HomeActivity" or
        // "MainActivity".
        return host.top().getClass().getSimpleName();
    }

    // ---- the home dashboard and its "see all" lists ----

    @Test
    public void homeShowsEachSectionFromTheServerAndTheDaysGrown() {
        // The world is seeded before login so the home requests made right after login already
        // find its circles, themes and posts.
        world();
        login();
        joinCircle();
        // The home tab is opened after the membership is seeded, so the content read below has
        // 早起打卡 under 我的圈子.
        host.tap("main_home");
        String home = screen("recyclerView");
        // "成长10天" follows from the ten-day-old `create_time` seeded in `login()`.
        assertTrue(home, home.contains("\"成长10天\""));
        // The loop checks each section title and one seeded item in each: both circles, the theme,
        // the video punch-in and the forum post.
        for (String s : new String[]{"我的圈子", "推荐圈子", "热门主题", "风采视频", "交流论坛", "早起打卡", "读书会", "晨读三十天", "晨跑五公里", "周末读什么"})
            assertTrue(s + "\n" + home, home.contains("\"" + s + "\""));
    }

    @Test
    public void seeAllOfRecommendedGroupsOpensTheListOfGroups() {
        world();
        login();
        screen("recyclerView");
        // This test does the section search inline rather than through `seeAll()`, which is
        // defined after it.
        RecyclerView rv = (RecyclerView) host.find("recyclerView");
        View more = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.tvType);
            // Every row whose `tvType` reads 推荐圈子 overwrites `more` with that row's `clMore`. If
            // no row matches, `more` stays null and the click below throws, failing the test.
            if (c != null && "推荐圈子".contentEquals(((TextView) c).getText())) more = rv.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.clMore);
        }
        more.performClick();
        host.settle();
        // The see-all list opens in HomeActivity, not over MainActivity's tabs.
        assertEquals("HomeActivity", topName());
        String all = host.describe();
        // Polls for up to ten wall-clock seconds, settling and re-reading the screen until 读书会
        // appears. It gives up quietly, leaving the assertion below to report the last screen
        // seen.
        for (long end = System.currentTimeMillis() + 10_000; !all.contains("\"读书会\"") && System.currentTimeMillis() < end; all = host.describe())
            host.settle(); // the list's reply may come after a quiet spell on a busy machine
        // Neither circle is joined in this test, so the recommended list must show both stored
        // circles.
        assertTrue(all, all.contains("\"早起打卡\"") && all.contains("\"读书会\""));
    }

    /** Taps 全部 of a home section, then waits for its list to show this text. */
    private String seeAll(String section, String item) {
        // The list view is fetched before `screen()` lays it out. It is the same object, so its
        // children are the bound rows once `screen()` returns.
        RecyclerView rv = (RecyclerView) host.find("recyclerView");
        screen("recyclerView");
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.tvType);
            // There is no break: every row whose title matches gets its 全部 clicked. When no row
            // matches, nothing is clicked and the wait below runs its full ten seconds before the
            // caller's assertion fails.
            if (c != null && section.contentEquals(((TextView) c).getText())) rv.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.clMore).performClick();
        }
        host.settle();
        String all = host.describe();
        // Same bounded wait as in the recommended-groups test, here keyed to the caller's item
        // text.
        for (long end = System.currentTimeMillis() + 10_000; !all.contains("\"" + item + "\"") && System.currentTimeMillis() < end; all = host.describe())
            host.settle();
        return all;
    }

    @Test
    public void seeAllOfStyleVideosAndOfTheForumListTheStoredItems() {
        world();
        login();
        String videos = seeAll("风采视频", "晨跑五公里");
        assertEquals("HomeActivity", topName());
        // 暂无数据 is the empty-list text, so the list must show the stored punch-in and not the empty
        // state.
        assertTrue(videos, videos.contains("\"晨跑五公里\"") && !videos.contains("暂无数据"));
        // Back returns to the home list. `seeAll()` lays it out again before looking for the next
        // section.
        host.back();
        String forums = seeAll("交流论坛", "周末读什么");
        assertTrue(forums, forums.contains("\"周末读什么\"") && !forums.contains("暂无数据"));
    }

    @Test
    public void homeTilesOpenTheirScreensOrSayNotOpen() {
        world();
        login();
        screen("recyclerView");
        // The 财富管理 tile is not open yet, so MainActivity stays on top and the "not open" toast
        // shows.
        host.tap("tvWealthManage");
        assertEquals("MainActivity", topName());
        assertEquals("该功能暂未开放", Host.toast());
        // The my-circles tile opens its own activity. Back returns to home for the next tile.
        host.tap("tvUserGroup");
        assertEquals("MyCircleActivity", topName());
        host.back();
        host.tap("tvFindGroup");
        assertEquals("FindGroupActivity", topName());
    }

    // ---- find a group (category tabs, the square) ----

    @Test
    public void findGroupShowsACategoryTabWithItsGroupsAndTheSquare() {
        world();
        login();
        screen("recyclerView");
        host.tap("tvFindGroup");
        // The finder opens on its first category tab, 运动, and lists circles whose `cate_id` is
        // that category.
        String find = host.describe();
        assertTrue(find, find.contains("\"运动\""));
        // 读书会 sits under `sport + 1`, so it must be absent from the 运动 tab.
        assertTrue(find, find.contains("\"早起打卡\"") && !find.contains("\"读书会\""));
        // This circle is seeded after the finder has loaded and only under child id 99. The
        // square's 跑步 sub-category loads it fresh when tapped.
        server.seed("circle", map("circle_name", "夜跑团", "uid", otherId, "cate_id", 99, "slogan", "一起跑"));
        host.tap("ivMore");
        // `ivMore` opens the square, whose category strip lists the sub-category 跑步.
        assertEquals("GroupSquareActivity", topName());
        assertTrue(host.describe().contains("\"跑步\""));
        ((RecyclerView) host.find("rvCategory")).getChildAt(0).performClick(); // the sub-category
        host.settle();
        String square = host.describe();
        // The sub-category page shows the circle made under 99 and not 读书会.
        assertTrue(square, square.contains("\"跑步\"") && square.contains("\"夜跑团\"") && !square.contains("\"读书会\""));
    }

    // ---- my circles, pin one ----

    @Test
    public void myCirclesListsMyGroupsAndPinsOneOnLongPress() {
        world();
        login();
        joinCircle();
        screen("recyclerView");
        host.tap("tvUserGroup");
        // `rv_list` is laid out tall so every joined circle is bound. Only the joined 早起打卡 may
        // appear.
        String mine = screen("rv_list");
        assertTrue(mine, mine.contains("\"早起打卡\"") && !mine.contains("\"读书会\""));
        RecyclerView rv = (RecyclerView) host.find("rv_list");
        // A long press on the first row opens the pin dialog with 置顶.
        rv.getChildAt(0).performLongClick();
        host.settle();
        String dialog = host.describe();
        assertTrue(dialog, dialog.contains("\"置顶\""));
        // Tapping the dialog's content picks 置顶. The server answers "Success" and stores a
        // circletop record.
        host.tap("layout_content");
        assertEquals("Success", Host.toast());
        Map<String, Object> pin = server.records("circletop").get(0);
        // The status is compared as a string because the stored value's type depends on how the
        // server kept it.
        assertEquals("1", String.valueOf(pin.get("status")));
    }

    // ---- another user's profile, its talents ----

    @Test
    public void anotherUsersProfileShowsTheirDataAndTalentsAndTakesALike() {
        world();
        // The talent category is seeded with count 1 to match the single talent below. The profile
        // shows it as "书法 1".
        long kind = id(server.seed("brilliancecategory", map("uid", otherId, "name", "书法", "num", 1)));
        server.seed("brilliance", map("uid", otherId, "category_id", kind, "content", "我的书法作品", "type", 0, "uname", "老王"));
        login();
        // The user id travels as an int extra, so the seeded long id is narrowed here. It fits for
        // the ids these tests create.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId);
        host.start(i, -1);
        String p = host.describe();
        // The page shows the other user's nickname and not mine, so it loaded the uid from the
        // extra, not the logged-in user.
        assertTrue(p, p.contains("\"老王\"") && !p.contains("\"小林\""));
        assertTrue(p, p.contains("\"打卡\"") && p.contains("\"才华\"") && p.contains("\"阅历\""));
        // Following creates exactly one focus record on the server.
        host.tap("cv_focus");
        assertEquals(1, server.records("focus").size());
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        // Settle after switching to the talent page so its list request completes before reading.
        host.settle();
        String talents = host.describe();
        // The talent category shows as its name followed by its count, with the seeded talent's
        // text.
        assertTrue(talents, talents.contains("\"书法 1\"") && talents.contains("\"我的书法作品\""));
    }

    // ---- like a punch-in on another user's page ----

    @Test
    public void likingAPunchInOnAPersonsPageRaisesItsCount() {
        world();
        // A second punch-in by the other user, with its `uname`, so it shows on his page's
        // punch-in list.
        server.seed("circleclock", map("uid", otherId, "content", "周末爬山", "cid", cid, "circle_name", "早起打卡", "uname", "老王"));
        login();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        // `in()` finds `RecordFragment`'s own list, since other tabs use the same `rv_list` id.
        // `laidOut()` binds all of its rows.
        RecyclerView rows = laidOut(in(com.if1001.shuixibao.feature.home.person.record.RecordFragment.class, "rv_list"));
        View like = row(rows, "周末爬山").findViewById(com.if1001.shuixibao.R.id.tv_like);
        // No like records exist yet for this punch, so its count starts at "0".
        assertEquals("0", ((TextView) like).getText().toString());
        host.tap(like);
        // One tap stores one like record.
        assertEquals(1, server.records("circleclockzan").size());
        // Laying the list out again rebinds the rows after the like, so the row found below
        // carries the new count of 1.
        laidOut(rows);
        assertEquals("1", ((TextView) row(rows, "周末爬山").findViewById(com.if1001.shuixibao.R.id.tv_like)).getText().toString());
    }

    // ---- the find tab ----

    @Test
    public void findTabShowsTheFeed() {
        // No world is seeded here. The only feed item is the punch-in seeded after login, before
        // the find tab first loads.
        login();
        server.seed("circleclock", map("content", "今天跑了五公里", "uname", "老王", "circle_name", "早起打卡"));
        host.tap("main_find");
        String find = host.describe();
        // The tab strip reads 推荐 and 才华, and the feed shows the punch text with its author's
        // `uname`.
        assertTrue(find, find.contains("\"推荐\"") && find.contains("\"才华\""));
        assertTrue(find, find.contains("\"今天跑了五公里\"") && find.contains("\"老王\""));
    }

    // ---- a talent's detail: comment and like ----

    private void openTalentDetail() {
        world();
        // The talent category and talent are seeded as in the profile test, so the talent tab has
        // one row whose comment button opens its detail.
        long kind = id(server.seed("brilliancecategory", map("uid", otherId, "name", "书法", "num", 1)));
        server.seed("brilliance", map("uid", otherId, "category_id", kind, "content", "我的书法作品", "type", 0, "uname", "老王"));
        login();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        // The talent page's list must finish loading before its comment button is looked up.
        host.settle();
        host.tap(in(TalentFragment.class, "rv_list").findViewById(com.if1001.shuixibao.R.id.tv_comment)); // the talent's, not 老王's punch's on the 打卡 tab
        assertEquals("TalentDetailActivity", topName());
        pause(); // the send button takes no tap within a second of the previous one (RepeatClickUtils)
    }

    private static void pause() {
        try {
            // Sleeps 1100 ms, a tenth of a second past the one-second repeat-tap window, on the
            // real clock.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than swallowing the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void talentDetailTakesACommentAndALike() {
        openTalentDetail();
        String detail = host.describe();
        // The detail shows the talent's text.
        assertTrue(detail, detail.contains("\"我的书法作品\""));
        host.type("edit_text", "写得真好");
        host.tap("emotion_send");
        // Sending the typed text stores one comment with that content. The detail then lists it.
        assertEquals("评论成功", Host.toast());
        assertEquals(1, server.records("comment").size());
        assertEquals("写得真好", server.records("comment").get(0).get("content"));
        assertTrue(host.describe().contains("\"写得真好\""));
        // The comment rows also hold `tv_like` views, so `last()` picks the detail's own like
        // button, the one latest in the view tree.
        TextView like = (TextView) last(host.top().getWindow().getDecorView(), "tv_like");
        like.performClick();
        host.settle();
        assertEquals(1, server.records("zanbrilliance").size());
        // One like record is stored, and the same button now reads "1".
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void rewardATalentFromItsDetail() {
        openTalentDetail();
        // Sets my stored user's points to 30 directly in the server's record, after login, so the
        // reward dialog reads that balance.
        for (Map<String, Object> u : server.records("user")) if (id(u) == myId) u.put("integral", 30);
        host.tap("tv_reward");
        // The reward dialog shows the balance of 30 read from the record above.
        assertTrue(host.describe().contains("\"您当前还剩30个\""));
        // The amount grid is laid out so `findViewByPosition` can find its rows.
        RecyclerView amounts = laidOut(host.find("mRecyclerView"));
        // Picks the second amount, which the stored reward shows to be 10.
        amounts.getLayoutManager().findViewByPosition(1).findViewById(com.if1001.shuixibao.R.id.tv_money).performClick();
        host.tap("btn_commit");
        Map<String, Object> reward = server.records("clockreward").get(0);
        // Compares money, type and receiver in one string, for example "10/2/" plus the talent
        // owner's id. The type is 2 on this talent path.
        assertEquals("10/2/" + otherId, reward.get("money") + "/" + reward.get("type") + "/" + reward.get("uid"));
        // The reward count on the detail now shows the 10 just given.
        assertEquals("10", ((TextView) host.find("tv_reward")).getText().toString());
    }

    @Test
    public void anEmptyCommentIsRefusedWithoutAsking() {
        openTalentDetail();
        // Only spaces count as empty: the send is refused with a toast, and no comment record is
        // made.
        host.type("edit_text", "   ");
        host.tap("emotion_send");
        assertEquals("评论不能为空！", Host.toast());
        assertTrue(server.records("comment").isEmpty());
    }

    // ---- publish a talent ----

    private void openAddTalent() {
        login();
        // My own talent category, count 0, seeded after login so the composer's category list
        // loads it.
        server.seed("brilliancecategory", map("uid", myId, "name", "书法", "num", 0));
        host.start(new Intent(RuntimeEnvironment.getApplication(), AddTalentActivity.class), -1);
        assertEquals("AddTalentActivity", topName());
        pause();
    }

    @Test
    public void publishATalentInACategory() {
        openAddTalent();
        // `ll_container` selects the first listed category, the one seeded above.
        host.tap("ll_container");
        host.type("et_content", "临帖一百天");
        // The right navigation text publishes. The assertion's message carries the toast and the
        // upload records, to show why no post was stored if none was.
        host.tap("m_tv_navigation_right_text");
        assertEquals(Host.toast() + " " + server.records("oss"), 1, server.records("brilliance").size());
        Map<String, Object> talent = server.records("brilliance").get(0);
        assertEquals("临帖一百天", talent.get("content"));
        // The new talent points at the seeded category's id. Both sides are compared as strings to
        // avoid int/long mismatch.
        assertEquals(String.valueOf(server.records("brilliancecategory").get(0).get("id")), String.valueOf(talent.get("category_id")));
        // A successful publish closes the composer.
        assertFalse(host.top() instanceof AddTalentActivity);
        host.tap("main_mine"); // my talents: the new one with its time, its category with its count
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        host.settle();
        laidOut(in(TalentFragment.class, "rv_list"));
        String talents = host.describe();
        // The new talent shows with the relative time 刚刚, and its category now reads count 1
        // although it was seeded with 0.
        assertTrue(talents, talents.contains("\"临帖一百天\"") && talents.contains("\"刚刚\"") && talents.contains("\"书法 1\""));
    }

    @Test
    public void aTalentWithoutACategoryIsRefusedAndBackAsksFirst() {
        openAddTalent();
        host.type("et_content", "临帖一百天");
        // No category was picked, so publishing is refused with a toast and nothing is stored.
        host.tap("m_tv_navigation_right_text");
        assertEquals("你还没有选择才华分类哦", Host.toast());
        assertTrue(server.records("brilliance").isEmpty());
        // Back with unsaved text opens the discard question, and the composer stays on top.
        host.back();
        assertTrue(host.describe().contains("\"是否放弃本次编辑？\""));
        assertEquals("AddTalentActivity", topName());
    }

    // ---- my own profile's experience tab, publish an experience there ----

    @Test
    public void publishAnExperienceFromMyProfileAndSeeItListed() {
        login();
        // An experience category of my own, count 0, so the composer has one to pick.
        server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0));
        host.tap("main_mine");
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        host.tap("fabButton");
        assertEquals("AddExperienceActivity", topName());
        // Wait out the one-second repeat-tap guard before the publish tap.
        pause();
        host.tap("ll_container");
        host.type("et_content", "第一次去敦煌");
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> post = server.records("undergo").get(0);
        assertEquals("第一次去敦煌", post.get("content"));
        // The stored experience points at the seeded category, compared as strings.
        assertEquals(String.valueOf(server.records("undergocategory").get(0).get("id")), String.valueOf(post.get("category_id")));
        assertEquals("MainActivity", topName());
        // Back on MainActivity, the experience tab's list is laid out so the new post's row is
        // bound.
        laidOut(in(ExperienceFragment.class, "rv_list"));
        String profile = host.describe();
        // The new post shows with 刚刚, and the category count reads 1 although it was seeded with
        // 0.
        assertTrue(profile, profile.contains("\"第一次去敦煌\"") && profile.contains("\"刚刚\"") && profile.contains("\"旅行 1\""));
    }

    // ---- manage my talent categories ----

    @Test
    public void createATalentCategoryFromMyProfile() {
        login();
        host.tap("main_mine");
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        host.settle();
        host.tap("img_edit");
        assertEquals("TalentTypeEditActivity", topName());
        // `ll_add` opens the new-category dialog, titled 新建分类.
        host.tap("ll_add");
        assertTrue(host.describe().contains("\"新建分类\""));
        host.type("edt_content", "篆刻");
        host.tap("btnSure");
        // Confirming stores exactly one category, whose values include the typed name.
        assertEquals(1, server.records("brilliancecategory").size());
        assertTrue(server.records("brilliancecategory").get(0).containsValue("篆刻"));
        String list = host.describe();
        assertTrue(list, list.contains("篆刻"));
    }

    // ---- the themed rich-text composers ----

    /** A view of the composer's shown tab (the normal and the themed tab use the same ids). */
    private View shown(String id) {
        // Resolves the string id to its numeric id at run time from the top activity's package.
        int res = host.top().getResources().getIdentifier(id, "id", host.top().getPackageName());
        // Returns the first fragment that is not hidden, has a view, and holds the id. The
        // composer keeps both tabs' fragments, so a plain find could land on the hidden tab.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(res) != null) return f.getView().findViewById(res);
        // Fails fast, naming the id, when no shown fragment holds it.
        throw new AssertionError("no shown " + id);
    }

    /** A finger's tap on a view of the composer's shown tab: it must show, with a size. */
    private void tapShown(String id) {
        // Goes through `host.tap`, so a hidden or zero-sized view fails here instead of being
        // clicked silently.
        host.tap(shown(id));
    }

    private void themedTab() {
        // Taps the tab by its text, as a finger would, rather than setting the pager page.
        host.tapText("主题"); // a finger on the strip's tab
    }

    /** Adds a text block to the themed composer and types into it. */
    private void textBlock(String text) {
        // `iv_word` adds a new text block to the block list.
        tapShown("iv_word");
        host.waitFor(300); // the new block takes the focus
        // The block list is laid out 1080 × 2000 so the new block's row is bound and can be found.
        RecyclerView blocks = (RecyclerView) shown("rv_itemlist");
        blocks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        blocks.layout(0, 0, 1080, 2000);
        // The new block is the list's first and only row, and its editor is `tv_word`.
        EditText word = blocks.getChildAt(0).findViewById(com.if1001.shuixibao.R.id.tv_word);
        word.requestFocus(); // the user taps into it
        word.setText(text);
        // Settle so the typed text reaches the composer before publishing.
        host.settle();
    }

    @Test
    public void theThemedComposersRefuseAPostWithoutACategoryOrAHeadImage() {
        openAddTalent();
        // The themed talent page refuses publishing without a category, just as the normal page
        // does.
        themedTab();
        host.tap("m_tv_navigation_right_text");
        assertEquals("你还没有选择才华分类哦", Host.toast());
        server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0));
        // A second composer, for experiences, opens on top with its own category seeded first.
        host.start(new Intent(RuntimeEnvironment.getApplication(), AddExperienceActivity.class), 112);
        pause();
        themedTab();
        host.tap("m_tv_navigation_right_text");
        // The experience composer's toast names an experience category instead.
        assertEquals("你还没有选择阅历分类哦", Host.toast());
        tapShown("ll_container"); // the first category
        ((EditText) shown("et_title")).setText("敦煌七日");
        // With category, title and a text block filled but no head image, the only thing missing
        // is the head image.
        textBlock("鸣沙山的日落");
        pause();
        host.tap("m_tv_navigation_right_text");
        // The refusal stores no experience and leaves the composer open.
        assertEquals("请上传头图！", Host.toast());
        assertTrue(server.records("undergo").isEmpty());
        assertEquals("AddExperienceActivity", topName());
    }

    // ---- my circles' theme and notice tabs ----

    @Test
    public void myCirclesThemeAndNoticeTabsListOnlyMyCirclesAndOpenTheTheme() {
        world();
        long other = id(server.seed("circle", map("circle_name", "书法社", "uid", otherId)));
        server.seed("theme", map("title", "临帖打卡", "cid", other, "circle_name", "书法社", "theme_type", 1));
        // A notice in the joined circle, shown on the notice page of my circles.
        server.seed("circlenotice", map("title", "周日停跑一次", "cid", cid, "circle_name", "早起打卡", "date", "2026-12-01"));
        login();
        joinCircle();
        screen("recyclerView");
        host.tap("tvUserGroup");
        ViewPager vp = (ViewPager) host.find("vp");
        for (String t : new String[]{"圈子", "主题"}) // the chosen tab and the others read on the white strip
            assertTrue(t, (((TextView) findText(host.find("tl_tabLayout"), t)).getCurrentTextColor() & 0xFFFFFF) != 0xFFFFFF);
        // Taps the tab view that holds the 主题 title, as a finger would, and the pager moves to
        // page 1.
        host.tap((View) findText(host.find("tl_tabLayout"), "主题").getParent());
        assertEquals(1, vp.getCurrentItem());
        // The themes page lists only the joined circle's theme.
        String themes = screen("vp");
        assertTrue(themes, themes.contains("\"晨读三十天\"") && !themes.contains("\"临帖打卡\""));
        // Page 5 of this pager is where the notices are listed.
        vp.setCurrentItem(5);
        String notices = screen("vp");
        assertTrue(notices, notices.contains("\"周日停跑一次\""));
        RecyclerView list = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments())
            if (f instanceof SubjectFragment) list = f.getView().findViewById(com.if1001.shuixibao.R.id.rv_list);
        list.getChildAt(0).performClick();
        host.settle();
        // Opening a theme row lands on the theme's detail.
        assertEquals("ThemeDetailActivity", topName());
    }

    // ---- nearby groups (the finder's navigation text is hidden; its click opens them) ----

    @Test
    public void theFindersHiddenNavTextOpensNearbyGroups() {
        world();
        login();
        screen("recyclerView");
        host.tap("tvFindGroup");
        // The navigation text is hidden, so it is clicked directly rather than through `host.tap`,
        // which needs a shown view.
        host.find("m_tv_navigation_right_text").performClick();
        host.settle();
        assertEquals("NearbyGroupActivity", topName());
        String near = screen("rvList");
        // The nearby page has its heading and lists both stored circles, whatever their category.
        assertTrue(near, near.contains("\"附近的圈子\"") && near.contains("\"早起打卡\"") && near.contains("\"读书会\""));
    }

    // ---- a style video from home, full-screen ----

    private static View withText(View v, String text) {
        // Depth-first, returning the first view whose text equals the given text exactly, or null
        // when none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void aStyleVideoFromHomePlaysFullScreenAndTakesALike() {
        world();
        login();
        joinCircle();
        // Three like records by users 101 to 103 on the video punch-in, the first stored
        // circleclock. The player should show 3.
        for (int other = 101; other <= 103; other++) server.seed("circleclockzan", map("tid", server.records("circleclock").get(0).get("id"), "uid", other)); // three others' likes
        screen("recyclerView");
        View item = withText(host.find("recyclerView"), "晨跑五公里");
        // Climbs from the text to the row of the inner video list, stopping where the parent is a
        // RecyclerView other than home's outer list.
        while (item.getParent() != null && !(item.getParent() instanceof RecyclerView && item.getParent() != host.find("recyclerView")))
            item = (View) item.getParent();
        item.performClick();
        host.settle();
        // The video plays in BaseFragmentActivity with the circle name and the three likes.
        assertEquals("BaseFragmentActivity", topName());
        String play = host.describe();
        assertTrue(play, play.contains("\"早起打卡\"") && play.contains("\"3\""));
        host.tap("img_user_like");
        // My tap adds a fourth like record, and the count on screen follows it to "4".
        assertEquals(4, server.records("circleclockzan").size());
        assertEquals("4", ((TextView) host.find("tv_user_like_num")).getText().toString());
    }

    /** A view of the first fragment of that type showing one of that id (child fragments too). */
    private View in(Class<?> type, String id) {
        // Resolves the id name in the top activity's package, then searches its fragment tree.
        int res = host.top().getResources().getIdentifier(id, "id", host.top().getPackageName());
        View v = in(((FragmentActivity) host.top()).getSupportFragmentManager(), type, res);
        // Fails, naming the id and fragment type, when nothing matches.
        if (v == null) throw new AssertionError("no " + id + " in " + type.getSimpleName());
        return v;
    }

    private static View in(FragmentManager fm, Class<?> type, int res) {
        for (Fragment f : fm.getFragments()) {
            // A fragment of the wanted type whose view holds the id wins at once. Otherwise the
            // search continues into its children.
            if (type.isInstance(f) && f.getView() != null && f.getView().findViewById(res) != null) return f.getView().findViewById(res);
            // Only added fragments have their child manager searched. `getChildFragmentManager()`
            // throws for a fragment that is not attached.
            View v = f.isAdded() ? in(f.getChildFragmentManager(), type, res) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static RecyclerView laidOut(View list) {
        // A fixed 1080 × 4000 exact size so the list binds rows well past a screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The cast assumes the caller passes a RecyclerView, and any other view throws here.
        return (RecyclerView) list;
    }

    // ---- another user's experiences by category: collect, report and forward from a post's menu ----

    @Test
    public void collectReportAndForwardAnotherUsersExperienceFromItsMenu() {
        world();
        long kind = id(server.seed("undergocategory", map("uid", otherId, "name", "旅行", "num", 1)));
        // The other user's experience, with its id kept to check the collect record below.
        long post = id(server.seed("undergo", map("uid", otherId, "category_id", kind, "content", "第一次去敦煌", "type", 0, "uname", "老王")));
        login();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        RecyclerView rows = laidOut(in(ExperienceFragment.class, "rv_list"));
        String list = host.describe();
        // The category tag reads "旅行 1", and the post's text shows.
        assertTrue(list, list.contains("\"旅行 1\"") && list.contains("\"第一次去敦煌\""));
        // The row's `iv_add_experience_report` opens a menu with forward, collect and report.
        rows.getChildAt(0).findViewById(com.if1001.shuixibao.R.id.iv_add_experience_report).performClick();
        host.settle();
        String menu = host.describe();
        assertTrue(menu, menu.contains("\"转发\"") && menu.contains("\"收藏\"") && menu.contains("\"举报\""));
        host.tap("tv_collection");
        Map<String, Object> collect = server.records("collect").get(0);
        assertEquals(String.valueOf(post), String.valueOf(collect.get("collect_id")));
        // The collect record points at the post id, with type 6 on this experience path.
        assertEquals("6", String.valueOf(collect.get("type")));
        // The menu closes after each choice, so it is opened again before reporting and again
        // before forwarding.
        rows.getChildAt(0).findViewById(com.if1001.shuixibao.R.id.iv_add_experience_report).performClick();
        host.settle();
        host.tap("tv_report");
        assertEquals("ReportActivity", topName());
        // Back from the report screen returns to the profile list, where the rows are still bound.
        host.back();
        rows.getChildAt(0).findViewById(com.if1001.shuixibao.R.id.iv_add_experience_report).performClick();
        host.settle();
        host.tap("tv_transfer");
        // Forwarding opens the transmit screen.
        assertEquals("GroupInformationTransmitActivity", topName());
    }

    // ---- delete my own talent from its detail; my profile drops it ----

    @Test
    public void deleteMyTalentFromItsDetailAndMyProfileDropsIt() {
        login();
        long kind = id(server.seed("brilliancecategory", map("uid", myId, "name", "书法", "num", 1)));
        // A talent of my own, under a category of my own with count 1.
        server.seed("brilliance", map("uid", myId, "category_id", kind, "content", "我的书法作品", "type", 0, "uname", "小林"));
        host.tap("main_mine");
        ((ViewPager) host.find("vp")).setCurrentItem(1);
        host.settle();
        laidOut(in(TalentFragment.class, "rv_list"));
        // The talent row's comment button opens its detail. For my own talent, that detail offers
        // delete.
        in(TalentFragment.class, "tv_comment").performClick();
        host.settle();
        assertEquals("TalentDetailActivity", topName());
        pause();
        // Delete asks 确认删除？ first. Only the positive button removes the record.
        host.tap("tv_delete");
        assertTrue(host.describe().contains("\"确认删除？\""));
        host.tap("tv_dialog_positive");
        assertTrue(server.records("brilliance").isEmpty());
        // After deleting, the detail closes back to MainActivity, and my profile no longer shows
        // the talent.
        assertEquals("MainActivity", topName());
        String profile = host.describe();
        assertFalse(profile, profile.contains("\"我的书法作品\""));
    }

    /** The list row (a direct child of the list) that shows that text. */
    private static View row(RecyclerView list, String text) {
        // Finds the text anywhere in the list, then climbs until the parent is the list itself. An
        // absent text gives null here, and the loop throws.
        View v = withText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    // ---- reward another user's experience from their list (in 福果 points: no payment is asked on this path) ----

    @Test
    public void rewardAnotherUsersExperienceFromTheirList() {
        world();
        long kind = id(server.seed("undergocategory", map("uid", otherId, "name", "旅行", "num", 1)));
        // The experience already has 5 rewards, so the row's count after a 20 reward should read
        // 25.
        server.seed("undergo", map("uid", otherId, "category_id", kind, "content", "第一次去敦煌", "type", 0, "uname", "老王", "reward_num", 5));
        login();
        // My points are set to 30 in the stored user record before the page opens.
        for (Map<String, Object> u : server.records("user")) if (id(u) == myId) u.put("integral", 30);
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        RecyclerView rows = laidOut(in(ExperienceFragment.class, "rv_list"));
        // The row's reward button opens the amount dialog with my balance.
        row(rows, "第一次去敦煌").findViewById(com.if1001.shuixibao.R.id.tv_reward).performClick();
        host.settle();
        assertTrue(host.describe().contains("\"您当前还剩30个\""));
        RecyclerView amounts = laidOut(host.find("mRecyclerView"));
        assertFalse(amounts.getLayoutManager().findViewByPosition(3).findViewById(com.if1001.shuixibao.R.id.tv_money).isEnabled()); // 50 is above the balance
        // Position 2 is an amount within the balance, stored as 20 below.
        amounts.getLayoutManager().findViewByPosition(2).findViewById(com.if1001.shuixibao.R.id.tv_money).performClick();
        host.tap("btn_commit");
        Map<String, Object> reward = server.records("clockreward").get(0);
        // Money 20, type 3 on this experience path, and the receiver is the post's owner.
        assertEquals("20/3/" + otherId, s(reward.get("money")) + "/" + s(reward.get("type")) + "/" + s(reward.get("uid")));
        // Re-layout rebinds the row after the reward so the new count is read.
        laidOut(rows);
        // 5 already stored plus 20 given reads 25.
        assertEquals("25", ((TextView) row(rows, "第一次去敦煌").findViewById(com.if1001.shuixibao.R.id.tv_reward)).getText().toString());
    }

    // ---- delete my own experience from its detail; my list and the server drop it ----

    @Test
    public void deleteMyExperienceFromItsDetailAndMyListDropsIt() {
        login();
        // Two experiences under one category of count 2, so one can be deleted and the other must
        // remain.
        long kind = id(server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 2)));
        server.seed("undergo", map("uid", myId, "category_id", kind, "content", "第一次去敦煌", "type", 0, "uname", "小林"));
        server.seed("undergo", map("uid", myId, "category_id", kind, "content", "鸣沙山的日落", "type", 0, "uname", "小林"));
        host.tap("main_mine");
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        RecyclerView rows = laidOut(in(ExperienceFragment.class, "rv_list"));
        // The row's comment button opens the shared detail activity for an experience as well.
        row(rows, "第一次去敦煌").findViewById(com.if1001.shuixibao.R.id.tv_comment).performClick();
        host.settle();
        assertEquals("TalentDetailActivity", topName());
        assertTrue(host.describe().contains("\"第一次去敦煌\""));
        pause();
        host.tap("tv_delete");
        assertTrue(host.describe().contains("\"确认删除？\""));
        host.tap("tv_dialog_positive");
        // Only the deleted post left the server, and the other remains.
        assertEquals(1, server.records("undergo").size());
        assertEquals("鸣沙山的日落", server.records("undergo").get(0).get("content"));
        assertEquals("MainActivity", topName());
        // The same list object is laid out again to read its rows after the delete.
        laidOut(rows);
        String list = host.describe();
        assertTrue(list, !list.contains("\"第一次去敦煌\"") && list.contains("\"鸣沙山的日落\""));
        ((ViewGroup) in(ExperienceFragment.class, "tags")).getChildAt(0).performClick(); // the category tag reloads the list
        // After the tag's reload, the deleted post must still be gone.
        host.settle();
        list = host.describe();
        assertTrue(list, !list.contains("\"第一次去敦煌\"") && list.contains("\"鸣沙山的日落\""));
    }

    // ---- rename, pin and delete my experience categories ----

    @Test
    public void renamePinAndDeleteMyExperienceCategories() {
        login();
        // The first category's id is kept to check, after the delete, that this one is the one
        // removed.
        long trip = id(server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0)));
        server.seed("undergocategory", map("uid", myId, "name", "美食", "num", 0));
        host.tap("main_mine");
        ((ViewPager) host.find("vp")).setCurrentItem(2);
        host.settle();
        in(ExperienceFragment.class, "img_edit").performClick();
        host.settle();
        assertEquals("ExperienceTypeEditActivity", topName());
        // The pencil of the 旅行 row opens a rename dialog, and confirming renames the first stored
        // category.
        host.tap(kindRow("旅行", "img_edt"));
        host.type("edt_content", "远行");
        host.tap("btnSure");
        assertEquals("远行", server.records("undergocategory").get(0).get("name"));
        host.tap(kindRow("美食", "img_top"));
        // Pinning 美食 stores a topping record with type 5 on this experience-category path.
        assertEquals("5", String.valueOf(server.records("topping").get(0).get("type")));
        // The renamed row, now 远行, is deleted after its confirmation.
        host.tap(kindRow("远行", "img_delete"));
        host.tap("btnSure");
        assertEquals(1, server.records("undergocategory").size());
        // The one category left is not the renamed one.
        assertFalse(String.valueOf(trip).equals(String.valueOf(server.records("undergocategory").get(0).get("id"))));
        // The editor's list is laid out again to read its rows after the delete.
        laidOut(host.find("mRecyclerView"));
        String list = host.describe();
        assertTrue(list, list.contains("美食") && !list.contains("远行"));
    }

    /** In the category editor: that button of the row named so. */
    private View kindRow(String name, String button) {
        // The editor's list is laid out first so every category row is bound.
        RecyclerView rows = laidOut(host.find("mRecyclerView"));
        for (int i = 0; i < rows.getChildCount(); i++)
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(com.if1001.shuixibao.R.id.tv_name)).getText()))
                return rows.getChildAt(i).findViewById(host.top().getResources().getIdentifier(button, "id", host.top().getPackageName()));
        // The failure message carries the screen's texts to show which rows existed.
        throw new AssertionError("no row " + name + "\n" + host.describe());
    }

    // ---- a themed talent and a themed experience with a head image (picked, cropped, uploaded) ----

    @Test
    public void publishThemedPostsWithACroppedHeadImage() throws Exception {
        // A small 64 × 48 JPEG is written to the public pictures folder so the image picker has
        // one file to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "head.jpg"))) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        login();
        server.seed("brilliancecategory", map("uid", myId, "name", "书法", "num", 0));
        server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0));
        // The talent's head image is the first upload (index 0), and the experience's is the
        // second (index 1). Upload records accumulate across both calls.
        publishThemed(AddTalentActivity.class, "brilliance", 0);
        publishThemed(AddExperienceActivity.class, "undergo", 1);
    }

    @Test
    public void aThemedExperienceWhoseHeadImageWasRemovedIsRefused() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "head.jpg"))) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        login();
        server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0));
        // Only an experience category is seeded, since this test uses only the experience
        // composer.
        host.start(new Intent(RuntimeEnvironment.getApplication(), AddExperienceActivity.class), -1);
        pause();
        themedTab();
        tapShown("ll_container"); // the first category
        ((EditText) shown("et_title")).setText("敦煌七日");
        textBlock("鸣沙山的日落");
        tapShown("tv_headImage");
        ListView files = (ListView) host.find("list");
        // Picks the first and only listed file, then `button1` finishes the pick and returns to
        // the composer.
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        shown("iv_headImage").performLongClick(); // the head image taken off again
        host.settle();
        pause();
        host.tap("m_tv_navigation_right_text");
        // Settle so the refusal toast is shown before it is read.
        host.settle();
        assertEquals("请上传头图！", Host.toast());
        // The removed head image blocks the post, and nothing is stored.
        assertTrue(server.records("undergo").isEmpty());
    }

    /**
     * `upload` is the index of the upload record this post's head image should match. `tabs` are
     * extra strip tabs tapped after 主题.
     */
    private void publishThemed(Class<?> composer, String posts, int upload, String... tabs) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), composer), -1);
        pause();
        themedTab();
        for (String tab : tabs) host.tapText(tab); // the strip's tabs tapped after 主题
        tapShown("ll_container"); // the first category
        ((EditText) shown("et_title")).setText("敦煌七日");
        textBlock("鸣沙山的日落");
        tapShown("tv_headImage"); // the "add a head image" prompt
        // Tapping the head-image prompt opens the image picker.
        assertEquals("MatisseActivity", topName());
        ListView files = (ListView) host.find("list");
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        // After the pick and `button1`, the composer is back on top with its head image shown.
        assertEquals(composer.getSimpleName(), topName());
        assertEquals(View.VISIBLE, shown("iv_headImage").getVisibility());
        // Wait out the repeat-tap guard, since the head-image steps just used taps.
        pause();
        host.tap("m_tv_navigation_right_text");
        host.settle();
        // Exactly one post of this kind is stored. The message carries the toast and uploads when
        // none was stored.
        assertEquals(Host.toast() + " " + server.records("oss"), 1, server.records(posts).size());
        Map<String, Object> post = server.records(posts).get(0);
        assertEquals("敦煌七日", post.get("title"));
        // `is_theme` of 1 marks the post as made on the themed page.
        assertEquals("1", String.valueOf(post.get("is_theme")));
        // The post's head image is the key of this call's upload, the one at index `upload`.
        assertEquals(server.records("oss").get(upload).get("key"), post.get("master_img"));
        // The content is checked only to contain the block's text, since the stored content can
        // hold more than the typed words.
        assertTrue(String.valueOf(post.get("content")), String.valueOf(post.get("content")).contains("鸣沙山的日落"));
        // A successful publish closes the composer.
        assertFalse(composer.isInstance(host.top()));
    }

    // ---- from my profile, a finger on the composers' 普通 / 主题 strip ----

    @Test
    public void theComposersFromMyProfileSwitchToTheirThemedPageAndBack() {
        login();
        host.tap("main_mine");
        // Page 1 and page 2 of my profile each have a floating button that opens their composer.
        for (int page : new int[]{1, 2}) { // 才华, 阅历
            ((ViewPager) host.find("vp")).setCurrentItem(page);
            host.settle();
            host.tap("fabButton");
            host.tapText("主题");
            // Tapping the title field through `host.tap` checks that the themed page is shown with
            // a size.
            host.tap(shown("et_title"));
            host.tapText("普通");
            host.tap(shown("et_content"));
            // Back asks whether to give up editing, and 放弃 closes the composer.
            host.back();
            host.tapText("放弃");
        }
        // Both composers closed, leaving MainActivity on top.
        assertEquals("MainActivity", topName());
    }

    // ---- a shop owner's page and card: the avatar sits in the badge's frame ----

    @Test
    public void aShopOwnersPageAndCardShowTheirAvatarWithoutAnError() {
        // This user has role 1 and gender 1. Their page must show the badge frame and hide the
        // gender icon.
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "role", 1, "gender", 1)));
        login();
        // Clears Robolectric's recorded toasts, so the later check for no toast is not tripped by
        // one shown during login.
        org.robolectric.shadows.ShadowToast.reset();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        // The avatar image has a picture.
        assertTrue("its picture", ((android.widget.ImageView) host.find("iv_avatar")).getDrawable() != null);
        avatarInItsBadge();
        // The same avatar checks run again on the 了解我 card.
        host.tap("tv_knowMe");
        assertEquals("KnowMeActivity", topName());
        avatarInItsBadge();
    }

    /** No error toasted; the avatar shows in the role's badge, the gender icon hidden. */
    private void avatarInItsBadge() {
        // No error was toasted on this screen.
        assertEquals(null, Host.toast());
        View avatar = host.find("iv_avatar");
        // The avatar is shown with a width, and the badge view is visible while the gender icon is
        // gone.
        assertTrue(avatar.isShown() && avatar.getWidth() > 0);
        assertEquals(View.VISIBLE, host.find("iv_vip").getVisibility());
        assertEquals(View.GONE, host.find("iv_gender").getVisibility());
    }

    // ---- 关注 then 取关 on another user's page ----

    @Test
    public void followThenUnfollowFromAPersonsPage() {
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        login();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        // The button starts as 关注 because no focus record exists.
        assertEquals("关注", ((TextView) host.find("tv_focus")).getText().toString());
        host.tap("cv_focus");
        // Following stores a focus record whose `fuid` is the other user, and the label turns to
        // 取关.
        assertEquals(s(otherId), s(server.records("focus").get(0).get("fuid")));
        assertEquals("取关", ((TextView) host.find("tv_focus")).getText().toString());
        host.tap("cv_focus");
        // The second tap removes that record, and the label returns to 关注.
        assertTrue(server.records("focus").isEmpty());
        assertEquals("关注", ((TextView) host.find("tv_focus")).getText().toString());
    }

    // ---- after 主题 → 普通 → 主题 (or 普通 → 主题 → 普通) 发布 sends the page that shows ----

    @Test
    public void theComposersPublishThePageThatShowsAfterSwitchingTabs() throws Exception {
        Host.picture("head.png");
        login();
        server.seed("brilliancecategory", map("uid", myId, "name", "书法", "num", 0));
        server.seed("undergocategory", map("uid", myId, "name", "旅行", "num", 0));
        // 主题, then 普通, then 主题 ends on the themed page, which must be the one published.
        publishThemed(AddTalentActivity.class, "brilliance", 0, "普通", "主题");
        publishThemed(AddExperienceActivity.class, "undergo", 1, "普通", "主题");
        // The reverse path: 主题 then 普通 ends on the normal page, which publishes a plain post with
        // the typed text.
        for (Class<?> composer : Arrays.asList(AddTalentActivity.class, AddExperienceActivity.class)) {
            host.start(new Intent(RuntimeEnvironment.getApplication(), composer), -1);
            pause();
            themedTab();
            host.tapText("普通");
            tapShown("ll_container");
            host.type("et_content", "临帖一百天");
            host.tap("m_tv_navigation_right_text");
            // The composer must close. The toast is the message when it stays open.
            assertFalse(Host.toast(), composer.isInstance(host.top()));
        }
        // Index 1, because index 0 of each list is the themed post from just above.
        assertEquals("临帖一百天", server.records("brilliance").get(1).get("content"));
        assertEquals("临帖一百天", server.records("undergo").get(1).get("content"));
    }

    // ---- a person's counts have their words under them, the 了解我 card's place its label ----

    @Test
    public void aPersonsCountsAndTheirCardsPlaceShowTheirWords() {
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        login();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
        // Buffers for `getLocationOnScreen`, which writes x into index 0 and y into index 1.
        int[] count = new int[2], word = new int[2];
        for (String[] pair : new String[][]{{"tv_maker_num", "关注"}, {"tv_fans_num", "粉丝"}, {"tv_like_num", "获赞"}, {"tv_fuguo_num", "福果"}}) {
            View n = host.find(pair[0]), w = withText(host.top().getWindow().getDecorView(), pair[1]);
            n.getLocationOnScreen(count);
            w.getLocationOnScreen(word);
            // Each word's top must be at or below its count's bottom, with their horizontal
            // centres within 2 px. For example, a count at x 100 with width 40 has its centre at
            // 120, and a word at x 105 with width 30 also centres at 120, giving a difference of
            // 0.
            assertTrue(pair[1] + "\n" + host.describe(), w.isShown() && word[1] >= count[1] + n.getHeight()
                    && Math.abs(word[0] + w.getWidth() / 2 - count[0] - n.getWidth() / 2) <= 2);
        }
        host.tap("tv_knowMe");
        View place = host.find("tv_user_address"), label = withText(host.top().getWindow().getDecorView(), "常住地");
        // No place was seeded for this user, so the address reads 未知.
        assertEquals("未知", ((TextView) place).getText().toString());
        // The 常住地 label shares the address's parent and ends at or left of where the address
        // begins.
        assertTrue(host.describe(), label != null && label.isShown() && label.getParent() == place.getParent() && label.getRight() <= place.getLeft());
    }

    // ---- a circle made under 跑步 shows under 跑步 and its parent only ----

    /** The text shows on the current page of a pager (the pages beside it lie off the screen). */
    private boolean onScreen(String text) {
        // `findText` comes from the base class. The text's view may sit on a pager page beside the
        // current one.
        View v = findText(host.top().getWindow().getDecorView(), text);
        int[] xy = new int[2];
        if (v != null) v.getLocationOnScreen(xy);
        // A page beside the current one lies at a negative x or beyond the screen's width. Only an
        // x within [0, width) counts as shown.
        return v != null && xy[0] >= 0 && xy[0] < host.top().getWindow().getDecorView().getWidth();
    }

    @Test
    public void aCircleMadeUnderRunningShowsUnderItsCategoriesOnly() {
        world();
        // The sport category's id is read back from its stored record.
        long sport = id(server.records("category").get(0));
        // A second top category with its own child 98, so its tab must not show a circle made
        // under 跑步.
        server.seed("category", map("category_name", "阅读", "child", Arrays.asList(map("id", 98, "category_name", "小说"))));
        server.seed("circle", map("circle_name", "夜跑团", "uid", otherId, "parent_category_id", sport, "child_category_id", 99)); // as 创建圈子 keeps it
        login();
        host.tap("tvFindGroup");
        host.tapText("阅读");
        // The circle was made under sport, so the 阅读 tab must not show it.
        assertFalse(host.describe(), onScreen("夜跑团"));
        host.tapText("运动");
        assertTrue(host.describe(), onScreen("夜跑团"));
        host.tap("ivMore");
        // In the square, the 运动 strip and then its 跑步 sub-category show the circle, and not 读书会,
        // which has no child id 99.
        host.tapText("运动");
        host.tapText("跑步");
        assertTrue(host.describe(), onScreen("夜跑团") && !shows("\"读书会\""));
    }

    // ---- 发现 lists the punches, talents and experiences users made, each under its tab ----

    @Test
    public void findTabsListThePunchesAndTalentsUsersMade() {
        world();
        server.seed("brilliance", map("uid", otherId, "content", "我的书法作品", "type", 0, "uname", "老王"));
        login();
        host.tap("main_find");
        // `in()` finds the find tab's pager inside `TabFragment`, since other fragments may use
        // `vp` too.
        androidx.viewpager.widget.ViewPager tabs = (androidx.viewpager.widget.ViewPager) in(com.if1001.shuixibao.feature.find.TabFragment.class, "vp");
        // Page 0 must show the punch and not the talent, and page 1 the other way round.
        for (String[] tab : new String[][]{{"0", "晨跑五公里", "我的书法作品"}, {"1", "我的书法作品", "晨跑五公里"}}) { // 打卡, then a swipe to 才华
            tabs.setCurrentItem(Integer.parseInt(tab[0]));
            host.settle();
            View page = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
            // Each page's view is searched on its own, so text from the other tab cannot satisfy
            // the check.
            assertTrue(tab[1], withText(page, tab[1]) != null && withText(page, tab[2]) == null);
        }
    }

    // ---- follow counts from the follow records; the 交流论坛 rows count their posts' comments ----

    @Test
    public void aFollowRaisesTheirFansAndMyFollowsAndAnUnfollowTakesThemBack() {
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        login();
        // The first pass follows and the second unfollows. Each reopens the page, so the fans
        // count is read fresh.
        for (String n : new String[]{"1", "0"}) { // 关注, then 取关
            host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
            host.tap("cv_focus");
            // The page's fans count follows the focus record: 1 after following, 0 after
            // unfollowing.
            assertEquals("their fans", n, ((TextView) host.find("tv_fans_num")).getText().toString());
            host.back();
            host.tap("main_mine");
            // My own profile's follows count follows the same record.
            assertEquals("my follows", n, ((TextView) host.find("tv_maker_num")).getText().toString());
        }
    }

    @Test
    public void theForumRowsCountTheirPostsComments() {
        world();
        login();
        joinCircle();
        seeAll("交流论坛", "周末读什么");
        // Opens the forum post's detail from its row in the see-all list.
        host.tap(row(laidOut(host.find("rvList")), "周末读什么"));
        for (String said : new String[]{"读三体", "读活着"}) {
            host.tap("ll_comment");
            host.type("et_comment", said);
            // Each pass opens the comment box, types and sends, leaving two comments on the post.
            host.tap("m_tv_navigation_right_text");
        }
        host.back();
        // Two backs return to home, and `seeAll()` opens the list again so its rows are fetched
        // afresh.
        host.back();
        seeAll("交流论坛", "周末读什么");
        // The post's row counts the two comments just made.
        assertEquals("2", ((TextView) row(laidOut(host.find("rvList")), "周末读什么").findViewById(com.if1001.shuixibao.R.id.commentNum)).getText().toString());
    }

    // ---- 发现圈子's rows show a circle's cover ----

    /** The cover of the shown row of this circle, once loaded. */
    private android.graphics.drawable.Drawable cover(String name) {
        View row = findText(host.top().getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        android.widget.ImageView img = row.findViewById(com.if1001.shuixibao.R.id.iv_circle_img);
        // Waits for the image loader to set a picture on the row's cover.
        host.until(() -> img.getDrawable() != null);
        // The cover counts only when shown with a width. Otherwise null is returned so the caller
        // fails.
        return img.isShown() && img.getWidth() > 0 ? img.getDrawable() : null;
    }

    @Test
    public void aCircleWithACoverShowsItUnderItsCategoryTabAndPageAndOpens() throws Exception {
        world();
        server.seed("circle", map("circle_name", "夜跑团", "uid", otherId, "parent_category_id", id(server.records("category").get(0)),
                "child_category_id", 99, "circle_cover", "upload/c.png")); // as 创建圈子 keeps it
        login();
        // Points the image base address at the fake server, so covers are loaded from it.
        com.if1001.sdk.utils.PreferenceUtil.getInstance().putString("image_url", server.baseUrl());
        // Stores an 8 × 8 PNG on the fake server at the cover's path with a PUT. The 200 confirms
        // it was stored.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "ifapp/upload/c.png").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, c.getOutputStream());
        assertEquals(200, c.getResponseCode());
        host.tap("tvFindGroup");
        host.tapText("运动");
        // The cover loads on the 运动 tab's row.
        assertTrue(host.describe(), cover("夜跑团") != null);
        // Tapping 跑步 opens the category's own page, where the same row must also show its cover.
        host.tapText("跑步"); // the category's own page
        assertEquals("CategoryActivity", topName());
        assertTrue(host.describe(), cover("夜跑团") != null);
        host.tapText("夜跑团");
        // Tapping the circle's name opens its detail.
        assertEquals("GroupDetailActivity", topName());
    }

    // ---- 获赞 counts the likes that a user's items received ----

    @Test
    public void aPersonsLikesCountTheLikesHerPunchAndTalentReceived() {
        world();
        long kind = id(server.seed("brilliancecategory", map("uid", otherId, "name", "书法", "num", 1)));
        server.seed("brilliance", map("uid", otherId, "category_id", kind, "content", "我的书法作品", "type", 0, "uname", "老王"));
        // Two like records on the other user's punch, by users 101 and 102.
        for (int other = 101; other <= 102; other++) server.seed("circleclockzan", map("tid", server.records("circleclock").get(0).get("id"), "uid", other)); // two like his punch
        login();
        // Walks through 2, 3, 2. Two punch likes give 2, liking the talent on the first pass adds
        // one for 3, and the second pass's tap takes it back for 2. The third pass taps again, but
        // nothing reads the result afterwards.
        for (String n : new String[]{"2", "3", "2"}) { // then I like his talent, then I take the like back
            host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId), -1);
            // The page is opened afresh on each pass, so 获赞 is read from the server's current
            // records.
            assertEquals(n, ((TextView) host.find("tv_like_num")).getText().toString());
            ((ViewPager) host.find("vp")).setCurrentItem(1);
            host.settle();
            // The talent row's like toggles my like on his talent before going back.
            host.tap(row(laidOut(in(TalentFragment.class, "rv_list")), "我的书法作品").findViewById(com.if1001.shuixibao.R.id.tv_like));
            host.back();
        }
    }

    // ---- 发现's punches read their likes and my mark; a punch without a theme its circle's name alone ----

    @Test
    public void findsPunchesReadTheirLikesAndAThemelessOneItsCircleAlone() {
        world();
        login();
        // Likes by user 101 and by me on the video punch, so it counts 2 and marks me as a liker.
        for (long liker : new long[]{101, myId}) server.seed("circleclockzan", map("tid", server.records("circleclock").get(0).get("id"), "uid", liker));
        host.tap("main_find");
        ViewPager tabs = (ViewPager) in(com.if1001.shuixibao.feature.find.TabFragment.class, "vp");
        // Page 0 of the find pager is the 打卡 tab.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView(); // 打卡
        View punch = row(laidOut(page.findViewById(com.if1001.shuixibao.R.id.rv_list)), "晨跑五公里");
        TextView like = punch.findViewById(com.if1001.shuixibao.R.id.tv_like);
        assertEquals("2", like.getText().toString());
        assertEquals(like.getContext().getDrawable(com.if1001.shuixibao.R.mipmap.icon_heart_red).getConstantState(), like.getCompoundDrawablesRelative()[0].getConstantState());
        // This punch has no theme, so its circle label shows the circle's name alone.
        assertEquals("早起打卡", ((TextView) punch.findViewById(com.if1001.shuixibao.R.id.tv_circle_type)).getText().toString());
    }

    // ---- a post that waits for review or was refused shows on none of home's 交流论坛, its 全部 and 我的圈子's 论坛 ----

    @Test
    public void postsWaitingOrRefusedStayOffHomeAndMyCircles() {
        world();
        // Three posts with `is_review` values 0, 2 and 1. Only the one stored with 1 may show
        // anywhere.
        for (Object[] post : new Object[][]{{"等审核的帖", 0}, {"被拒的帖", 2}, {"已通过的帖", 1}})
            server.seed("forum", map("title", post[0], "content", "坚持", "cid", cid, "circle_name", "早起打卡", "uid", otherId, "is_review", post[1]));
        login();
        joinCircle();
        // Reads the home page first, then the forum's see-all list, which waits for the post
        // stored with 1.
        String home = screen("recyclerView"), all = seeAll("交流论坛", "已通过的帖");
        host.back();
        host.tap("tvUserGroup");
        // From home, my circles opens, and the tab holding 论坛 is tapped to show the forum page.
        host.tap((View) findText(host.find("tl_tabLayout"), "论坛").getParent());
        String mine = screen("vp");
        // Each of the three screens shows the post stored with 1 and neither of the other two.
        for (String shown : new String[]{home, all, mine})
            assertTrue(shown, shown.contains("\"已通过的帖\"") && !shown.contains("\"等审核的帖\"") && !shown.contains("\"被拒的帖\""));
    }
}
