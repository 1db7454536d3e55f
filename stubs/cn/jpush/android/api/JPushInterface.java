// Stand-in for the JPush SDK (not served): no push server here. init and alias calls are answered
// as the push service answers them, by a broadcast to the app's JPushMessageReceiver (manifest
// receiver with the action JPushMessageReceiver.ACTION).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static String registrationId;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        send(context, new Intent(JPushMessageReceiver.ACTION).putExtra("op", "register").putExtra("registrationId", registrationId));
        send(context, new Intent(JPushMessageReceiver.ACTION).putExtra("op", "connected"));
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        sendAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        sendAlias(context, sequence);
    }

    private static void sendAlias(Context context, int sequence) {
        send(context, new Intent(JPushMessageReceiver.ACTION).putExtra("op", "alias")
                .putExtra("sequence", sequence).putExtra("alias", alias).putExtra("errorCode", 0));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
