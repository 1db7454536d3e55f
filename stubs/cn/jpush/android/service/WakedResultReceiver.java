// Stand-in for the JPush SDK (not served): reports the result of being woken by another app.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent.getIntExtra("wakedResultCode", 0));
    }

    public void onWake(int wakedResultCode) {
    }
}
