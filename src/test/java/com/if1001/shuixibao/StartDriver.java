package com.if1001.shuixibao;

import android.content.Intent;
import android.content.SharedPreferences;

import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The start command (README): the backend stand-in, the app pointed at it, the launcher Activity,
 * then the steps of -Dsteps ("tap:ID;tap:ID@N;text:TEXT;file:NAME.png;type:ID=TEXT;code:ID=PHONE;back;start:CLASS,key=value"),
 * printing the screen and writing a PNG after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    /** Held here: the preferences keep their listeners weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener keep;

    @Test
    public void run() throws Exception {
        Backend server = new Backend().start();
        try {
            pointAt(server);
            Host host = new Host();
            host.launch();
            show(host, 0, "start");
            steps(host, server, System.getProperty("steps", ""), true);
        } finally {
            server.stop();
        }
    }

    /**
     * Points the app at the stand-ins: the base URL, and the settings `endpoint` (uploads),
     * `kuaidi100_m` and `kuaidi100_www` (parcel tracking), which the device's environment puts back
     * whenever the app clears its preferences (a login, a sign-out).
     */
    static void pointAt(Backend server) {
        RetrofitManager.INSTANCE.setDefaultBaseUrl(server.baseUrl());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("if_preference", 0);
        keep = (p, key) -> {
            if (!p.contains("endpoint")) PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint());
            if (!p.contains("kuaidi100_m")) PreferenceUtil.getInstance().putString("kuaidi100_m", server.baseUrl());
            if (!p.contains("kuaidi100_www")) PreferenceUtil.getInstance().putString("kuaidi100_www", server.baseUrl());
        };
        prefs.registerOnSharedPreferenceChangeListener(keep);
        keep.onSharedPreferenceChanged(prefs, null);
    }

    /** Runs the steps as a user's hand gives them; with show, prints each screen and writes its PNG. */
    static void steps(Host host, Backend server, String steps, boolean show) throws Exception {
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            n++;
            if (step.startsWith("tap:") && step.contains("@")) { // the Nth shown view of that id, from 1
                String[] at = step.substring(4).split("@", 2);
                host.tap(at[0], Integer.parseInt(at[1]));
            } else if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.startsWith("text:")) {
                host.tapText(step.substring(5));
            } else if (step.startsWith("file:")) {
                Host.picture(step.substring(5));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                host.type(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("code:")) { // the last code sent to that phone, as read off the phone
                String[] kv = step.substring(5).split("=", 2);
                host.type(kv[0], String.valueOf(server.smsCode(kv.length > 1 ? kv[1] : "")));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("start:")) {
                String[] parts = step.substring(6).split(",");
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[0]);
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                host.start(intent, -1);
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            if (show) show(host, n, step);
        }
    }

    private static void show(Host host, int n, String step) throws Exception {
        System.out.println("== " + n + ": " + step);
        System.out.print(host.describe());
        if (host.top() != null) System.out.println("   screen: " + host.screenshot(String.format("%02d", n)));
        String toast = Host.toast();
        if (toast != null) System.out.println("   toast: " + toast);
    }
}
