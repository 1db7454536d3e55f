/*
 * Drives the app's "mine" area end to end under Robolectric, each test seeding records into the
 * fake `server`, signing in through the real launch and login screens, then tapping and typing
 * through `host`. Each test checks both what the screens show and what the server recorded.
 * `login` sets `myId`, which later seeds use, so it must run before any seed that refers to the
 * signed-in user. The list helpers (`screen`, `tapRow`, `tapRowChild`, `tapText`) lay a list out
 * at a fixed tall size first, so every seeded row is bound before it is read or tapped. `signInAs`
 * switches the signed-in user partway through a test, so both sides of an exchange can be checked.
 */
package com.if1001.shuixibao.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.home.person.PersonActivity;
import com.if1001.shuixibao.feature.mine.customer.CustomerActivity;
import com.if1001.shuixibao.feature.mine.customer.problem.ProblemDetailActivity;
import com.if1001.shuixibao.feature.mine.message.activity.chat.chat.MessageChatActivity;
import com.if1001.shuixibao.feature.mine.setting.password.Type;
import com.if1001.shuixibao.feature.mine.setting.password.UpdatePasswordActivity;
import com.if1001.shuixibao.feature.mine.share.SharePeopleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The mine tab: profile hub, settings → privacy → blacklist, editing the profile, bank cards and
 * withdrawing, fuguo points, messages (likes, circle transfers, private chat), follow/fans/collections,
 * know-me, shop info, the income chart, the SMS password reset, policy pages, about, transaction
 * password and opening an account. Each test logs in through the real login screens.
 */
public class MineJobsTest extends AppTest {

    /**
     * Id the fake server gave the user seeded by `login`; it stays zero until `login` runs, so any
     * seed naming the current user must come after it.
     */
    private long myId;

    /** Seeds me (with these extra fields), logs in for real and opens the mine tab. */
    private void login(Object... fields) {
        // Default user; fields passed in override these because `putAll` runs after, so
        // `login("nickname", "老周")` replaces the default nickname while keeping phone and
        // password.
        Map<String, Object> me = map("phone", "13800138000", "password", "abc12345", "nickname", "小林");
        me.putAll(map(fields));
        // The seed returns the stored record, and its id may come back as any `Number` type, so it
        // is read through `Number.longValue`.
        myId = ((Number) server.seed("user", me).get("id")).longValue();
        // Each step acts on whatever screen the previous one left on top, so the order is fixed:
        // accept the first dialog, skip the splash, type the credentials, log in, then switch to
        // the mine tab.
        host.launch();
        host.tap("btnSure");
        host.waitFor(1000); // 跳过 shows with the countdown's first tick
        host.tap("tv_skip");
        host.type("et_account", "13800138000");
        host.type("et_password", "abc12345");
        host.tap("btn_login");
        host.tap("main_mine");
    }

    /**
     * Casts to `TextView`, so an id naming any other kind of view fails with a
     * `ClassCastException` rather than returning text.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Lays a list out tall so every row binds, then the screen's texts. */
    private String screen(String listId) {
        View list = host.find(listId);
        // An exact 1080 by 6000 pixel measure lets a scrolling list create a child for every
        // seeded row instead of only those a normal screen height would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Returns the description of the whole top screen, not only the list, so a `contains`
        // check can match text anywhere on it.
        return host.describe();
    }

    private void tapRowChild(String listId, int row, String childId) {
        screen(listId);
        // `getChildAt` counts laid-out children, so `row` matches the adapter position only while
        // the list is scrolled to its top.
        ViewGroup item = (ViewGroup) ((ViewGroup) host.find(listId)).getChildAt(row);
        // The child id is looked up by name in the top activity's package; an unknown name gives
        // id 0, and then `findViewById` finds nothing to tap.
        host.tap(item.findViewById(host.top().getResources().getIdentifier(childId, "id", host.top().getPackageName())));
    }

    private void tapRow(String listId, int row) {
        screen(listId);
        ((ViewGroup) host.find(listId)).getChildAt(row).performClick();
        // `settle` lets whatever the click posted run before the caller checks the next screen.
        host.settle();
    }

