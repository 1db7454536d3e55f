// Stand-in for RxWebSocket (com.dhh.websocket, not served) over OkHttp's WebSocket: get(url) connects and emits the
// connection's events, reconnecting after the configured interval when it fails or is closed by the server; the
// connection closes when the subscriber disposes. Events arrive on the main thread. send(url, text) writes on the
// open connection of that url.
package com.dhh.websocket;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class RxWebSocket {
    private static Config config = new Config();
    private static final Map<String, WebSocket> OPEN = new ConcurrentHashMap<>();

    private RxWebSocket() { }

    public static void setConfig(Config c) { config = c; }

    /**
     * Each subscription here opens its own connection, whereas RxWebSocket shares one connection
     * per url among its subscribers; with two subscribers to one url, send writes on whichever
     * socket opened last.
     */
    public static Observable<WebSocketInfo> get(String url) {
        return Observable.create((ObservableEmitter<WebSocketInfo> emitter) -> connect(url, emitter, false)).observeOn(AndroidSchedulers.mainThread());
    }

    private static void connect(String url, ObservableEmitter<WebSocketInfo> emitter, boolean again) {
        if (emitter.isDisposed()) return;
        if (again) emitter.onNext(new WebSocketInfo(null, null, null, false, true));
        WebSocket ws = config.client.newWebSocket(new Request.Builder().url(url.replaceFirst("^ws", "http")).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                OPEN.put(url, webSocket);
                log("open " + url);
                if (!emitter.isDisposed()) emitter.onNext(new WebSocketInfo(webSocket, null, null, true, false));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (!emitter.isDisposed()) emitter.onNext(new WebSocketInfo(webSocket, text, null, false, false));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                if (!emitter.isDisposed()) emitter.onNext(new WebSocketInfo(webSocket, null, bytes, false, false));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) { retry(webSocket, "closed " + code); }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) { retry(webSocket, "failure " + t); }

            private void retry(WebSocket webSocket, String why) {
                OPEN.remove(url, webSocket);
                log(why + " " + url);
                if (!emitter.isDisposed())
                    Schedulers.io().scheduleDirect(() -> connect(url, emitter, true), config.reconnectMillis, TimeUnit.MILLISECONDS);
            }
        });
        emitter.setCancellable(() -> {
            OPEN.remove(url, ws);
            ws.close(1000, "disposed");
        });
    }

    public static void send(String url, String msg) {
        WebSocket ws = OPEN.get(url);
        // When no connection is open, this stub only logs and drops the message, unlike
        // RxWebSocket, which throws IllegalStateException.
        if (ws != null) ws.send(msg);
        else log("no open connection to " + url);
    }

    private static void log(String msg) { if (config.showLog) Log.d(config.logTag, msg); }
}
