/*
 * getSDKOptions builds a fresh SDKOptions on each call, filling in a status bar config and a
 * storage path under the app's cache dir, then a set of fixed flags.
 */
package com.if1001.shuixibao.feature.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.if1001.shuixibao.R;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * Options the IM client starts with (IfApp). A tapped message notification opens MainActivity,
 * which reads the message from the intent.
 */
public class NimSDKOptionConfig {

    /**
     * Held as a class name and resolved by reflection in loadStatusBarNotificationConfig.
     */
    private static final String NOTIFICATION_ENTRANCE = "com.if1001.shuixibao.feature.MainActivity";

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // The root is the external cache dir when present, else the internal one, plus /nim.
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        options.preloadAttach = true;
        // Half the screen width in pixels; a 1080-pixel-wide screen gives 540.
        options.thumbnailSize = context.getResources().getDisplayMetrics().widthPixels / 2;
        options.sessionReadAck = true;
        options.improveSDKProcessPriority = true;
        options.teamNotificationMessageMarkUnread = true;
        options.animatedImageThumbnailEnabled = true;
        return options;
    }

    /**
     * The default status bar config; the chat module keeps it in CustomCache and stores the
     * user's changes to it.
     */
    @SuppressWarnings("unchecked")
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        try {
            // If the class is missing, the stack trace is printed and notificationEntrance keeps
            // its default, so the rest of the config is still built.
            config.notificationEntrance = (Class<? extends Activity>) Class.forName(NOTIFICATION_ENTRANCE);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        config.notificationSmallIconId = R.mipmap.app_logo;
        config.notificationColor = Color.parseColor("#4CD0CA");
        config.ledARGB = Color.GREEN;
        // The LED blinks 1000 ms on and 1500 ms off.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        // The same object is stored in CustomCache and returned, so changes made through either
        // reference reach both.
        CustomCache.setNotificationConfig(config);
        return config;
    }

    private static String getAppCacheDir(Context context) {
        java.io.File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
