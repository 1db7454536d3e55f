// Stand-in for the IM SDK (com.netease.nimlib, not served): in-memory, in-process, no server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;

public interface SystemMessageObserver {
    void observeUnreadCountChange(Observer<Integer> observer, boolean register);
}
