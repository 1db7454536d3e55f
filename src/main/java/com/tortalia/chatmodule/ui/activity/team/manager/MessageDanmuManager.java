/*
 * Drives the live comment strip above a team chat: it finds the strip views, shows the latest
 * pushed messages in a RecyclerView and keeps a WebSocket session through JWebSocketManager. On
 * open it sends a loginBindUid request with the user token. The first code-200 reply without data
 * triggers loginRoom with the room id, and the next one marks the room as joined. Replies that
 * carry data are appended to the list on the UI thread. isOpen, isBindDevice and isOpenRoom track
 * this handshake and are cleared on close or error. The Context passed in must be a
 * TeamChatActivity, because the strip's click handler casts it.
 */
package com.tortalia.chatmodule.ui.activity.team.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.google.gson.Gson;
import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.danmu.TeamDanmuActivity;
import com.tortalia.chatmodule.ui.activity.team.TeamChatActivity;
import com.tortalia.chatmodule.ui.adapter.ChatAdapter;
import com.tortalia.chatmodule.ui.adapter.ChatDanmuAdapter;
import com.tortalia.chatmodule.ui.anim.DanmuItemAnimator;
import com.tortalia.chatmodule.ui.entity.MessageDanmuEntity;
import com.tortalia.chatmodule.ui.entity.MessageDanmuResultEntity;
import com.tortalia.chatmodule.websocket.JWebSocketManager;

import okhttp3.WebSocket;

import okio.ByteString;

public class MessageDanmuManager {
    private static final String TAG = "MessageDanmuManager";
    private String token;
    private String roomId;
    private View mRootView;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ChatAdapter mAdapter;
    private String title;
    private ChatDanmuAdapter chatDanmuAdapter;
    private JWebSocketManager jWebSocketManager;
    /**
     * True from onOpen until onClose or onError; the send methods do nothing while it is false.
     */
    private boolean isOpen;
    /**
     * Set after the first data-less code-200 reply, which is taken to confirm the uid binding.
     */
    private boolean isBindDevice;
    /**
     * Set by the second data-less code-200 reply, once the room has been joined.
     */
    private boolean isOpenRoom;
    private LinearLayout linearLayout;
    private ImageView img_danmu_pic;

    /**
     * Views are found before initRv uses mRecyclerView, and the socket is started last, so
     * linearLayout already exists when onOpen changes its visibility.
     */
    public MessageDanmuManager(Context mContext, String tid, View view, ChatAdapter mAdapter) {
        this.token = PreferenceUtil.getInstance().getString("token", "");
        this.mContext = mContext;
        this.roomId = tid;
        this.mRootView = view;
        this.mAdapter = mAdapter;
        initView();
        initRv();
        initWebSocket();
    }

    /**
     * The user's show/hide choice for the strip, true by default; onOpen shows the strip only
     * while it is true.
     */
    private boolean isOpenDanmu = true;

