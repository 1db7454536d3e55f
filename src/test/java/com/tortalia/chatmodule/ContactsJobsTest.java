/*
 * Drives the chat module's screens end to end under Robolectric, starting from the chat tab. Each
 * test seeds backend records through server and logs in as ME with login(). It builds IM messages
 * and teams through the IM SDK, then taps views found by their text or id name. It asserts on the
 * top activity, toasts, the described screen, IM SDK state and the server's records. asFrom and
 * teamOf briefly log the IM client in as another account and must log back in as ME before
 * returning. Tests act as another user's phone by setting the "token" preference to tok2, then
 * restore tok1 to act as me again.
 */
package com.tortalia.chatmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galraro.plus.router.RouterService;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Contacts, friends, labels, 1:1 settings, remarks, media viewer and chat background, from the chat tab. */
public class ContactsJobsTest extends ChatAppTest {

    /**
     * IM account of the logged-in user: login() stores it as both accid and sms_accid, and asFrom
     * and teamOf log back in as it.
     */
    static final String ME = "u1";

    /** What the login leaves: the backend user's prefs (uid, token, IM account) and the IM login through IChatRouter. */
    Map<String, Object> login() {
        // The phone number is the one wangAsksMe searches for, and tok1 is the token tests put
        // back into the prefs to act as this user again.
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", "13800000001");
        u.put("nickname", "me");
        u.put("token", "tok1");
        u.put("accid", ME);
        u.put("sms_accid", ME);
        u.put("sms_token", "imtok");
        // server.seed hands back the record with its assigned id, and the uid preference is taken
        // from that id, so later backend calls from the screens speak for this user.
        Map<String, Object> user = server.seed("user", u);
        PreferenceUtil.getInstance().put("uid", ((Number) user.get("id")).intValue());
        PreferenceUtil.getInstance().put("token", "tok1");
        PreferenceUtil.getInstance().put("sms_accid", ME);
        PreferenceUtil.getInstance().put("sms_token", "imtok");
        // Logs in to IM with the same account and token just stored in the prefs, then settles so
        // the login's effects are in place before the caller goes on.
        RouterService.service(IChatRouter.class).login(ME, "imtok");
        host.settle();
        return user;
    }

