// Stand-in for RxWebSocket (not served): one event of a connection: opened, a text or bytes message, reconnecting.
package com.dhh.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

public class WebSocketInfo {
    final WebSocket webSocket;
    final String string;
    final ByteString bytes;
    final boolean open, reconnect;

    WebSocketInfo(WebSocket webSocket, String string, ByteString bytes, boolean open, boolean reconnect) {
        this.webSocket = webSocket;
        this.string = string;
        this.bytes = bytes;
        this.open = open;
        this.reconnect = reconnect;
    }

    public WebSocket getWebSocket() { return webSocket; }
    public String getString() { return string; }
    public ByteString getByteString() { return bytes; }
    public boolean isOnOpen() { return open; }
    public boolean isOnReconnect() { return reconnect; }
}
