/*
 * Drives the chat module's screens under Robolectric and checks what a user would see and what the
 * backend and the IM client end up holding. Each test seeds backend records through `server`, logs
 * into the IM client, opens a screen through the chat router or an activity starter, and works it
 * with `host` by typing, tapping and settling. It then checks three things: the screen text, the
 * IM client's local history and recent contacts, and the records the server received. The helpers
 * share the base class's `host` and `server`, and most of them end with host.settle() so that the
 * next step sees posted work already done. The two-user tests sign in through the app's own
 * launcher and login screen instead of calling login().
 */
package com.tortalia.chatmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.if1001.sdk.router.IChatRouter;
import com.galraro.plus.router.RouterService;
import com.if1001.sdk.utils.PreferenceUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chat module's jobs, from the chat router and the chat tab, against the IM and backend stand-ins. */
public class ChatJobsTest extends ChatAppTest {

    /**
     * ME is the IM account this device logs in as; FRIEND is the peer of one-to-one chats and the
     * invitee that team() adds to every team it creates.
     */
    static final String ME = "u1", FRIEND = "u2";

    /**
     * What the login leaves behind: the main screen's presenter (not in the build yet) stores the
     * backend's user prefs and the IM account, then logs into IM through IChatRouter; this does the same.
     */
    Map<String, Object> login() {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", "13800000001");
        u.put("nickname", "me");
        u.put("token", "tok1");
        u.put("sms_accid", ME);
        u.put("sms_token", "imtok");
        // The stored record comes back with a server-assigned "id", which becomes the uid
        // preference below.
        Map<String, Object> user = server.seed("user", u);
        // The id is read as a Number, whatever its boxed type, and converted to int before it is
        // stored under "uid".
        PreferenceUtil.getInstance().put("uid", ((Number) user.get("id")).intValue());
        PreferenceUtil.getInstance().put("token", "tok1");
        PreferenceUtil.getInstance().put("sms_accid", ME);
        PreferenceUtil.getInstance().put("sms_token", "imtok");
        // Logging in through the router rather than AuthService sets the module's own state as
        // well; the first test checks that CustomCache then reports ME as the account.
        RouterService.service(IChatRouter.class).login(ME, "imtok");
        // Settling runs the login callbacks, so callers can check NIMClient.getStatus() right
        // after this returns.
        host.settle();
        return user;
    }

    IChatRouter router() {
        return RouterService.service(IChatRouter.class);
    }

    MsgService msg() {
        return NIMClient.getService(MsgService.class);
    }