    /** A small photo in the device's Pictures folder, for the pickers. */
    private static void picture(String name) {
        // `mkdirs` creates the public Pictures folder if it is absent, so the file write below
        // does not fail on a fresh device.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // An 8 by 8 pixel bitmap saved as a JPEG at quality 90 gives the picker a real,
            // decodable image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            // A failed write becomes an `AssertionError`, so the test stops at setup instead of
            // failing later inside a picker.
            throw new AssertionError(e);
        }
    }

    /** Opens the mine tab's side menu with its button, then taps this item of it. */
    private void menu(String id) {
        // The side-menu items exist only after `iv_more` opens the menu, so it is tapped before
        // every item.
        host.tap("iv_more");
        host.tap(id);
    }

    @Test
    public void profileHubShowsMyCountsAndOpensItsScreens() {
        // An integral of 30 is what `tv_fuguo_num` is expected to show below.
        login("integral", 30);
        for (int i = 0; i < 7; i++) server.seed("focus", i < 2 ? map("uid", 900 + i, "fuid", myId) : map("uid", myId, "fuid", 900 + i)); // 2 fans, 5 followed
        assertEquals("MainActivity", top());
        assertEquals("小林", text("tv_groupMaster_name"));
        assertEquals("30", text("tv_fuguo_num"));
        // Each pair is an id to tap and the simple name of the activity it should open.
        String[][] links = {{"ll_message", "MessageActivity"}, {"ll_focus", "MineFollowActivity"}, {"ll_fans", "MineFansActivity"},
                {"ll_foguo", "FuGuoActivity"}, {"tv_collect", "MineCollectionActivity"}, {"tv_wallet", "MoneyManageActivity"},
                {"tv_about_us", "AboutAppActivity"}, {"tv_settings", "CommonSettingActivity"}};
        for (String[] link : links) {
            // Ids starting with `tv_` are side-menu items and are reached through `menu`; the
            // others sit on the tab itself.
            if (link[0].startsWith("tv_")) menu(link[0]);
            else host.tap(link[0]);
            // The tapped id is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(link[0], link[1], top());
            // Going back returns to the mine tab, so each pass of the loop starts from the same
            // screen.
            host.back();
        }
        // The counts are read only after the round trips, once the tab has shown again with the
        // focus records seeded after login.
        assertEquals("counted as 我的 shows again", "2", text("tv_fans_num"));
        assertEquals("5", text("tv_maker_num"));
    }

    @Test
    public void aMemberSeesTheBadgeAndTheCountsOnTheMineTab() {
        // With no follow records seeded both counts stay 0; this user is expected to show the VIP
        // badge and hide the gender icon.
        login("role", 2, "gender", 1, "integral", 30);
        assertEquals("0", text("tv_maker_num"));
        assertEquals("0", text("tv_fans_num"));
        assertEquals(View.VISIBLE, host.find("iv_vip").getVisibility());
        assertEquals(View.GONE, host.find("iv_gender").getVisibility());
    }

    @Test
    public void blacklistFromPrivacySettingsShowsAndRemovesAMember() {
        login();
        // The second user is seeded after `login`, so `myId` still belongs to the user who is
        // signed in.
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        server.seed("black", map("uid", other, "name", "老王"));
        menu("tv_settings");
        host.tap("tv_privacy_rule");
        assertEquals("PrivacyRulerActivity", top());
        // No privacy record is seeded here, so this is the text shown for the default setting.
        assertEquals("所有人可见", text("tv_talent_status"));
        host.tap("tv_black");
        assertEquals("AddressBlackBookActivity", top());
        assertTrue(screen("rv_list").contains("老王"));
        // `tapText` fails with "no 移除" if the remove button is not laid out in the list.
        tapText("rv_list", "移除");
        // The first check covers the list updating in place; the check after reopening below
        // covers the server record being gone.
        assertFalse(screen("rv_list").contains("老王"));
        host.back();
        host.tap("tv_black"); // the list as the server keeps it
        assertFalse(screen("rv_list").contains("老王"));
    }

    @Test
    public void bindABankCardThenWithdrawRefusesMoreThanTheBalance() {
        login("balance", "100.00");
        menu("tv_settings");
        host.tap("tv_account_safe");
        host.tap("tv_bank_info");
        assertEquals("CardsActivity", top());
        host.tap("tv_add_bank_card");
        assertEquals("BindBankActivity", top());
        // A valid 19-digit number typed before any bank is chosen is refused with the same
        // combined message.
        host.type("et_bank_no", "6222021234567890123");
        host.tap("tv_bind_bank");
        assertEquals("银行卡未选择或银行卡号格式不对", Host.toast());
        host.tap("rl_choose_bank");
        assertEquals("BankListActivity", top());
        // Tapping the first bank row's `tv_content` returns to the binding screen with that bank
        // filled in.
        tapRowChild("rv_list", 0, "tv_content");
        assertEquals("BindBankActivity", top());
        assertEquals("北京银行", text("tv_bank_name"));
        // Same number less its last digit, so only the length differs from the number accepted
        // later.
        host.type("et_bank_no", "622202123456789012");
        host.tap("tv_bind_bank");
        assertEquals("银行卡未选择或银行卡号格式不对", Host.toast()); // 18 digits
        // A bank is chosen and the number has 19 digits, so the bind goes through and returns to
        // the card list.
        host.type("et_bank_no", "6222021234567890123");
        host.tap("tv_bind_bank");
        assertEquals("CardsActivity", top());
        // The stored card number is the typed string as it stands.
        assertEquals("6222021234567890123", server.records("bankcard").get(0).get("card_no"));
        host.back(); // the card list loads once, when it opens
        // Reopening the list from account safety makes it load again, now including the new card.
        host.tap("tv_bank_info");
        assertTrue(screen("rv_list").contains("北京银行"));

        // Three backs leave the card list, account safety and settings in turn, landing on the
        // mine tab so the side menu can be opened.
        host.back();
        host.back();
        host.back();
        menu("tv_wallet");
        // The seeded balance string "100.00" is shown with the 元 suffix.
        assertEquals("100.00元", text("tv_balance"));
        host.tap("tv_apply_withdraw");
        assertEquals("WithdrawActivity", top());
        assertTrue(text("tv_bank_card").contains("北京银行"));
        // 150 is more than the 100.00 balance, so it is refused and no withdraw record is written.
        host.type("et_money", "150");
        host.tap("tv_withdraw");
        assertEquals("提现金额需大于0且不超过可提现余额", Host.toast());
        assertTrue(server.records("withdraw").isEmpty());
        // 60 is within the balance and a card is bound, so the withdrawal is sent and the screen
        // returns to money management.
        host.type("et_money", "60");
        host.tap("tv_withdraw");
        assertEquals("MoneyManageActivity", top());
        // `String.valueOf` compares the amount whether the server stored it as a number or as a
        // string.
        assertEquals("60", String.valueOf(server.records("withdraw").get(0).get("money")));
    }

    @Test
    public void fuguoShowsTotalsAndTheLog() {
        login("integral", 30);
        // A type 1 entry of 40 is expected to count as income; the type 8 entry below counts as
        // spending.
        server.seed("integrallog", map("uid", myId, "integral", 40, "typeName", "每日签到", "type", 1, "show_at", 1765700000));
        server.seed("integrallog", map("uid", myId, "integral", 10, "typeName", "打赏福果", "type", 8, "show_at", 1765700000)); // 支出 (types 7, 8)
        host.tap("ll_foguo");
        assertEquals("30", text("tv_total"));
        // Income and spending are split by log type: 40 from the type 1 entry and 10 from the type
        // 8 entry.
        assertEquals("40", text("tv_income"));
        assertEquals("10", text("tv_pay"));
        assertTrue(screen("rv_list").contains("每日签到"));
        // The navigation bar's right text opens the points rules page.
        host.tap("m_tv_navigation_right_text");
        assertEquals("FuGuoRuleActivity", top());
    }

    @Test
    public void knowMeShowsMyCard() {
        login("invite_code", "107919", "school", "北大");
        menu("tv_knowMe");
        assertEquals("KnowMeActivity", top());
        assertEquals("小林", text("tv_name"));
        // The invite code is shown with an "ID:" prefix on the card.
        assertEquals("ID:107919", text("tv_userNo"));
        assertEquals("北大", text("tv_user_school"));
    }

    @Test
    public void aboutClearsTheCache() throws Exception {
        login();
        menu("tv_about_us");
        assertEquals("当前版本1.0.65", text("tv_app_version"));
        // The top activity's cache directory is the app's cache directory, which the about screen
        // measures and clears.
        java.io.File junk = new java.io.File(host.top().getCacheDir(), "junk.bin");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(junk)) {
            // 2 × 1024 × 1024 bytes is shown below as "2.00MB", so the size is divided by 1024
            // twice and shown with two decimals.
            out.write(new byte[2 * 1024 * 1024]);
        }
        // Closing and reopening about makes it measure the cache again, now including the new
        // file.
        host.back();
        menu("tv_about_us");
        assertEquals("2.00MB", text("tv_cache_size"));
        host.tap("fl_clear_cache");
        assertEquals("清除缓存成功！", Host.toast());
        // Clearing removes the file from disk, and the shown size drops to zero.
        assertFalse(junk.exists());
        assertEquals("0.00MB", text("tv_cache_size"));
    }

    @Test
    public void transactionPasswordMustBeSixDigitsTwice() {
        login();
        menu("tv_settings");
        host.tap("tv_account_safe");
        host.tap("trans_password");
        assertEquals("TransPasswordActivity", top());
        // Five digits are refused for their length before the two entries are compared.
        host.type("et_password", "12345");
        host.type("et_password_again", "12345");
        host.tap("tv_submit");
        assertEquals("交易密码为6位数字", Host.toast());
        // Both entries have six digits but differ in the last one, so the mismatch message
        // follows.
        host.type("et_password", "123456");
        host.type("et_password_again", "123457");
        host.tap("tv_submit");
        assertEquals("两次输入的密码不一致", Host.toast());
        // Only the confirmation is retyped; the first field still holds 123456, so both now match
        // and the screen returns to account safety.
        host.type("et_password_again", "123456");
        host.tap("tv_submit");
        assertEquals("AccountSafeActivity", top());
    }

    @Test
    public void editProfileIsRefusedToPlainUsers() {
        // A user with role 0 is refused the profile editor and stays on the settings screen.
        login("role", 0);
        menu("tv_settings");
        host.tap("tv_edit_user_info");
        assertEquals("暂无此权限！", Host.toast());
        assertEquals("CommonSettingActivity", top());
    }

    @Test
    public void messagesListsTheFourCategories() {
        login();
        host.tap("ll_message");
        String s = screen("rv_message");
        // Each label is its own assertion message, so a failure names the missing category.
        for (String t : new String[]{"点赞", "评论", "私信", "圈子消息"}) assertTrue(t, s.contains(t));
    }

    @Test
    public void unfollowFromTheFollowListAfterConfirming() {
        login();
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        // A record with me as `uid` and the other user as `fuid` puts that user on my follow list.
        server.seed("focus", map("uid", myId, "fuid", other));
        host.tap("ll_focus");
        assertTrue(screen("rv_list").contains("老王"));
        tapText("rv_list", "取消关注");
        // Tapping unfollow only opens the confirmation; nothing is sent until `btnSure` is tapped.
        assertTrue(host.describe().contains("确定不再关注？"));
        host.tap("btnSure");
        // After confirming, the server record is gone and the row leaves the list without
        // reopening it.
        assertTrue(server.records("focus").isEmpty());
        assertFalse(screen("rv_list").contains("老王"));
    }

    @Test
    public void followsAndFansListEachTheirSide() {
        login();
        long wang = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        long li = ((Number) server.seed("user", map("phone", "13900139001", "nickname", "老李")).get("id")).longValue();
        // The circle id is kept as returned and stored as the `cid` of the fan record below.
        Object run = server.seed("circle", map("circle_name", "跑团")).get("id");
        server.seed("focus", map("uid", myId, "fuid", wang)); // I follow 老王
        server.seed("focus", map("uid", li, "fuid", myId, "cid", run)); // 老李 follows me, from the circle 跑团
        host.tap("ll_focus");
        String follows = screen("rv_list");
        assertTrue(follows, follows.contains("老王") && !follows.contains("老李"));
        host.back();
        host.tap("ll_fans");
        String fans = screen("recyclerView");
        assertTrue(fans, fans.contains("老李") && !fans.contains("老王") && fans.contains("+关注") && fans.contains("来自跑团"));
        long zhang = ((Number) server.seed("user", map("phone", "13900139002", "nickname", "老张")).get("id")).longValue();
        server.seed("focus", map("uid", zhang, "fuid", myId)); // a new fan, shown after pulling the list
        View list = host.find("refresh");
        // A synthetic drag at x = 100: down at y = 50, a move to y = 90, and up at y = 700, on the
        // pull-to-refresh container.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 90}, {MotionEvent.ACTION_UP, 700}})
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 100, move[1], 0));
        // `settle` lets the reload that the pull started finish before the list is laid out again.
        host.settle();
        fans = screen("recyclerView");
        // The new fan record has no circle, so its row reads "来自陌生人"; the earlier fan keeps its
        // circle line.
        assertTrue(fans, fans.contains("老张") && fans.contains("来自陌生人") && fans.contains("来自跑团"));
    }

    @Test
    public void impressionTagsOfAFriendListTheTags() {
        login();
        server.seed("tag", map("tag_name", "靠谱"));
        server.seed("tag", map("tag_name", "幽默"));
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        // Opens the tag screen directly with the user id as an int and an empty `tags` extra.
        host.start(new Intent(host.top(), com.if1001.shuixibao.feature.mine.label.FriendLabelActivity.class)
                .putExtra("uid", (int) other).putExtra("tags", ""), -1);
        assertEquals("FriendLabelActivity", top());
        ViewGroup tags = (ViewGroup) host.find("tagLayout");
        // One child per seeded tag, so two seeds give two children.
        assertEquals(2, tags.getChildCount());
        // `describe` wraps each view's text in quotes, so the quoted forms match whole labels
        // only.
        assertTrue(host.describe(), host.describe().contains("\"靠谱\"") && host.describe().contains("\"幽默\""));
    }

    /** A friend's card shows the impression tags their friends gave, counted; mine are picked when I open the tag screen again. */
    @Test
    public void impressionTagsOfAFriendShowOnTheirCardAndStayPicked() {
        login();
        for (String tag : new String[]{"靠谱", "幽默", "热心"}) server.seed("tag", map("tag_name", tag));
        Map<String, Object> wang = server.seed("user", map("phone", "13900139000", "nickname", "老王"));
        long li = ((Number) server.seed("user", map("phone", "13900139001", "nickname", "老李")).get("id")).longValue();
        // The friend record links me to this user through the `accid` the server gave them.
        server.seed("friend", map("from_uid", myId, "faccid", wang.get("accid"), "nickname", "老王")); // 老王 is my friend
        server.seed("friendimpression", map("uid", wang.get("id"), "from_uid", li, "tags", "靠谱,幽默")); // 老李's tags for him
        open(com.if1001.shuixibao.feature.mine.knowMe.KnowMeActivity.class, "uid", id(wang));
        String card = screen("mRecyclerViewTag");
        // The card shows each tag with its count appended, so one other user's tags give "靠谱1" and
        // "幽默1".
        assertTrue(card, card.contains("\"靠谱1\"") && card.contains("\"幽默1\"") && card.contains("添加好友印象"));
        host.tap("ll_add_tag");
        assertEquals("FriendLabelActivity", top());
        // Picks one tag the other user already gave and one new tag, then saves with the
        // navigation bar's right text.
        host.tap(findText(host.find("tagLayout"), "靠谱"));
        host.tap(findText(host.find("tagLayout"), "热心"));
        host.tap("m_tv_navigation_right_text");
        assertEquals("KnowMeActivity", top());
        card = screen("mRecyclerViewTag");
        // My picks add to the other user's: 靠谱 goes from 1 to 2, 幽默 stays 1, and 热心 appears with
        // 1.
        assertTrue(card, card.contains("\"靠谱2\"") && card.contains("\"幽默1\"") && card.contains("\"热心1\""));
        host.tap("ll_add_tag");
        // Reopened, only my own picks come up selected; 幽默, given only by the other user, does
        // not.
        assertTrue(findText(host.find("tagLayout"), "靠谱").isSelected());
        assertTrue(findText(host.find("tagLayout"), "热心").isSelected());
        assertFalse(findText(host.find("tagLayout"), "幽默").isSelected());
    }

    @Test
    public void openAccountChecksEachFieldBeforeSending() {
        login();
        menu("tv_settings");
        host.tap("tv_account_safe");
        host.tap("tv_open_account");
        assertEquals("OpenAccountActivity", top());
        // With the form empty, only the first failing field is reported, which is the name.
        host.tap("tv_submit");
        assertEquals("用户姓名不能为空!", Host.toast());
        host.type("et_name", "林小");
        // Eleven digits that still do not pass the phone check.
        host.type("et_phone", "12345678901");
        host.tap("tv_submit");
        assertEquals("手机号格式不正确!", Host.toast());
        host.type("et_phone", "13800138000");
        // Seventeen characters are refused; the eighteen-character number ending in X below
        // passes, so the next missing field is the validity date.
        host.type("et_id_card", "11010119900101123");
        host.tap("tv_submit");
        assertEquals("身份证格式不正确!", Host.toast());
        host.type("et_id_card", "11010119900101123X");
        host.tap("tv_submit");
        assertEquals("身份证有效期不能为空!", Host.toast());
    }

    /** A finger's tap on the text that this list shows: it must show, with a size. */
    private void tapText(String listId, String text) {
        // The list is laid out first so the text's view exists and has a size before it is looked
        // up and tapped.
        screen(listId);
        View v = findText(host.find(listId), text);
        assertTrue("no " + text, v != null);
        host.tap(v);
    }

    @Test
    public void openAccountTakesItsAreaFromTheAreaPicker() {
        login();
        // Opens the account safety screen directly instead of going through the settings menu.
        open(com.if1001.shuixibao.feature.mine.account_safe.AccountSafeActivity.class); // settings → 账号与安全
        host.tap("tv_open_account");
        host.tap("rl_address");
        assertEquals("AddressActivity", top());
        tapText("rv_list", "广东省");
        host.waitFor(300); // the province's cities slide in
        tapText("mRecyclerView", "广州市");
        assertEquals("OpenAccountActivity", top());
        // The chosen province and city are joined with a hyphen.
        assertEquals("广东省-广州市", text("tv_address"));
    }

    @Test
    public void privateChatSendsATextMessage() {
        login();
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        long cid = ((Number) server.seed("circle", map("circle_name", "早起打卡", "uid", other)).get("id")).longValue();
        // Opens the chat from its static starter with the circle id and the other user's id, both
        // narrowed to int.
        MessageChatActivity.startMessageChatActivity(host.top(), (int) cid, (int) other);
        // `settle` lets the chat screen finish starting before its views are read.
        host.settle();
        assertEquals("MessageChatActivity", top());
        host.type("et_content", "你好");
        host.tap("btn_send");
        // The input is emptied once the message is sent.
        assertEquals("", text("et_content"));
        Map<String, Object> sent = server.records("privatechat").get(0);
        assertEquals(String.valueOf(other), String.valueOf(sent.get("tuid")));
        assertEquals(String.valueOf(cid), String.valueOf(sent.get("cid")));
        // The stored content is a JSON-like string holding the typed text in quotes.
        assertTrue(String.valueOf(sent.get("content")).contains("\"你好\""));
        assertTrue(screen("rv_message_list").contains("\"你好\""));
    }

    @Test
    public void editProfileSavesAndTheMineTabShowsItOnReturn() {
        // With role 2 the profile editor opens in `ContainerActivity`; role 1 gets
        // `EditInfoActivity`, as a later test shows.
        login("role", 2, "school", "北大");
        menu("tv_settings");
        host.tap("tv_edit_user_info");
        assertEquals("ContainerActivity", top());
        assertEquals("北大", text("tv_school"));
        // Each row opens a dialog with `edt_content`, and `btnSure` writes the typed value back
        // into that row.
        host.tap("rl_job");
        host.type("edt_content", "教师");
        host.tap("btnSure");
        assertEquals("教师", text("tv_job"));
        host.tap("rl_user_name");
        host.type("edt_content", "林老师");
        host.tap("btnSure");
        // Submitting sends every field at once, so the untouched school is stored along with the
        // new job and name.
        host.tap("tv_submit");
        assertEquals("CommonSettingActivity", top());
        // The signed-in user was seeded first, so it is the first user record.
        Map<String, Object> me = server.records("user").get(0);
        assertEquals("教师", me.get("occupation"));
        assertEquals("北大", me.get("school"));
        assertEquals("林老师", me.get("nickname"));
        // Back on the mine tab, the header shows the new nickname.
        host.back();
        assertEquals("林老师", text("tv_groupMaster_name"));
    }

    @Test
    public void aSaveAfterTheProfileWasRefusedSendsTheUploadedAvatar() {
        login("role", 2);
        com.if1001.sdk.utils.PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint()); // the login reset it
        // Another user holds the nickname 老王, so the first save below is refused for that name.
        server.seed("user", map("phone", "13900139000", "nickname", "老王"));
        picture("p1.jpg");
        // The storage permissions let the image picker read the picture saved above.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu("tv_settings");
        host.tap("tv_edit_user_info");
        // The cover row opens a chooser list; its first item is taken, then the dialog's positive
        // button `button1` confirms it.
        host.tap("rl_user_cover");
        ((android.widget.ListView) host.find("list")).performItemClick(null, 0, 0);
        host.tap("button1");
        host.tap("rl_user_name");
        host.type("edt_content", "老王");
        host.tap("btnSure");
        host.tap("tv_submit");
        assertEquals("ContainerActivity", top()); // 老王 is taken
        host.tap("rl_user_name");
        host.type("edt_content", "林老师");
        host.tap("btnSure");
        // The second save uses a free name; a non-empty `headimg` shows the avatar uploaded before
        // the refused save is still sent.
        host.tap("tv_submit");
        assertEquals("CommonSettingActivity", top());
        Map<String, Object> me = server.records("user").get(0);
        assertEquals("林老师", me.get("nickname"));
        assertFalse(String.valueOf(me.get("headimg")), String.valueOf(me.get("headimg")).isEmpty());
    }

    @Test
    public void collectionsListAndDeleteTheSelectedTheme() {
        login();
        long theme = ((Number) server.seed("theme", map("title", "晨读三十天", "cid", 1)).get("id")).longValue();
        server.seed("collect", map("uid", myId, "type", 2, "collect_id", theme)); // as the theme's 收藏 stores it
        server.seed("collect", map("uid", myId, "type", 7, "collect_id", 99)); // a post, another tab
        menu("tv_collect");
        // The header row counts only type 2 records, so the type 7 one is left out of "收藏主题1条".
        assertTrue(screen("rv_list").contains("收藏主题1条"));
        assertTrue(host.describe().contains("晨读三十天"));
        assertFalse(shows("全选") || shows("\"删除\"")); // the delete bar shows only while editing
        host.tap("m_tv_navigation_right_text");
        assertTrue(shows("全选"));
        // Deleting with nothing ticked is refused with a toast.
        host.tap("tv_delete");
        assertEquals("请先选择收藏记录", Host.toast());
        tapRowChild("rv_list", 1, "cb_item"); // under the count
        host.tap("tv_delete");
        // Only the other tab's type 7 record is left, now first in the server's list.
        assertEquals("7", String.valueOf(server.records("collect").get(0).get("type")));
        assertFalse(screen("rv_list").contains("晨读三十天"));
        host.tap("m_tv_navigation_right_text"); // 完成
        assertFalse(shows("全选") || shows("\"删除\""));
    }

    @Test
    public void collectionsEditAgainAfterATabSwitchHasNothingSelected() {
        login();
        // Two themes are collected, so the header reads "收藏主题2条".
        for (String title : new String[] {"晨读三十天", "夜跑一百天"}) {
            long theme = ((Number) server.seed("theme", map("title", title, "cid", 1)).get("id")).longValue();
            server.seed("collect", map("uid", myId, "type", 2, "collect_id", theme));
        }
        menu("tv_collect");
        assertTrue(screen("rv_list").contains("收藏主题2条"));
        host.tap("m_tv_navigation_right_text"); // 编辑
        host.tap("m_tv_navigation_right_text"); // 完成, nothing ticked
        // Switching to the goods tab and back rebuilds the theme list before editing again.
        host.tapText("商品");
        host.tapText("主题");
        host.tap("m_tv_navigation_right_text"); // 编辑 again
        host.tap("tv_delete");
        assertEquals("请先选择收藏记录", Host.toast());
        // Nothing was ticked after the switch, so both records stay on the server.
        assertEquals(2, server.records("collect").size());
    }

    @Test
    public void privacySettingsShowMyChoicesAndSendTheLocationFlip() {
        login();
        server.seed("userprivacyset", map("uid", myId, "locationStatus", 1, "talentStatus", 1, "experienceStatus", 2)); // my choices as kept
        menu("tv_settings");
        host.tap("tv_privacy_rule");
        // The stored `locationStatus` of 1 shows as a checked switch; talent 1 and experience 2
        // show the labels checked below.
        assertTrue(((android.widget.Switch) host.find("sw_location")).isChecked());
        assertEquals("仅圈友可见", text("tv_talent_status"));
        assertEquals("仅自己可见", text("tv_experience_status"));
        host.tap("sw_location");
        // A single tap stores the flipped value 0 at once, with no save button.
        assertEquals("0", String.valueOf(server.records("userprivacyset").get(0).get("locationStatus")));
    }

    @Test
    public void followBackAFanAfterConfirming() {
        login();
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        server.seed("focus", map("uid", other, "fuid", myId, "nickname", "老王", "type", 2, "status", false));
        host.tap("ll_fans");
        assertTrue(screen("recyclerView").contains("+关注"));
        tapRowChild("recyclerView", 0, "tv_follow");
        assertTrue(host.describe().contains("确定关注？"));
        host.tap("btnSure");
        // Confirming adds a second record whose `fuid` is the other user, so the follow runs the
        // other way.
        assertEquals(2, server.records("focus").size());
        assertEquals(String.valueOf(other), String.valueOf(server.records("focus").get(1).get("fuid")));
        // The row then switches to "互相关注" without reopening the list.
        assertTrue(screen("recyclerView").contains("互相关注"));
    }

    @Test
    public void withdrawWithoutACardAsksForOneAndLeadsToBinding() {
        login("balance", "100.00");
        menu("tv_wallet");
        host.tap("tv_apply_withdraw");
        // With no card bound, the card line reads "添加银行卡".
        assertEquals("添加银行卡", text("tv_bank_card"));
        host.type("et_money", "10");
        host.tap("tv_withdraw");
        // An amount within the balance is still refused while no card is chosen.
        assertEquals("请选择提现银行卡", Host.toast());
        host.tap("tv_withdraw_all");
        // "Withdraw all" fills the amount with the whole balance string.
        assertEquals("100.00", text("et_money"));
        // Tapping the card line without a card opens the binding screen.
        host.tap("tv_bank_card");
        assertEquals("BindBankActivity", top());
        assertTrue(server.records("withdraw").isEmpty());
    }

    @Test
    public void shopOwnerRenamesTheShopAndSaves() {
        // A role 1 user with shop fields gets `EditInfoActivity`, showing the shop's name and
        // description.
        login("role", 1, "store_name", "老林小铺", "store_desc", "手作茶点");
        menu("tv_settings");
        host.tap("tv_edit_user_info");
        assertEquals("EditInfoActivity", top());
        assertEquals("老林小铺", text("tv_name"));
        assertEquals("手作茶点", text("tv_desc"));
        host.tap("rl_store_name");
        host.type("edt_content", "林家茶铺");
        host.tap("btnSure");
        assertEquals("林家茶铺", text("tv_name"));
        host.back(); // leaving asks first; staying keeps the edit
        assertTrue(host.describe().contains("是否放弃本次编辑？"));
        // Cancelling the leave question keeps the editor open with the edit; nothing has reached
        // the server yet.
        host.tap("btnCancle");
        assertEquals("老林小铺", server.records("user").get(0).get("store_name"));
        // Saving uses the navigation bar's right text and returns to settings.
        host.tap("m_tv_navigation_right_text");
        assertEquals("CommonSettingActivity", top());
        Map<String, Object> me = server.records("user").get(0);
        assertEquals("林家茶铺", me.get("store_name"));
        // The untouched description is sent back as it was.
        assertEquals("手作茶点", me.get("store_desc"));
    }

    @Test
    public void likeNotificationIsMarkedReadAndOpensTheLikedPunch() {
        login();
        // A type 2 message is a like, with status 0 and addressed to me.
        server.seed("message", map("type", 2, "nickname", "老王", "uname", "小林", "content", "晨跑五公里",
                "info", map("content", "晨跑五公里"), "status", 0, "create_at", 1765700000, "to_uid", myId));
        server.seed("message", map("type", 8, "nickname", "老李", "content", map("content", "加油"), "status", 0, "to_uid", myId));
        host.tap("ll_message");
        String s = screen("rv_message");
        // The like row counts only the like, so "累计1条".
        assertTrue(s.contains("累计1条"));
        // Row 0 of the messages list is the likes category.
        tapRow("rv_message", 0);
        assertEquals("MessageGroupListActivity", top());
        // Opening the likes list marks the like read on the server.
        assertEquals("1", String.valueOf(server.records("message").get(0).get("is_read")));
        s = screen("rv_message_list");
        assertTrue(s.contains("老王") && s.contains("赞了这条打卡"));
        assertFalse(s.contains("老李")); // a comment, not a like
        // The unread marker's id shows up in the screen's description while the message is unread.
        assertTrue(s.contains("tv_comments_msg_count"));
        tapRowChild("rv_message_list", 0, "fl_container");
        assertEquals("CommonCommentActivity", top());
        assertTrue(host.describe().contains("晨跑五公里"));
        host.back();
        // After the liked punch has been opened and closed, the row loses its unread marker.
        assertFalse(screen("rv_message_list").contains("tv_comments_msg_count"));
    }

    @Test
    public void circleMessagesDeclineAnOwnerTransferAndAcceptAThemeCategory() {
        login();
        // A type 3 message invites me to own a circle; the type 20 one below offers me a theme
        // category by its `tcid`.
        server.seed("message", map("type", 3, "nickname", "老王", "circle_name", "早起打卡", "status", 0, "to_uid", myId));
        server.seed("message", map("type", 20, "nickname", "老李", "circle_name", "早起打卡", "status", 0, "to_uid", myId,
                "tcid", 9001, "category_name", "晨读"));
        host.tap("ll_message");
        // Row 3 of the messages list is the circle messages category.
        tapRow("rv_message", 3);
        assertEquals("MessageGroupTypeActivity", top());
        // The register tab lists both offers.
        host.tap("ll_container_register");
        String list = screen("rv_message_list");
        assertTrue(list.contains("老王邀请你当圈主,同意还是拒绝") && list.contains("老李转让晨读分类主题给您,同意还是拒绝"));
        // Row 1 holds the invitation, which was seeded first; row 0 holds the category offer.
        tapRowChild("rv_message_list", 1, "fl_container");
        assertEquals("MessageGroupDetailActivity", top());
        assertEquals("老王 邀请你当圈主，同意还是拒绝?", text("tv_content"));
        host.tap("btn_disagree");
        // Declining sets the first record's status to -1, and the screen swaps its buttons for the
        // declined label.
        assertEquals("-1", String.valueOf(server.records("message").get(0).get("status")));
        assertEquals(View.VISIBLE, host.find("tv_disagree").getVisibility());
        assertEquals(View.GONE, host.find("btn_agree").getVisibility());
        host.back();
        tapRowChild("rv_message_list", 0, "fl_container");
        assertEquals("老李 转让晨读分类主题给你，同意还是拒绝?", text("tv_content"));
        // Accepting sets the second record's status to 1.
        host.tap("btn_agree");
        assertEquals("1", String.valueOf(server.records("message").get(1).get("status")));
        assertEquals(View.VISIBLE, host.find("tv_agree").getVisibility());
    }

    @Test
    public void privateChatEmojiImageBlacklistAndClearingTheHistory() {
        login();
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        long cid = ((Number) server.seed("circle", map("circle_name", "早起打卡", "uid", myId)).get("id")).longValue();
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 1, "is_examine", 1));
        picture("p1.jpg");
        MessageChatActivity.startMessageChatActivity(host.top(), (int) cid, (int) other);
        host.settle();
        // The emoji button opens the bottom panel that holds the emoji grid.
        host.tap("ivEmo");
        assertEquals(View.VISIBLE, host.find("bottom_layout").getVisibility());
        ((ViewGroup) ((ViewGroup) host.find("rlEmotion")).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("😀", text("et_content"));
        host.tap("btn_send");
        assertTrue(String.valueOf(server.records("privatechat").get(0).get("content")).contains("😀"));
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) host.find("rv_message_list");
        // The row count is taken before the image is sent, so the check after can look for exactly
        // one more row.
        int shown = rows.getAdapter().getItemCount();
        host.tap("ivPic");
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        // Picks the first file the picker lists, then confirms with the dialog's `button1`.
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
        assertEquals("MessageChatActivity", top());
        String image = String.valueOf(server.records("privatechat").get(1).get("content"));
        // The second stored message is marked as an image in its content.
        assertTrue(image.contains("\"image\""));
        assertEquals(shown + 1, rows.getAdapter().getItemCount());

        host.tap("iv_right_one");
        assertEquals("MessageChatSettingActivity", top());
        host.tap("tv_add_black");
        assertEquals("Success", Host.toast());
        Map<String, Object> ban = server.records("memberforbidden").get(0);
        assertEquals(String.valueOf(cid), String.valueOf(ban.get("cid")));
        // Blacklisting from the chat settings stores a forbidden record for this circle and user
        // with `is_forbidden` 2.
        assertEquals("2", String.valueOf(ban.get("is_forbidden")));
        assertEquals(String.valueOf(other), String.valueOf(ban.get("uid")));
        // Clearing the history asks first; after `btnSure` the chat shows again with no rows.
        host.tap("ll_clear_record");
        host.tap("btnSure");
        assertEquals("MessageChatActivity", top());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void onlyTheCircleOwnerMayBlacklistFromAPrivateChat() {
        login();
        long other = ((Number) server.seed("user", map("phone", "13900139000", "nickname", "老王")).get("id")).longValue();
        long cid = ((Number) server.seed("circle", map("circle_name", "早起打卡", "uid", other)).get("id")).longValue();
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 3, "is_examine", 1));
        MessageChatActivity.startMessageChatActivity(host.top(), (int) cid, (int) other);
        host.settle();
        host.tap("iv_right_one");
        assertEquals(View.GONE, host.find("tv_add_black").getVisibility());
    }

    @Test
    public void incomeChartShowsTotalsAndTheDaysUnderIt() {
        login();
        java.util.List<Map<String, Object>> days = new java.util.ArrayList<>();
        // For d = 9 to 15 this builds labels "12-09" to "12-15", with money values 1 to 7.
        for (int d = 9; d <= 15; d++) days.add(map("time", "12-" + (d < 10 ? "0" + d : "" + d), "money", String.valueOf(d - 8)));
        // `seven_before_income` is seeded empty and is expected to show as "0.00".
        server.seed("grandincome", map("total_income", "88.00", "yesterday_income", "6.00", "seven_before_income", "", "seven_info_income", days));
        menu("tv_wallet");
        host.tap("rl_income_detail");
        assertEquals("TotalIncomeActivity", top());
        assertEquals("88.00", text("tv_income"));
        assertEquals("6.00", text("tv_current_income"));
        assertEquals("0.00", text("tv_past_income"));
        com.github.mikephil.charting.charts.LineChart chart = (com.github.mikephil.charting.charts.LineChart) host.find("chart");
        // The x-axis formatter maps index 0 to the first day's label and index 6 to the last.
        assertEquals("12-09", chart.getXAxis().format(0f));
        assertEquals("12-15", chart.getXAxis().format(6f));
        // The tab layout's first child holds the tab views; clicking the second switches the chart
        // to monthly.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.find("tab")).getChildAt(0);
        tabs.getChildAt(1).performClick();
        host.settle();
        assertEquals("近七月收入趋势图", text("tv_type"));
    }

    @Test
    public void resetThePasswordBySmsCodeThenSignsOut() {
        login();
        // `Type.SEND` starts the screen at the step that sends and checks the SMS code.
        host.start(new Intent(host.top(), UpdatePasswordActivity.class).putExtra("type", Type.SEND), -1);
        assertEquals("修改密码", text("m_tv_navigation_title"));
        // Pressing next before any code is sent is refused.
        host.tap("tv_next");
        assertEquals("请发送验证码！", Host.toast());
        // Ten digits fail the phone check, so no code is sent.
        host.type("et_first", "1380013800");
        host.tap("tv_sendCode");
        assertEquals("手机号格式错误！", Host.toast());
        host.type("et_first", "13800138000");
        host.tap("tv_sendCode");
        // Reads the code the fake server sent to this phone; null would mean none was sent.
        String code = server.smsCode("13800138000");
        assertTrue(code != null);
        // A wrong code is refused by the server, so the screen stays on the code step.
        host.type("et_second", "000000");
        host.tap("tv_next");
        assertEquals("验证码错误", Host.toast());
        host.type("et_second", code);
        host.tap("tv_next");
        // The same screen moves to its reset step: the title changes and the send-code button is
        // hidden.
        assertEquals("重置密码", text("m_tv_navigation_title"));
        assertEquals(View.GONE, host.find("tv_sendCode").getVisibility());
        View first = host.find("et_first"), second = host.find("et_second");
        // Each field is focused before typing into it, as a user would.
        first.requestFocus();
        host.type("et_first", "new12345");
        second.requestFocus();
        host.type("et_second", "new12346");
        host.tap("tv_next");
        assertEquals("密码前后输入不一致", Host.toast());
        second.requestFocus();
        host.type("et_second", "new12345");
        host.tap("tv_next");
        // The new password is stored, and the app signs out to the login screen.
        assertEquals("new12345", server.records("user").get(0).get("password"));
        assertEquals("LoginActivity", top());
    }

    /** The new password changed after its confirmation was typed, then 下一步 at once: it is not sent. */
    @Test
    public void aNewPasswordChangedAfterItsConfirmationIsNotSent() {
        login();
        // `Type.UPDATE` with a phone and code opens straight at the new-password step.
        host.start(new Intent(host.top(), UpdatePasswordActivity.class).putExtra("type", Type.UPDATE)
                .putExtra("phone", "13800138000").putExtra("code", "123456"), -1);
        View first = host.find("et_first"), second = host.find("et_second");
        first.requestFocus();
        host.type("et_first", "new12345");
        second.requestFocus();
        host.type("et_second", "new12345");
        // The first entry is changed after the confirmation was typed, so the two differ when next
        // is tapped.
        first.requestFocus();
        host.type("et_first", "new12399");
        host.tap("tv_next");
        assertEquals("密码前后输入不一致", Host.toast());
        // The stored password is still the one seeded in `login`.
        assertEquals("abc12345", server.records("user").get(0).get("password"));
    }

    @Test
    public void privacyPagesAndThePermissionSettings() {
        login();
        menu("tv_settings");
        host.tap("tv_privacy_rule");
        host.tap("tv_system_privacy");
        assertEquals("隐私政策", text("m_tv_navigation_title"));
        // The Robolectric shadow reports the last URL the WebView loaded; only its path ending is
        // checked.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("mWebView")).getLastLoadedUrl().endsWith("/static/dist/#/privacy"));
        host.back();
        host.tap("tv_user_privacy");
        assertEquals("用户协议", text("m_tv_navigation_title"));
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("mWebView")).getLastLoadedUrl().endsWith("/static/dist/#/agreement"));
        host.back();
        host.tap("tv_system_ruler");
        assertEquals("RulerActivity", top());
        // The microphone row asks for the app's details settings page, addressed by a `package:`
        // URI.
        host.find("ll_mic").performClick();
        Intent settings = org.robolectric.Shadows.shadowOf(host.top()).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getDataString());
        host.settle(); // lets the click guard re-arm
    }

    @Test
    public void aboutTogglesWifiAutoDownload() {
        login();
        menu("tv_about_us");
        // `autoDownloadOnWifi` is a static Bugly flag; the switch is expected to start in the same
        // state.
        boolean before = com.tencent.bugly.beta.Beta.autoDownloadOnWifi;
        assertEquals(before, ((android.widget.Switch) host.find("sw_wifi_load")).isChecked());
        host.tap("sw_wifi_load");
        // Tapping the switch writes the flipped value straight into the flag.
        assertEquals(!before, com.tencent.bugly.beta.Beta.autoDownloadOnWifi);
        host.back();
        menu("tv_about_us");
        // Reopening about reads the switch from the flag again.
        assertEquals(!before, ((android.widget.Switch) host.find("sw_wifi_load")).isChecked());
        // The flag is static and outlives this test, so its first value is put back.
        com.tencent.bugly.beta.Beta.autoDownloadOnWifi = before;
    }

    @Test
    public void customerServiceIsNotOpenFromTheMenuAndItsScreensShowTheirTitles() {
        login();
        menu("tv_help_customer");
        // The side-menu item only shows a toast and opens nothing.
        assertEquals("该功能暂未开放", Host.toast());
        String[][] screens = {{CustomerActivity.class.getName(), "示例客服中心"}, {ProblemDetailActivity.class.getName(), "问题详情"},
                {SharePeopleActivity.class.getName(), "我的分享人"}};
        for (String[] sc : screens) {
            // Each screen is started by class name, and its navigation title is checked.
            host.start(new Intent().setClassName(host.top(), sc[0]), -1);
            assertEquals(sc[1], text("m_tv_navigation_title"));
            host.back();
        }
    }

    @Test
    public void knowMeUnderMyNameOpensMyCard() {
        login("invite_code", "107919");
        // The link under my name on the mine tab opens my card.
        assertEquals("了解我 >", text("tv_man_know"));
        host.tap("tv_man_know");
        assertEquals("KnowMeActivity", top());
        assertEquals("ID:107919", text("tv_userNo"));
    }

    /** My card → 二维码 shows the QR picture; its tabs switch to the app's share card and back to the friend card. */
    @Test
    public void myCardsQrPageShowsThePictureAndItsTabsSwitch() {
        login();
        menu("tv_knowMe");
        host.tap("ll_code");
        assertEquals("CodeActivity", top());
        android.widget.ImageView code = (android.widget.ImageView) host.find("iv_code");
        // The QR image must be shown, laid out with a height, and given a drawable.
        assertTrue(code.isShown() && code.getHeight() > 0 && code.getDrawable() != null);
        host.tapText("分享APP");
        // The share tab is expected to show the download line with my nickname beside it.
        assertEquals("扫码下载裕道树APP 小林", text("tv_desc") + " " + text("tv_name"));
        host.tapText("好友二维码");
        assertEquals("扫码加我为裕道树好友 小林", text("tv_desc") + " " + text("tv_friend_name"));
    }

    @Test
    public void backClosesTheLeaveQuestionOfEditingThenGivingUpLeaves() {
        login("role", 1, "store_name", "老林小铺");
        menu("tv_settings");
        host.tap("tv_edit_user_info");
        // Back from the unchanged editor still asks whether to give up the edit.
        host.back();
        assertTrue(host.describe().contains("是否放弃本次编辑？"));
        host.back(); // the question takes the key and closes
        assertEquals("EditInfoActivity", top());
        // One window means the question's dialog has closed; the screen description is the failure
        // message.
        assertEquals(host.describe(), 1, host.windows().size());
        host.back();
        // Answering 放弃 leaves the editor for settings.
        host.tapText("放弃");
        assertEquals("CommonSettingActivity", top());
    }

    // ---- circle private messages, each user's own conversations, both sides in order ----

    /** Signs out from the settings and in as the user of this phone (password abc12345). */
    private void signInAs(String phone) {
        // Opens settings directly and signs out, which lands on the login screen.
        host.start(new android.content.Intent(host.top(), com.if1001.shuixibao.feature.mine.setting.CommonSettingActivity.class), -1);
        host.tap("btn_logout");
        host.type("et_account", phone);
        host.type("et_password", "abc12345");
        host.tap("btn_login");
        // Signing in does not land on the mine tab, so it is tapped, as in `login`.
        host.tap("main_mine");
    }

    /** The 私信 list from the mine tab's messages: the names of its conversations. */
    private String privateMessages() {
        // Opens messages and then the private chat category, returning the description of its
        // list.
        host.tap("ll_message");
        host.tapText("私信");
        return screen("rv_message_list");
    }

    @Test
    public void privateMessagesListEachUsersOwnConversationsBothWaysInOrder() {
        login();
        long wang = id(server.seed("user", map("phone", "13900139000", "password", "abc12345", "nickname", "老王")));
        long hong = id(server.seed("user", map("phone", "13700137000", "password", "abc12345", "nickname", "小红")));
        long cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", wang)));
        for (Object[] m : new Object[][]{{wang, "老王", myId, "早上好"}, {hong, "小红", wang, "在吗"}}) // as 私信's send keeps them
            server.seed("privatechat", map("cid", cid, "uid", m[0], "uname", m[1], "tuid", m[2], "content", "{\"type\":\"text\",\"content\":\"" + m[3] + "\"}"));
        String mine = privateMessages();
        // A chat between two other users is left off my list.
        assertTrue(mine, mine.contains("\"老王\"") && !mine.contains("\"小红\""));
        host.tapText("老王");
        host.type("et_content", "早");
        host.tap("btn_send");
        host.back();
        host.tapText("老王"); // again: what the phone keeps, then nothing new
        // Finds the received and the sent text in the reopened chat to compare their positions.
        View rows = host.find("rv_message_list"), got = findText(rows, "早上好"), sent = findText(rows, "早");
        int[] a = new int[2], b = new int[2];
        got.getLocationOnScreen(a);
        sent.getLocationOnScreen(b);
        assertTrue(host.describe(), a[1] < b[1] && a[0] < b[0]); // theirs first on the left, then mine on the right
        // Exactly two rows: reopening does not repeat the sent message.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) rows).getAdapter().getItemCount());
        signInAs("13900139000");
        String wangs = privateMessages();
        // The circle owner's list holds both users who wrote to him.
        assertTrue(wangs, wangs.contains("\"小林\"") && wangs.contains("\"小红\""));
        signInAs("13700137000");
        String hongs = privateMessages();
        // The third user's list holds only her own conversation.
        assertTrue(hongs, hongs.contains("\"老王\"") && !hongs.contains("\"小林\""));
    }

    // ---- the privacy lists ----

    /** 不让TA看 one friend and 不看TA another from their pages: each list holds only its own; switching it off takes them off. */
    @Test
    public void privacyListsHoldOnlyTheirOwnKindOfMyChoices() {
        login();
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        int li = id(server.seed("user", map("phone", "13900139001", "nickname", "老李")));
        for (int f : new int[]{wang, li}) server.seed("friend", map("from_uid", myId, "uid", f));
        // Three rounds: a switch on the first friend's page, another on the second's, then the
        // first switch again on the first friend's page, to turn it back off.
        String[][] choices = {{s(wang), "sw1"}, {s(li), "sw2"}, {s(wang), "sw1"}};
        for (String[] c : choices) {
            host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", Integer.parseInt(c[0])), -1);
            host.tap("iv_setting");
            host.tap(c[1]);
            host.back();
            host.back();
            // The lists are checked only after the second round, when each friend is on one list.
            if (c != choices[1]) continue;
            menu("tv_settings");
            host.tap("tv_privacy_rule");
            host.tap("tv_other_view");
            // The list opened by `tv_other_view` holds only the first friend; the one opened by
            // `tv_view_other` holds only the second.
            assertTrue(shows("老王") && !shows("老李"));
            host.back();
            host.tap("tv_view_other");
            assertTrue(shows("老李") && !shows("老王"));
            host.back();
        }
        // The third round turned the first friend's switch off and returned to the privacy page,
        // so its list is opened again.
        host.tap("tv_other_view");
        assertFalse(shows("老王"));
    }

    /** 不让TA看 holds 老王; the delete mode left with 完成 and no member deleted keeps him on it. */
    @Test
    public void completingTheDeleteModeWithoutDeletingKeepsThePrivacyList() {
        login();
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        // The record's type is seeded as the string "2" and names the user on the list.
        server.seed("privacyset", map("from_uid", myId, "type", "2", "uid", wang, "name", "老王"));
        menu("tv_settings");
        host.tap("tv_privacy_rule");
        host.tap("tv_other_view");
        assertTrue(shows("老王"));
        // Enters delete mode and leaves it with 完成 without ticking anyone.
        host.tap("iv_del");
        host.tap("tv_complete");
        assertEquals(1, server.records("privacyset").size());
    }

    // ---- circle messages by kind ----

    /** A 点评 of my punch and answers to my question and to another's: 问答 lists my answered question only, 点评 the 点评 only. */
    @Test
    public void circleMessagesListMyMessagesOfEachKind() {
        login();
        int wang = id(server.seed("user", map("phone", "13900139000", "nickname", "老王")));
        int cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", wang)));
        int punch = id(server.seed("circleclock", map("cid", cid, "uid", myId, "content", "晨跑")));
        // A scored comment by the circle owner on my punch, linked by the punch id.
        server.seed("comment", map("cid", cid, "tid", punch, "uid", wang, "nickname", "老王", "content", "坚持得很好", "score", 8));
        // One answered question of mine and one of the other user's; only mine should be listed.
        server.seed("question", map("cid", cid, "uid", myId, "question", "几点起床", "content", "六点", "is_answer", 1));
        server.seed("question", map("cid", cid, "uid", wang, "question", "跑多远", "content", "五公里", "is_answer", 1));
        host.tap("ll_message");
        tapRow("rv_message", 3);
        // Row 3 of messages is circle messages; this opens its question tab.
        host.tap("ll_container_question");
        String s = screen("rv_message_list");
        assertTrue(s, s.contains("几点起床") && s.contains("六点") && !s.contains("跑多远") && !s.contains("坚持得很好"));
        host.back();
        // The reward tab is expected to list the comment only.
        host.tap("ll_container_reward");
        s = screen("rv_message_list");
        assertTrue(s, s.contains("坚持得很好") && s.contains("老王") && !s.contains("几点起床"));
    }

    // ---- 私信's empty text shows only without conversations ----

    @Test
    public void privateMessagesSayThereAreNoneOnlyWithoutConversations() {
        login();
        privateMessages();
        // With no private chats, the list shows its empty text.
        assertTrue(host.describe(), shows("目前没有任何消息哦~"));
        // Two backs leave the private list and messages, back to the mine tab.
        host.back();
        host.back();
        long cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", myId)));
        for (String[] m : new String[][]{{"13900139000", "老王"}, {"13700137000", "小红"}}) {
            long from = id(server.seed("user", map("phone", m[0], "nickname", m[1])));
            server.seed("privatechat", map("cid", cid, "uid", from, "uname", m[1], "tuid", myId, "content", "{\"type\":\"text\",\"content\":\"在吗\"}"));
        }
        String list = privateMessages();
        // With two conversations, both show and the empty text is gone.
        assertTrue(list, list.contains("\"老王\"") && list.contains("\"小红\"") && !list.contains("目前没有任何消息哦~"));
    }

    // ---- reopening her own conversation leaves her messages unread for the owner ----

    @Test
    public void messagesStayUnreadForTheOwnerWhenTheSenderReopensTheConversation() {
        login();
        long wang = id(server.seed("user", map("phone", "13900139000", "password", "abc12345", "nickname", "老王")));
        long cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", wang)));
        MessageChatActivity.startMessageChatActivity(host.top(), (int) cid, (int) wang);
        host.settle();
        // Two messages are sent from me to the circle owner in this chat.
        for (String m : new String[]{"早", "在吗"}) {
            host.type("et_content", m);
            host.tap("btn_send");
        }
        host.back();
        privateMessages();
        host.tapText("老王"); // she reopens it before he signs in
        signInAs("13900139000");
        privateMessages();
        assertEquals("2", text("tvUnRead"));
        // He opens my chat and replies once.
        host.tapText("小林");
        host.type("et_content", "收到");
        host.tap("btn_send");
        signInAs("13800138000");
        privateMessages();
        // Back as me, the reply shows as one unread.
        assertEquals("1", text("tvUnRead"));
    }

    // ---- 福果's 收入明细 and 支出明细 sum the log ----

    @Test
    public void fuguoSumsWhatIRewardedAndWhatTheAuthorGot() {
        login("integral", 30);
        long wang = id(server.seed("user", map("phone", "13900139000", "password", "abc12345", "nickname", "老王")));
        // A category for the other user's work, which the work below belongs to.
        long kind = id(server.seed("brilliancecategory", map("uid", wang, "name", "书法", "num", 1)));
        server.seed("brilliance", map("uid", wang, "category_id", kind, "content", "我的书法作品", "type", 0, "uname", "老王"));
        host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) wang), -1);
        ((androidx.viewpager.widget.ViewPager) host.find("vp")).setCurrentItem(1);
        host.settle();
        // Opens the work's comment page, where rewards are given.
        host.tap("tv_comment");
        for (int amount : new int[]{2, 0}) { // 20, then 5
            host.tap("tv_reward");
            // Picks the reward row at the given index and commits it.
            tapRowChild("mRecyclerView", amount, "tv_money");
            host.tap("btn_commit");
        }
        host.back();
        host.back();
        host.tap("ll_foguo");
        // 20 + 5 = 25 given out.
        assertEquals("25", text("tv_pay"));
        signInAs("13900139000");
        host.tap("ll_foguo");
        // The author's income shows the same 25.
        assertEquals("25", text("tv_income"));
    }

    // ---- my punches under the 打卡 tab ----

    /** The 打卡 tab's list (RecordFragment) on the screen on top, laid out tall so every row binds. */
    private View punchTab() {
        // The list is copied so nested child fragments can be appended while the loop walks it,
        // searching every level in turn.
        java.util.List<androidx.fragment.app.Fragment> fs = new java.util.ArrayList<>(((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments());
        for (int i = 0; i < fs.size(); i++) {
            // Only a punch fragment whose view exists has a list to measure.
            if (fs.get(i) instanceof com.if1001.shuixibao.feature.home.person.record.RecordFragment && fs.get(i).getView() != null) {
                View list = fs.get(i).getView().findViewById(com.if1001.shuixibao.R.id.rv_list);
                // A 1080 by 4000 pixel layout binds every punch row before it is searched.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list;
            }
            // Only added fragments are searched for children; an unattached fragment's child
            // manager is not read.
            if (fs.get(i).isAdded()) fs.addAll(fs.get(i).getChildFragmentManager().getFragments());
        }
        // Fails with the top screen's name when no punch fragment is found.
        throw new AssertionError("no 打卡 tab on " + top());
    }

    /** I punch in two circles from their pages: both punches show under my 打卡 tab on 我的, and on my person page as 老王 sees it. */
    @Test
    public void myPunchesInTwoCirclesShowUnderMyPunchTab() {
        login();
        int wang = id(server.seed("user", map("phone", "13900139000", "password", "abc12345", "nickname", "老王")));
        String[] circles = {"早起打卡", "晨跑小组"};
        for (String name : circles) {
            int cid = id(server.seed("circle", map("circle_name", name, "uid", wang, "is_examine_join_circle", 0, "theme_type", 1)));
            server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 3, "is_examine", 1, "uname", "小林"));
            host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class).putExtra("id", cid), -1);
            // `tv_status` opens the punch editor on the circle page; `ll_jump_publish` posts it.
            host.tap("tv_status");
            host.type("et_content", name + "的打卡");
            host.tap("ll_jump_publish");
        }
        // Restarts the main screen so the mine tab loads after both punches.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.MainActivity.class), -1);
        host.tap("main_mine");
        for (int seen = 0; seen < 2; seen++) { // on 我的, then on my page as 老王 sees it
            if (seen == 1) signInAs("13900139000");
            if (seen == 1) host.start(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) myId), -1);
            View tab = punchTab();
            // Each punch must show both its text and its circle's name.
            for (String name : circles) assertTrue(host.describe(), findText(tab, name + "的打卡") != null && findText(tab, name) != null);
        }
    }

    // ---- the 点赞 and 评论 messages, and the message counts ----

    /** I punch in 老王's circle; he likes and comments (加油) on my punch from its comment page: his id. */
    private int wangLikesAndCommentsOnMyPunch() {
        login();
        int wang = id(server.seed("user", map("phone", "13900139000", "password", "abc12345", "nickname", "老王")));
        int cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", wang, "is_examine_join_circle", 0, "theme_type", 1)));
        server.seed("circlemember", map("cid", cid, "uid", wang, "urole", 1, "is_examine", 1, "uname", "老王"));
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 3, "is_examine", 1, "uname", "小林"));
        Intent circle = new Intent(RuntimeEnvironment.getApplication(), com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class).putExtra("id", cid);
        host.start(circle, -1);
        host.tap("tv_status");
        host.type("et_content", "晨跑五公里");
        host.tap("ll_jump_publish");
        signInAs("13900139000");
        host.start(circle, -1);
        host.until(() -> shows("晨跑五公里")); // her punch loads
        host.tap("tv_comment");
        // As the owner, he likes my punch and then sends a comment from the emoji input.
        host.tap("tv_like");
        host.type("edit_text", "加油");
        host.tap("emotion_send");
        // The test is left signed in as the circle owner, on the punch's comment page.
        return wang;
    }

    @Test
    public void likesAndCommentsOnMyPunchListInMyMessagesNotInTheirAuthors() {
        wangLikesAndCommentsOnMyPunch();
        // Two backs leave the comment page and the circle page.
        host.back();
        host.back();
        host.tap("ll_message");
        for (String list : new String[]{"点赞", "评论"}) { // 老王's own
            host.tapText(list);
            assertTrue(host.describe(), shows("目前没有任何消息哦~"));
            host.back();
        }
        // Back as me, the like and the comment are listed under my messages.
        signInAs("13800138000");
        host.tap("ll_message");
        host.tapText("点赞");
        String s = screen("rv_message_list");
        assertTrue(s, s.contains("老王") && s.contains("赞了这条打卡") && s.contains("晨跑五公里"));
        tapRowChild("rv_message_list", 0, "fl_container"); // the liked punch opens
        assertTrue(host.describe(), top().equals("CommonCommentActivity") && host.describe().contains("晨跑五公里"));
        host.back();
        // Two backs leave the punch page and the likes list.
        host.back();
        host.tapText("评论");
        s = screen("rv_message_list");
        assertTrue(s, s.contains("老王") && s.contains("评论了这条打卡") && s.contains("加油"));
    }

    /** The unread number and the 累计 total on row `row` of 我的消息 (0 点赞, 1 评论). */
    private String counts(int row) {
        screen("rv_message");
        // Each row has an unread view and a total view.
        View r = ((ViewGroup) host.find("rv_message")).getChildAt(row), unread = r.findViewById(com.if1001.shuixibao.R.id.tv_not_read);
        // A hidden unread view gives "-", so a row reads, for example, "1 累计1条" or "- 累计1条".
        return (unread.isShown() ? ((TextView) unread).getText() : "-") + " " + ((TextView) r.findViewById(com.if1001.shuixibao.R.id.tv_all_read)).getText();
    }

    @Test
    public void myMessageCountsShowUnreadUntilIOpenTheirList() {
        int wang = wangLikesAndCommentsOnMyPunch();
        // A category offered to me by the other user, on top of his like and comment.
        server.seed("themecategorytransfer", map("tcid", id(server.seed("themecategory", map("uid", wang, "category_name", "晨读"))), "touid", myId, "uid", wang, "nickname", "老王"));
        signInAs("13800138000");
        assertTrue(host.find("tv_mine_message_new_tag").isShown());
        // 3 = one like, one comment and one category offer.
        assertEquals("3", text("tv_mine_message_new_tag"));
        host.tap("ll_message");
        assertEquals("1 累计1条", counts(0));
        assertEquals("1 累计1条", counts(1));
        host.tapText("点赞");
        host.back();
        // Opening the likes list clears that row's unread count; the total stays.
        assertEquals("- 累计1条", counts(0));
        host.tapText("圈子消息");
        // The circle messages screen counts the category offer in its register tab.
        assertEquals("1", text("tv_register_count"));
    }

    @Test
    public void aLikedPunchOpenedFromMyLikeMessageReadsItsLikes() {
        wangLikesAndCommentsOnMyPunch();
        signInAs("13800138000");
        host.tap("ll_message");
        host.tapText("点赞");
        tapRowChild("rv_message_list", 0, "fl_container");
        // The punch opened from the like message shows one like.
        assertEquals(host.describe(), "1", text("tv_like"));
    }

    // ---- a paid theme category after opening an account ----

    /** 老周 makes a paid category in his circle: without an account he is sent to 开户; once it is open, 发布 posts the category. */
    @Test
    public void aPaidThemeCategoryPostsOnceTheOwnerHasOpenedAnAccount() throws Exception {
        login("nickname", "老周");
        com.if1001.sdk.utils.PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint()); // the login reset it
        int cid = id(server.seed("circle", map("circle_name", "书法圈", "uid", myId)));
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 1, "is_examine", 1, "uname", "老周"));
        picture("p1.jpg");
        // Opens the circle's category screen directly with the owner's role and type extras.
        open(com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false); // 管理后台 → 圈子题库
        host.tap("tv_add_notice");
        host.tap("rl_choose_image");
        ((android.widget.ListView) host.find("list")).performItemClick(null, 0, 0);
        host.tap("button1");
        host.type("et_theme_title", "行书入门");
        // Choosing the paid option makes an amount required, and a paid category needs an account.
        host.tap("rb_pay");
        host.type("et_amount", "9.9");
        host.tap("m_tv_navigation_right_text");
        // Saving without an account shows the prompt, and its confirm button opens account
        // opening.
        assertTrue(host.describe(), shows("您需要创建虚拟账号才能创建收费主题分类哦！"));
        host.tap("tv_confirm"); // 立即创建
        assertEquals("OpenAccountActivity", top());
        host.type("et_name", "周大海");
        host.type("et_phone", "13800138000");
        host.type("et_id_card", "11010119900101123X");
        // The date row opens a picker, whose 确定 fills the validity date.
        host.tap("rl_date");
        host.tapText("确定");
        Thread.sleep(1100); // one tap a second
        host.tap("tv_submit");
        // After the account opens, the screen returns to the new category form with its fields
        // kept.
        assertEquals("back on the new category", "新建分类主题", text("m_tv_navigation_title"));
        Thread.sleep(1100);
        host.tap("m_tv_navigation_right_text");
        host.until(() -> !server.records("themecategory").isEmpty()); // after the head image's upload
        open(com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity.class, "cid", cid, "role", 1, "type", 1, "isPunch", false); // 圈子题库 again
        assertTrue(host.describe(), shows("行书入门"));
        Map<String, Object> c = server.records("themecategory").get(0);
        // A paid category is stored with `is_free` 1 and the typed price, so the joined string
        // reads "行书入门 1 9.9".
        assertEquals("行书入门 1 9.9", c.get("category_name") + " " + s(c.get("is_free")) + " " + c.get("price"));
    }
}
