// Stand-in for the app's REST backend (see Backend): its danmu push server, the web socket on port 8282
// of HOST, which Backend's proxy selector sends here (OkHttp's MockWebServer answering every request with
// the upgrade). A connection binds its user (Login/loginBindUid) and enters a room (Login/loginRoom,
// room_id: the sub-group's id), each answered with code 200; each "barrage" record the backend stores is
// pushed to the connections in the room of its gid as {"code":200,"type":"msgPush","data":the record}.
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

class Danmu {
    static final String HOST = "apiv2.example";
    private final MockWebServer server = new MockWebServer();
    private final Map<WebSocket, String> rooms = new ConcurrentHashMap<>();

    void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket ws, String text) {
                        Map<?, ?> frame = Backend.GSON.fromJson(text, Map.class);
                        Map<?, ?> param = (Map<?, ?>) frame.get("_param_data_");
                        if ("loginRoom".equals(frame.get("_action_"))) rooms.put(ws, Backend.str(param.get("room_id")));
                        ws.send(Backend.GSON.toJson(Map.of("code", 200, "msg", "ok", "type", Backend.str(frame.get("_action_")))));
                    }

                    @Override
                    public void onClosing(WebSocket ws, int code, String reason) { rooms.remove(ws); }

                    @Override
                    public void onFailure(WebSocket ws, Throwable t, Response response) { rooms.remove(ws); }
                });
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    int port() {
        return server.getPort();
    }

    void push(Map<String, Object> barrage) {
        String frame = Backend.GSON.toJson(Map.of("code", 200, "type", "msgPush", "data", barrage));
        rooms.forEach((ws, room) -> { if (room.equals(Backend.str(barrage.get("gid")))) ws.send(frame); });
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }
}