    /** A message that arrives from another account: built while logged in as it, received as me. */
    IMMessage receive(String from, String sessionId, SessionTypeEnum type, String text) {
        // The builder takes its sender from the current IM login, so the message is built while
        // logged in as `from` and the login then switches back to ME before the message is saved.
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, "t"));
        IMMessage m = MessageBuilder.createTextMessage(sessionId, type, text);
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        // Marking the message incoming makes it a received message in ME's history rather than one
        // ME sent.
        m.setDirect(com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum.In);
        // The true flag asks the client to notify its observers, so an open conversation list or
        // chat picks the message up as it would a live one; the settle lets them redraw.
        msg().saveMessageToLocal(m, true);
        host.settle();
        return m;
    }

    List<IMMessage> history(String sessionId, SessionTypeEnum type) {
        // The anchor sits one second in the future, so a QUERY_OLD search from it includes
        // messages stamped just now.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, type, System.currentTimeMillis() + 1000);
        // A one-element array lets the anonymous callback hand its result out.
        List<IMMessage>[] out = new List[1];
        // Up to 100 messages; the true flag asks for ascending order, so callers find the newest
        // message last, as shareCircleToConversation relies on.
        msg().queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable e) {
                out[0] = result;
            }
        });
        // The callback runs only during this settle; without it out[0] would still be null.
        host.settle();
        return out[0];
    }

    void sendText(String text) {
        host.type("et_content", text);
        host.tap("btn_send");
    }

    /** The visible view showing exactly this text, on the top window or a dialog above it. */
    View text(String text) {
        // The windows are searched from last to first so that a dialog or popup above the activity
        // wins over text of the same value beneath it.
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = findText(windows.get(i), text);
            if (v != null) return v;
        }
        // The failure message carries the whole screen description, so a missing text shows what
        // was there instead.
        throw new AssertionError("no \"" + text + "\" on\n" + screen());
    }

    void tapText(String text) {
        text(text).performClick();
        host.settle();
    }

    /** The list row (the view with this id name) that holds the text. */
    View row(String rowId, String text) {
        // This starts from the view with the text and climbs its parents until one has the id
        // named by rowId, which is resolved in the app's own package.
        View v = text(text);
        int id = v.getResources().getIdentifier(rowId, "id", v.getContext().getPackageName());
        while (v.getId() != id) v = (View) v.getParent();
        return v;
    }

    void longPress(String rowId, String text) {
        row(rowId, text).performLongClick();
        host.settle();
    }

    void tapRow(String rowId, String text) {
        row(rowId, text).performClick();
        host.settle();
    }

    /** Every row's texts of a list, scrolling through it as a user would. */
    String listed(String listId) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) host.find(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            host.settle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A position whose holder is still null contributes nothing but its newline, so the
            // result keeps exactly one line per adapter position.
            if (h != null) collect(h.itemView, out);
            out.append('\n');
        }
        return out.toString();
    }

    /**
     * Depth-first, an invisible view and all its children are skipped, and each visible TextView
     * adds its text plus a space; a row with a shown name and a gone badge yields just the name
     * followed by a space.
     */
    static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append(' ');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    String screen() {
        return host.describe();
    }

    /**
     * Hosts ChatHomeFragment inside BaseFragmentActivity, named through the "fragment" extra; the
     * returned activity serves as the starting context for the router and the activity starters.
     */
    Activity chatTab() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        return host.start(new Intent(app, com.if1001.sdk.base.ui.BaseFragmentActivity.class)
                .putExtra("fragment", ChatHomeFragment.class.getName()), -1);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void loginConnectsImAndLogoutLeavesIt() {
        login();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(ME, CustomCache.getAccount());
        router().loginOut();
        host.settle();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void chatOneToOneSendsAndShowsText() {
        login();
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        sendText("hello friend");
        assertTrue(screen(), screen().contains("hello friend"));
        List<IMMessage> sent = history(FRIEND, SessionTypeEnum.P2P);
        assertEquals(1, sent.size());
        assertEquals("hello friend", sent.get(0).getContent());
    }

    @Test
    public void conversationListPinsFirstAndDeletes() {
        login();
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "older");
        receive("u3", "u3", SessionTypeEnum.P2P, "newer");
        chatTab();
        String s = screen();
        // indexOf returns -1 for a missing text, so the > 0 check proves the older message is
        // listed, and the first check proves the newest conversation is listed above it.
        assertTrue(s, s.indexOf("newer") < s.indexOf("older") && s.indexOf("older") > 0);
        // The argument is the row's label as the list renders it, a bracketed prefix before the
        // last message's text.
        longPress("ll_container", "[1条]older");
        tapText("置顶聊天");
        s = screen();
        // After pinning, the older conversation must sit above the newer one.
        assertTrue(s, s.indexOf("older") < s.indexOf("newer"));
        longPress("ll_container", "[1条]older");
        tapText("删除该聊天");
        assertFalse(screen(), screen().contains("older"));
        assertTrue(screen().contains("newer"));
        // Deleting removes the IM client's recent contact too, not only the row.
        assertEquals(null, msg().queryRecentContact(FRIEND, SessionTypeEnum.P2P));
    }

    @Test
    public void conversationDeletedWhileAMessageArrivesRemovesOnlyThatOne() {
        login();
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "alpha");
        receive("u3", "u3", SessionTypeEnum.P2P, "beta");
        chatTab();
        // The menu is opened on one row, and another conversation then arrives while it is up;
        // because the newest conversation goes first, the arrival shifts the rows below it.
        longPress("ll_container", "[1条]beta");
        receive("u4", "u4", SessionTypeEnum.P2P, "gamma");
        // The delete must still remove the long-pressed conversation and leave the other two,
        // including the one that moved.
        tapText("删除该聊天");
        String s = screen();
        assertFalse(s, s.contains("beta"));
        assertTrue(s, s.contains("alpha") && s.contains("gamma"));
    }

    @Test
    public void teamChatSendsAndShowsText() {
        login();
        String tid = team();
        router().startChatTeamActivity(chatTab(), tid);
        host.settle();
        sendText("hi team");
        assertTrue(screen(), screen().contains("hi team"));
        assertEquals("hi team", history(tid, SessionTypeEnum.Team).get(0).getContent());
    }

    /** A circle sub-group as the backend's detail tells it; returns its id. */
    String subGroup(String tid, boolean member) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("cid", 7);
        g.put("tid", tid);
        g.put("group_name", "跑步小组");
        g.put("notice", "周末集合");
        String id = String.valueOf(server.seed("single", g).get("id"));
        // The first user record is taken as the current user, so login() must have run first.
        Object me = server.records("user").get(0).get("id");
        server.seed("circlemember", Map.of("cid", 7, "uid", me, "is_examine", 1));
        if (member) server.seed("groupmember", Map.of("gid", id, "uid", me, "role", 1));
        return id;
    }

    Activity subGroupChat(String tid, boolean member) {
        String id = subGroup(tid, member);
        // The member flag is passed as 1 or 0 in both trailing arguments.
        com.tortalia.chatmodule.ui.activity.team.TeamChatActivity.start(chatTab(), id, "7", tid, member ? 1 : 0, member ? 1 : 0);
        host.settle();
        return host.top();
    }

    @Test
    public void subGroupMemberChatsAndSeesNotice() {
        login();
        subGroupChat("900001", true);
        // The seeded notice text must appear in the chat.
        assertTrue(screen(), screen().contains("周末集合"));
        sendText("run at 7");
        assertTrue(screen(), screen().contains("run at 7"));
        assertEquals("run at 7", history("900001", SessionTypeEnum.Team).get(0).getContent());
    }

    @Test
    public void subGroupVisitorSendsDanmuAndSeesItInHistory() {
        login();
        subGroupChat("900002", false);
        // A visitor sees the join entry and no ordinary input bar.
        assertEquals(View.VISIBLE, host.find("tv_add_circle").getVisibility());
        assertEquals(View.GONE, host.find("ll_container_input").getVisibility());
        host.type("et_content_danmu", "加油");
        host.tap("btn_send_danmu");
        // The danmu reaches the backend as a barrage record, and the input is emptied after
        // sending.
        assertEquals("加油", server.records("barrage").get(0).get("content"));
        assertEquals("", ((android.widget.TextView) host.find("et_content_danmu")).getText().toString());
        assertTrue(screen(), listed("mRecyclerViewDanmu").contains("加油")); // pushed back by the danmu server
        host.tap("img_danmu_pic");
        // The danmu screen must be on top and show the sent words.
        assertTrue(screen(), host.top().getClass().getSimpleName().equals("TeamDanmuActivity") && screen().contains("加油"));
        assertFalse(screen(), screen().contains("重试") || screen().contains("message_check_box")); // a danmu row is its sender and words
    }

    /**
     * Creates an advanced team with ME as creator and FRIEND invited, with no extra fields.
     */
    String team() {
        String[] tid = new String[1];
        NIMClient.getService(TeamService.class).createTeam(new java.util.HashMap<>(), TeamTypeEnum.Advanced, null, Collections.singletonList(FRIEND))
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<com.netease.nimlib.sdk.team.model.CreateTeamResult>() {
                    @Override
                    public void onResult(int code, com.netease.nimlib.sdk.team.model.CreateTeamResult r, Throwable e) {
                        // The id is read from the creation result inside the callback, which runs
                        // only during the settle below.
                        tid[0] = r.getTeam().getId();
                    }
                });
        host.settle();
        return tid[0];
    }

    @Test
    public void collectMessageAndSeeItInCollection() {
        login();
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        sendText("keep this");
        // The long press goes on the message bubble row that holds the sent text.
        longPress("chat_item_content_text", "keep this");
        tapText("收藏");
        assertEquals("收藏成功", host.toast());
        // The backend keeps the message's uuid as the collection's content, so it must match the
        // uuid in the IM history.
        assertEquals(history(FRIEND, SessionTypeEnum.P2P).get(0).getUuid(), server.records("collection").get(0).get("content"));
        com.tortalia.chatmodule.ui.activity.collection.MessageCollectionActivity.start(host.top());
        host.settle();
        assertTrue(screen(), screen().contains("keep this"));
        // The time label of the collected item is read from the collection screen.
        String saved = ((android.widget.TextView) host.find("tv_time")).getText().toString();
        assertTrue(saved, saved.matches("\\d\\d:\\d\\d")); // saved today
    }

    @Test
    public void friendsListOpensChat() {
        login();
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("faccid", FRIEND);
        f.put("nickname", "小明");
        server.seed("friend", f);
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(chatTab());
        host.settle();
        tapRow("ll_container", "小明");
        // Tapping a friend's row must open the one-to-one chat, and a text sent there lands in
        // that friend's history.
        assertEquals("P2PMessageActivity", host.top().getClass().getSimpleName());
        sendText("hi 小明");
        assertEquals("hi 小明", history(FRIEND, SessionTypeEnum.P2P).get(0).getContent());
    }

    @Test
    public void globalSearchFindsMessage() {
        login();
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "meet at the lake");
        com.tortalia.chatmodule.ui.activity.searchall.activity.GlobalSearchActivity.start(chatTab());
        host.settle();
        // Typing alone runs the search; no submit is tapped.
        host.type("et_search", "lake");
        assertTrue(screen(), screen().contains("meet at the lake"));
    }

    @Test
    public void teamQrShowsTeamName() {
        login();
        String tid = team();
        com.tortalia.chatmodule.ui.activity.home.teamCode.TeamCodeActivity.start(chatTab(), tid);
        host.settle();
        assertTrue(screen(), screen().contains(tid));
        // A non-null drawable shows that a QR image was rendered into the view.
        assertTrue(((android.widget.ImageView) host.find("iv_code")).getDrawable() != null);
    }

    @Test
    public void teamMembersListed() {
        login();
        String tid = team();
        // Seeds one user per name under the team's id; the first gets ME's account and role 2, the
        // second FRIEND's account and role 0.
        for (String name : new String[]{"老王", "小明"}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("yx_tid", tid);
            m.put("nickname", name);
            m.put("accid", name.equals("老王") ? ME : FRIEND);
            m.put("role", name.equals("老王") ? 2 : 0);
            server.seed("user", m);
        }
        com.tortalia.chatmodule.ui.activity.home.teamMember.TeamMemberActivity.start(chatTab(), tid);
        host.settle();
        String rows = listed("rv_members");
        // (?s) lets the pattern span the newlines that listed() puts between rows, and \s+ demands
        // only whitespace between the first name and the label that must follow it.
        assertTrue(rows, rows.contains("管理员") && rows.matches("(?s).*老王\\s+群主.*") && rows.contains("小明"));
    }

    @Test
    public void teamSettingsMuteAndPin() {
        login();
        String tid = team();
        com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity.start(chatTab(), tid);
        host.settle();
        // Turning on the no-remind switch must toast success and set the team's notify type to
        // Mute in the IM client.
        host.tap("sw_message_no_remind");
        assertEquals("设置成功", host.toast());
        assertEquals(com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum.Mute,
                NIMClient.getService(TeamService.class).queryTeamBlock(tid).getMessageNotifyType());
        host.tap("sw_chatTop");
        // Pinning is kept in bit 1 of the recent contact's tag, so masking with 1L checks that bit
        // alone; a tag of 3 gives 3 & 1 = 1.
        assertEquals(1L, msg().queryRecentContact(tid, SessionTypeEnum.Team).getTag() & 1L);
    }

    @Test
    public void teamSettingsShowTheMembersNames() {
        login();
        String tid = team();
        // A user record with FRIEND's account gives the settings screen a nickname to show for
        // that member.
        server.seed("user", map("accid", FRIEND, "nickname", "小明"));
        router().startChatTeamActivity(chatTab(), tid);
        host.settle();
        // The top-bar button opens the team settings, whose member strip is then read.
        host.tap("iv_right_two");
        String strip = listed("rv_member");
        assertTrue(strip, strip.contains("小明"));
    }

    @Test
    public void plusMenuOpensContacts() {
        login();
        chatTab();
        // The plus menu must offer the contacts entry with this label, and tapping it opens the
        // friend list.
        host.tap("iv_add");
        assertEquals("通讯录", ((android.widget.TextView) host.find("tv_to_contacts")).getText().toString());
        host.tap("tv_to_contacts");
        assertEquals("ListFriendActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void teamQrSavedAsPictureOnceInviteApprovalIsOff() {
        login();
        String tid = team();
        com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity.start(chatTab(), tid);
        host.settle();
        // With invite approval on, the QR page shows its disabled message instead of a code.
        host.tap("tv_team_qr_code");
        assertTrue(screen(), screen().contains("群聊邀请确认已开启，该二维码暂不可用"));
        host.back();
        // Turning the switch sets the team's invite mode to All, after which the QR page can be
        // saved.
        host.tap("sw_team_chat_invited");
        assertEquals(com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum.All,
                NIMClient.getService(TeamService.class).queryTeamBlock(tid).getTeamInviteMode());
        host.tap("tv_team_qr_code");
        host.tap("tv_save");
        assertEquals("保存成功！", host.toast());
        // The save lands in a saveImage folder under the app's external files dir, and the first
        // file there is decoded.
        java.io.File[] saved = new java.io.File(host.top().getExternalFilesDir(null), "saveImage").listFiles();
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        // Counts pixels whose lowest byte, the blue channel, is below 64; a blank white picture
        // counts 0, so more than 1000 dark pixels show a code was drawn.
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++)
            for (int y = 0; y < picture.getHeight(); y++) if ((picture.getPixel(x, y) & 0xFF) < 64) dark++;
        assertTrue("no QR code in the saved picture: " + dark, dark > 1000);
    }

    @Test
    public void quittingTeamClosesItsChat() {
        login().put("accid", ME);
        // FRIEND creates the team with ME invited, so ME is an ordinary member who can quit; the
        // first team in the list is taken as this one before logging back in as ME.
        NIMClient.getService(AuthService.class).login(new LoginInfo(FRIEND, "t"));
        NIMClient.getService(TeamService.class).createTeam(new java.util.HashMap<>(), TeamTypeEnum.Advanced, null, Collections.singletonList(ME));
        String tid = NIMClient.getService(TeamService.class).queryTeamListBlock().get(0).getId();
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        router().startChatTeamActivity(chatTab(), tid);
        host.settle();
        host.tap("iv_right_two");
        host.tap("tv_quit_team");
        tapText("确定");
        // No member record for ME means the quit reached the IM client, and the chat screen is
        // gone, leaving the tab host on top.
        assertEquals(null, NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, ME));
        assertEquals("BaseFragmentActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void tappingAPictureInTheChatOpensIt() throws Exception {
        login();
        // An 8x8 PNG in the cache dir gives the image message a real file to carry.
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "run.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sent before the chat opens, so the picture is already in the history when the chat loads
        // it.
        msg().sendMessage(MessageBuilder.createImageMessage(FRIEND, SessionTypeEnum.P2P, file, "run.png"), false);
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        host.tap("chat_item_layout_content");
        assertEquals("MediaPlayActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void sharedCircleInChatOpensTheCircle() {
        login();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("circle_name", "晨跑圈");
        String cid = String.valueOf(server.seed("circle", c).get("id"));
        // The share card is the Gson JSON of this entity, set as the ShareAttachment's content and
        // sent as a custom message.
        com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog.ContentTransEntity share = new com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog.ContentTransEntity();
        share.setGroupId(Integer.parseInt(cid));
        share.setGroupName("晨跑圈");
        share.setTransmitType(6);
        share.setTitle("周末约跑");
        com.tortalia.chatmodule.chat.session.extension.ShareAttachment card = new com.tortalia.chatmodule.chat.session.extension.ShareAttachment();
        card.setContent(new com.google.gson.Gson().toJson(share));
        msg().sendMessage(MessageBuilder.createCustomMessage(FRIEND, SessionTypeEnum.P2P, "[分享信息]", card), false);
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        assertTrue(screen(), screen().contains("周末约跑"));
        host.tap("ll_container_circle");
        // Tapping the card's circle area must open the circle's detail screen.
        assertEquals("GroupDetailActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void searchOneChatHistoryByKeyword() {
        login();
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        sendText("buy milk");
        sendText("walk the dog");
        com.tortalia.chatmodule.ui.activity.home.searchChatHistory.SearchChatHistoryActivity.start(host.top(), FRIEND, 1);
        host.settle();
        // Only the message containing the keyword may be listed.
        host.type("et_search", "milk");
        String rows = listed("rv_messages");
        assertTrue(rows, rows.contains("buy milk") && !rows.contains("walk the dog"));
    }

    @Test
    public void visitorAppliesToJoinSubGroupWithReason() {
        login();
        subGroupChat("900004", false);
        host.tap("tv_add_circle");
        // An empty reason must toast and send nothing to the backend.
        host.tap("tv_submit");
        assertEquals("加圈理由不能为空！", host.toast());
        assertTrue(server.records("groupexamine").isEmpty());
        host.type("et_content", "我每天都跑步");
        host.tap("tv_submit");
        // With a reason typed, the backend gets a join request carrying it.
        assertEquals("我每天都跑步", server.records("groupexamine").get(0).get("join_reason"));
        assertEquals(screen(), 1, host.windows().size()); // no loading box left over the chat
    }

    @Test
    public void classicQuotesListed() {
        login();
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("title", "晨跑语录");
        q.put("nickname", "老王");
        server.seed("classicsquotation", q);
        // The chat tab is opened first so that an activity is running when the quotes screen is
        // started.
        chatTab();
        com.tortalia.chatmodule.ui.activity.classicChat.ClassicChatActivity.goClassicChatActivity(7, 5, "跑步小组", true);
        host.settle();
        // The seeded quote's title must appear on the screen.
        assertTrue(screen(), screen().contains("晨跑语录"));
    }

    // ---------------------------------------------------------------- two users

    /** A user who signed up (password abc12345): the server gave them an IM account. */
    Map<String, Object> signedUp(String phone, String nickname) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", phone);
        u.put("password", "abc12345");
        u.put("nickname", nickname);
        return server.seed("user", u);
    }

    /** The user in my friend list, as the server keeps it. */
    void befriend(Map<String, Object> u) {
        Map<String, Object> f = new LinkedHashMap<>();
        // The friend record takes the user's account from the accid field of the record the server
        // returned.
        f.put("faccid", u.get("accid"));
        f.put("nickname", u.get("nickname"));
        server.seed("friend", f);
    }

    /** Signs in from the login screen (after the launcher's consent on the first run). */
    void signIn(String phone) {
        // Only the first sign-in of a test has no activity and passes the consent dialog and
        // splash; a later call starts from the login screen that the logout leaves.
        if (host.top() == null) {
            host.launch();
            host.tap("btnSure");
            host.waitFor(1000); // the splash's skip shows with its first second
            host.tap("tv_skip");
        }
        host.type("et_account", phone);
        host.type("et_password", "abc12345");
        host.tap("btn_login");
        // A successful sign-in ends on the main screen.
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
    }

    /** Taps a friend's row in a friend list, scrolled to it. */
    void tapFriend(String listId, String nickname) {
        androidx.recyclerview.widget.RecyclerView friends = (androidx.recyclerview.widget.RecyclerView) host.find(listId);
        // Scrolls one position at a time until a view with the nickname exists, stopping at the
        // adapter's item count.
        for (int i = 0; findText(friends, nickname) == null && i < friends.getAdapter().getItemCount(); i++) {
            friends.scrollToPosition(i);
            host.settle();
        }
        tapRow("ll_container", nickname);
    }

    /** The chat with a friend, opened from the friend list. */
    void chatWith(String nickname) {
        // Starts the friend list from whatever activity is on top.
        com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity.start(host.top());
        host.settle();
        tapFriend("mRecyclerView", nickname);
        assertEquals("P2PMessageActivity", host.top().getClass().getSimpleName());
    }

    String title() {
        return ((android.widget.TextView) host.find("m_tv_navigation_title")).getText().toString();
    }

    @Test
    public void friendsChatUnderEachOthersNicknameAndFindTheirMessagesAfterSigningIn() {
        signedUp("13800000011", "小林");
        befriend(signedUp("13800000012", "小红"));
        signIn("13800000011");
        chatWith("小红");
        assertEquals("小红", title());
        sendText("明早七点湖边见");
        // Backs out at most three times, stopping once the main screen is on top.
        for (int i = 0; i < 3 && !host.top().getClass().getSimpleName().equals("MainActivity"); i++) host.back();
        host.waitFor(300); // the main screen's refresh on its return runs, as at a user's pace
        // The settings screen is started directly to reach its logout button.
        host.start(new Intent(host.top(), com.if1001.shuixibao.feature.mine.setting.CommonSettingActivity.class), -1); // the settings of the mine tab
        host.tap("btn_logout");
        // The second user signs in on the same device, and the tap on main_health opens the list
        // of conversations tapped next.
        signIn("13800000012");
        host.tap("main_health");
        tapRow("ll_container", "小林");
        assertEquals("小林", title());
        // The first user's message must be in the chat after the second user signs in.
        assertTrue(screen(), screen().contains("明早七点湖边见"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as on a device
    public void aChatWithAFriendWithoutAvatarRunsToItsEnd() {
        signedUp("13800000011", "小林");
        befriend(signedUp("13800000012", "小红")); // no avatar: her picture's URL names no file
        signIn("13800000011");
        chatWith("小红");
        sendText("在吗");
        host.waitFor(1000); // the avatars load
        assertTrue(screen(), screen().contains("在吗"));
    }

    @Test
    public void cardAndSearchShowTheFriendsNickname() {
        signedUp("13800000011", "小林");
        befriend(signedUp("13800000012", "小红"));
        befriend(signedUp("13800000013", "老王"));
        signIn("13800000011");
        chatWith("小红");
        host.back();
        host.back();
        chatWith("老王");
        host.tap("ivAdd");
        host.tap("rlCard");
        tapFriend("rv_list", "小红");
        // The friend's nickname must sit in the card's user-name view, not in some other text view
        // on screen.
        View card = findText(host.top().getWindow().getDecorView(), "小红");
        assertTrue(screen(), card != null && card.getId() == R.id.msg_tv_user_name);
        com.tortalia.chatmodule.ui.activity.searchall.activity.GlobalSearchActivity.start(host.top());
        host.settle();
        host.type("et_search", "小红");
        // The global search result list must also hold a view with the friend's nickname.
        assertTrue(screen(), findText(host.find("searchResultList"), "小红") != null);
    }

    @Test
    public void tappingTheFriendsAvatarOpensTheirProfile() {
        Map<String, Object> me = signedUp("13800000011", "小林"), friend = signedUp("13800000012", "小红");
        // The friend logs in with her own account and sends to the first user's account, then logs
        // out so that signIn starts from nothing.
        NIMClient.getService(AuthService.class).login(new LoginInfo((String) friend.get("accid"), "t")); // the friend writes from her phone
        msg().sendMessage(MessageBuilder.createTextMessage((String) me.get("accid"), SessionTypeEnum.P2P, "在吗"), false);
        NIMClient.getService(AuthService.class).logout();
        signIn("13800000011");
        host.tap("main_health");
        // The conversation row with the friend's nickname opens the chat.
        tapRow("ll_container", "小红");
        View message = text("在吗");
        while (message.findViewById(R.id.chat_item_header) == null) message = (View) message.getParent();
        // The avatar is reached by climbing from the message text to the row that contains
        // chat_item_header.
        message.findViewById(R.id.chat_item_header).performClick();
        host.settle();
        assertEquals("PersonActivity", host.top().getClass().getSimpleName());
        // The profile screen is opened for the friend's numeric user id, carried in the "uid"
        // extra.
        assertEquals(id(friend), host.top().getIntent().getIntExtra("uid", 0));
    }

    /** A sender whose account has no numeric user id (u2) has no profile: a tap on their avatar leaves the chat open. */
    @Test
    public void tappingTheAvatarOfAnAccountWithoutAUserIdKeepsTheChat() {
        // login() never seeds a user record for FRIEND, so the sender has no user id behind the
        // account.
        login();
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "在吗");
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        View message = text("在吗");
        while (message.findViewById(R.id.chat_item_header) == null) message = (View) message.getParent();
        message.findViewById(R.id.chat_item_header).performClick();
        host.settle();
        // The chat must stay on top after the avatar tap.
        assertEquals("P2PMessageActivity", host.top().getClass().getSimpleName());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void nonMemberCannotSendToTeam() {
        login();
        // The team is created while logged in as FRIEND, with only ME's own account invited by
        // team(), then the login returns to ME.
        NIMClient.getService(AuthService.class).login(new LoginInfo(FRIEND, "t"));
        String tid = team();
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        router().startChatTeamActivity(chatTab(), tid);
        host.settle();
        sendText("let me in");
        // Sending is refused with a toast, and nothing is stored in the team's history.
        assertEquals("你已不在该群，不能发送消息", host.toast());
        assertTrue(history(tid, SessionTypeEnum.Team).isEmpty());
    }

    @Test
    public void nonMemberReadsTeamNoticeWithoutSave() {
        login();
        NIMClient.getService(AuthService.class).login(new LoginInfo(FRIEND, "t"));
        String tid = team();
        NIMClient.getService(AuthService.class).login(new LoginInfo(ME, "imtok"));
        com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity.start(chatTab(), tid);
        host.settle();
        host.tap("tv_team_notice");
        // The team notice page hides its save button for a non-member.
        assertEquals(View.GONE, host.find("tv_save").getVisibility());
    }

    @Test
    public void messageIntoOpenChatShowsAndStaysRead() {
        login();
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        // The message arrives while the chat with its sender is open.
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "are you there");
        assertTrue(screen(), screen().contains("are you there"));
        // The open chat keeps that conversation read, and the total unread count stays 0.
        assertEquals(0, msg().queryRecentContact(FRIEND, SessionTypeEnum.P2P).getUnreadCount());
        assertEquals(0, msg().getTotalUnreadCount());
    }

    @Test
    public void visitorLeavingReleasesVisit() {
        login();
        subGroupChat("900003", false);
        host.back();
        // Backing out of a visitor chat returns to the chat tab's host, whose first fragment is
        // the chat home.
        assertEquals("ChatHomeFragment", ((com.if1001.sdk.base.ui.BaseFragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
        // Leaving as a visitor must leave exactly one visitor record on the backend.
        assertEquals(1, server.records("visitorauthorization").size());
    }

    @Test
    public void shareCircleToConversation() {
        login();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("circle_name", "晨跑圈");
        String cid = String.valueOf(server.seed("circle", c).get("id"));
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "hello");
        com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog.ContentTransEntity share = new com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog.ContentTransEntity();
        share.setType(0);
        share.setGroupId(Integer.parseInt(cid));
        share.setTitle("晨跑圈");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The chat tab opens in contact-select mode with the share entity, so tapping a
        // conversation picks it as the target.
        host.start(new Intent(app, com.if1001.sdk.base.ui.BaseFragmentActivity.class).putExtra("mIsContactSelect", true)
                .putExtra("content", share).putExtra("fragment", ChatHomeFragment.class.getName()), -1);
        tapRow("ll_container", "[1条]hello");
        host.type("edt_content", "看看这个");
        host.tap("btnSure");
        assertEquals("分享成功", host.toast());
        List<IMMessage> sent = history(FRIEND, SessionTypeEnum.P2P);
        // The typed note is the last message sent, and the card with the circle's name in its JSON
        // comes just before it.
        assertEquals("看看这个", sent.get(sent.size() - 1).getContent());
        assertTrue(sent.get(sent.size() - 2).getAttachment() instanceof com.tortalia.chatmodule.chat.session.extension.ShareAttachment);
        assertTrue(((com.tortalia.chatmodule.chat.session.extension.ShareAttachment) sent.get(sent.size() - 2).getAttachment()).getContent().contains("晨跑圈"));
    }

    /** The input bar of a friend chat with two messages and of a team chat sits at the screen's bottom, not under the last message. */
    @Test
    public void friendAndTeamChatsShowTheInputBarAtTheScreensBottom() {
        login();
        receive(FRIEND, FRIEND, SessionTypeEnum.P2P, "早");
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        sendText("在吗");
        assertTrue(screen(), screen().contains("早") && screen().contains("在吗"));
        View bar = host.find("bottom_layout");
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // The bar's bottom edge, its top y plus its height, must equal the display height; a bar
        // at y 740 with height 60 on an 800-pixel display passes.
        assertEquals(screen(), bar.getResources().getDisplayMetrics().heightPixels, at[1] + bar.getHeight());
        // The team chat is checked the same way, opened from a fresh chat tab.
        router().startChatTeamActivity(chatTab(), team());
        host.settle();
        bar = host.find("bottom_layout");
        bar.getLocationOnScreen(at);
        assertEquals(screen(), bar.getResources().getDisplayMetrics().heightPixels, at[1] + bar.getHeight());
    }

    /** A keyword hides the 日期 / 文件 / 图片及视频 shortcuts for its results; clearing it shows them again. */
    @Test
    public void chatHistorySearchHidesItsShortcutsWhileAKeywordIsTyped() {
        login();
        router().startChatSingleActivity(chatTab(), FRIEND);
        host.settle();
        sendText("buy milk");
        com.tortalia.chatmodule.ui.activity.home.searchChatHistory.SearchChatHistoryActivity.start(host.top(), FRIEND, 1);
        host.settle();
        // Before typing, the shortcuts must be shown; while a keyword is typed, only results
        // appear, and clearing the field shows the shortcuts again.
        assertTrue(screen(), text("图片及视频").isShown());
        host.type("et_search", "milk");
        assertTrue(screen(), screen().contains("buy milk") && !screen().contains("图片及视频"));
        host.type("et_search", "");
        assertTrue(screen(), text("图片及视频").isShown());
    }

    /** 老王 (me), owner of the circle 早起打卡, where 小林 made an item of this collection (these fields); 晨读小组, a sub-group's chat
     *  with a message in it; the circle opened. Returns the chat's team id. */
    String linsItemInWangsCircle(String collection, Object... fields) {
        Map<String, Object> me = login();
        me.put("nickname", "老王");
        // The circle is owned by the logged-in user, whose membership below has urole 1 and
        // approval 1.
        int cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", me.get("id"), "is_examine_join_circle", 0)));
        server.seed("circlemember", map("cid", cid, "uid", me.get("id"), "urole", 1, "is_examine", 1, "uname", "老王"));
        // The item gets the caller's fields plus the circle id and the id of a second, newly
        // seeded user.
        Map<String, Object> item = map(fields);
        item.put("cid", cid);
        item.put("uid", server.seed("user", map("nickname", "小林")).get("id"));
        server.seed(collection, item);
        String tid = team();
        // The team is renamed so that the share menu lists it by this name, and a received message
        // puts it in the conversation list.
        NIMClient.getService(TeamService.class).updateTeam(tid, com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "晨读小组");
        receive(FRIEND, tid, SessionTypeEnum.Team, "早");
        // The circle's detail screen is opened last, leaving it on top for the caller to share
        // from.
        open(com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity.class, "id", cid);
        return tid;
    }

    /** From a share menu: 聊天 → 晨读小组 → 发送; then that chat, opened, shows the card. */
    void shareIntoReadingGroup(String tid) {
        // Picks the chat target in the share menu, then the named conversation, then confirms.
        host.tapText("聊天");
        tapRow("ll_container", "晨读小组");
        host.tap("btnSure");
        assertEquals("分享成功", host.toast());
        // Opens the sub-group chat as a member so that the shared card can be tapped.
        subGroupChat(tid, true);
        host.waitFor(300); // the chat loads its history 200 ms after it opens
    }

    /** 老王 shares 小林's punch into 晨读小组's chat; a tap on its card opens the comment page with 小林 and her punch's text. */
    @Test
    public void aPunchSharedIntoASubGroupsChatOpensOnItsCommentPage() {
        // The punch's share button on the circle page starts the share.
        String tid = linsItemInWangsCircle("circleclock", "content", "读完第三章");
        host.tap("iv_add_experience_report");
        shareIntoReadingGroup(tid);
        host.tapText("读完第三章"); // the card's punch (its circle's name above it opens the circle)
        // The tap must open the comment page showing the punch's text and its author's nickname.
        assertTrue(screen(), top().equals("CommonCommentActivity") && screen().contains("\"读完第三章\"") && screen().contains("\"小林\""));
    }

    /** An answer shared from its 评论 page opens that page, with the question and the answer, from its card. */
    @Test
    public void anAnswerSharedIntoASubGroupsChatOpensOnItsCommentPage() {
        // A question answered by the second user, with status 1 and is_answer 1, is seeded into
        // the circle.
        String tid = linsItemInWangsCircle("question", "nickname", "小林", "question", "跑前要不要拉伸？", "content", "动态拉伸五分钟", "status", 1, "is_answer", 1);
        ((androidx.viewpager.widget.ViewPager) host.find("vp")).setCurrentItem(3); // 问答
        // After switching pages, the message entry opens the answer's page, and the top-bar button
        // shares it.
        host.settle();
        host.tap("ll_message");
        host.tap("iv_right_two");
        shareIntoReadingGroup(tid);
        host.tapText("跑前要不要拉伸？");
        // The card opens the comment detail page showing both the question and the answer.
        assertTrue(screen(), top().equals("CommentDetailActivity") && screen().contains("\"跑前要不要拉伸？\"") && screen().contains("\"动态拉伸五分钟\""));
    }
}
