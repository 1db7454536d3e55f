/*
 * Checks whether the app may post notifications, and opens the app's notification settings screen,
 * both through the application context held by Utils.getApp.
 */
package com.if1001.shuixibao.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.Utils;

public class NotificationUtil {

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }

    /** Opens the app's notification settings. */
    public static void gotoSet() {
        // The package is given both as an extra and as "package:" data on the intent.
        // ACTION_APP_NOTIFICATION_SETTINGS exists from Android 8.0.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, Utils.getApp().getPackageName())
                .setData(Uri.fromParts("package", Utils.getApp().getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
