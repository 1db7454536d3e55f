/*
 * Handles JPush callbacks for this app. An arriving notification's extras are parsed as one
 * notice, stamped with the stored uid, saved to Realm and posted on EventBus. Opening a
 * notification starts MainActivity carrying its title, text and extras. The stored uid is both the
 * alias and its sequence number; when an alias operation reports 6002 or 6024, a message goes to a
 * main-thread Handler that calls setAlias again one minute later. Most other callbacks only log or
 * defer to the base class.
 */
package com.if1001.shuixibao.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.feature.MainActivity;
import com.tortalia.chatmodule.chat.config.preference.UserNoticePreferences;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义 JPush message 接收器，包括操作 tag/alias 的结果返回(仅仅包含tag/alias新接口部分)
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Read once when the receiver is built; -1 means no uid is stored, which turns the alias retry
     * into a no-op.
     */
    private int sequence = PreferenceUtil.getInstance().getInt("uid", -1);

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Without a stored uid there is no alias to set, so the retry is dropped.
            if (sequence == -1) return;

        if (msg.what == 100) {
                // The uid comes from the field rather than message.obj, as alias text and as the
                // sequence number.
                JPushInterface.setAlias(IfApp.getInstance(), sequence, "" + sequence);
            } 
        }
    };

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // Any Throwable from building or starting the intent is swallowed, so it does not reach
        // the push SDK.
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            i.putExtra("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtra("cn.jpush.android.EXTRA", message.notificationExtras);
            // NEW_TASK lets the start work from a non-Activity context; CLEAR_TOP brings an
            // existing MainActivity forward by finishing the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle nActionExtraBundle = intent.getExtras();
        String nActionExtra = nActionExtraBundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同Action携带的extra字段来分别处理相应的业务逻辑
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if ("my_extra1".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if ("my_extra2".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if ("my_extra3".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // Storage happens on arrival, not on open, so a notice is kept even if the user dismisses
        // it.
        putDataRealm(context, message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Only these two codes schedule a retry; every other code is just logged.
        if (jPushMessage.getErrorCode() == 6002 || jPushMessage.getErrorCode() == 6024) {
            Message message = Message.obtain();
            message.what = 100;
            message.obj = sequence;
            // The delay is 1000 * 60 = 60000 ms. Each failing result queues its own message, so
            // repeated failures schedule repeated attempts.
            mHandler.sendMessageDelayed(message, 1000 * 60);
        } else {
            Log.e(TAG, "onAliasOperatorResult:" + jPushMessage.getErrorCode());
        }

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 自定义消息推送
     *
     * @param context   上下文
     * @param customMsg 接收到消息
     */
    private void processCustomMessage(Context context, CustomMessage customMsg) {

    }

    /**
     * 消息推送存到sharePreference
     *
     * @param context 上下文
     * @param message 消息
     */
    private void putDataSharePreference(Context context, NotificationMessage message) {
        // The extras hold one notice as JSON, while the preference holds a JSON array of earlier
        // notices.
        String noticeJson = message.notificationExtras;
        if (!TextUtils.isEmpty(noticeJson)) {
            String notices = UserNoticePreferences.getUserNotice();
            List<ChatNoticeEntity> noticeLists;
            // With nothing stored yet, a fresh empty list is started.
            if (!TextUtils.isEmpty(notices)) {
                Gson gson = new Gson();
                noticeLists = gson.fromJson(notices, new TypeToken<List<ChatNoticeEntity>>() {
                }.getType());
            } else {
                noticeLists = new ArrayList<>();
            }
            ChatNoticeEntity noticeEntity = new Gson().fromJson(noticeJson, ChatNoticeEntity.class);
            // Inserting at index 0 keeps the list newest-first: stored [A, B] plus new C is saved
            // as [C, A, B].
            noticeLists.add(0, noticeEntity);
            String newNoticeJson = new Gson().toJson(noticeLists);
            UserNoticePreferences.saveUserNotice(newNoticeJson);
            // Subscribers receive only the new notice, not the whole list.
            EventBus.getDefault().post(noticeEntity);
        }
    }

    /**
     * 消息保存到Realm
     *
     * @param context 上下文
     * @param message 消息
     */
    private void putDataRealm(Context context, NotificationMessage message) {
        String noticeJson = message.notificationExtras;
        // Null or empty extras skip both storage and the event.
        if (!TextUtils.isEmpty(noticeJson)) {
            Realm realm = SessionHelper.getMessageRealmInstance();
            ChatNoticeEntity noticeEntity = new Gson().fromJson(noticeJson, ChatNoticeEntity.class);
            // Stamped with the uid read when this receiver was built, or -1 if none was stored.
            noticeEntity.setUid(sequence);
            realm.executeTransaction(realm1 -> {
                // copyToRealmOrUpdate overwrites the row that shares the notice's primary key
                // instead of adding a second one.
                ChatNoticeEntity noticeEntityCopy = realm1.copyToRealmOrUpdate(noticeEntity);
            });
            // The posted object is the unmanaged Gson instance, not the Realm copy, so subscribers
            // can still read it after the Realm is closed.
            realm.close();
            EventBus.getDefault().post(noticeEntity);
        }
    }
}
