/*
 * Central static access point for the chat module. It holds the user-info, contact, session-event
 * and push-content providers, the user, team and contact change observables, and per-account Realm
 * stores. init sets the providers and registers the custom attachment parser with the IM SDK. Call
 * login before any Realm getter, because each store's file name is built from the account that
 * login caches. The provider getters create a default instance when none is set, so they still
 * work if init was never called.
 */
package com.tortalia.chatmodule.chat.session;

import android.content.Context;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.imp.cache.TeamDataCache;
import com.tortalia.chatmodule.chat.imp.event.SessionEventListenerIpl;
import com.tortalia.chatmodule.chat.imp.provider.DefaultContactProvider;
import com.tortalia.chatmodule.chat.imp.provider.DefaultPushContentProvider;
import com.tortalia.chatmodule.chat.imp.provider.DefaultUserInfoProvider;
import com.tortalia.chatmodule.chat.listener.SessionEventListener;
import com.tortalia.chatmodule.chat.model.contact.ContactChangedObservable;
import com.tortalia.chatmodule.chat.model.contact.ContactProvider;
import com.tortalia.chatmodule.chat.model.message.PushContentProvider;
import com.tortalia.chatmodule.chat.model.team.TeamChangedObservable;
import com.tortalia.chatmodule.chat.model.team.TeamProvider;
import com.tortalia.chatmodule.chat.model.user.IUserInfoProvider;
import com.tortalia.chatmodule.chat.model.user.UserInfoObservable;
import com.tortalia.chatmodule.chat.session.extension.CustomAttachParser;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Facade of the chat module over the IM SDK: login, providers, observables and the Realm stores.
 */
public class SessionHelper {

    /**
     * Holds the application context when one exists, so this static field does not keep an
     * Activity alive.
     */
    private static Context context;

    /**
     * Set by init, and also created lazily by getUserInfoProvider if init never ran.
     */
    private static IUserInfoProvider<NimUserInfo> userInfoProvider;

    private static ContactProvider contactProvider;

    /**
     * Can be replaced through setSessionEventListener; a null value is replaced by the default on
     * the next get.
     */
    private static SessionEventListener sessionEventListener;

    private static PushContentProvider pushContentProvider;

    /**
     * The three observables are built when the class loads and are shared process-wide, so
     * registrations on them outlive login and logout.
     */
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();

    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();

    /**
     * Must run before custom attachments can be decoded, since that depends on the parser
     * registration at the end.
     */
    public static void init(Context ctx) {
        // getApplicationContext can return null on some Context types, so the given context is
        // kept as a fallback.
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
        userInfoProvider = new DefaultUserInfoProvider();
        contactProvider = new DefaultContactProvider();
        sessionEventListener = new SessionEventListenerIpl();
        pushContentProvider = new DefaultPushContentProvider();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /**
     * Wraps the caller's callback so that the account is stored before the caller hears of
     * success; the returned future can be used to abort the login.
     */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The account is cached first because realm() builds file names from it; a
                // callback that opens a store right away then gets that account's file.
                CustomCache.setAccount(param.getAccount());
                // The caller's callback is optional; failure and exception are only forwarded,
                // with nothing cached.
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    /**
     * Team data is cleared on logout so teams loaded for one account are not reported as another
     * account's teams.
     */
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        TeamDataCache.getInstance().clear();
    }

    public static TeamProvider getTeamProvider() {
        return TeamDataCache.getInstance();
    }

    public static IUserInfoProvider<NimUserInfo> getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new DefaultUserInfoProvider();
        }
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        if (contactProvider == null) {
            contactProvider = new DefaultContactProvider();
        }
        return contactProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static SessionEventListener getSessionEventListener() {
        if (sessionEventListener == null) {
            sessionEventListener = new SessionEventListenerIpl();
        }
        return sessionEventListener;
    }

    /**
     * Passing null is allowed; getSessionEventListener then puts a fresh default back.
     */
    public static void setSessionEventListener(SessionEventListener listener) {
        sessionEventListener = listener;
    }

    public static PushContentProvider getCustomPushContentProvider() {
        if (pushContentProvider == null) {
            pushContentProvider = new DefaultPushContentProvider();
        }
        return pushContentProvider;
    }

    /** Chat backgrounds. */
    public static Realm getBackgroundRealmInstance() {
        return realm("background");
    }

    /** Drafts of unsent messages. */
    public static Realm getEditMessageRealmInstance() {
        return realm("edit_message");
    }

    /** Notices (push messages, reviews). */
    public static Realm getMessageRealmInstance() {
        return realm("message");
    }

    /**
     * Each store is a separate file per account, e.g. name "message" with account "u42" gives
     * "message_u42.realm". deleteRealmIfMigrationNeeded means a schema change wipes the file
     * rather than migrating it.
     */
    private static Realm realm(String name) {
        return Realm.getInstance(new RealmConfiguration.Builder().name(name + "_" + CustomCache.getAccount() + ".realm")
                .deleteRealmIfMigrationNeeded().build());
    }
}
