package com.if1001.shuixibao.feature.chat;

import android.content.Context;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.MainActivity;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.tortalia.chatmodule.chat.cache.CustomCache;

/**
 * IM SDK options of the app: status bar notifications open MainActivity.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.app_logo;
        config.notificationColor = 0xFF4CD0CA;
        options.statusBarNotificationConfig = config;
        CustomCache.setNotificationConfig(config);
        options.sdkStorageRootPath = context.getExternalFilesDir(null) == null ? null
                : context.getExternalFilesDir(null).getAbsolutePath() + "/nim";
        options.preloadAttach = true;
        options.thumbnailSize = context.getResources().getDisplayMetrics().widthPixels / 2;
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        return options;
    }
}
