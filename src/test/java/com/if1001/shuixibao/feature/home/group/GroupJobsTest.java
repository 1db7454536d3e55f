/*
 * Drives the group feature's screens end to end against a seeded backend: each test seeds records
 * through server.seed, opens an activity through host (by openGroup or open), taps and types by
 * view id, then checks both the text on screen and the records the app wrote, read back through
 * server.records. loggedIn runs before every test and sets the shared state: the caller's uid, the
 * owner's uid and the circle id cid, plus the prefs that make the caller logged in. Tests that
 * switch user later overwrite those prefs with the owner's uid and token, so the screens opened
 * after that act as the owner. Helpers lay out lists, find the caller's membership row, and tap
 * calendar cells by position to read which days are marked.
 */
package com.if1001.shuixibao.feature.home.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.home.group.calendar.PunchCalendarActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.create.BuildForumPostActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.group.medal.MedalActivity;
import com.if1001.shuixibao.feature.home.group.rank.PunchRankActivity;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.group.theme.normal.NewThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The group home page (intro, joining, punch-in and its feed, calendar, rank, medals, report) and
 * the themes and forum. The logged-in user is set as the login leaves it: prefs uid
 * and token of a seeded user (the backend knows the caller by the token).
 */
public class GroupJobsTest extends AppTest {
    /**
     * uid is the logged-in caller, owner the circle's creator and cid the circle the tests open;
     * loggedIn sets all three again before each test.
     */
    private int uid, owner, cid;

