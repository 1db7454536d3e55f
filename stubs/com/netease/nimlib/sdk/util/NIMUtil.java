// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    /** The stand-in runs inside the app process only, so every caller is in the main process. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