    //初始化view
    private void initView() {
        linearLayout = mRootView.findViewById(R.id.ll_container_danmu);
        img_danmu_pic = mRootView.findViewById(R.id.img_danmu_pic);
        // The strip stays hidden until the socket opens.
        linearLayout.setVisibility(View.GONE);
        img_danmu_pic.setOnClickListener(v -> {
            // Taps are ignored while the chat adapter is in edit mode.
            if (mAdapter.ismIsEdit()) {
                return;
            }
            Intent intent = new Intent(mContext, TeamDanmuActivity.class);
            // title is whatever setTitle last stored, and is null if it has not been called.
            intent.putExtra("team_name", title);
            intent.putExtra("circle_in_circle_id", roomId);
            // The team role is read from mContext cast to TeamChatActivity, and the result comes
            // back under REQUEST_CODE_POST_DANMU.
            intent.putExtra("user_in_team_role", ((TeamChatActivity) mContext).getmUserInCircleRole());
            ((Activity) mContext).startActivityForResult(intent, TeamChatActivity.REQUEST_CODE_POST_DANMU);
        });
        mRecyclerView = mRootView.findViewById(R.id.mRecyclerViewDanmu);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //return  true 不可滑动
                return false;
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //初始化rv
    private void initRv() {
        chatDanmuAdapter = new ChatDanmuAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DanmuItemAnimator danmuItemAnimator = new DanmuItemAnimator();
        mRecyclerView.setItemAnimator(danmuItemAnimator);
        mRecyclerView.setAdapter(chatDanmuAdapter);
    }

    private void initWebSocket() {
        //创建WebSocketManager
        jWebSocketManager = new JWebSocketManager(mContext);
        //连接
        jWebSocketManager.connectWebSocket(new WebSocketSubscriber() {
            @Override
            public void onOpen(@NonNull WebSocket webSocket) {
                Log.d(TAG, "onOpen:");
                //绑定uid
                isOpen = true;
                // After a reconnect the flags were cleared by onClose or onError, so the bind is
                // sent again.
                if (!isBindDevice) {
                    bindDevice();
                }
                if (isOpenDanmu) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMessage(@NonNull String s) {
                Log.d(TAG, s);
                MessageDanmuResultEntity resultEntity = new Gson().fromJson(s, MessageDanmuResultEntity.class);
                /**
                 * 1、{"code":200,"msg":"connect","type":"connect","data":{"connectSuc":true}}
                 * 2、 {"code":200, "data":{}} 1和2先返回先绑定UID 再开启房间
                 * 3、{"code":200,"type":"msgPush","data":{"msgType":"2","msgContent":"哈哈哈","UserInfo":{"userId":"309"}}}
                 * 返回消息体：咯主播说的话显示在弹幕上面
                 */
                if (resultEntity.getCode() == 200) {
                    // A code-200 reply without data is a handshake acknowledgement. With no bind
                    // yet, it sends loginRoom and marks the bind done. With the bind done, it
                    // marks the room joined.
                    if (resultEntity.getData() == null) {
                        if (!isBindDevice) {
                            openRoomId();
                            isBindDevice = true;
                        } else {
                            isOpenRoom = true;
                        }
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataInsert(resultEntity.getData());
                            }
                        });
                    }
                } else {
                    // A non-200 reply retries whichever step is still missing: bind first, then
                    // room. Once both are done it shows a failure toast instead.
                    if (!isBindDevice) {
                        bindDevice();
                    } else {
                        if (!isOpenRoom) {
                            openRoomId();
                        } else {
                            ToastUtils.showShort("弹幕消息获取失败...");
                        }
                    }
                }
            }

            @Override
            public void onMessage(@NonNull ByteString bytes) {

            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "onError");
                try {
                    // Clearing all three flags makes the next onOpen start the handshake from the
                    // bind step.
                    isOpen = false;
                    isBindDevice = false;
                    isOpenRoom = false;
                } catch (Exception e) {
                    isOpen = false;
                    isBindDevice = false;
                    isOpenRoom = false;
                }
            }

            @Override
            protected void onReconnect() {
                Log.d(TAG, "重连");
            }

            @Override
            protected void onClose() {
                Log.d(TAG, "onClose");
                isOpen = false;
                isBindDevice = false;
                isOpenRoom = false;
            }
        });
    }

    /**
     * 绑定Uid
     * 按指定格式绑定UID
     */
    private void bindDevice() {
        // This is a no-op until the socket is open. It sends the token under controller "Login",
        // action "loginBindUid", as JSON to the fixed socket URL.
        if (!isOpen) {
            return;
        }

        MessageDanmuEntity.ParamDataBean paramDataBean = new MessageDanmuEntity.ParamDataBean();
        paramDataBean.setUserToken(token);

        MessageDanmuEntity messageDanmuEntity = new MessageDanmuEntity();
        messageDanmuEntity.set_controller_("Login");
        messageDanmuEntity.set_action_("loginBindUid");
        messageDanmuEntity.set_param_data_(paramDataBean);

        RxWebSocket.send("ws://apiv2.example:8282", new Gson().toJson(messageDanmuEntity));
    }

    /**
     * 开启
     * 按指定格式发房间ID
     */
    private void openRoomId() {
        // Like bindDevice, this does nothing before the socket opens. It sends the room id under
        // action "loginRoom".
        if (!isOpen) {
            return;
        }
        MessageDanmuEntity.ParamDataBean paramDataBean = new MessageDanmuEntity.ParamDataBean();
        paramDataBean.setRoom_id(roomId);

        MessageDanmuEntity messageDanmuEntity = new MessageDanmuEntity();
        messageDanmuEntity.set_controller_("Login");
        messageDanmuEntity.set_action_("loginRoom");
        messageDanmuEntity.set_param_data_(paramDataBean);

        RxWebSocket.send("ws://apiv2.example:8282", new Gson().toJson(messageDanmuEntity));
    }

    /**
     * 发送文字消息
     */
    public void sendMessage(String s) {
        if (!isOpen) {
            return;
        }

        // The string is sent as is, without wrapping; when the socket is closed it is dropped
        // silently.
        RxWebSocket.send("ws://apiv2.example:8282", s);
    }

    /**
     * 数据插入刷新
     */
    private void notifyDataInsert(MessageDanmuResultEntity.DataBean dataBean) {
        // Keeps at most three items. With three items, index 0 is removed and notified, and the
        // new item is then inserted at index 2. With one item, it is simply inserted at index 1.
        if (chatDanmuAdapter.getData().size() >= 3) {
            //达到三条就把上面一条删除
            chatDanmuAdapter.getData().remove(0);
            chatDanmuAdapter.notifyItemRemoved(0);
        }
        chatDanmuAdapter.getData().add(dataBean);
        chatDanmuAdapter.notifyItemInserted(chatDanmuAdapter.getData().size() - 1);
    }


    /**
     * Flips isOpenDanmu, shows or hides the strip and swaps the given icon. Showing happens even
     * if the socket has not opened yet.
     */
    public void openOrCloseDanmu(ImageView img) {
        if (isOpenDanmu) {
            isOpenDanmu = false;
            linearLayout.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.ic_message_danmu_close);
        } else {
            isOpenDanmu = true;
            linearLayout.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.ic_message_danmu_open);
        }
    }
}