    @Before
    public void loggedIn() {
        // The caller's token tok1 is the same value written to prefs below, so the app's requests
        // are matched to this seeded user.
        uid = id(server.seed("user", map("phone", "13800138000", "password", "abc12345", "nickname", "小林", "token", "tok1")));
        // A second user with its own token tok2; tests switch to it by writing its uid and tok2
        // into prefs.
        owner = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "token", "tok2")));
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
        // is_examine_join_circle 0 is the open-join case the first tests rely on; tests that need
        // a reviewed or private group overwrite it on the stored record with 1 or 2 before opening
        // the group.
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", owner, "circle_desc", "每天六点起床",
                "is_examine_join_circle", 0, "theme_type", 1)));
        // Only the owner is a member at first, with urole 1 and already approved; the caller is a
        // stranger unless the test calls member.
        server.seed("circlemember", map("cid", cid, "uid", owner, "urole", 1, "is_examine", 1, "uname", "老王"));
    }

    /** With the extra GroupDetailActivity.start (IAppRouter.startGroupDetail) sets. */
    private void openGroup() {
        // The circle id travels under the extra key "id"; the method asserts the group screen is
        // on top before returning.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class);
        intent.putExtra("id", cid);
        host.start(intent, -1);
        assertTrue(host.top() instanceof GroupDetailActivity);
    }

    /**
     * Seeds an already approved membership (is_examine 1) for the caller with role as its urole;
     * tests that create themes or forum posts pass 1, the others 3.
     */
    private void member(int role) {
        server.seed("circlemember", map("cid", cid, "uid", uid, "urole", role, "is_examine", 1, "uname", "小林"));
    }

    /**
     * Ids are compared by their string form through s, so the match does not depend on the type of
     * the stored value; null comes back when the caller has no row, so callers that read from it
     * must have joined or called member first.
     */
    private Map<String, Object> myMembership() {
        for (Map<String, Object> m : server.records("circlemember"))
            if (s(m.get("uid")).equals(s(uid)) && s(m.get("cid")).equals(s(cid))) return m;
        return null;
    }

    /**
     * An id that names a view which is not a TextView fails here with a ClassCastException.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Wraps Thread.sleep so tests need no throws clause; an interrupt turns into an unchecked
     * IllegalStateException.
     */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 4000 pixels so the RecyclerView creates
     * its rows; child views and item counts are read only after this call.
     */
    private RecyclerView list(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RecyclerView) rv;
    }

    // ---- open a group, read its intro, join ----

    @Test
    public void openGroupReadIntroAndJoinDirectly() {
        openGroup();
        // Waits until the group's data has loaded and the name is bound before the texts are
        // checked.
        host.until(() -> text("tv_group_name").equals("早起打卡"));
        assertEquals("早起打卡", text("tv_group_name"));
        assertEquals("每天六点起床", text("tv_group_content"));
        assertEquals("加入", text("tv_status"));
        assertFalse("a stranger is not told a request is pending", shows("审核中"));
        // As a non-member the more menu does not open; the tap ends in a toast.
        host.tap("iv_more");
        assertEquals("您还未加入圈子！", Host.toast());

        // With is_examine_join_circle 0 the join is immediate: the membership row is stored
        // already approved and the status button switches from join to punch.
        host.tap("tv_status");
        assertTrue(shows("加入圈子成功!"));
        assertEquals("1", s(myMembership().get("is_examine")));
        assertEquals("打卡", text("tv_status"));
        assertEquals("owner and me", "2", text("tv_view_count"));
    }

    @Test
    public void readTheGroupIntroPage() {
        openGroup();
        host.tap("rl_desc");
        assertEquals("GroupDescribeDetailActivity", host.top().getClass().getSimpleName());
        // The caller has no punches seeded, so the intro counts 0.
        assertEquals("the counts of the intro", "打卡 0次", text("tv_punch_take"));
        // A width above zero shows the cover was laid out at a visible size.
        assertTrue(host.find("iv_group_cover").getWidth() > 0);
        assertTrue(host.describe(), shows("早起打卡") && shows("每天六点起床") && shows("老王"));
    }

    @Test
    public void aMemberSeesTheGroupsNewNoticeOnceAndNoneWithoutOne() {
        member(3);
        openGroup();
        assertTrue(host.describe(), !host.describe().contains("tv_close")); // no notice, no notice dialog
        host.back();
        // The notice is seeded after the first visit, so the second openGroup is the first one to
        // find it.
        server.seed("circlenotice", map("cid", cid, "title", "周日停跑一次", "content", "[{\"type\":\"1\",\"content\":\"休息\"}]", "uid", owner));
        openGroup();
        assertTrue(host.describe(), host.describe().contains("\"周日停跑一次\""));
        host.top().recreate(); // the screen turns: the system re-creates the open notice
        host.settle();
        assertTrue(host.describe(), host.describe().contains("\"周日停跑一次\""));
        // Leaving and opening again finds the same notice record, which must not show a second
        // time.
        host.back();
        openGroup();
        assertFalse(host.describe(), host.describe().contains("\"周日停跑一次\"")); // shown once
    }

    @Test
    public void joiningAGroupPutsItInMyCircles() {
        openGroup();
        host.tap("tv_status");
        assertEquals("打卡", text("tv_status"));
        com.if1001.shuixibao.utils.router.Router.goGroupAboutUser(host.top(), 0); // 我的圈子, as the health tab opens it
        host.settle();
        assertEquals("UserGroupActivity", host.top().getClass().getSimpleName());
        // Lays out the list so its rows exist before describe reads them.
        list(host.find("rv_content"));
        assertTrue(host.describe(), host.describe().contains("\"早起打卡\""));
    }

    @Test
    public void applyToJoinAReviewedGroupWithAReason() {
        // Value 1 on the stored circle turns joining into a request: the tap opens a reason dialog
        // instead of joining at once.
        server.records("circle").get(0).put("is_examine_join_circle", 1);
        openGroup();
        host.tap("tv_status");
        assertTrue(shows("申请理由"));
        host.type("et_content", "我想每天早起");
        host.tap("tv_submit");
        assertTrue(shows("提交成功\n等待管理员审核"));
        Map<String, Object> m = myMembership();
        // is_examine 0 marks the row as pending; the reason is stored in examine_msg and the
        // button still reads join.
        assertEquals("0", s(m.get("is_examine")));
        assertEquals("我想每天早起", m.get("examine_msg"));
        assertEquals("加入", text("tv_status"));
    }

    @Test
    public void privateGroupHidesItsContentAndClosingTheApplicationLeaves() {
        // Value 2 makes the group private: the join dialog opens without a tap and the pager "vp"
        // stays invisible.
        server.records("circle").get(0).put("is_examine_join_circle", 2);
        openGroup();
        assertTrue("the join dialog opens by itself", shows("申请理由"));
        assertEquals(View.INVISIBLE, host.find("vp").getVisibility());
        host.tap("iv_close");
        // Closing the dialog leaves the group screen; top may be null when nothing else was open.
        assertTrue(host.top() == null || !(host.top() instanceof GroupDetailActivity));
    }

    // ---- punch in, the feed ----

    @Test
    public void punchInShowsInTheFeedAndTheCardPops() {
        // A plain approved member gets the punch button instead of join.
        member(3);
        openGroup();
        assertEquals("打卡", text("tv_status"));
        host.tap("tv_status");
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
        host.type("et_content", "今天六点起床了");
        // Publishing returns to the group screen and stores one circleclock row holding the text
        // and the circle id.
        host.tap("ll_jump_publish");
        assertTrue(host.top() instanceof GroupDetailActivity);
        List<Map<String, Object>> clocks = server.records("circleclock");
        assertEquals(1, clocks.size());
        assertEquals("今天六点起床了", clocks.get(0).get("content"));
        assertEquals(s(cid), s(clocks.get(0).get("cid")));
        assertTrue(shows("今天六点起床了"));
        assertTrue("the punch card offers sharing", shows("分享"));
    }

    @Test
    public void shareThePunchCardFromItsSheet() {
        member(3);
        openGroup();
        host.tap("tv_status");
        host.type("et_content", "今天六点起床了");
        host.tap("ll_jump_publish");
        host.tap("tv_share");
        assertTrue(shows("分享到"));
        // Closing the sheet hides it, so the next tap on tv_share opens it again before a target
        // is picked.
        host.tap("iv_close");
        assertFalse(shows("分享到"));
        host.tap("tv_share");
        host.tap("tv_weChat");
        // With no WeChat client in the test environment, the share SDK's refusal shows as a toast.
        assertEquals("the share SDK's answer", "微信客户端未安装，无法分享", Host.toast());
        host.tap("tv_chat");
        assertEquals("the chat to send the card to", "选择聊天", text("m_tv_navigation_title"));
    }

    @Test
    public void emptyPunchIsRefused() {
        member(3);
        openGroup();
        host.tap("tv_status");
        // Publishing with empty content stores no row, and the diary screen stays on top.
        host.tap("ll_jump_publish");
        assertEquals("打卡内容不能为空！", Host.toast());
        assertTrue(server.records("circleclock").isEmpty());
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void mutedMemberCannotPunchOrLike() {
        member(3);
        // is_forbidden 1 on the circle mutes the caller: punching shows a muted message and stays
        // on the group screen, and liking the owner's seeded post stores nothing.
        server.records("circle").get(0).put("is_forbidden", 1);
        server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里"));
        openGroup();
        host.tap("tv_status");
        assertTrue(shows("您已被禁言"));
        assertTrue(host.top() instanceof GroupDetailActivity);
        host.tap("tv_like");
        assertTrue(server.records("circleclockzan").isEmpty());
    }

    @Test
    public void likeAPostInTheFeed() {
        member(3);
        // zan_num starts at 0, so after one like the counter reads 1 and exactly one
        // circleclockzan row exists.
        server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里", "zan_num", 0));
        openGroup();
        assertTrue(shows("晨跑五公里"));
        host.tap("tv_like");
        assertEquals(1, server.records("circleclockzan").size());
        assertEquals("1", text("tv_like"));
    }

    @Test
    public void strangerMustJoinToReadComments() {
        server.seed("circleclock", map("cid", cid, "uid", owner, "nickname", "老王", "content", "晨跑五公里"));
        // A stranger in a reviewed group is refused the comments with a toast.
        server.records("circle").get(0).put("is_examine_join_circle", 1);
        openGroup();
        host.tap("tv_comment");
        assertEquals("加入圈子可查看！", Host.toast());
    }

    // ---- the punch calendar, the rank, medals, a report ----

    @Test
    public void punchCalendarLeadsToPunching() {
        member(3);
        // PunchCalendarActivity takes the circle under "id" and the user under "uid".
        open(PunchCalendarActivity.class, "id", cid, "uid", uid);
        assertEquals("我的打卡日历", text("m_tv_navigation_title"));
        assertEquals("去打卡", text("btn_card"));
        host.tap("btn_card");
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void punchCalendarTurnsMonthsAndOpensTodaysCard() {
        member(3);
        open(PunchCalendarActivity.class, "id", cid, "uid", uid);
        String month = text("tv_year_month");
        // Going back one month and forward one returns to the starting label.
        host.tap("iv_before");
        assertFalse("the month before", month.equals(text("tv_year_month")));
        host.tap("iv_after");
        assertEquals(month, text("tv_year_month"));
        // The day cell opens today's detail; with no punch today it offers btn_punch, which leads
        // to the diary screen.
        host.tap("tv_card_day");
        assertEquals("PunchCalendarDetailActivity", host.top().getClass().getSimpleName());
        assertTrue("no punch today", shows("今天还没有打卡"));
        host.tap("btn_punch");
        assertEquals("PunchDiaryActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void punchRankShowsItsTabs() {
        member(3);
        open(PunchRankActivity.class, "cid", cid, "groupName", "早起打卡");
        assertEquals("排行榜", text("m_tv_navigation_title"));
        assertTrue(shows("生成海报"));
    }

    @Test
    public void groupMedals() {
        member(3);
        // One medal definition is seeded, so the list holds one item, and with no punches none of
        // them is lit.
        server.seed("medal", map("name", "坚持七天", "days", 7));
        open(MedalActivity.class, "id", cid, "type", 1);
        assertEquals("圈子勋章", text("m_tv_navigation_title"));
        assertTrue(shows("点亮了0枚勋章"));
        RecyclerView rv = list(host.find("rv_medal_list"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void reportNeedsAPhoto() {
        open(ReportActivity.class, "uid", owner);
        assertEquals("举报", text("m_tv_navigation_title"));
        assertTrue(shows("垃圾广告"));
        host.type("et_content", "发广告");
        // Text without a photo is refused: no accusation row is stored and some toast shows.
        host.tap("tv_report");
        assertTrue(server.records("accusation").isEmpty());
        assertTrue(Host.toast() != null);
        host.tap("tv_report_info");
        assertTrue("the reporting notes", shows("核实后会尽快处理"));
    }

    // ---- themes ----

    @Test
    public void themeCatalogueListsCategories() {
        member(1);
        server.seed("themecategory", map("cid", cid, "category_name", "晨间习惯", "uid", owner));
        // ThemeCategoryActivity takes cid, the caller's role, a type and isPunch false.
        open(ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false);
        assertEquals("全部分类主题", text("m_tv_navigation_title"));
        assertTrue(shows("晨间习惯"));
    }

    @Test
    public void themeCatalogueOpensFromTheGroupPage() {
        member(3);
        openGroup(); // no theme yet: the theme list is hidden, its header stays
        assertTrue("the live-room entry stays", host.find("llEnterLiveRoom").isShown());
        // The header of the theme list stays even with no themes, so its more button still opens
        // the catalogue.
        host.tap("iv_more_theme");
        assertEquals("ThemeCategoryActivity", host.top().getClass().getSimpleName());
        assertEquals("全部分类主题", text("m_tv_navigation_title"));
    }

    @Test
    public void openAThemeAsAStranger() {
        // A stranger opening a theme sees join in the punch slot.
        int tid = id(server.seed("theme", map("cid", cid, "title", "早起21天", "uid", owner)));
        open(ThemeDetailActivity.class, "id", tid, "cid", cid, "mode", 0);
        assertEquals("早起21天", text("tv_title"));
        assertEquals("加入", text("tv_punch"));
    }

    @Test
    public void newThemeNeedsATitle() {
        member(1);
        open(NewThemeActivity.class, "cid", cid, "type", 1, "cate_id", 0, "id", 0, "isCategoryCharge", false, "editType", 1);
        assertEquals("新建子主题", text("m_tv_navigation_title"));
        // Saving without a title shows a toast and stores no theme row.
        host.tap("m_tv_navigation_right_text");
        assertTrue(Host.toast() != null);
        assertTrue(server.records("theme").isEmpty());
    }

    // ---- forum ----

    @Test
    public void writeAForumPost() {
        member(1);
        open(BuildForumPostActivity.class, "cid", cid, "role", 1);
        assertEquals("新建帖子", text("m_tv_navigation_title"));
        // The first save has no title and is refused with a toast before any block is added.
        host.tap("m_tv_navigation_right_text");
        assertEquals("帖子标题不能为空", Host.toast());
        host.type("et_title", "早起心得");
        // iv_word adds a text block, which the list holds at position 0.
        host.tap("iv_word");
        RecyclerView rv = list(host.find("rv_list"));
        EditText word = rv.getChildAt(0).findViewById(com.if1001.shuixibao.R.id.tv_word);
        word.requestFocus(); // the user taps into the text block, then types
        word.setText("坚持就是胜利");
        sleep(2100); // publishing takes one tap in 2 s
        host.tap("m_tv_navigation_right_text");
        List<Map<String, Object>> posts = server.records("forum");
        assertEquals(1, posts.size());
        assertEquals("早起心得", posts.get(0).get("title"));
        // The post content is stored as one value holding the block's text.
        assertTrue(String.valueOf(posts.get(0).get("content")).contains("坚持就是胜利"));
    }

    @Test
    public void readAForumPost() {
        member(3);
        // The content is a JSON array of blocks, each with a type and its text; the detail shows
        // the title and the text of the block.
        int fid = id(server.seed("forum", map("cid", cid, "title", "早起心得", "content", "[{\"type\":\"1\",\"content\":\"坚持就是胜利\"}]", "uid", owner, "nickname", "老王")));
        open(ForumPostDetailActivity.class, "id", fid, "cid", cid);
        assertTrue(shows("早起心得"));
        assertTrue(shows("坚持就是胜利"));
    }

    // ---- a circle's 排行榜 from the records ----

    @Test
    public void punchRankRanksTheMembersByTheDaysTheyPunched() {
        member(3);
        int li = id(server.seed("user", map("phone", "13900139001", "nickname", "老李")));
        server.seed("circlemember", map("cid", cid, "uid", li, "urole", 3, "is_examine", 1, "uname", "老李"));
        // Seconds since the epoch, the unit the seeded create_at values use.
        long now = System.currentTimeMillis() / 1000;
        // The owner punches twice today (one day), the other member today and yesterday (two
        // days), so ranking by distinct days puts that member first with 2, the owner second with
        // 1, and the caller, with none, third.
        for (long[] p : new long[][]{{owner, now}, {owner, now}, {li, now}, {li, now - 86400}})
            server.seed("circleclock", map("cid", cid, "uid", (int) p[0], "content", "晨跑", "create_at", p[1]));
        open(PunchRankActivity.class, "cid", cid, "groupName", "早起打卡");
        assertEquals("老李 打卡2天 老王 打卡1天", text("tv_name_first") + " " + text("tv_info_first") + " " + text("tv_name_second") + " " + text("tv_info_second"));
        assertEquals("小林 打卡0天 | 排名：3", text("tv_author") + " " + text("tv_count"));
    }

    // ---- 排行榜's top three, each place with its own avatar, name and count ----

    /** Whether v lies within the place's bounds on the screen. */
    private static boolean inside(View place, View v) {
        // Both positions are on-screen coordinates: v counts as inside when its top-left is at or
        // beyond place's and its bottom-right fits within place's width and height; a v that is
        // not shown never counts.
        int[] a = new int[2], b = new int[2];
        place.getLocationOnScreen(a);
        v.getLocationOnScreen(b);
        return v.isShown() && b[0] >= a[0] && b[1] >= a[1] && b[0] + v.getWidth() <= a[0] + place.getWidth() && b[1] + v.getHeight() <= a[1] + place.getHeight();
    }

    @Test
    public void punchRankPlacesEachNameWithItsCountSideBySideAndMyRowUnder() {
        member(3);
        long now = System.currentTimeMillis() / 1000;
        // The owner punches on two distinct days and the caller on one, so the owner is first with
        // 2 days, the caller second with 1 and the third place stays empty.
        for (long[] p : new long[][]{{owner, now}, {owner, now - 86400}, {uid, now}})
            server.seed("circleclock", map("cid", cid, "uid", (int) p[0], "content", "晨跑", "create_at", p[1]));
        open(PunchRankActivity.class, "cid", cid, "groupName", "早起打卡");
        for (String[] p : new String[][]{{"first", "老王", "打卡2天"}, {"second", "小林", "打卡1天"}}) {
            View place = host.find("ll_" + p[0]);
            assertEquals(p[1] + " " + p[2], text("tv_name_" + p[0]) + " " + text("tv_info_" + p[0]));
            for (String part : new String[]{"iv_avatar_", "tv_name_", "tv_info_"}) assertTrue(part + p[0], inside(place, host.find(part + p[0])));
        }
        View first = host.find("ll_first"), second = host.find("ll_second"), me = host.find("rl_user");
        // An equal top and first's right edge at or before second's left put both places in one
        // row, first on the left.
        assertTrue("side by side", first.getTop() == second.getTop() && first.getRight() <= second.getLeft());
        assertFalse("the third place is empty", host.find("iv_avatar_third").isShown() || host.find("tv_info_third").isShown());
        assertEquals("小林 打卡1天 | 排名：2", text("tv_author") + " " + text("tv_count"));
        assertTrue("my row under them", me.getTop() >= ((View) first.getParent()).getBottom() && inside(me, host.find("tv_author")) && inside(me, host.find("tv_count")));
    }

    // ---- the punch card reads the caller's result in the circle ----

    /** Of three members, I punch first; the owner, who also punched yesterday, saves poster texts in 海报管理 and punches second. */
    @Test
    public void thePunchCardCountsMyDaysAndTodaysPunchersUnderThePosterTitle() {
        member(3);
        int li = id(server.seed("user", map("phone", "13900139001", "nickname", "老李")));
        server.seed("circlemember", map("cid", cid, "uid", li, "urole", 3, "is_examine", 1, "uname", "老李"));
        // The owner's punch from yesterday gives the owner a second day once it punches today.
        server.seed("circleclock", map("cid", cid, "uid", owner, "content", "晨跑", "create_at", System.currentTimeMillis() / 1000 - 86400));
        openGroup();
        host.tap("tv_status");
        host.type("et_content", "今天六点起床了");
        host.tap("ll_jump_publish");
        // After the caller's punch: 1 day for the caller, 1 participant today, and earlier than
        // the 2 other members.
        assertEquals("1天 1人参与\n你比2人先打卡", text("tv_early_wake_up") + " " + text("tv_punch_data"));
        // From here on the screens act as the owner.
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        // PosterContentActivity takes the circle under "cid"; the two texts saved there shape the
        // owner's card below.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content.PosterContentActivity.class).putExtra("cid", cid), -1);
        host.type("et_1", "早起第");
        host.type("et_2", "起床");
        host.tap("m_tv_navigation_right_text");
        openGroup();
        host.tap("tv_status");
        host.type("et_content", "晨跑五公里");
        host.tap("ll_jump_publish");
        // The owner now has 2 days and today has 2 participants, earlier than the 1 member left;
        // the first saved text becomes the title and the second ends the punch line.
        assertEquals("早起第 2天 2人参与\n你比1人先起床", text("tv_early_title") + " " + text("tv_early_wake_up") + " " + text("tv_punch_data"));
    }

    // ---- 打卡日历 and 我的勋章 read her punches ----

    /** I join and punch through the app, yesterday (the joining and the punch moved a day back) and today; then open the circle's ⋯ menu. */
    private void punchYesterdayAndTodayAndOpenTheMenu() {
        openGroup();
        host.tap("tv_status"); // 加入
        for (int i = 0; i < 2; i++) {
            // The second pass reopens the group, since publishing left the caller on it only after
            // a reload.
            if (i == 1) openGroup();
            host.tap("tv_status");
            host.type("et_content", "六点起床");
            host.tap("ll_jump_publish");
            // After the first punch only, every create_at and actual_at on the membership row and
            // the first clock row moves back 86400 seconds, so the join and that punch fall on
            // yesterday; keys a row lacks are skipped.
            if (i == 0) for (Map<String, Object> r : java.util.Arrays.asList(myMembership(), server.records("circleclock").get(0)))
                for (String k : new String[]{"create_at", "actual_at"}) if (r.containsKey(k)) r.put(k, ((Number) r.get(k)).longValue() - 86400);
        }
        openGroup();
        // Leaves the caller on the group's more menu, where both tests below pick an entry by its
        // text.
        host.tap("iv_more");
    }

    /** The days up to today that 打卡日历 marks in the month it shows: a finger on each day's cell, the day's 已打卡 card shows. */
    private List<Integer> marks() {
        // The label is split on spaces: element 0 is the year and element 2 the month number, with
        // one word between them.
        String[] ym = text("tv_year_month").split(" ");
        // Calendar months start at zero, hence the -1; c starts on the 1st of the month shown.
        java.util.Calendar c = new java.util.GregorianCalendar(Integer.parseInt(ym[0]), Integer.parseInt(ym[2]) - 1, 1);
        View grid = ((android.view.ViewGroup) host.find("date_picker")).getChildAt(0);
        // offset is the weekday of the 1st counted from Sunday as 0, and rows rounds up; a month
        // starting on Wednesday has offset 3, and with 31 days gives (3 + 31 + 6) / 7 = 5 rows.
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), rows = (offset + days + 6) / 7;
        List<Integer> out = new java.util.ArrayList<>();
        // The loop stops at the month's end or at the first day that starts after now, so future
        // days are never tapped.
        for (int d = 1; d <= days && c.getTimeInMillis() <= System.currentTimeMillis(); d++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            // The cell sits at column cell % 7 and row cell / 7, and the touch lands at its
            // centre; with offset 3, day 10 is cell 12, column 5, row 1.
            int cell = offset + d - 1;
            for (int a : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
                grid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, a, (cell % 7 + .5f) * grid.getWidth() / 7, (cell / 7 + .5f) * grid.getHeight() / rows, 0));
            // A day counts as marked when the punched card container shows after the tap.
            if (host.find("ll_CardedContainer").isShown()) out.add(d);
        }
        return out;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // as on a device, the ⋯ menu's decodeResource of a colour gives null
    public void punchCalendarCountsAndMarksMyPunchesOfYesterdayAndToday() {
        punchYesterdayAndTodayAndOpenTheMenu();
        // Index 1 is today's punch, since the first row was moved to yesterday.
        Object today = server.records("circleclock").get(1).get("id");
        server.seed("circleclockzan", map("tid", today, "uid", owner)); // 老王's like and comment
        server.seed("comment", map("tid", today, "uid", owner, "type", 1, "content", "真早"));
        host.tapText("打卡日历");
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        int day = yesterday.get(java.util.Calendar.DAY_OF_MONTH);
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        // The join date reads yesterday because the join was moved back a day.
        assertEquals("加入日期: " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), text("tv_join_date"));
        // Two punch days, no make-up days, a run of 2, and the one like and one comment seeded
        // above.
        assertEquals("2 0 2 1 1", String.join(" ", text("tv_punch_days"), text("tv_make_up_days"), text("tv_continues_days"), text("tv_like_num"), text("tv_comment_num")));
        // On the 1st, yesterday belongs to the month before, so only day 1 is marked; on any other
        // day both yesterday and today are.
        assertEquals(day == 1 ? List.of(1) : List.of(day - 1, day), marks());
        host.tap("iv_before");
        // The month before holds the marked yesterday only when today is the 1st, and otherwise no
        // marks.
        assertEquals(day == 1 ? List.of(yesterday.get(java.util.Calendar.DAY_OF_MONTH)) : List.of(), marks());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // as on a device, the ⋯ menu's decodeResource of a colour gives null
    public void myMedalsReadMyRunOfPunchDaysAndZeroForAMemberWhoNeverPunched() {
        punchYesterdayAndTodayAndOpenTheMenu();
        host.tapText("我的勋章");
        // Yesterday and today make a run of two days.
        assertEquals("已连续打卡2天", text("tv_medal_type"));
        // The owner has no punches in this test, so its run reads 0.
        PreferenceUtil.getInstance().put("uid", owner);
        PreferenceUtil.getInstance().put("token", "tok2");
        openGroup();
        host.tap("iv_more");
        host.tapText("我的勋章");
        assertEquals("已连续打卡0天", text("tv_medal_type"));
    }

    @Test
    public void theIntroPagesMembersExpandThenShrinkToTheFirstThree() {
        // Three more members join the seeded owner, four in all.
        for (String name : new String[]{"小张", "小李", "小赵"})
            server.seed("circlemember", map("cid", cid, "uid", id(server.seed("user", map("nickname", name))), "urole", 3, "is_examine", 1, "uname", name));
        openGroup();
        host.tap("rl_desc");
        host.tap("iv_expand_shrink");
        // Expanded the list holds all four members; shrunk again it keeps the first three.
        assertEquals(4, list(host.find("rv_member")).getAdapter().getItemCount());
        host.tap("iv_expand_shrink");
        assertEquals(3, list(host.find("rv_member")).getAdapter().getItemCount());
    }

    @Test
    public void aReportTakesAtMostThreePhotos() throws Exception {
        Host.picture("proof.png");
        open(ReportActivity.class, "uid", owner);
        // Each round taps add, picks the first entry of the file list, then confirms with button1;
        // after three photos the add slot hides.
        for (int i = 0; i < 3; i++) {
            host.tap("fl_add_image");
            android.widget.ListView files = (android.widget.ListView) host.find("list");
            files.performItemClick(files.getChildAt(0), 0, 0);
            host.tap("button1");
        }
        assertFalse("no fourth photo to add", host.find("fl_add_image").isShown());
    }
}
