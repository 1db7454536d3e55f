// Stand-in for the app shell's SdkManager (proprietary, not served): nothing to unpack here.
package com.shell;

import android.content.Context;

public class SdkManager {
    public static void initSdkManager(Context context) {
    }
}
