// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

/** Entry point: every service is answered by the one in-memory {@link NimCore}. */
public class NIMClient {
    /** Keeps the options; with a LoginInfo the account is logged in at once (auto-login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.INSTANCE.init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.isInstance(NimCore.INSTANCE) ? clazz.cast(NimCore.INSTANCE) : null;
    }

    public static StatusCode getStatus() {
        return NimCore.INSTANCE.status;
    }

    public static Context getContext() {
        return NimCore.INSTANCE.context;
    }

    public static void toggleNotification(boolean on) {
        NimCore.INSTANCE.notificationOn = on;
    }

    public static void toggleRevokeMessageNotification(boolean on) {
        NimCore.INSTANCE.revokeNotificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.INSTANCE.notificationConfig = config;
    }
}