    /** A user of the backend (IM account "im_<uid>", as the chat screens read the uid from it). */
    Map<String, Object> user(String nickname) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", nickname);
        // The settings test expects "地区:深圳" on screen, so the middle part of this dash-separated
        // address is what the 1:1 settings page shows.
        u.put("address", "广东-深圳-南山");
        Map<String, Object> r = server.seed("user", u);
        // The IM account is built from the seeded id: a user with id 7 gets "im_7". Tests turn it
        // back into the uid with substring(3), which strips the three characters "im_".
        r.put("accid", "im_" + r.get("id"));
        return r;
    }

    /** A friend of mine: the user and my friend-list record of them; returns the friend's IM account. */
    String friend(String nickname) {
        Map<String, Object> u = user(nickname);
        Map<String, Object> f = new LinkedHashMap<>();
        // The friend record links the user's id (uid) to their IM account (faccid); the remark,
        // tag and blacklist assertions later read these records back.
        f.put("uid", u.get("id"));
        f.put("faccid", u.get("accid"));
        f.put("nickname", nickname);
        f.put("address", "广东-深圳-南山");
        server.seed("friend", f);
        // Returns the IM account, such as "im_7", not the uid; callers needing the uid use
        // substring(3).
        return (String) u.get("accid");
    }

    MsgService msg() {
        return NIMClient.getService(MsgService.class);
    }

    void receive(String from, IMMessage m) {
        // Marks the message as incoming before storing it locally with its notify flag set, so
        // chat screens list it as received rather than sent.
        m.setDirect(MsgDirectionEnum.In);
        msg().saveMessageToLocal(m, true);
        host.settle();
    }

    IMMessage asFrom(String from, java.util.function.Supplier<IMMessage> build) {
        // The message is built while the IM client is logged in as from, so the SDK records from
        // as its sender. The supplier must only build the message, not send it.
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, "t"));
        IMMessage m = build.get();
        // Logs back in as ME before returning, so every later step of the test runs as the
        // logged-in user again.
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        return m;
    }

    List<IMMessage> history(String sessionId) {
        // The anchor's time lies one second in the future, so every message already stored is
        // older than it and QUERY_OLD reaches all of them, up to 100.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis() + 1000);
        // A one-element array lets the anonymous callback hand its result out. It stays null if
        // the callback has not run by the time settle returns.
        @SuppressWarnings("unchecked") List<IMMessage>[] out = new List[1];
        // Tests read the list with the newest message last: they check sent.get(size - 1) for the
        // message just sent.
        msg().queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable e) {
                out[0] = result;
            }
        });
        host.settle();
        return out[0];
    }

    Activity chatTab() {
        // Opens the chat tab as BaseFragmentActivity hosting ChatHomeFragment, named by class in
        // the "fragment" extra. The returned activity serves as the context for the screens other
        // helpers start.
        return host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.sdk.base.ui.BaseFragmentActivity.class)
                .putExtra("fragment", ChatHomeFragment.class.getName()), -1);
    }

    void openChat(String account) {
        // The chat screen is started from a fresh chat tab, so pressing back from it lands in the
        // tab.
        RouterService.service(IChatRouter.class).startChatSingleActivity(chatTab(), account);
        host.settle();
    }

    String screen() {
        return host.describe();
    }

    /** The visible view showing exactly this text; lists are scrolled through as a user would. */
    View text(String text) {
        List<View> windows = host.windows();
        // Searches the windows from the last in the list back to the first, so text in a newer
        // dialog or popup is found before the same text beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = findText(windows.get(i), text);
            if (v != null) return v;
        }
        // Only the RecyclerViews of the last window are scrolled. Each position is brought on
        // screen and settled so its row is bound before the search, which finds rows far down a
        // long list.
        for (androidx.recyclerview.widget.RecyclerView rv : lists(windows.get(windows.size() - 1), new java.util.ArrayList<>())) {
            for (int p = 0; rv.getAdapter() != null && p < rv.getAdapter().getItemCount(); p++) {
                rv.scrollToPosition(p);
                host.settle();
                View v = findText(rv, text);
                if (v != null) return v;
            }
        }
        // The failure message carries the whole screen description, so a failing lookup shows what
        // was on screen.
        throw new AssertionError("no \"" + text + "\" on\n" + screen());
    }

    static List<androidx.recyclerview.widget.RecyclerView> lists(View v, List<androidx.recyclerview.widget.RecyclerView> out) {
        // Collects depth first, but never descends into a RecyclerView, so lists nested in rows
        // are not gathered separately.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    void tapText(String text) {
        text(text).performClick();
        host.settle();
    }

    /** Taps the view with this id name in the list row that shows the text. */
    void tapIn(String text, String idName) {
        View v = text(text);
        // Resolves the id by its resource name in the app's package. An unknown name yields 0,
        // which no view matches.
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        while (v.getId() != id && v.findViewById(id) == null) v = (View) v.getParent();
        // Uses the ancestor itself when it carries the id, otherwise the first descendant with
        // that id inside it.
        View target = v.getId() == id ? v : v.findViewById(id);
        target.performClick();
        host.settle();
    }

    /** As tapIn, with a finger: the view must show, with a size. */
    void fingerIn(String text, String idName) {
        View v = text(text);
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        while (v.getId() != id && v.findViewById(id) == null) v = (View) v.getParent();
        View target = v.getId() == id ? v : v.findViewById(id);
        // Uses the same lookup as tapIn but taps through host.tap, which per the doc comment needs
        // the view shown and sized, so a hidden or zero-size target makes the tap fail.
        host.tap(target);
    }

    static int checkBoxes(View v) {
        // isShown also requires every ancestor to be visible, so check boxes in a hidden part of
        // the row are not counted.
        int n = v instanceof android.widget.CheckBox && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += checkBoxes(((ViewGroup) v).getChildAt(i));
        return n;
    }

    void longPressIn(String text, String idName) {
        View v = text(text);
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        while (v.getId() != id) v = (View) v.getParent();
        // A long click on the row opens its popup menu, which tapInPopup reaches through the most
        // recent popup window.
        v.performLongClick();
        host.settle();
    }

    /** Taps a view of the popup menu that shows last. */
    void tapInPopup(String idName) {
        // Robolectric's shadow of the application remembers the last PopupWindow shown. Any popup
        // opened later replaces it, so tap right after opening.
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(content.getResources().getIdentifier(idName, "id", content.getContext().getPackageName())).performClick();
        host.settle();
    }

    File picture(String name) throws Exception {
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file always holds an 8x8 PNG, whatever its name. Tests also use it for
            // "route.pdf" and "空.txt", where only the name matters.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Picks the only picture in the media picker the app opened. */
    void pickPicture() {
        android.widget.ListView files = (android.widget.ListView) host.find("list");
        // Clicks position 0 of the picker's list, which is right only while the picture just
        // written is the first entry; button1 then confirms the choice.
        files.performItemClick(files.getChildAt(0), 0, 0);
        host.tap("button1");
    }

    // ---------------------------------------------------------------- jobs

    /** A team that another account owns (made while logged into IM as it), with only its owner in it. */
    String teamOf(String owner, String name) {
        // Logs in as the owner so the team is created under that account, with only the name field
        // and no members besides the owner.
        NIMClient.getService(AuthService.class).login(new LoginInfo(owner, "t"));
        Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, name);
        NIMClient.getService(TeamService.class).createTeam(fields, com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Advanced, "", new java.util.ArrayList<>());
        String tid = null;
        // Finds the new team's id by name among the teams listed for the logged-in account. With
        // two teams of the same name the last one listed wins, and with none the id stays null.
        for (Team t : NIMClient.getService(TeamService.class).queryTeamListBlock()) if (name.equals(t.getName())) tid = t.getId();
        // Logs back in as ME, as asFrom does. When the owner is ME, this simply repeats the login.
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        host.settle();
        return tid;
    }

    /** Scans this text with the QR scanner opened from the chat tab's menu. */
    void scan(String qr) {
        chatTab();
        host.tap("iv_add");
        tapInPopup("tv_to_scan");
        // The scanner must be on top before onResultCallback is called on it; the cast on the next
        // line depends on that.
        assertEquals("QrCodeActivity", top());
        ((com.tortalia.chatmodule.ui.activity.qr.QrCodeActivity) host.top()).onResultCallback(qr);
        host.settle();
    }

    List<IMMessage> teamHistory(String tid) {
        // Same query as history, but for a team session keyed by the team id.
        IMMessage anchor = MessageBuilder.createEmptyMessage(tid, SessionTypeEnum.Team, System.currentTimeMillis() + 1000);
        @SuppressWarnings("unchecked") List<IMMessage>[] out = new List[1];
        msg().queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int c, List<IMMessage> r, Throwable e) {
                out[0] = r;
            }
        });
        host.settle();
        return out[0];
    }

    @Test
    public void teamSettingsRenameNicknameNoticeInviteClearAndQuit() {
        login();
        String xm = friend("小明");
        String tid = teamOf(ME, "讨论组");
        // A message from 小明 lands in the team, so clearing the history later has something to
        // remove.
        receive(xm, asFrom(xm, () -> MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "早上好")));
        RouterService.service(IChatRouter.class).startChatTeamActivity(chatTab(), tid);
        host.settle();
        host.tap("iv_right_two");
        assertEquals("ChatTeamMoreActivity", top());
        host.tap("fl_team_name");
        host.type("et_content", "晨跑团");
        host.tap("tv_complete");
        assertEquals("修改成功", host.toast());
        // After renaming, the screen must return to the team's more page and show the new name
        // there.
        assertTrue(screen(), top().equals("ChatTeamMoreActivity") && screen().contains("晨跑团"));
        TeamService teams = NIMClient.getService(TeamService.class);
        assertEquals("晨跑团", teams.queryTeamBlock(tid).getName());
        host.tap("tv_nickname");
        host.type("et_content", "队长");
        host.tap("tv_complete");
        assertEquals("队长", teams.queryTeamMemberBlock(tid, ME).getTeamNick());
        host.tap("tv_team_notice");
        host.type("et_notice", "周六七点集合");
        host.tap("tv_save");
        assertEquals("保存成功！", host.toast());
        assertEquals("周六七点集合", teams.queryTeamBlock(tid).getAnnouncement());
        // Read before the tap, so the expected values follow the starting state. Checked at first
        // gives is_examine "1" and invite mode All; unchecked gives "0" and Manager.
        boolean approval = ((android.widget.Switch) host.find("sw_team_chat_invited")).isChecked(); // on: managers approve invitations
        host.tap("sw_team_chat_invited");
        assertEquals(approval ? "1" : "0", String.valueOf(server.records("chatgroup").get(0).get("is_examine")));
        assertEquals(approval ? com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum.All : com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum.Manager,
                teams.queryTeamBlock(tid).getTeamInviteMode());
        host.tap("tv_clear_history");
        tapText("确定");
        // Clearing must empty the IM store itself, not only the screen.
        assertTrue(teamHistory(tid).isEmpty());
        host.back();
        assertFalse(screen(), screen().contains("早上好"));
        host.tap("iv_right_two");
        host.tap("tv_quit_team");
        tapText("确定");
        // After quitting, the team is no longer one of mine, and the app returns to the tab with
        // the team's row gone.
        assertFalse(teams.queryTeamBlock(tid).isMyTeam());
        assertTrue(screen(), top().equals("BaseFragmentActivity") && !screen().contains("早上好")); // back in 消息: the team's row went
    }

    @Test
    public void inviteFriendsIntoTeamChat() {
        login();
        String xm = friend("小明");
        String lw = friend("老王");
        String tid = teamOf(ME, "讨论组");
        // Seeds the server's record for the group id, which the invite step updates with the
        // invited members.
        server.seed("chatgroup", new LinkedHashMap<>(java.util.Collections.singletonMap("group_id", tid))); // the server's record of the chat group
        com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity.start(chatTab(), tid);
        host.settle();
        host.tap("tv_member_num");
        assertEquals("TeamMemberActivity", top());
        host.tap("tv_invite_member");
        assertEquals("ChooseGroupMemberActivity", top());
        // Completing with no one chosen must be refused with a toast before any invitation is
        // sent.
        host.tap("tv_complete");
        assertEquals("请选择成员", host.toast());
        tapIn("老王", "rb_item");
        host.tap("tv_complete");
        assertEquals("TeamMemberActivity", top());
        TeamService teams = NIMClient.getService(TeamService.class);
        // Only the chosen friend joins: 老王 becomes a member, 小明 does not, and the server record's
        // members field holds 老王's account alone.
        assertTrue(teams.queryTeamMemberBlock(tid, lw) != null);
        assertTrue(teams.queryTeamMemberBlock(tid, xm) == null);
        assertEquals(lw, server.records("chatgroup").get(0).get("members"));
    }

    @Test
    public void scanTeamQrAndJoin() {
        login();
        String tid = teamOf(friend("老王"), "跑团");
        Map<String, Object> code = new LinkedHashMap<>(); // what the owner's team QR screen had the server make (chat/setCodeToken)
        code.put("yx_tid", tid);
        code.put("token", "qrabc");
        // Seeds a code whose token matches the one in the scanned link, so the join is accepted.
        server.seed("teamcode", code);
        scan("ydsact://JoinGroupChat?yx_tid=" + tid + "&token=qrabc");
        assertEquals("QrResultActivity", top());
        assertTrue(screen(), screen().contains("跑团"));
        host.tap("tv_join_team");
        assertTrue(NIMClient.getService(TeamService.class).queryTeamBlock(tid).isMyTeam());
        assertEquals("TeamMessageActivity", top());
        host.type("et_content", "大家好");
        host.tap("btn_send");
        // Reads the team's stored messages the same way teamHistory does, but with a limit of 10,
        // to check the newest is the message just sent.
        IMMessage anchor = MessageBuilder.createEmptyMessage(tid, SessionTypeEnum.Team, System.currentTimeMillis() + 1000);
        @SuppressWarnings("unchecked") List<IMMessage>[] sent = new List[1];
        msg().queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int c, List<IMMessage> r, Throwable e) {
                sent[0] = r;
            }
        });
        host.settle();
        assertEquals("大家好", sent[0].get(sent[0].size() - 1).getContent());
    }

    @Test
    public void scanExpiredTeamQrDoesNotJoin() {
        login();
        String tid = teamOf(friend("老王"), "跑团");
        // No code was seeded for this team, so the token "old" matches nothing. The join must fail
        // with a toast and leave me outside the team, still on the result screen.
        scan("ydsact://JoinGroupChat?yx_tid=" + tid + "&token=old");
        host.tap("tv_join_team");
        assertEquals("二维码已失效", host.toast());
        assertFalse(NIMClient.getService(TeamService.class).queryTeamBlock(tid).isMyTeam());
        assertEquals("QrResultActivity", top());
    }

    @Test
    public void scanProfileQrWithoutANumericUidStaysOnTheScanner() {
        login();
        // A uid that is not a number must be rejected on the scanner itself, without opening any
        // other screen.
        scan("ydsact://ScanCard?uid=abc");
        assertEquals("请扫描有效的二维码", host.toast());
        assertEquals("QrCodeActivity", top());
    }

    @Test
    public void newTeamChatFromFriendsThenListed() {
        login();
        String xm = friend("小明");
        String lw = friend("老王");
        chatTab();
        host.tap("iv_add");
        tapInPopup("tv_to_team");
        assertEquals("LaunchTeamChatActivity", top());
        // Submitting with no friend chosen gives a toast and must not create a chat group record
        // on the server.
        host.tap("tv_submit");
        assertEquals("请至少选择一位好友", host.toast());
        assertTrue(server.records("chatgroup").isEmpty());
        // The list's first child is a letter header, so it must hold no visible check box.
        assertEquals("the first row, a letter, has no check box", 0, checkBoxes(((ViewGroup) host.find("mRecyclerView")).getChildAt(0)));
        tapIn("小明", "cb_operate");
        tapIn("老王", "cb_operate");
        host.tap("tv_submit");
        Map<String, Object> group = server.records("chatgroup").get(0);
        // With no name typed, the group is created under the name "讨论组" both on the server and in
        // IM.
        assertEquals("讨论组", group.get("group_name"));
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(String.valueOf(group.get("tid")));
        assertEquals("讨论组", team.getName());
        assertTrue(NIMClient.getService(TeamService.class).queryTeamMemberBlock(team.getId(), xm) != null
                && NIMClient.getService(TeamService.class).queryTeamMemberBlock(team.getId(), lw) != null);
        assertFalse(screen(), top().equals("LaunchTeamChatActivity"));
        // text() throws when the label is missing, so this line asserts that the team shows in the
        // conversation list.
        text("讨论组"); // the new team chat is in my conversation list, as the IM server notes its creation
        host.tap("iv_add");
        tapInPopup("tv_to_team");
        host.tap("ll_select_team");
        assertEquals("ChatTeamListActivity", top());
        fingerIn("讨论组", "rl_container");
        assertEquals("TeamMessageActivity", top());
        // Opens contacts over the team chat; its team row leads to a list that must show the new
        // team too.
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(host.top()); // contacts: its 群聊 row lists the team too
        host.settle();
        host.tap("ll_team_friend");
        assertEquals("FriendTeamListActivity", top());
        fingerIn("讨论组", "rl_container");
        assertEquals("TeamMessageActivity", top());
    }

    @Test
    public void oneToOneSettingsMutePinClearAndBlacklist() {
        Map<String, Object> me = login();
        String xm = friend("小明");
        receive(xm, asFrom(xm, () -> MessageBuilder.createTextMessage(xm, SessionTypeEnum.P2P, "在吗")));
        openChat(xm);
        host.tap("iv_right_two");
        assertEquals("ChatSingleMoreActivity", top());
        assertTrue(screen(), screen().contains("昵称:小明") && screen().contains("地区:深圳"));
        // Taps the whole row found by its label, not a named id.
        host.tap(text("消息免打扰"));
        assertFalse(NIMClient.getService(FriendService.class).isNeedMessageNotify(xm));
        host.tap(text("置顶聊天"));
        // Pinning sets the lowest bit of the recent contact's tag, and only that bit is checked.
        assertEquals(1L, msg().queryRecentContact(xm, SessionTypeEnum.P2P).getTag() & 1L);
        host.tap("tv_clear_history");
        tapText("确定");
        assertTrue(history(xm).isEmpty());
        host.back();
        assertEquals("P2PMessageActivity", top());
        assertFalse(screen(), screen().contains("在吗"));
        host.tap("iv_right_two");
        host.tap("tv_join_black");
        tapText("确定");
        Map<String, Object> black = server.records("black").get(0);
        // The blacklist record holds the friend's numeric uid, which is the IM account with "im_"
        // removed, together with type "1".
        assertEquals(xm.substring(3), String.valueOf(black.get("uid")));
        assertEquals("1", String.valueOf(black.get("type")));
        assertEquals("BaseFragmentActivity", top());
    }

    @Test
    public void oneToOneSettingsShowTheFriendOfThatChat() {
        login();
        String xm = friend("小明");
        // A second friend seeded later; the page must show the friend whose uid was passed, not
        // the newest one.
        friend("小红"); // a newer friend
        RouterService.service(IChatRouter.class).startChatSingleMoreActivity(chatTab(), xm, xm.substring(3));
        host.settle();
        assertEquals("ChatSingleMoreActivity", top());
        assertTrue(screen(), screen().contains("昵称:小明") && !screen().contains("小红"));
    }

    @Test
    public void deleteFriendFromOneToOneSettings() {
        login();
        String xm = friend("小明");
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_remove_friend");
        tapText("确定");
        // Deleting removes the only friend record on the server, while the chat screen stays on
        // top.
        assertTrue(server.records("friend").isEmpty());
        assertEquals("P2PMessageActivity", top());
    }

    @Test
    public void remarkSavesNameDescriptionAndPhones() {
        login();
        String xm = friend("小明");
        RouterService.service(IChatRouter.class).startChatSingleMoreActivity(chatTab(), xm, xm.substring(3));
        host.settle();
        host.tap("tv_set_remark");
        assertEquals("RemarkActivity", top());
        host.type("et_label_name", "老同学");
        host.type("et_detail_label", "大学室友");
        ((TextView) ((androidx.recyclerview.widget.RecyclerView) host.find("rv_phone")).getChildAt(0).findViewById(
                host.top().getResources().getIdentifier("et_phone", "id", host.top().getPackageName()))).setText("13900000001");
        // Adds a second phone row, which is then filled the same way at child index 1.
        host.tap("iv_add_phone");
        ((TextView) ((androidx.recyclerview.widget.RecyclerView) host.find("rv_phone")).getChildAt(1).findViewById(
                host.top().getResources().getIdentifier("et_phone", "id", host.top().getPackageName()))).setText("13900000002");
        host.tap("tv_save");
        Map<String, Object> f = server.records("friend").get(0);
        assertEquals("老同学", f.get("name"));
        assertEquals("大学室友", f.get("describe"));
        // Phones are saved joined by commas, in row order.
        assertEquals("13900000001,13900000002", f.get("phone"));
        assertEquals("ChatSingleMoreActivity", top());
        host.back();
        // Reopens the settings to check that the saved remark is read back on the page and in the
        // remark editor.
        RouterService.service(IChatRouter.class).startChatSingleMoreActivity(host.top(), xm, xm.substring(3));
        host.settle();
        assertTrue(screen(), screen().contains("老同学"));
        host.tap("tv_set_remark");
        assertTrue(screen(), screen().contains("大学室友") && screen().contains("13900000002"));
    }

    @Test
    public void remarkFromTheContactsListLongPress() {
        login();
        friend("老王");
        friend("小明");
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        // The long press lands on the row container of 小明, whose popup offers the alias entry.
        longPressIn("小明", "ll_container");
        tapInPopup("tv_to_alias");
        assertEquals("RemarkActivity", top());
        host.type("et_label_name", "老同学");
        host.tap("tv_save");
        assertEquals("ListFriendActivity", top());
        fingerIn("小明", "ll_container");
        host.tap("iv_right_two");
        // The remark set from the contacts list shows on the friend's settings page next to the
        // nickname.
        assertTrue(screen(), screen().contains("昵称:小明") && screen().contains("老同学"));
    }

    /** Taps the chip of a tag flow layout that shows this text. */
    void tapChip(String text) {
        View chip = text(text);
        while (!(chip.getParent() instanceof com.zhy.view.flowlayout.TagFlowLayout)) chip = (View) chip.getParent();
        chip.performClick();
        host.settle();
    }

    @Test
    public void remarkSavesTagsAndAnImage() throws Exception {
        login();
        String xm = friend("小明");
        // Seeds one existing label so it can be chosen as a chip on the label screen.
        server.seed("chattag", new LinkedHashMap<>(java.util.Collections.singletonMap("tag_name", "跑友"))); // one of my labels
        picture("card.png");
        RouterService.service(IChatRouter.class).startChatSingleMoreActivity(chatTab(), xm, xm.substring(3));
        host.settle();
        host.tap("tv_set_remark");
        host.tap("iv_add_label");
        assertEquals("AddLabelActivity", top());
        tapChip("跑友");
        android.widget.EditText edit = null;
        ViewGroup chips = (ViewGroup) host.find("ll_container");
        // Takes the last EditText among the container's children as the field for typing a new
        // label.
        for (int i = 0; i < chips.getChildCount(); i++) if (chips.getChildAt(i) instanceof android.widget.EditText) edit = (android.widget.EditText) chips.getChildAt(i);
        edit.setText("晨练");
        // An Enter key-down turns the typed text into a label next to the chosen one.
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        host.tap("tv_save");
        // Labels are saved joined by commas: the chosen "跑友" first, then the typed "晨练".
        assertEquals("跑友,晨练", server.records("friend").get(0).get("label"));
        assertEquals("RemarkActivity", top());
        text("跑友");
        text("晨练");
        host.tap("iv_add_attach_picture");
        pickPicture();
        assertEquals(View.VISIBLE, host.find("iv_label").getVisibility());
        assertEquals(View.GONE, host.find("iv_add_attach_picture").getVisibility());
        host.tap("tv_save");
        // Waits until the remark screen leaves the top, since the upload finishes on other threads
        // rather than through settle.
        host.until(() -> !"RemarkActivity".equals(top())); // the OSS upload runs on the SDK's own threads
        assertEquals("ChatSingleMoreActivity", top());
        // The uploaded object's key must end in ".png" and become the friend record's image, while
        // the labels stay as saved.
        String key = String.valueOf(server.records("oss").get(0).get("key"));
        assertTrue(key.endsWith(".png"));
        Map<String, Object> f = server.records("friend").get(0);
        assertEquals(key, f.get("image"));
        assertEquals("跑友,晨练", f.get("label"));
        host.tap("tv_set_remark");
        assertEquals(View.VISIBLE, host.find("iv_label").getVisibility());
        text("晨练");
    }

    @Test
    public void friendRequestSentInTheAppIsAcceptedThenRemarkedAndDeleted() {
        wangAsksMe();
        assertEquals("BaseFragmentActivity", top());
        // wangAsksMe left the token at tok2, so this switches back to acting as me before
        // accepting.
        PreferenceUtil.getInstance().put("token", "tok1"); // my phone: I accept
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        host.tap("ll_select_friend");
        assertTrue(screen(), screen().contains("我是跑步的老王"));
        host.tap(text("接受"));
        assertTrue(screen(), screen().contains("已添加") && !screen().contains("接受"));
        host.back();
        text("老王");
        // With 老王's token, his contacts list must now show me, named "me".
        PreferenceUtil.getInstance().put("token", "tok2"); // 老王's contacts list me
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(host.top());
        host.settle();
        text("me");
        host.back();
        PreferenceUtil.getInstance().put("token", "tok1");
        fingerIn("老王", "ll_container");
        host.tap("iv_right_two");
        host.tap("tv_set_remark");
        host.type("et_label_name", "跑友老王");
        host.tap("tv_save");
        host.tap("tv_set_remark");
        text("跑友老王");
        host.back();
        host.tap("tv_remove_friend");
        // Confirms the delete in the dialog by tapping its button found by text.
        host.tap(text("确定"));
        host.back();
        assertEquals("ListFriendActivity", top());
        assertFalse(screen(), screen().contains("老王"));
    }

    /** A friend request, as chat/createFriendApply keeps it: to user uid, from from_uid. */
    void apply(Map<String, Object> from, Map<String, Object> to, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("uid", to.get("id"));
        a.put("from_uid", from.get("id"));
        a.put("nickname", from.get("nickname"));
        a.put("msg", msg);
        // The accept test expects type to read "3" after acceptance, so a request is seeded here
        // with type 2.
        a.put("type", 2);
        a.put("from_type", 3);
        server.seed("friendapply", a);
    }

    @Test
    public void acceptIncomingFriendRequest() {
        Map<String, Object> me = login();
        Map<String, Object> lw = user("老王"), xh = user("小红");
        // tok2 is the token later put into the prefs to act as 老王.
        lw.put("token", "tok2");
        apply(lw, me, "一起跑步吧");
        // My own outgoing request to 小红 must not appear among the requests sent to me.
        apply(me, xh, "我是小李"); // mine, to 小红
        Map<String, Object> f = new LinkedHashMap<>(); // 老王's friend, not mine
        // Seeded with from_uid 老王, so 小红 is his friend: she must stay out of my list but show in
        // his.
        f.put("from_uid", lw.get("id"));
        f.put("faccid", xh.get("accid"));
        f.put("nickname", "小红");
        server.seed("friend", f);
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        host.tap("ll_select_friend");
        assertTrue(screen(), screen().contains("一起跑步吧") && screen().contains("(来自于 搜索)") && !screen().contains("我是小李"));
        tapText("接受");
        // Accepting moves the request's type from 2 to 3 on the server.
        assertEquals("3", String.valueOf(server.records("friendapply").get(0).get("type")));
        assertTrue(screen(), screen().contains("已添加") && !screen().contains("接受"));
        host.back();
        assertTrue(screen(), screen().contains("老王") && !screen().contains("小红"));
        PreferenceUtil.getInstance().put("token", "tok2"); // 老王's phone: I am his friend too
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        text("me");
        text("小红");
    }

    @Test
    public void labelCreatedWithFriendThenDeleted() {
        login();
        friend("小明");
        friend("老王");
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        host.tap("ll_label_friend");
        assertEquals("FriendLabelListActivity", top());
        // The second tap, made before any name is typed, must be refused with the toast below.
        host.tap("m_tv_navigation_right_text");
        host.tap("m_tv_navigation_right_text");
        assertEquals("请填写标签名称", host.toast());
        host.type("edt_name", "跑友");
        host.tap("m_tv_navigation_right_text");
        assertEquals("请至少添加一位联系人", host.toast());
        host.tap("iv_add");
        // The picker must show section headers for both friends' initial letters.
        assertTrue(screen(), screen().contains("tv_title [AppCompatTextView] \"L\"") && screen().contains("tv_title [AppCompatTextView] \"X\""));
        tapIn("小明", "ll_container");
        assertEquals("FriendLabelAddUpdateActivity", top());
        assertTrue(screen(), screen().contains("小明"));
        host.tap("m_tv_navigation_right_text");
        Map<String, Object> tag = server.records("chattag").get(0);
        assertEquals("跑友", tag.get("tag_name"));
        // The tag's uids equal the single friend record's uid, so the label holds 小明 alone.
        assertEquals(String.valueOf(server.records("friend").get(0).get("uid")), String.valueOf(tag.get("uids")));
        assertEquals("FriendLabelListActivity", top());
        assertTrue(screen(), screen().contains("跑友(1)"));
        tapIn("跑友(1)", "ll_container");
        assertTrue(screen(), screen().contains("小明"));
        host.back();
        // The label row is long-pressed, then deleted through its popup and a confirming dialog.
        longPressIn("跑友(1)", "ll_container");
        tapInPopup("tv_to_delete");
        tapText("删除");
        assertTrue(server.records("chattag").isEmpty());
        assertFalse(screen(), screen().contains("跑友"));
    }

    @Test
    public void mediaViewerSwipesAndSaves() throws Exception {
        login();
        String xm = friend("小明");
        for (String name : new String[]{"a.png", "b.png"}) {
            File f = picture(name);
            // Each image arrives as an incoming message from 小明, built while logged in as him.
            receive(xm, asFrom(xm, () -> MessageBuilder.createImageMessage(xm, SessionTypeEnum.P2P, f, name)));
        }
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_search_history");
        host.tap("tv_search_media");
        assertEquals("ImageAndVideoActivity", top());
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) host.find("rv_list");
        int images = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // Counts only grid items that hold an image view, so headers or other rows in the grid
            // are not counted.
            if (item.findViewById(item.getResources().getIdentifier("iv_image", "id", item.getContext().getPackageName())) != null) images++;
        }
        assertEquals(2, images);
        // Opening the last grid item must give a pager over both images of the chat, not only the
        // one tapped.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        host.settle();
        assertEquals("MediaPlayActivity", top());
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) host.find("view_pager_image");
        assertEquals(2, pager.getAdapter().getCount());
        host.tap("tv_more");
        tapText("保存图片");
        assertTrue(host.toast(), host.toast().startsWith("保存成功"));
    }

    @Test
    public void mediaViewerForwardsImageToAnotherChat() throws Exception {
        login();
        String xm = friend("小明");
        String lw = friend("老王");
        // Gives 老王 a conversation whose row reads "[1条]早", the row the forward picker is tapped
        // on.
        receive(lw, asFrom(lw, () -> MessageBuilder.createTextMessage(lw, SessionTypeEnum.P2P, "早")));
        File run = picture("run.png");
        receive(xm, asFrom(xm, () -> MessageBuilder.createImageMessage(xm, SessionTypeEnum.P2P, run, "run.png")));
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_search_history");
        host.tap("tv_search_media");
        ViewGroup grid = (ViewGroup) host.find("rv_list");
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        host.settle();
        assertEquals("MediaPlayActivity", top());
        host.tap("tv_more");
        tapText("发送给朋友");
        assertEquals("BaseFragmentActivity", top());
        tapRow("[1条]早"); // 老王's conversation
        host.type("edt_content", "今早的路线");
        host.tap("btnSure");
        assertEquals("MediaPlayActivity", top());
        assertEquals("发送成功", host.toast());
        List<IMMessage> sent = history(lw);
        assertEquals("今早的路线", sent.get(sent.size() - 1).getContent());
        // The forwarded image comes just before the typed note and keeps the original file's path.
        IMMessage image = sent.get(sent.size() - 2);
        assertEquals(com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.image, image.getMsgType());
        assertEquals(run.getPath(), ((com.netease.nimlib.sdk.msg.attachment.ImageAttachment) image.getAttachment()).getPath());
        // The image carries a push payload that addresses 老王's account as a 1:1 chat message.
        assertEquals(lw, image.getPushPayload().get("id")); // 老王's phone is notified of a 1:1 chat message
        assertEquals("p2p_chat", image.getPushPayload().get("type"));
        // Forwarding adds nothing to 小明's chat, which still holds only the received image.
        assertEquals(1, history(xm).size());
    }

    @Test
    public void chatBackgroundForOneToOneChat() throws Exception {
        Map<String, Object> me = login();
        String xm = friend("小明");
        File bg = picture("bg.png");
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_set_background");
        assertEquals("EditChatBackgroundActivity", top());
        host.tap("tv_choose");
        pickPicture();
        assertEquals("聊天背景设置成功！", host.toast());
        io.realm.Realm realm = com.tortalia.chatmodule.chat.session.SessionHelper.getBackgroundRealmInstance();
        com.tortalia.chatmodule.ui.entity.BackgroundBean saved = realm.where(com.tortalia.chatmodule.ui.entity.BackgroundBean.class)
                .equalTo("id", xm + "_" + me.get("id") + "_chat_background").findFirst();
        assertEquals(bg.getPath(), saved.getPath());
    }

    /** The tag shown on a member's row of the team member list ("" when hidden). */
    String tagOf(String name) {
        View v = text(name);
        int id = v.getResources().getIdentifier("tv_tag", "id", v.getContext().getPackageName());
        while (v.findViewById(id) == null) v = (View) v.getParent();
        TextView tag = v.findViewById(id);
        // A hidden tag reads as "", so a member without a role compares equal to the empty string.
        return tag.getVisibility() == View.VISIBLE ? tag.getText().toString() : "";
    }

    @Test
    public void teamMembersSetManagerRemoveAndTransferOwner() {
        login();
        String xm = friend("小明");
        String lw = friend("老王");
        String tid = teamOf(ME, "跑团");
        // Adds both friends to the team through the SDK's server-side path, not through the app's
        // screens.
        com.netease.nimlib.sdk.NimCore.INSTANCE.serverAddMembers(tid, java.util.Arrays.asList(xm, lw));
        com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity.start(chatTab(), tid);
        host.settle();
        host.tap("tv_member_num");
        assertEquals("TeamMemberActivity", top());
        assertEquals("群主", tagOf("me"));
        tapIn("小明", "cv_operate");
        tapText("设置为管理员");
        TeamService teams = NIMClient.getService(TeamService.class);
        // Setting a manager changes the member's type in IM and the row's tag to "管理员".
        assertEquals(com.netease.nimlib.sdk.team.constant.TeamMemberType.Manager, teams.queryTeamMemberBlock(tid, xm).getType());
        assertEquals("管理员", tagOf("小明"));
        tapIn("老王", "cv_operate");
        tapText("移除");
        assertTrue(teams.queryTeamMemberBlock(tid, lw) == null);
        assertFalse(screen(), screen().contains("老王"));
        tapIn("小明", "cv_operate");
        tapText("群主管理转让");
        // Transferring ownership makes 小明 the creator and me a normal member, and the row tags
        // follow.
        assertEquals(xm, teams.queryTeamBlock(tid).getCreator());
        assertEquals(com.netease.nimlib.sdk.team.constant.TeamMemberType.Normal, teams.queryTeamMemberBlock(tid, ME).getType());
        assertEquals("群主", tagOf("小明"));
        assertEquals("", tagOf("me"));
    }

    @Test
    public void collectionRecordDeletedAndAnotherSentIntoChat() {
        login();
        String xm = friend("小明");
        String lw = friend("老王");
        for (String text : new String[]{"明早六点跑步", "带好水壶"}) {
            IMMessage m = asFrom(xm, () -> MessageBuilder.createTextMessage(xm, SessionTypeEnum.P2P, text));
            receive(xm, m);
            // Each saved item holds the message's uuid as its content, so the collection screen
            // finds the message by it.
            server.seed("collection", new LinkedHashMap<>(java.util.Collections.singletonMap("content", m.getUuid()))); // saved as chat/collectionQuotations does
        }
        openChat(lw);
        host.tap("ivAdd");
        host.tap("rlCollection");
        assertEquals("MessageCollectionActivity", top());
        longPressIn("明早六点跑步", "rl_container");
        tapInPopup("tv_to_delete");
        tapText("删除");
        // Deleting one of the two saved items leaves exactly one on the server.
        assertEquals(1, server.records("collection").size());
        assertFalse(screen(), screen().contains("明早六点跑步"));
        tapIn("带好水壶", "rl_container");
        assertEquals("MessageCollectionDetailActivity", top());
        fingerIn("带好水壶", "ll_container");
        tapText("发送");
        assertEquals("P2PMessageActivity", top());
        List<IMMessage> sent = history(lw);
        assertEquals("带好水壶", sent.get(sent.size() - 1).getContent());
        assertTrue(screen(), screen().contains("带好水壶"));
    }

    /** Taps the row of a list (ListView or RecyclerView) that shows this text. */
    void tapRow(String text) {
        View v = text(text);
        while (!(v.getParent() instanceof android.widget.AdapterView || v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // RecyclerView rows handle their own clicks, so the row is clicked directly.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            v.performClick();
            host.settle();
            return;
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int p = list.getPositionForView(v);
        // ListView rows are clicked through performItemClick with their position and id, so the
        // list's item click listener runs.
        list.performItemClick(v, p, list.getItemIdAtPosition(p));
        host.settle();
    }

    @Test
    public void globalSearchOpensSessionHitsThenMessage() {
        login();
        String xm = friend("小明");
        for (String text : new String[]{"周六湖边跑步", "跑步后吃早饭"})
            receive(xm, asFrom(xm, () -> MessageBuilder.createTextMessage(xm, SessionTypeEnum.P2P, text)));
        com.tortalia.chatmodule.ui.activity.searchall.activity.GlobalSearchActivity.start(chatTab());
        host.settle();
        host.type("et_search", "跑步");
        // Both messages contain "跑步", so the chat's search result row reads "2条相关聊天记录".
        tapRow("2条相关聊天记录");
        assertEquals("GlobalSearchDetailActivity", top());
        assertTrue(screen(), screen().contains("2条与\"跑步\"相关的聊天记录") && screen().contains("周六湖边跑步"));
        tapRow("跑步后吃早饭");
        assertEquals("DisplayMessageActivity", top());
        // The matched message opens in a display screen without an input box, so et_content must
        // not appear in the description.
        assertTrue(screen(), screen().contains("跑步后吃早饭") && !screen().contains("et_content"));
    }

    @Test
    public void globalSearchOpensAPlainTeamFoundByName() {
        login();
        teamOf(ME, "跑团");
        com.tortalia.chatmodule.ui.activity.searchall.activity.GlobalSearchActivity.start(chatTab());
        host.settle();
        // One character of the name is enough to find the team, and opening it starts the team
        // chat.
        host.type("et_search", "跑");
        tapRow("跑团");
        assertEquals("TeamMessageActivity", top());
    }

    @Test
    public void commonTeamsAndCirclesOfAFriend() {
        Map<String, Object> me = login();
        String xm = friend("小明");
        // Only "跑团" includes 小明; "书友会" has me alone and must not be listed as a team in common.
        com.netease.nimlib.sdk.NimCore.INSTANCE.serverAddMembers(teamOf(ME, "跑团"), java.util.Collections.singletonList(xm));
        teamOf(ME, "书友会");
        for (String name : new String[]{"湖边晨跑", "读书会"}) {
            Map<String, Object> c = server.seed("circle", new LinkedHashMap<>(java.util.Collections.singletonMap("name", name)));
            // "湖边晨跑" gets both of us as approved members, "读书会" only me, so only the first is a
            // circle in common.
            for (Object uid : name.equals("湖边晨跑") ? new Object[]{me.get("id"), xm.substring(3)} : new Object[]{me.get("id")}) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cid", c.get("id"));
                m.put("uid", uid);
                m.put("is_examine", 1);
                server.seed("circlemember", m);
            }
        }
        RouterService.service(IChatRouter.class).startChatSingleMoreActivity(chatTab(), xm, xm.substring(3));
        host.settle();
        host.tap("tv_common_team");
        assertEquals("CommonTeamActivity", top());
        assertTrue(screen(), screen().contains("跑团") && !screen().contains("书友会"));
        tapRow("跑团");
        assertEquals("TeamMessageActivity", top());
        host.back();
        // Two backs return from the team chat and the common teams list to the friend's settings
        // page.
        host.back();
        host.tap("tv_common_group");
        assertEquals("CommonGroupActivity", top());
        assertTrue(screen(), screen().contains("湖边晨跑") && !screen().contains("读书会"));
    }

    @Test
    public void historyByFilesAndByDate() throws Exception {
        login();
        String xm = friend("小明");
        // A PNG body under a ".pdf" name; the file list goes by the message, not the file's
        // content.
        File route = picture("route.pdf");
        receive(xm, asFrom(xm, () -> MessageBuilder.createFileMessage(xm, SessionTypeEnum.P2P, route, "路线.pdf")));
        receive(xm, asFrom(xm, () -> MessageBuilder.createTextMessage(xm, SessionTypeEnum.P2P, "今天跑了十公里")));
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_search_history");
        host.tap("tv_search_file");
        assertEquals("FileMessageActivity", top());
        assertTrue(screen(), screen().contains("路线.pdf") && !screen().contains("今天跑了十公里"));
        host.back();
        host.tap("tv_search_date");
        assertEquals("CalendarActivity", top());
        View month = ((ViewGroup) host.find("calendar")).getChildAt(0);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Index of today's cell in the month grid, with columns starting on Sunday. If the 1st is
        // a Wednesday (DAY_OF_WEEK 4) and today is day 10, cell = 3 + 9 = 12, which is row 1,
        // column 5.
        int cell = new java.util.GregorianCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH), 1).get(java.util.Calendar.DAY_OF_WEEK) - 1
                + now.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // Rows needed: the offset of the 1st plus the days in the month, rounded up to weeks. With
        // offset 3 and 31 days, (3 + 31 + 6) / 7 = 5.
        int rows = (cell - now.get(java.util.Calendar.DAY_OF_MONTH) + 1 + now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        float w = month.getWidth() / 7f, h = month.getHeight() / (float) rows;
        // Sends only an ACTION_UP at the centre of today's cell, which must be enough to pick the
        // date.
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h, 0));
        host.settle();
        // Picking today opens the chat at that day's messages, so the text sent today must be
        // shown.
        assertEquals("P2PMessageActivity", top());
        text("今天跑了十公里");
    }

    /** A tap on a downloaded file hands the viewer an address it may read (a content Uri, as Android 7 and newer require). */
    @Test
    public void aDownloadedFileOpensThroughAContentUriTheViewerCanRead() throws Exception {
        login();
        String xm = friend("小明");
        // Writes the download under the external cache's nim/file folder, where the IM client
        // keeps downloaded files.
        File route = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "nim/file/route.pdf"); // where the IM client keeps downloads
        route.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(route)) {
            out.write("第一段：湖边".getBytes("UTF-8"));
        }
        IMMessage file = asFrom(xm, () -> MessageBuilder.createFileMessage(xm, SessionTypeEnum.P2P, route, "路线.pdf"));
        // Marked as delivered so the bubble treats the file as ready to open.
        file.setStatus(com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success); // delivered
        receive(xm, file);
        openChat(xm);
        View bubble = text("路线.pdf");
        while (bubble.getId() != R.id.chat_item_layout_content) bubble = (View) bubble.getParent();
        bubble.performClick();
        // The started activity is a chooser, and the view intent sits in its EXTRA_INTENT.
        Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            // The content resolver must open the Uri and report the whole file as available to
            // read.
            assertEquals(route.length(), in.available());
        }
    }

    @Test
    public void newFriendsCountsTheRequestWaitingUntilItIsAccepted() {
        wangAsksMe();
        PreferenceUtil.getInstance().put("token", "tok1"); // my phone: 聊天 → + → 通讯录
        chatTab();
        host.tap("iv_add");
        tapInPopup("tv_to_contacts");
        assertEquals("ListFriendActivity", top());
        TextView count = (TextView) host.find("tv_count");
        // One request waiting gives a shown count of "1"; accepting it must hide the badge.
        assertTrue(screen(), count.isShown() && count.getText().toString().equals("1"));
        host.tap("ll_select_friend");
        host.tap(text("接受"));
        host.back();
        assertEquals("ListFriendActivity", top());
        assertFalse(screen(), host.find("tv_count").isShown());
    }

    @Test
    public void friendSearchStillFiltersAfterComingBack() {
        login();
        friend("小明");
        friend("老王");
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        host.type("et_search", "小明");
        assertTrue(screen(), screen().contains("小明") && !screen().contains("老王"));
        // Leaving for the labels screen and coming back must keep the typed filter applied.
        host.tap("ll_label_friend");
        host.back();
        assertEquals("ListFriendActivity", top());
        assertTrue(screen(), screen().contains("小明") && !screen().contains("老王"));
    }

    @Test
    public void teamChatOpensWithItsAnnouncement() {
        login();
        String xm = friend("小明");
        Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "跑团");
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Announcement, "周六六点集合");
        // Creates the team as ME directly, with an announcement and 小明 as a member, rather than
        // through teamOf.
        NIMClient.getService(TeamService.class).createTeam(fields, com.netease.nimlib.sdk.team.constant.TeamTypeEnum.Advanced, "", java.util.Arrays.asList(xm));
        String tid = null;
        for (Team t : NIMClient.getService(TeamService.class).queryTeamListBlock()) if ("跑团".equals(t.getName())) tid = t.getId();
        // Opens the team chat directly with null as its last argument; the announcement card must
        // show on open.
        com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity.start(chatTab(), tid, null);
        host.settle();
        assertEquals("TeamMessageActivity", top());
        assertTrue(screen(), host.find("cv_announcement").isShown());
        text("周六六点集合");
    }

    /** 老王's phone: he finds me by my phone number (添加好友) and sends me a friend request. */
    private void wangAsksMe() {
        login();
        // 老王 is seeded with token tok2, and putting that token in the prefs makes the app act as
        // his phone.
        user("老王").put("token", "tok2");
        PreferenceUtil.getInstance().put("token", "tok2");
        chatTab();
        host.tap("iv_add");
        tapInPopup("tv_to_addFriend");
        // Searches by the phone number login() seeded for me, then submits through the search
        // editor action.
        host.type("_et_search", "13800000001");
        ((TextView) host.find("_et_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        // Taps the add button on my row in the search results, then sends the request with its
        // message.
        fingerIn("me", "img_operation_add");
        host.type("edt_msg", "我是跑步的老王");
        host.tap("m_tv_navigation_right_text");
    }

    @Test
    public void anEmptyFileInTheHistoryShowsZeroBytes() throws Exception {
        login();
        String xm = friend("小明");
        File empty = picture("空.txt");
        // Reopening the file for writing truncates it to 0 bytes, which the history list must show
        // as "0.0 B".
        new FileOutputStream(empty).close(); // emptied: 0 bytes
        receive(xm, asFrom(xm, () -> MessageBuilder.createFileMessage(xm, SessionTypeEnum.P2P, empty, "空.txt")));
        openChat(xm);
        host.tap("iv_right_two");
        host.tap("tv_search_history");
        host.tap("tv_search_file");
        assertEquals("FileMessageActivity", top());
        assertTrue(screen(), screen().contains("\"0.0 B\""));
    }
}
