// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.search.model.RecordHitInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The whole IM "server" and client in one object. Each account has its own messages and recent
 * contacts: a message sent is also stored for the other accounts of its session (the peer, the
 * team's other members), as the server delivers it. Teams are shared. Users are the server's (the
 * app's server registers each with its name and avatar); this device knows those it logged in as
 * or fetched, as the SDK's local store does. Callbacks and observer events are always posted to the
 * main looper (run at once where there is none), after the call that caused them has returned.
 * A team or user id asked for that the store does not know stands for one the app's backend made:
 * it is taken in, the logged-in account owning the team.
 */
public final class NimCore implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        SystemMessageService, SystemMessageObserver, TeamService, TeamServiceObserver, FriendService,
        UserService, UserServiceObserve {
    public static final NimCore INSTANCE = new NimCore();

    Context context;
    SDKOptions options;
    StatusBarNotificationConfig notificationConfig;
    boolean notificationOn = true;
    boolean revokeNotificationOn = true;
    volatile StatusCode status = StatusCode.UNLOGIN;
    private LoginInfo login;
    private MsgAttachmentParser parser;
    private Handler handler;
    private long seq;
    private final Map<String, Data> accounts = new HashMap<>();
    private final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    private final Map<String, UserImpl> users = new LinkedHashMap<>();
    private final Set<String> known = new LinkedHashSet<>();
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();

    /** What belongs to one logged-in account. */
    private static final class Data {
        final List<Msg> messages = new ArrayList<>();
        final Map<String, Recent> recents = new LinkedHashMap<>();
        final Set<String> mutedFriends = new HashSet<>();
        final List<String> blackList = new ArrayList<>();
        String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        int systemUnread;
    }

    private NimCore() {
    }

    // ---------------------------------------------------------------- plumbing

    /** A new process: whatever an earlier run (e.g. the previous Robolectric test) left is dropped. */
    synchronized void init(Context ctx, LoginInfo info, SDKOptions opts) {
        accounts.clear();
        teams.clear();
        users.clear();
        known.clear();
        observers.clear();
        login = null;
        status = StatusCode.UNLOGIN;
        handler = null;
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
        options = opts == null ? SDKOptions.DEFAULT : opts;
        notificationConfig = options.statusBarNotificationConfig;
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            doLogin(info);
        }
    }

    public static String storagePath(String dir, String name) {
        NimCore c = INSTANCE;
        String root = c.options != null && c.options.sdkStorageRootPath != null ? c.options.sdkStorageRootPath
                : c.context != null ? new File(c.context.getCacheDir(), "nim").getPath()
                : new File(System.getProperty("java.io.tmpdir"), "nim").getPath();
        File d = new File(root, dir);
        d.mkdirs();
        return new File(d, name).getPath();
    }

    void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        if (handler == null || handler.getLooper() != main) handler = new Handler(main);
        handler.post(r);
    }

    /** A finished call; its callback is posted when set. */
    private final class Result<T> implements AbortableFuture<T> {
        final int code;
        final T value;
        boolean aborted;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> cb) {
            if (cb == null) return;
            post(() -> {
                if (aborted) return;
                if (code == ResponseCode.RES_SUCCESS) cb.onSuccess(value);
                else cb.onFailed(code);
            });
        }

        /**
         * Unlike the SDK, where aborting stops a transfer in progress, this only keeps a callback
         * that has not run yet from running, and it always returns true. The call's effects on the
         * store have already happened by the time the future is returned.
         */
        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private <T> Result<T> ok(T value) {
        return new Result<>(ResponseCode.RES_SUCCESS, value);
    }

    private <T> Result<T> failed(int code) {
        return new Result<>(code, null);
    }

    private synchronized void observe(String kind, Observer<?> o, boolean register) {
        if (o == null) return;
        List<Observer<?>> l = observers.get(kind);
        if (l == null) observers.put(kind, l = new ArrayList<>());
        l.remove(o);
        if (register) l.add(o);
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> void fire(final String kind, final T event) {
        List<Observer<?>> l = observers.get(kind);
        if (l == null) return;
        for (final Observer<?> o : new ArrayList<>(l)) {
            post(() -> {
                synchronized (NimCore.this) {
                    List<Observer<?>> now = observers.get(kind);
                    if (now == null || !now.contains(o)) return;
                }
                ((Observer<T>) o).onEvent(event);
            });
        }
    }

    private String me() {
        return login == null ? "" : login.getAccount();
    }

    private Data d() {
        return data(me());
    }

    private Data data(String account) {
        Data d = accounts.get(account);
        if (d == null) accounts.put(account, d = new Data());
        return d;
    }

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    // ---------------------------------------------------------------- auth

    private void doLogin(LoginInfo info) {
        login = info;
        user(info.getAccount(), true);
        known.add(info.getAccount());
        status = StatusCode.LOGINED;
        fire("online", status);
    }

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Any account with a non-empty token is logged in, unlike the SDK. The token is never
        // checked against a server, so a wrong token can't cause a failure here.
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        doLogin(info);
        return ok(info);
    }

    @Override
    public synchronized void logout() {
        d().chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        login = null;
        status = StatusCode.UNLOGIN;
        fire("online", status);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe("online", observer, register);
    }

    // ---------------------------------------------------------------- messages

    public static IMMessage newMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String uuid, long time) {
        Msg m = new Msg();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.uuid = uuid;
        m.time = time;
        m.fromAccount = INSTANCE.me();
        return m;
    }

    private Msg find(String uuid) {
        return find(d(), uuid);
    }

    private static Msg find(Data d, String uuid) {
        if (TextUtils.isEmpty(uuid)) return null;
        for (Msg m : d.messages) {
            if (uuid.equals(m.uuid)) return m;
        }
        return null;
    }

    /** Adds the message; a copy of a stored one (same uuid, e.g. passed through an Intent) takes its place. */
    private void store(Msg m) {
        store(d(), m);
    }

    private void store(Data d, Msg m) {
        Msg old = find(d, m.uuid);
        if (old == null) {
            m.seq = ++seq;
            d.messages.add(m);
        } else if (old != m) {
            m.seq = old.seq;
            d.messages.set(d.messages.indexOf(old), m);
        }
    }

    /** Puts the message on its recent contact; incoming ones count as unread unless that chat is open. */
    private Recent toRecent(Msg m, boolean incoming) {
        return toRecent(d(), m, incoming);
    }

    private Recent toRecent(Data d, Msg m, boolean incoming) {
        Map<String, Recent> recents = d.recents;
        String k = key(m.sessionId, m.sessionType);
        Recent r = recents.get(k);
        if (r == null) {
            recents.put(k, r = new Recent(m.sessionId, m.sessionType));
        }
        r.recentMessageId = m.uuid;
        r.fromAccount = m.fromAccount;
        r.msgType = m.msgType;
        r.msgStatus = m.status;
        r.content = m.content;
        r.attachment = m.attachment;
        r.time = m.time;
        if (incoming && !m.sessionId.equals(d.chattingAccount)) r.unread++;
        return r;
    }

    /** The server's delivery of a sent message to the session's other accounts: each gets its own incoming copy. */
    private void deliver(Msg m) {
        List<String> to = new ArrayList<>();
        if (m.sessionType == SessionTypeEnum.P2P) to.add(m.sessionId);
        TeamImpl t = m.sessionType == SessionTypeEnum.Team ? teams.get(m.sessionId) : null;
        if (t != null) for (MemberImpl x : t.members.values()) if (x.inTeam) to.add(x.account);
        for (String account : to) {
            if (account == null || account.equals(me())) continue;
            Msg c = m.copy();
            if (m.sessionType == SessionTypeEnum.P2P) c.sessionId = me(); // the peer's session is with the sender
            Data d = data(account);
            store(d, c);
            toRecent(d, c, true);
        }
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        if (!(msg instanceof Msg)) return failed(ResponseCode.RES_EPARAM);
        Msg m = (Msg) msg;
        m.direct = MsgDirectionEnum.Out;
        if (login == null) {
            m.status = MsgStatusEnum.fail;
            fire("status", m);
            return failed(ResponseCode.RES_ETIMEOUT);
        }
        m.fromAccount = me();
        m.status = MsgStatusEnum.success;
        if (m.attachment instanceof FileAttachment) m.attachStatus = AttachStatusEnum.transferred;
        store(m);
        Recent r = toRecent(m, false);
        // Delivered copies go only into the other accounts' stores, so they fire no receive event
        // on this device, whereas in the SDK each receiver's device gets one. The one receive
        // event here is for a chat with oneself, where the sender is also the receiver.
        deliver(m);
        fire("status", m);
        fire("recent", list(r));
        if (m.sessionType == SessionTypeEnum.P2P && me().equals(m.sessionId)) {
            fire("receive", Collections.<IMMessage>singletonList(m));
        }
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        if (!(msg instanceof Msg)) return failed(ResponseCode.RES_EPARAM);
        Msg m = (Msg) msg;
        store(m);
        Recent r = toRecent(m, notify && !me().equals(m.fromAccount));
        fire("recent", list(r));
        if (notify) fire("receive", Collections.<IMMessage>singletonList(m));
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
        if (login == null) return failed(ResponseCode.RES_ETIMEOUT);
        n.setFromAccount(me());
        n.setTime(System.currentTimeMillis());
        // A custom notification is neither stored nor passed on to anyone, unlike the SDK, which
        // forwards it to its target. Only one that the logged-in account sends to itself reaches
        // the custom observers.
        if (n.getSessionType() == SessionTypeEnum.P2P && me().equals(n.getSessionId())) fire("custom", n);
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> revokeMessageEx(IMMessage msg, String postscript, Map<String, Object> pushPayload) {
        Msg m = msg == null ? null : find(msg.getUuid());
        if (m == null) return failed(ResponseCode.RES_ENONEXIST);
        for (Data d : accounts.values()) d.messages.remove(find(d, m.uuid)); // the server revokes the delivered copies too
        // The revoke observers hear of a revoke only in a chat with oneself. The peer's and team
        // members' copies are just removed, with no notification, whereas the SDK notifies them.
        if (m.sessionType == SessionTypeEnum.P2P && me().equals(m.sessionId)) {
            fire("revoke", new RevokeMsgNotification(m, me(), postscript, 1));
        }
        return ok(null);
    }

    /**
     * The thumb flag is ignored. The same local file is used whether a thumbnail or the full file
     * is asked for, unlike the SDK, which downloads a thumbnail separately.
     */
    @Override
    public synchronized AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        if (msg == null || !(msg.getAttachment() instanceof FileAttachment)) return failed(ResponseCode.RES_EPARAM);
        FileAttachment a = (FileAttachment) msg.getAttachment();
        // Nothing is ever uploaded: a file is there if it is on this device.
        String path = a.getPath();
        if (path == null && a.getUrl() != null && a.getUrl().startsWith("file://")
                && new File(a.getUrl().substring(7)).exists()) {
            path = a.getUrl().substring(7);
        }
        if (path == null) {
            msg.setAttachStatus(AttachStatusEnum.fail);
            fire("status", msg);
            return failed(ResponseCode.RES_ENONEXIST);
        }
        long size = new File(path).length();
        msg.setAttachStatus(AttachStatusEnum.transferred);
        // Progress is reported once, with the file's full length as both the amount done and the
        // total. The SDK reports it step by step while a real download runs.
        fire("progress", new AttachmentProgress(msg.getUuid(), size, size));
        fire("status", msg);
        return ok(null);
    }

    private static boolean sameSession(Msg m, IMMessage anchor) {
        return m.sessionType == anchor.getSessionType() && m.sessionId != null && m.sessionId.equals(anchor.getSessionId());
    }

    /** Messages of the anchor's session on one side of it, nearest first. */
    private List<IMMessage> around(IMMessage anchor, QueryDirectionEnum direction, long toTime, int limit, List<MsgTypeEnum> types) {
        List<IMMessage> out = new ArrayList<>();
        if (anchor == null || limit <= 0) return out;
        boolean old = direction != QueryDirectionEnum.QUERY_NEW;
        Msg a = find(anchor.getUuid());
        List<Msg> all = new ArrayList<>();
        for (Msg m : d().messages) {
            if (!sameSession(m, anchor) || (types != null && !types.contains(m.msgType))) continue;
            if (a != null) {
                int c = m.time != a.time ? Long.compare(m.time, a.time) : Long.compare(m.seq, a.seq);
                if (old ? c >= 0 : c <= 0) continue;
            } else if (old ? anchor.getTime() != 0 && m.time > anchor.getTime() : m.time < anchor.getTime()) {
                continue;
            }
            if (toTime > 0 && (old ? m.time < toTime : m.time > toTime)) continue;
            all.add(m);
        }
        Collections.sort(all, (x, y) -> x.time != y.time ? Long.compare(x.time, y.time) : Long.compare(x.seq, y.seq));
        if (old) Collections.reverse(all);
        out.addAll(all.subList(0, Math.min(limit, all.size())));
        return out;
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> l = around(anchor, direction, 0, limit, null);
        if (asc == (direction != QueryDirectionEnum.QUERY_NEW)) Collections.reverse(l);
        return ok(l);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return ok(around(anchor, QueryDirectionEnum.QUERY_OLD, 0, limit, null));
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return ok(around(anchor, QueryDirectionEnum.QUERY_OLD, 0, limit, Collections.singletonList(type)));
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListByTypes(List<MsgTypeEnum> types, IMMessage anchor, long toTime,
                                                                                  QueryDirectionEnum direction, int limit, boolean persist) {
        return ok(around(anchor, direction, toTime, limit, types));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        if (uuids == null) return out;
        for (String u : uuids) {
            Msg m = find(u == null ? null : u.trim());
            if (m != null) out.add(m);
        }
        return out;
    }

    private static List<RecordHitInfo> hits(String text, String query) {
        List<RecordHitInfo> out = new ArrayList<>();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(query)) return out;
        String t = text.toLowerCase(), q = query.toLowerCase();
        for (int i = t.indexOf(q); i >= 0; i = t.indexOf(q, i + q.length())) {
            out.add(new RecordHitInfo(i, i + q.length()));
        }
        return out;
    }

    /** Matching text messages, newest first. */
    private List<Msg> matching(String query, SessionTypeEnum type, String sessionId) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : d().messages) {
            if (m.msgType == MsgTypeEnum.text && (sessionId == null || (m.sessionType == type && sessionId.equals(m.sessionId)))
                    && !hits(m.content, query).isEmpty()) {
                out.add(m);
            }
        }
        Collections.sort(out, (x, y) -> Long.compare(y.time, x.time));
        return out;
    }

    @Override
    public synchronized InvocationFuture<List<MsgIndexRecord>> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
        List<MsgIndexRecord> out = new ArrayList<>();
        for (Msg m : matching(query, sessionType, sessionId == null ? "" : sessionId)) {
            out.add(new MsgIndexRecord(m, query, 1, hits(m.content, query)));
        }
        return ok(out);
    }

    @Override
    public synchronized InvocationFuture<List<MsgIndexRecord>> searchAllSession(String query, int limit) {
        Map<String, List<Msg>> bySession = new LinkedHashMap<>();
        for (Msg m : matching(query, null, null)) {
            String k = key(m.sessionId, m.sessionType);
            if (!bySession.containsKey(k)) bySession.put(k, new ArrayList<>());
            bySession.get(k).add(m);
        }
        List<MsgIndexRecord> out = new ArrayList<>();
        for (List<Msg> l : bySession.values()) {
            if (limit > 0 && out.size() >= limit) break;
            out.add(new MsgIndexRecord(l.get(0), query, l.size(), hits(l.get(0).content, query)));
        }
        return ok(out);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage msg) {
        Msg m = msg == null ? null : find(msg.getUuid());
        if (m != null) d().messages.remove(m);
    }

    @Override
    public synchronized void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        List<Msg> keep = new ArrayList<>();
        for (Msg m : d().messages) {
            if (!(m.sessionType == sessionType && m.sessionId != null && m.sessionId.equals(account))) keep.add(m);
        }
        d().messages.retainAll(keep);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> out = new ArrayList<>(d().recents.values());
        Collections.sort(out, (x, y) -> Long.compare(y.getTime(), x.getTime()));
        return ok(out);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return d().recents.get(key(contactId, sessionType));
    }

    @Override
    public synchronized RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        Recent r = new Recent(contactId, sessionType);
        r.tag = tag;
        r.time = time;
        r.content = "";
        d().recents.put(key(contactId, sessionType), r);
        return r;
    }

    private static List<RecentContact> list(RecentContact r) {
        List<RecentContact> l = new ArrayList<>();
        l.add(r);
        return l;
    }

    @Override
    public synchronized void updateRecent(RecentContact recent) {
        if (recent instanceof Recent) d().recents.put(key(recent.getContactId(), recent.getSessionType()), (Recent) recent);
    }

    @Override
    public synchronized void updateRecentAndNotify(RecentContact recent) {
        updateRecent(recent);
        if (recent != null) fire("recent", list(recent));
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (recent == null) return;
        Recent r = d().recents.remove(key(recent.getContactId(), recent.getSessionType()));
        if (r != null) fire("recentDeleted", r);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (Recent r : d().recents.values()) n += r.unread;
        return n;
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Recent r = d().recents.get(key(account, sessionType));
        if (r != null && r.unread > 0) {
            r.unread = 0;
            fire("recent", list(r));
        }
    }

    @Override
    public synchronized void clearAllUnreadCount() {
        for (Recent r : d().recents.values()) clearUnreadCount(r.contactId, r.sessionType);
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        d().chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        if (sessionType == SessionTypeEnum.P2P || sessionType == SessionTypeEnum.Team) clearUnreadCount(account, sessionType);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe("receive", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe("status", observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        observe("progress", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe("recent", observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe("recentDeleted", observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe("revoke", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe("custom", observer, register);
    }

    // ---------------------------------------------------------------- system messages

    @Override
    public synchronized int querySystemMessageUnreadCountBlock() {
        return d().systemUnread;
    }

    @Override
    public synchronized void resetSystemMessageUnreadCount() {
        d().systemUnread = 0;
        fire("sysUnread", 0);
    }

    @Override
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        observe("sysUnread", observer, register);
    }

    // ---------------------------------------------------------------- teams

    private TeamImpl team(String id) {
        if (TextUtils.isEmpty(id)) return null;
        TeamImpl t = teams.get(id);
        if (t == null && login != null) {
            teams.put(id, t = new TeamImpl(id, id, me()));
            t.members.put(me(), new MemberImpl(id, me(), TeamMemberType.Owner));
        }
        return t;
    }

    @Override
    public synchronized InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                                      String postscript, List<String> members) {
        if (login == null) return failed(ResponseCode.RES_ETIMEOUT);
        // Unlike the SDK, where the server assigns team ids, the id is 100000 plus the number of
        // known teams plus one. For example, with two teams it is "100003", and if that id is
        // taken, zeros are appended until it is free ("1000030"). Listed members join at once as
        // normal members, with no invitation to accept.
        String id = String.valueOf(100000 + teams.size() + 1);
        while (teams.containsKey(id)) id = id + "0";
        TeamImpl t = new TeamImpl(id, id, me());
        t.type = type == null ? TeamTypeEnum.Advanced : type;
        if (fields != null) {
            for (Map.Entry<TeamFieldEnum, Serializable> e : fields.entrySet()) t.set(e.getKey(), e.getValue());
        }
        teams.put(id, t);
        t.members.put(me(), new MemberImpl(id, me(), TeamMemberType.Owner));
        if (members != null) {
            for (String acc : members) {
                if (acc != null && !t.members.containsKey(acc)) t.members.put(acc, new MemberImpl(id, acc, TeamMemberType.Normal));
            }
        }
        fire("teamUpdate", Collections.<Team>singletonList(t));
        return ok(new CreateTeamResult(t));
    }

    /** The IM server adding accounts to a team at the app server's request (a QR join, an invitation). */
    public synchronized void serverAddMembers(String teamId, List<String> accounts) {
        TeamImpl t = teams.get(teamId);
        if (t == null || accounts == null) return;
        List<TeamMember> added = new ArrayList<>();
        for (String acc : accounts) {
            if (acc == null || acc.isEmpty() || t.members.containsKey(acc) && t.members.get(acc).inTeam) continue;
            MemberImpl m = new MemberImpl(teamId, acc, TeamMemberType.Normal);
            t.members.put(acc, m);
            added.add(m);
        }
        if (added.isEmpty()) return;
        fire("memberUpdate", added);
        fire("teamUpdate", Collections.<Team>singletonList(t));
    }

    /** The IM server taking an account out of a team (it left), or setting its nickname in the team. */
    public synchronized void serverSetMember(String teamId, String account, boolean leave, String teamNick) {
        TeamImpl t = teams.get(teamId);
        MemberImpl m = t == null ? null : t.members.get(account);
        if (m == null) return;
        if (leave) {
            t.members.remove(account);
            fire("memberRemove", Collections.<TeamMember>singletonList(m));
            if (account.equals(me())) fire("teamRemove", t); // this device's account is no longer in the team
        } else {
            m.teamNick = teamNick;
            fire("memberUpdate", Collections.<TeamMember>singletonList(m));
        }
    }

    /** The IM server changing a member's type at the app server's request (managers; an owner hands the team over). */
    public synchronized void serverSetType(String teamId, String account, TeamMemberType type) {
        TeamImpl t = teams.get(teamId);
        MemberImpl m = t == null ? null : t.members.get(account);
        if (m == null) return;
        m.type = type;
        if (type == TeamMemberType.Owner) t.creator = account;
        fire("memberUpdate", Collections.<TeamMember>singletonList(m));
        fire("teamUpdate", Collections.<Team>singletonList(t));
    }

    @Override
    public synchronized InvocationFuture<Team> searchTeam(String teamId) {
        Team t = team(teamId);
        return t == null ? this.<Team>failed(ResponseCode.RES_TEAM_ENOTEXIST) : ok(t);
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        return searchTeam(teamId);
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return team(teamId);
    }

    @Override
    public synchronized InvocationFuture<List<Team>> queryTeamList() {
        return ok(queryTeamListBlock());
    }

    @Override
    public synchronized List<Team> queryTeamListBlock() {
        List<Team> out = new ArrayList<>();
        for (TeamImpl t : teams.values()) {
            if (t.isMyTeam()) out.add(t);
        }
        return out;
    }

    @Override
    public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        TeamImpl t = team(teamId);
        return t == null ? this.<List<TeamMember>>failed(ResponseCode.RES_TEAM_ENOTEXIST) : ok(queryMemberListBlock(teamId));
    }

    @Override
    public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
        TeamImpl t = team(teamId);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.members.values());
    }

    @Override
    public synchronized InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
        TeamMember m = queryTeamMemberBlock(teamId, account);
        return m == null ? this.<TeamMember>failed(ResponseCode.RES_ENONEXIST) : ok(m);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        TeamImpl t = team(teamId);
        return t == null || account == null ? null : t.members.get(account);
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        TeamImpl t = team(teamId);
        if (t == null) return failed(ResponseCode.RES_TEAM_ENOTEXIST);
        t.notifyType = notifyType == null ? TeamMessageNotifyTypeEnum.All : notifyType;
        fire("teamUpdate", Collections.<Team>singletonList(t));
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        TeamImpl t = team(teamId);
        MemberImpl m = t == null ? null : t.members.get(account);
        if (m == null) return failed(ResponseCode.RES_ENONEXIST);
        // Only the flag changes. sendMessage checks neither this nor the team's all-mute, so a
        // muted member can still send, unlike in the SDK.
        m.mute = mute;
        fire("memberUpdate", Collections.<TeamMember>singletonList(m));
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute) {
        return updateTeam(teamId, TeamFieldEnum.AllMute, mute);
    }

    @Override
    public synchronized InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        TeamImpl t = team(teamId);
        if (t == null) return failed(ResponseCode.RES_TEAM_ENOTEXIST);
        t.set(field, value);
        fire("teamUpdate", Collections.<Team>singletonList(t));
        return ok(null);
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        observe("teamUpdate", observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        observe("teamRemove", observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        observe("memberUpdate", observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        observe("memberRemove", observer, register);
    }

    // ---------------------------------------------------------------- friends

    @Override
    public synchronized boolean isNeedMessageNotify(String account) {
        return !d().mutedFriends.contains(account);
    }

    @Override
    public synchronized InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) d().mutedFriends.remove(account);
        else d().mutedFriends.add(account);
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        // The list is only recorded. deliver never reads the receiver's list, so messages from a
        // blacklisted account still reach this account, unlike the SDK, whose server turns them
        // away.
        if (!d().blackList.contains(account)) d().blackList.add(account);
        return ok(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        d().blackList.remove(account);
        return ok(null);
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return d().blackList.contains(account);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return new ArrayList<>(d().blackList);
    }

    // ---------------------------------------------------------------- users

    private UserImpl user(String account, boolean create) {
        if (TextUtils.isEmpty(account)) return null;
        UserImpl u = users.get(account);
        if (u == null && create) users.put(account, u = new UserImpl(account));
        return u;
    }

    /** The server registering a user (the app's server does on sign-up) or changing its name and avatar; a device that knows it is told. */
    public synchronized void serverSetUser(String account, String name, String avatar) {
        UserImpl u = user(account, true);
        if (u == null) return;
        u.name = name;
        u.avatar = avatar;
        if (known.contains(account)) fire("userUpdate", Collections.<NimUserInfo>singletonList(u));
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return known.contains(account) ? user(account, false) : null;
    }

    @Override
    public synchronized List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                NimUserInfo u = getUserInfo(a);
                if (u != null) out.add(u);
            }
        }
        return out;
    }

    @Override
    public synchronized List<NimUserInfo> getAllUserInfo() {
        return getUserInfoList(new ArrayList<>(known));
    }

    /** From the server into this device's store; those new to the device are reported to the observers. */
    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> out = new ArrayList<>(), added = new ArrayList<>();
        if (accounts != null) {
            for (String a : accounts) {
                UserImpl u = user(a, true);
                if (u == null) continue;
                out.add(u);
                if (known.add(a)) added.add(u);
            }
        }
        if (!added.isEmpty()) fire("userUpdate", added);
        return ok(out);
    }

    @Override
    public synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        UserImpl u = user(me(), login != null);
        if (u == null) return failed(ResponseCode.RES_ETIMEOUT);
        if (fields != null) {
            for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                String v = e.getValue() == null ? null : String.valueOf(e.getValue());
                switch (e.getKey()) {
                    case Name: u.name = v; break;
                    case AVATAR: u.avatar = v; break;
                    case SIGNATURE: u.signature = v; break;
                    case EMAIL: u.email = v; break;
                    case BIRTHDAY: u.birthday = v; break;
                    case MOBILE: u.mobile = v; break;
                    case EXTEND: u.extension = v; break;
                }
            }
        }
        fire("userUpdate", Collections.<NimUserInfo>singletonList(u));
        return ok(null);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observe("userUpdate", observer, register);
    }

    // ---------------------------------------------------------------- models

    static final class Msg implements IMMessage {
        String uuid;
        long seq;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        MsgTypeEnum msgType;
        MsgStatusEnum status = MsgStatusEnum.sending;
        MsgDirectionEnum direct = MsgDirectionEnum.Out;
        AttachStatusEnum attachStatus = AttachStatusEnum.def;
        String content;
        long time;
        MsgAttachment attachment;
        Map<String, Object> remoteExtension;
        Map<String, Object> localExtension;
        String pushContent;
        Map<String, Object> pushPayload;
        MemberPushOption memberPushOption;
        boolean msgAck;

        /** The copy that a receiver gets: incoming, delivered, no local extension. */
        Msg copy() {
            Msg c = new Msg();
            c.uuid = uuid;
            c.sessionId = sessionId;
            c.sessionType = sessionType;
            c.fromAccount = fromAccount;
            c.msgType = msgType;
            c.status = MsgStatusEnum.success;
            c.direct = MsgDirectionEnum.In;
            c.attachStatus = attachStatus;
            c.content = content;
            c.time = time;
            c.attachment = attachment;
            c.remoteExtension = remoteExtension;
            c.pushContent = pushContent;
            c.pushPayload = pushPayload;
            c.memberPushOption = memberPushOption;
            c.msgAck = msgAck;
            return c;
        }

        @Override public String getUuid() { return uuid; }
        @Override public boolean isTheSame(IMMessage o) { return o != null && uuid != null && uuid.equals(o.getUuid()); }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }

        @Override
        public String getFromNick() {
            NimUserInfo u = INSTANCE.getUserInfo(fromAccount);
            return u != null ? u.getName() : fromAccount;
        }

        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
        @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> e) { remoteExtension = e; }
        @Override public Map<String, Object> getLocalExtension() { return localExtension; }
        @Override public void setLocalExtension(Map<String, Object> e) { localExtension = e; }
        @Override public String getPushContent() { return pushContent; }
        @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }
        @Override public Map<String, Object> getPushPayload() { return pushPayload; }
        @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }
        @Override public MemberPushOption getMemberPushOption() { return memberPushOption; }
        @Override public void setMemberPushOption(MemberPushOption o) { memberPushOption = o; }
        @Override public void setMsgAck() { msgAck = true; }
        @Override public boolean needMsgAck() { return msgAck; }
        /**
         * Always false here, because there are no read receipts. The SDK reports whether the peer
         * has read the message.
         */
        @Override public boolean isRemoteRead() { return false; }
    }

    static final class Recent implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String recentMessageId;
        String fromAccount;
        MsgTypeEnum msgType = MsgTypeEnum.undef;
        MsgStatusEnum msgStatus = MsgStatusEnum.success;
        int unread;
        String content;
        long time;
        MsgAttachment attachment;
        long tag;
        Map<String, Object> extension;

        Recent(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override public String getContactId() { return contactId; }
        @Override public String getFromAccount() { return fromAccount; }

        @Override
        public String getFromNick() {
            NimUserInfo u = INSTANCE.getUserInfo(fromAccount);
            return u != null ? u.getName() : fromAccount;
        }

        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getRecentMessageId() { return recentMessageId; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }
        @Override public void setMsgStatus(MsgStatusEnum msgStatus) { this.msgStatus = msgStatus; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return content; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setTag(long tag) { this.tag = tag; }
        @Override public long getTag() { return tag; }
        @Override public Map<String, Object> getExtension() { return extension; }
        @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
    }

    static final class TeamImpl implements Team {
        final String id;
        String creator;
        final long createTime = System.currentTimeMillis();
        final Map<String, MemberImpl> members = new LinkedHashMap<>();
        String name;
        String icon = "";
        String announcement;
        String introduce;
        String extension;
        String extServer;
        boolean allMute;
        TeamTypeEnum type = TeamTypeEnum.Advanced;
        TeamInviteModeEnum inviteMode = TeamInviteModeEnum.Manager;
        TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;

        TeamImpl(String id, String name, String creator) {
            this.id = id;
            this.name = name;
            this.creator = creator;
        }

        void set(TeamFieldEnum field, Serializable value) {
            String v = value == null ? null : String.valueOf(value);
            switch (field) {
                case Name: name = v; break;
                case ICON: icon = v; break;
                case Introduce: introduce = v; break;
                case Announcement: announcement = v; break;
                case Extension: extension = v; break;
                case InviteMode: inviteMode = value instanceof TeamInviteModeEnum ? (TeamInviteModeEnum) value : inviteMode; break;
                case AllMute: allMute = Boolean.TRUE.equals(value); break;
                case Ext_Server: extServer = v; break;
            }
        }

        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getIcon() { return icon; }
        @Override public TeamTypeEnum getType() { return type; }
        @Override public String getAnnouncement() { return announcement; }
        @Override public String getIntroduce() { return introduce; }
        @Override public String getCreator() { return creator; }
        @Override public int getMemberCount() { return members.size(); }
        @Override public String getExtension() { return extension; }
        @Override public String getExtServer() { return extServer; }
        @Override public long getCreateTime() { return createTime; }
        @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() { return notifyType; }
        @Override public TeamInviteModeEnum getTeamInviteMode() { return inviteMode; }
        @Override public boolean isAllMute() { return allMute; }

        @Override
        public boolean isMyTeam() {
            MemberImpl m = members.get(INSTANCE.me());
            return m != null && m.inTeam;
        }
    }

    static final class MemberImpl implements TeamMember {
        final String tid;
        final String account;
        final long joinTime = System.currentTimeMillis();
        TeamMemberType type;
        String teamNick;
        boolean mute;
        boolean inTeam = true;

        MemberImpl(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override public String getTid() { return tid; }
        @Override public String getAccount() { return account; }
        @Override public TeamMemberType getType() { return type; }
        @Override public String getTeamNick() { return teamNick; }
        @Override public boolean isInTeam() { return inTeam; }
        @Override public boolean isMute() { return mute; }
        @Override public long getJoinTime() { return joinTime; }
    }

    static final class UserImpl implements NimUserInfo {
        final String account;
        String name;
        String avatar;
        String signature;
        String mobile;
        String email;
        String birthday;
        String extension;

        UserImpl(String account) {
            this.account = account;
            this.name = account;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        @Override public String getSignature() { return signature; }
        @Override public String getMobile() { return mobile; }
        @Override public String getEmail() { return email; }
        @Override public String getBirthday() { return birthday; }
        @Override public String getExtension() { return extension; }
    }
}
