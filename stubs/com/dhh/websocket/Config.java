// Stand-in for RxWebSocket (com.dhh.websocket, not served): the OkHttp client, logging and reconnect interval.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Config {
    OkHttpClient client = new OkHttpClient();
    boolean showLog;
    String logTag = "RxWebSocket";
    long reconnectMillis = 1000;

    public static final class Builder {
        private final Config config = new Config();

        public Builder setClient(OkHttpClient client) { config.client = client; return this; }
        public Builder setShowLog(boolean showLog, String logTag) { config.showLog = showLog; config.logTag = logTag; return this; }
        public Builder setReconnectInterval(long interval, TimeUnit unit) { config.reconnectMillis = unit.toMillis(interval); return this; }
        public Config build() { return config; }
    }
}
