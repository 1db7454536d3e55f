package com.tortalia.chatmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galraro.plus.router.RouterService;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.Host;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A circle's sub-groups: settings, members, creating one, reviewing circle notices; classic quotes. */
public class SubGroupJobsTest extends ChatAppTest {

    static final String ME = "u1";
    int myUid;

    /** What the login leaves (as ChatJobsTest): the user's prefs and the IM login through IChatRouter. */
    void login() {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("phone", "13800000001");
        u.put("nickname", "me");
        u.put("token", "tok1");
        u.put("accid", ME);
        myUid = ((Number) server.seed("user", u).get("id")).intValue();
        PreferenceUtil.getInstance().put("uid", myUid);
        PreferenceUtil.getInstance().put("token", "tok1");
        PreferenceUtil.getInstance().put("sms_accid", ME);
        PreferenceUtil.getInstance().put("sms_token", "imtok");
        RouterService.service(IChatRouter.class).login(ME, "imtok");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        host.settle();
    }

    /** Another account on this device: the screens close (a sign-out), then its prefs and IM login as login() leaves them. */
    void switchTo(int uid, String token, String accid) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        host.settle();
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", token);
        PreferenceUtil.getInstance().put("sms_accid", accid);
        RouterService.service(IChatRouter.class).login(accid, "imtok");
        host.settle();
    }

    Activity chatTab() {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), com.if1001.sdk.base.ui.BaseFragmentActivity.class)
                .putExtra("fragment", ChatHomeFragment.class.getName()), -1);
    }

    String team(String... members) {
        String[] tid = new String[1];
        Map<com.netease.nimlib.sdk.team.constant.TeamFieldEnum, java.io.Serializable> fields = new java.util.HashMap<>();
        fields.put(com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "跑步小组");
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, null, java.util.Arrays.asList(members))
                .setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
                    @Override
                    public void onResult(int code, CreateTeamResult r, Throwable e) {
                        tid[0] = r.getTeam().getId();
                    }
                });
        host.settle();
        return tid[0];
    }

    /** A user in the backend (with an IM account) who is a member of sub-group gid with this role; returns the member record. */
    Map<String, Object> member(Object gid, String nickname, String accid, int role) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", nickname);
        u.put("accid", accid);
        Object uid = server.seed("user", u).get("id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gid", gid);
        m.put("groupId", gid);
        m.put("uid", uid);
        m.put("accid", accid);
        m.put("nickname", nickname);
        m.put("role", role);
        m.put("status", 1);
        return server.seed("groupmember", m);
    }

    /** A sub-group of circle 7 that I joined with this role, its IM team, and its members; returns its id. */
    int subGroup(int role) {
        String tid = team("u2");
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("cid", 7);
        g.put("tid", tid);
        g.put("group_name", "跑步小组");
        g.put("notice", "周末集合");
        int id = ((Number) server.seed("single", g).get("id")).intValue();
        inCircle(myUid, ME, "Me");
        member(id, "Me", ME, role).put("uid", myUid);
        member(id, "小明", "u2", 0);
        return id;
    }

    /** User uid, an examined member of circle 7. */
    void inCircle(int uid, String accid, String name) {
        Map<String, Object> cm = new LinkedHashMap<>();
        cm.put("cid", 7);
        cm.put("uid", uid);
        cm.put("accid", accid);
        cm.put("uname", name);
        cm.put("is_examine", 1);
        server.seed("circlemember", cm);
    }

    /** The sub-group chat, then its settings through the nav bar's 'more'. */
    Activity settings(int gid, int role) {
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", tid, 1, role);
        host.settle();
        host.tap("iv_right_three");
        return host.top();
    }

    /** A data-bound view of the top screen by its binding field (the layouts give these views no ids). */
    View bound(String field) {
        try {
            java.lang.reflect.Field f = com.galraro.plus.base.activity.BaseVMActivity.class.getDeclaredField("binding");
            f.setAccessible(true);
            Object b = f.get(host.top());
            java.lang.reflect.Field v;
            try {
                v = b.getClass().getDeclaredField(field);
            } catch (NoSuchFieldException inBase) {
                v = b.getClass().getField(field);
            }
            v.setAccessible(true);
            return (View) v.get(b);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into the field that shows this hint. */
    void typeIn(String hint, String text) {
        View v = null;
        for (View w : host.windows()) if (v == null) v = withHint(w, hint);
        assertTrue("no field \"" + hint + "\" on\n" + host.describe(), v != null && v.isShown());
        ((TextView) v).setText(text);
        host.settle();
    }

    static View withHint(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.EditText && hint.contentEquals(String.valueOf(((TextView) v).getHint()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withHint(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        return null;
    }

    void tapBound(String field) {
        host.tap(bound(field));
    }

    View text(String text) {
        List<View> windows = host.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = findText(windows.get(i), text);
            if (v != null) return v;
        }
        throw new AssertionError("no \"" + text + "\" on\n" + host.describe());
    }

    /** Taps the text where it shows: the view under the finger that takes the tap is the text or the row around it. */
    void tapText(String text) {
        View v = text(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        host.tap(v);
    }

    /** Taps a tab by its title (the tab view around the title takes the click). */
    void tapTab(String title) {
        View v = text(title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        host.settle();
    }

    /** The view with this id name in the list row that shows the text (rv_list scrolled to it when there is one). */
    View inRow(String text, String idName) {
        View list = host.top().findViewById(host.top().getResources().getIdentifier("rv_list", "id", host.top().getPackageName()));
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            for (int i = 0; i < rv.getAdapter().getItemCount() && findText(rv, text) == null; i++) {
                rv.scrollToPosition(i);
                host.settle();
            }
        }
        View v = text(text);
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        while (v.getParent() instanceof View && v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Taps the entry of the popup window shown last (the newest window on the screen). */
    @SuppressWarnings("unchecked")
    void tapPopup(String text) {
        try {
            Object wm = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = wm.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(wm);
            View hit = findText(views.get(views.size() - 1), text);
            if (hit == null) throw new AssertionError("no popup with \"" + text + "\" over\n" + host.describe() + Host.toast());
            hit.performClick();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        host.settle();
    }

    List<IMMessage> history(String sessionId) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, System.currentTimeMillis() + 1000);
        List<IMMessage>[] out = new List[1];
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable e) {
                        out[0] = result;
                    }
                });
        host.settle();
        return out[0];
    }

    // ---------------------------------------------------------------- jobs

    /** Job 10: the settings page shows name, notice, member count; mutes the team and clears the history. */
    @Test
    public void subGroupSettingsMuteAndClearHistory() {
        login();
        int gid = subGroup(2);
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", tid, 1, 2);
        host.settle();
        host.type("et_content", "run at 7");
        host.tap("btn_send");
        assertEquals(1, history(tid).size());
        host.tap("iv_right_three");
        String s = host.describe();
        assertTrue(s, s.startsWith("com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingsActivity")
                && s.contains("跑步小组") && s.contains("周末集合") && s.contains("2人"));
        text("Me");
        text("小明"); // the member strip shows both members side by side
        tapText("消息免打扰");
        assertEquals("设置成功", host.toast());
        assertEquals(TeamMessageNotifyTypeEnum.Mute, NIMClient.getService(TeamService.class).queryTeamBlock(tid).getMessageNotifyType());
        tapText("清空聊天记录");
        tapText("确定");
        assertTrue(history(tid).isEmpty());
    }

    /** Job 11: the member list by role; the owner makes a member a manager and removes another. */
    @Test
    public void subGroupMembersSetManagerAndRemove() {
        login();
        int gid = subGroup(2);
        Map<String, Object> li = member(gid, "李四", "u3", 0);
        settings(gid, 2);
        tapText("成员管理");
        assertEquals("SubGroupMemberManageActivity", host.top().getClass().getSimpleName());
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("升级管理员");
        assertEquals("1", String.valueOf(server.records("groupmember").get(1).get("role")));
        TextView tag = (TextView) inRow("小明", "tv_tag");
        assertTrue(host.describe(), tag.getVisibility() == View.VISIBLE && tag.getText().toString().equals("管理员"));
        host.tap(inRow("李四", "cv_operate"));
        tapPopup("移出圈中圈");
        assertTrue(server.records("groupmember").stream().noneMatch(m -> m.get("id").equals(li.get("id"))));
    }

    /** Job 12: from a circle, pick members, give a cover, name and description: the sub-group and its IM team exist, its chat opens,
     *  where its maker sends and opens its settings and its circle messages. */
    @Test
    public void createSubGroupFromCircleMembers() throws Exception {
        login();
        inCircle(myUid, ME, "me");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", "小明");
        u.put("accid", "u2");
        Object uid = server.seed("user", u).get("id");
        Map<String, Object> cm = new LinkedHashMap<>();
        cm.put("cid", 7);
        cm.put("uid", uid);
        cm.put("accid", "u2");
        cm.put("uname", "小明");
        cm.put("is_examine", 1);
        server.seed("circlemember", cm);
        File pics = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(69, 47, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(pics, "cover.png"))) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        host.start(new Intent(chatTab(), com.tortalia.chatmodule.ui.activity.chooseMember.ChooseGroupMemberActivity.class)
                .putExtra("cid", 7).putExtra("chooseType", 1), -1);
        host.tap(inRow("小明", "rb_item"));
        host.tap("tv_complete");
        assertEquals("BuildSubGroupActivity", host.top().getClass().getSimpleName());
        tapText("创建");
        assertEquals("上传头图不能为空！", host.toast());
        host.tap("fl_pick_image");
        ((android.widget.ListView) host.find("list")).performItemClick(null, 0, 0);
        host.tap("button1");
        typeIn("请输入圈中圈名称", "夜跑小组");
        typeIn("请输入圈中圈介绍", "每晚八点");
        tapText("所有人可见");
        tapText("需要申请加入");
        typeIn("请输入申请加入的条件", "每周跑三次");
        tapText("创建");
        host.until(() -> "TeamChatActivity".equals(top())); // the OSS upload runs on the SDK's own threads
        Map<String, Object> g = server.records("single").get(0);
        assertEquals("夜跑小组", g.get("group_name"));
        assertEquals("每晚八点", g.get("group_desc"));
        assertEquals("3 2 每周跑三次", s(g.get("group_permission")) + " " + s(g.get("group_join_type")) + " " + g.get("join_require"));
        assertEquals(String.valueOf(uid), String.valueOf(g.get("members")));
        assertTrue(String.valueOf(g.get("group_list_img")), !String.valueOf(g.get("group_list_img")).isEmpty());
        assertEquals("TeamChatActivity", host.top().getClass().getSimpleName());
        String title = ((TextView) host.find("m_tv_navigation_title")).getText().toString();
        assertEquals("夜跑小组（2人）", title); // me and 小明
        List<TeamMember> in = NIMClient.getService(TeamService.class).queryMemberListBlock(String.valueOf(g.get("tid")));
        assertTrue(in.stream().anyMatch(m -> m.getAccount().equals("u2")));
        host.type("et_content", "今晚八点跑");
        host.tap("btn_send");
        assertEquals(1, history(String.valueOf(g.get("tid"))).size());
        host.tap("iv_right_three");
        assertEquals("SubGroupSettingsActivity", top());
        host.back();
        host.tap("iv_right_one");
        assertEquals("ChatNoticeActivity", top());
    }

    /** Job 13: the circle notices list a sub-group creation request; the reviewer approves it. */
    @Test
    public void reviewCircleNoticeApprovesSubGroupCreation() {
        login();
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("cid", 7);
        g.put("group_name", "书法小组");
        g.put("group_desc", "每周一练");
        int gid = ((Number) server.seed("single", g).get("id")).intValue();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("type", "create_group");
        n.put("cid", 7);
        n.put("group_id", gid);
        n.put("group_name", "书法小组");
        n.put("nickname", "老王");
        n.put("location", "group_new_apply");
        server.seed("groupexamine", n);
        com.tortalia.chatmodule.ui.activity.notice.ChatNoticeActivity.start(chatTab(), String.valueOf(gid));
        host.settle();
        String s = host.describe();
        assertTrue(s, s.contains("老王") && s.contains("申请创建书法小组"));
        host.tap(inRow("申请创建书法小组", "mBtnDetails"));
        s = host.describe();
        assertTrue(s, host.top().getClass().getSimpleName().equals("ReviewBuildActivity") && s.contains("每周一练"));
        tapText("同意");
        assertEquals("agree", server.records("groupexamine").get(0).get("option"));
        assertTrue(host.describe().contains("已同意"));
    }

    /** The list row view (the RecyclerView child) showing this text. */
    View rowOf(String text) {
        View v = text(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Job 9: a manager multi-selects a message and titles it as a quote; the settings list it, it opens, the owner deletes it. */
    @Test
    public void classicQuotePickedTitledOpenedDeleted() {
        login();
        int gid = subGroup(2);
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", tid, 1, 2);
        host.settle();
        host.type("et_content", "run at 7");
        host.tap("btn_send");
        View msg = text("run at 7");
        while (!msg.isLongClickable()) msg = (View) msg.getParent();
        msg.performLongClick();
        host.settle();
        host.tap(text("多选"));
        host.tap(inRow("run at 7", "message_check_box"));
        host.tap("btn_collection");
        assertEquals("TeamAddClassicActivity", host.top().getClass().getSimpleName());
        host.tap("btn_submit");
        assertEquals("请填写一个语录标题", host.toast());
        host.type("edt_content", "晨跑语录");
        host.tap("btn_submit");
        Map<String, Object> q = server.records("classicsquotation").get(0);
        assertEquals("晨跑语录 " + gid + " 7", q.get("title") + " " + q.get("gid") + " " + q.get("cid"));
        assertTrue(String.valueOf(q.get("msg_array")), String.valueOf(q.get("msg_array")).contains("run at 7"));
        assertEquals("TeamChatActivity", host.top().getClass().getSimpleName());
        host.tap("iv_right_three");
        tapText("经典语录");
        assertEquals("ClassicChatActivity", host.top().getClass().getSimpleName());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), ((android.widget.TextView) inRow("晨跑语录", "tv_time")).getText().toString());
        tapText("晨跑语录"); // the quote's title, where a finger taps the row
        String s = host.describe();
        assertTrue(s, host.top().getClass().getSimpleName().equals("ClassicChatDetailActivity") && s.contains("run at 7"));
        host.tap("iv_more");
        tapPopup("删除");
        assertTrue(server.records("classicsquotation").isEmpty());
        assertEquals("ClassicChatActivity", host.top().getClass().getSimpleName());
        assertTrue(host.describe(), !host.describe().contains("晨跑语录"));
    }

    /** Job 10: the owner edits the notice from the settings; the backend keeps it and the settings show it. */
    @Test
    public void ownerEditsSubGroupNotice() {
        login();
        int gid = subGroup(2);
        settings(gid, 2);
        tapText("圈中圈公告");
        assertEquals("EditSubGroupNoticeActivity", host.top().getClass().getSimpleName());
        assertEquals("周末集合", ((TextView) host.find("et_content")).getText().toString());
        host.type("et_content", "");
        tapText("保存");
        assertEquals("公告内容不能为空！", host.toast());
        host.type("et_content", "周六六点集合");
        tapText("保存");
        assertEquals("SubGroupSettingsActivity", host.top().getClass().getSimpleName());
        assertEquals("周六六点集合", server.records("single").get(0).get("notice"));
        assertTrue(host.describe(), host.describe().contains("周六六点集合"));
    }

    /** Job 10: an ordinary member's settings offer quitting, not managing; the members row (and its search) and the description row open. */
    @Test
    public void memberOpensSubGroupMembersAndDescription() {
        login();
        int gid = subGroup(0);
        server.records("single").get(0).put("group_desc", "每周六晨跑");
        settings(gid, 0);
        assertTrue(host.describe(), shows("退出圈中圈") && !shows("解散圈中圈") && !shows("成员管理"));
        tapText("圈中圈成员");
        assertEquals("SubGroupMemberManageActivity", top());
        assertTrue(host.describe(), shows("小明"));
        tapText("搜索成员");
        assertEquals("SearchSubMemberActivity", top());
        typeIn("搜索成员", "小");
        assertTrue(host.describe(), shows("共1条信息") && shows("小明") && !shows("\"Me\""));
        host.back();
        host.back();
        tapText("圈中圈介绍");
        assertEquals("SubGroupDescActivity", top());
        assertTrue(host.describe(), shows("每周六晨跑"));
    }

    /** Job 11: the owner mutes one member, blacklists another, mutes all and transfers ownership. */
    @Test
    public void ownerMutesBlacklistsMutesAllAndTransfers() {
        login();
        int gid = subGroup(2);
        member(gid, "李四", "u3", 0);
        settings(gid, 2);
        tapText("成员管理");
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("禁言");
        assertEquals("0", s(server.records("groupmember").get(1).get("status")));
        host.waitFor(2100);
        host.tap(inRow("李四", "cv_operate"));
        tapPopup("加入黑名单");
        assertEquals("-3", s(server.records("groupmember").get(2).get("status")));
        ((android.widget.CompoundButton) host.find("sw_switch")).setChecked(true);
        host.settle();
        assertEquals("1", s(server.records("single").get(0).get("mutetlistall")));
        host.waitFor(2100);
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("转让群主");
        assertEquals("2", s(server.records("groupmember").get(1).get("role")));
    }

    /** Job 11: the owner invites a circle member from the members page; the sub-group then lists them. */
    @Test
    public void ownerInvitesCircleMember() {
        login();
        int gid = subGroup(2);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("nickname", "王五");
        u.put("accid", "u5");
        Object uid = server.seed("user", u).get("id");
        Map<String, Object> cm = new LinkedHashMap<>();
        cm.put("cid", 7);
        cm.put("uid", uid);
        cm.put("accid", "u5");
        cm.put("uname", "王五");
        cm.put("is_examine", 1);
        server.seed("circlemember", cm);
        settings(gid, 2);
        tapText("成员管理");
        tapText("邀请成员");
        assertEquals("ChooseGroupMemberActivity", host.top().getClass().getSimpleName());
        host.tap("tv_complete");
        assertEquals("请选择成员", host.toast());
        host.tap(inRow("王五", "rb_item"));
        host.tap("tv_complete");
        assertEquals(String.valueOf(uid), String.valueOf(server.records("single").get(0).get("members")));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Disbanding asks first; then the backend drops the sub-group and both settings and the open chat close. */
    @Test
    public void ownerDisbandsSubGroupAndChatCloses() {
        login();
        int gid = subGroup(2);
        settings(gid, 2);
        tapText("解散圈中圈");
        tapText("取消");
        assertEquals(1, server.records("single").size());
        tapText("解散圈中圈");
        tapText("确定");
        assertTrue(server.records("single").isEmpty());
        assertEquals("BaseFragmentActivity", host.top().getClass().getSimpleName());
    }

    /** Only the owner roles (2-4) may edit; the owner's edit starts from the saved sub-group and saves the change. */
    @Test
    public void onlyOwnerEditsSubGroup() {
        login();
        PreferenceUtil.getInstance().putString("image_url", server.baseUrl());
        int gid = subGroup(1);
        server.records("single").get(0).put("group_desc", "每周六晨跑");
        server.records("single").get(0).put("group_list_img", "cover.png");
        settings(gid, 1);
        tapText("编辑圈中圈");
        assertEquals("没有权限操作！", host.toast());
        assertEquals("SubGroupSettingsActivity", host.top().getClass().getSimpleName());
        host.back();
        host.back();
        server.records("groupmember").get(0).put("role", 2);
        settings(gid, 2);
        tapText("编辑圈中圈");
        String s = host.describe();
        assertTrue(s, host.top().getClass().getSimpleName().equals("BuildSubGroupActivity") && s.contains("编辑圈中圈") && s.contains("每周六晨跑"));
        typeIn("请输入圈中圈名称", "晨跑小组");
        tapText("完成");
        Map<String, Object> g = server.records("single").get(0);
        assertEquals("晨跑小组", g.get("group_name"));
        assertEquals("cover.png", g.get("group_list_img"));
        assertEquals("SubGroupSettingsActivity", host.top().getClass().getSimpleName());
    }

    /** The review tab lists join applications, the message tab the notices; refusing an application sends the refusal for it. */
    @Test
    public void reviewRefusesJoinApplication() {
        login();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("type", "member");
        n.put("location", "group_new_apply");
        n.put("cid", 7);
        n.put("group_id", 5);
        n.put("group_member_id", 42);
        n.put("group_name", "跑步小组");
        n.put("nickname", "小红");
        n.put("join_reason", "我每天都跑步");
        server.seed("groupexamine", n);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("location", "group_message_notice");
        m.put("title", "小组公告已更新");
        server.seed("groupnotice", m);
        com.tortalia.chatmodule.ui.activity.notice.ChatNoticeActivity.start(chatTab(), "5");
        host.settle();
        assertTrue(host.describe(), !host.describe().contains("小组公告已更新"));
        tapTab("消息");
        host.settle();
        assertTrue(host.describe(), host.describe().contains("小组公告已更新") && !host.describe().contains("申请加入跑步小组"));
        tapTab("审核");
        host.settle();
        host.tap(inRow("申请加入跑步小组", "mBtnDetails"));
        String s = host.describe();
        assertTrue(s, host.top().getClass().getSimpleName().equals("ReviewJoinTeamActivity") && s.contains("我每天都跑步"));
        tapBound("mboundView8");
        assertEquals("disagree", server.records("groupexamine").get(0).get("option"));
        assertTrue(server.records("groupmember").isEmpty());
        assertTrue(host.describe().contains("已拒绝"));
        host.back();
        assertTrue(host.describe(), host.describe().contains("已拒绝")); // the list, reloaded
    }

    /** Account uid, in circle 7, opens the sub-group's chat (made by createSubGroupFromCircleMembers) and applies to join it for this reason. */
    void apply(int uid, String token, String accid, String reason) {
        switchTo(uid, token, accid);
        chat();
        host.tap("tv_add_circle");
        host.type("et_content", reason);
        host.tap("tv_submit");
    }

    /** The sub-group's chat, opened as from its circle's list (the backend's detail tells who may do what there). */
    void chat() {
        Map<String, Object> g = server.records("single").get(0);
        TeamChatActivity.start(chatTab(), s(g.get("id")), "7", s(g.get("tid")), 1, 0);
        host.settle();
    }

    /** Job 11, three accounts, in a sub-group made in the app: circle members apply from its chat; its owner lets one in from 审核,
     *  who then sends there, and refuses the other, who stays outside. */
    @Test
    public void joinApplicationReachesTheOwnerWhoLetsTheApplicantIn() throws Exception {
        createSubGroupFromCircleMembers();
        String tid = s(server.records("single").get(0).get("tid"));
        int hong = ((Number) server.seed("user", Map.of("nickname", "小红", "accid", "u3", "token", "tok3")).get("id")).intValue();
        int gang = ((Number) server.seed("user", Map.of("nickname", "小刚", "accid", "u4", "token", "tok4")).get("id")).intValue();
        inCircle(hong, "u3", "小红");
        inCircle(gang, "u4", "小刚");
        apply(hong, "tok3", "u3", "我每天都跑步");
        apply(gang, "tok4", "u4", "想试试");
        switchTo(myUid, "tok1", ME);
        chat();
        host.tap("iv_right_one"); // 圈子消息, on its 审核 tab
        host.tap(inRow("小红", "mBtnDetails"));
        assertTrue(host.describe(), top().equals("ReviewJoinTeamActivity") && shows("我每天都跑步"));
        tapBound("mboundView6"); // 同意
        host.back();
        host.tap(inRow("小刚", "mBtnDetails"));
        tapBound("mboundView8"); // 拒绝
        host.back();
        assertTrue(host.describe(), shows("已同意") && shows("已拒绝"));
        host.back();
        host.tap("iv_right_three");
        assertTrue(host.describe(), shows("3人"));
        tapText("圈中圈成员");
        assertTrue(host.describe(), shows("小红") && !shows("小刚"));
        switchTo(hong, "tok3", "u3");
        chat();
        host.type("et_content", "我也跑");
        host.tap("btn_send");
        assertTrue(history(tid).stream().anyMatch(m -> m.getFromAccount().equals("u3") && m.getContent().equals("我也跑")));
        switchTo(gang, "tok4", "u4");
        chat();
        assertTrue(host.describe(), host.find("tv_add_circle").isShown() && !host.find("ll_container_input").isShown());
    }

    /** A member's sub-group chat shows its whole title with the member count, clear of the back button and of the
     *  bar's three icons, on the device's 320dp screen with its fonts. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void subGroupChatTitleShowsWholeBesideTheIcons() {
        login();
        int gid = subGroup(1);
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        NIMClient.getService(TeamService.class).updateTeam(tid, com.netease.nimlib.sdk.team.constant.TeamFieldEnum.Name, "晨读小组");
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", tid, 1, 1);
        host.settle();
        TextView title = (TextView) host.find("m_tv_navigation_title");
        View icon = host.find("iv_right_three"); // the leftmost icon that shows
        int[] t = new int[2], i = new int[2];
        title.getLocationInWindow(t);
        icon.getLocationInWindow(i);
        assertEquals("晨读小组（2人）", title.getText().toString());
        assertEquals(0, title.getLayout().getEllipsisCount(0));
        assertTrue(t[0] + " " + title.getWidth() + " " + i[0], icon.isShown() && title.getLeft() >= host.find("m_iv_navigation_back").getRight()
                && t[0] + title.getWidth() <= i[0]);
    }

    /** 圈中圈 lists a sub-group made in the app with its member count: its maker and the member picked, then one let in from 审核. */
    @Test
    public void circleListsSubGroupWithItsMemberCount() throws Exception {
        createSubGroupFromCircleMembers();
        circleGroups();
        assertTrue(host.describe(), shows("\"夜跑小组\"") && shows("\"2人\""));
        int hong = ((Number) server.seed("user", Map.of("nickname", "小红", "accid", "u3", "token", "tok3")).get("id")).intValue();
        inCircle(hong, "u3", "小红");
        apply(hong, "tok3", "u3", "我每天都跑步");
        switchTo(myUid, "tok1", ME);
        chat();
        host.tap("iv_right_one"); // 圈子消息, on its 审核 tab
        host.tap(inRow("小红", "mBtnDetails"));
        tapBound("mboundView6"); // 同意
        circleGroups();
        assertTrue(host.describe(), shows("\"3人\""));
    }

    /** The 圈中圈 tab of circle 7 (GroupFragment, as its circle's page holds it). */
    void circleGroups() {
        android.os.Bundle cid = new android.os.Bundle();
        cid.putInt("cid", 7);
        com.if1001.sdk.base.ui.BaseFragmentActivity.toFragmentActivity(chatTab(), "圈中圈",
                com.if1001.shuixibao.feature.home.group.detail.fragment.group.GroupFragment.class.getName(), cid);
        host.settle();
    }

    /** Of two messages, the one liked shows a red mark, the other's stays grey; taking the like back greys it again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLikedMessageShowsARedMarkUntilTheLikeIsTakenBack() {
        login();
        int gid = subGroup(2);
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", s(server.records("single").get(0).get("tid")), 1, 2);
        host.settle();
        for (String m : new String[]{"早上好", "晚上好"}) {
            host.type("et_content", m);
            host.tap("btn_send");
        }
        host.tap(inRow("早上好", "chat_item_zan"));
        int liked = mark("早上好"), other = mark("晚上好");
        assertTrue(Integer.toHexString(liked) + " " + Integer.toHexString(other), liked != other
                && android.graphics.Color.red(liked) > 2 * android.graphics.Color.green(liked));
        host.tap(inRow("早上好", "chat_item_zan"));
        assertEquals(other, mark("早上好"));
    }

    /** The colour of the like mark beside this message. */
    int mark(String msg) {
        TextView zan = (TextView) inRow(msg, "chat_item_zan");
        return ((android.graphics.drawable.BitmapDrawable) zan.getCompoundDrawables()[0]).getBitmap().getPixel(0, 0);
    }

    // ---- a name typed in a team's members shows only the matching ones ----

    @Test
    public void typingANameShowsOnlyTheMatchingMembersAndClearingItTheWholeList() {
        login();
        subGroup(1);
        com.tortalia.chatmodule.ui.activity.home.teamMember.TeamMemberActivity.start(chatTab(), String.valueOf(server.records("single").get(0).get("tid")));
        host.settle();
        assertTrue(host.describe(), shows("\"me\"") && shows("\"小明\""));
        host.type("et_search", "小明");
        assertTrue(host.describe(), shows("\"小明\"") && !shows("\"me\""));
        host.type("et_search", "");
        assertTrue(host.describe(), shows("\"me\"") && shows("\"小明\""));
    }

    // ---- a sub-group's 禁言, 黑名单, 全员禁言, 转让群主 and 退出圈中圈 change what its screens read ----

    @Test
    public void mutedAndBlacklistedMembersShowUnderTheirHeadingsUntilTakenBack() {
        login();
        int gid = subGroup(2);
        member(gid, "李四", "u3", 0);
        settings(gid, 2);
        tapText("圈中圈成员");
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("禁言");
        host.tap(inRow("李四", "cv_operate"));
        tapPopup("加入黑名单");
        host.tap(inRow("小明", "cv_operate"));
        text("取消禁言");
        host.back();
        host.tap(inRow("李四", "cv_operate"));
        text("取消黑名单");
        host.back();
        tapText("禁言和黑名单");
        String top = host.describe();
        ((androidx.recyclerview.widget.RecyclerView) bound("rvHandle")).scrollToPosition(3); // the tab's last row, 李四
        host.settle();
        assertTrue(top + host.describe(), top.matches("(?s).*\"禁言\".*\"小明\".*\"解除\".*\"黑名单\".*")
                && host.describe().matches("(?s).*\"黑名单\".*\"李四\".*\"移出\".*"));
        tapText("解除");
        tapText("移出");
        assertTrue(host.describe(), !shows("\"解除\"") && !shows("\"移出\""));
    }

    @Test
    public void muteAllReadsAsItWasLeftWhenTheMembersPageIsReopened() {
        login();
        settings(subGroup(2), 2);
        for (boolean on : new boolean[]{true, false}) {
            tapText("圈中圈成员");
            host.tap("sw_switch");
            host.back();
            tapText("圈中圈成员");
            assertEquals(on, ((android.widget.CompoundButton) host.find("sw_switch")).isChecked());
            host.back();
        }
    }

    @Test
    public void theMemberGivenTheSubGroupIsListedAsItsOwnerAndItsMakerAsAMember() {
        login();
        settings(subGroup(2), 2);
        tapText("圈中圈成员");
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("转让群主");
        TextView tag = (TextView) inRow("小明", "tv_tag");
        assertTrue(host.describe(), host.describe().matches("(?s).*\"管理员\".*\"小明\".*\"Me\".*") && tag.isShown()
                && tag.getText().toString().equals("群主") && !inRow("Me", "tv_tag").isShown());
    }

    @Test
    public void aMemberWhoLeavesIsNoLongerListedAndSeesTheSubGroupFromOutside() throws Exception {
        createSubGroupFromCircleMembers();
        Map<String, Object> ming = server.records("user").stream().filter(u -> "小明".equals(u.get("nickname"))).findFirst().get();
        ming.put("token", "tok2");
        switchTo(id(ming), "tok2", "u2");
        chat();
        host.tap("iv_right_three");
        tapText("退出圈中圈");
        circleGroups();
        tapText("夜跑小组");
        assertTrue(host.describe(), host.find("tv_add_circle").isShown());
        switchTo(myUid, "tok1", ME);
        chat();
        host.tap("iv_right_three");
        tapText("圈中圈成员");
        assertTrue(host.describe(), shows("\"me\"") && !shows("小明"));
    }

    @Test
    public void aMemberRemovedFromTheSubGroupNoLongerGetsItsMessages() {
        login();
        int gid = subGroup(2);
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        settings(gid, 2);
        host.back();
        host.type("et_content", "早");
        host.tap("btn_send");
        host.tap("iv_right_three");
        tapText("成员管理");
        host.tap(inRow("小明", "cv_operate"));
        tapPopup("移出圈中圈");
        host.back();
        host.back();
        host.type("et_content", "今晚七点读第三章");
        host.tap("btn_send");
        switchTo(id(server.records("user").stream().filter(u -> "小明".equals(u.get("nickname"))).findFirst().get()), "tok2", "u2");
        List<IMMessage> got = history(tid);
        assertTrue(String.valueOf(got), got.size() == 1 && got.get(0).getContent().equals("早"));
    }

    /** The chat opened again for its team (a new intent to the shown page): an "@" typed then opens the member picker once. */
    @Test
    public void aNewIntentLeavesOneAitWatcherOnTheInputBox() {
        login();
        int gid = subGroup(2);
        String tid = String.valueOf(server.records("single").get(0).get("tid"));
        TeamChatActivity.start(chatTab(), String.valueOf(gid), "7", tid, 1, 2);
        host.settle();
        Activity chat = host.top();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, chat, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, chat.getIntent()));
        host.settle();
        int before = host.started.size();
        host.type("et_content", "@");
        assertEquals(String.valueOf(host.started), 1, host.started.subList(before, host.started.size()).stream()
                .filter(c -> c.endsWith("ChatContactSelectActivity")).count());
    }

    /** A member whose account has no numeric user id (u1 here) has no profile: a tap on their avatar leaves the sub-group chat open. */
    @Test
    public void tappingTheAvatarOfAMemberWithoutAUserIdKeepsTheChat() {
        login();
        subGroup(2);
        chat();
        host.type("et_content", "早");
        host.tap("btn_send");
        View message = text("早");
        while (message.findViewById(com.tortalia.chatmodule.R.id.chat_item_header) == null) message = (View) message.getParent();
        message.findViewById(com.tortalia.chatmodule.R.id.chat_item_header).performClick();
        host.settle();
        assertEquals("TeamChatActivity", host.top().getClass().getSimpleName());
    }
}
