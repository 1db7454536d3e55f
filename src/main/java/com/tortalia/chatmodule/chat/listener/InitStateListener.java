/*
 * Callback signalled once when data synchronization finishes.
 */
package com.tortalia.chatmodule.chat.listener;

public interface InitStateListener {

    /**
     * 数据同步完成
     */
    void onFinish();
}
