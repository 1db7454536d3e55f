// Stand-in for RxWebSocket (not served): an Observer of a connection's events, split into onOpen / onMessage /
// onReconnect, and onClose when the connection ends.
package com.dhh.websocket;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.WebSocket;
import okio.ByteString;

public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {
    @Override
    public void onSubscribe(Disposable d) { }

    @Override
    public void onNext(WebSocketInfo info) {
        if (info.isOnOpen()) onOpen(info.getWebSocket());
        else if (info.getString() != null) onMessage(info.getString());
        else if (info.getByteString() != null) onMessage(info.getByteString());
        else if (info.isOnReconnect()) onReconnect();
    }

    protected void onOpen(@NonNull WebSocket webSocket) { }
    protected void onMessage(@NonNull String text) { }
    protected void onMessage(@NonNull ByteString byteString) { }
    protected void onReconnect() { }
    protected void onClose() { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onComplete() { onClose(); }
}
