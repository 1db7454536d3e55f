/*
 * Sets up a shared RxWebSocket configuration when constructed, then opens a socket to a fixed
 * address whose events go to a caller-supplied subscriber, tied to the given context's lifecycle.
 */
package com.tortalia.chatmodule.websocket;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.dhh.websocket.Config;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class JWebSocketManager {

    private static final String TAG = JWebSocketManager.class.getSimpleName();

    public final static String SERVER_PORT="8282";
    // WebSocket 服务地址，与 SERVER_PORT 拼接后使用
    public final static String ANDROID_EMULATOR_LOCALHOST = "ws://apiv2.example";

    private Context mContext;

    public JWebSocketManager(Context mContext) {
        this.mContext = mContext;

        // OkHttp pings every 10 seconds, keeping idle connections alive and surfacing dead ones.
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS)
                .build();
        Config webSocketConfig = new Config.Builder()
                .setClient(client)
                .setShowLog(true, TAG)
                .setReconnectInterval(2, TimeUnit.SECONDS)
                .build();
        // The config is set through a static call, so it is process-wide and each new manager sets
        // it again.
        RxWebSocket.setConfig(webSocketConfig);
    }

    public void connectWebSocket(WebSocketSubscriber webSocketSubscriber){
        // The URL is the base address, a colon and SERVER_PORT (ending ":8282"), and the
        // subscription follows mContext's lifecycle.
        RxWebSocket.get(ANDROID_EMULATOR_LOCALHOST +":"+SERVER_PORT)
                .compose(RxLifecycle.with(mContext).bindToLifecycle())
                .subscribe(webSocketSubscriber);
    }
}
