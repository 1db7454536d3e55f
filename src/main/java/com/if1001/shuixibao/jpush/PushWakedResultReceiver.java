/*
 * Receives the SDK's wake-up result code and passes it to the base class without acting on it.
 */
package com.if1001.shuixibao.jpush;

import cn.jpush.android.service.WakedResultReceiver;

public class PushWakedResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(int wakedResultCode) {
        super.onWake(wakedResultCode);
        //是否拉起成功，wakedResultCode 见 WakedResultReceiver
    }
}
