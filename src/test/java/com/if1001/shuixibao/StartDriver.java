package com.if1001.shuixibao;

import android.content.Intent;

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
 * then the steps of -Dsteps ("tap:ID;type:ID=TEXT;back;start:CLASS,key=value"), printing the
 * screen and writing a PNG after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    @Test
    public void run() throws Exception {
        Backend server = new Backend().start();
        try {
            RetrofitManager.INSTANCE.setDefaultBaseUrl(server.baseUrl());
            PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint());
            PreferenceUtil.getInstance().putString("kuaidi100_m", server.baseUrl());
            PreferenceUtil.getInstance().putString("kuaidi100_www", server.baseUrl());
            Host host = new Host();
            host.launch();
            show(host, 0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                n++;
                if (step.startsWith("tap:")) {
                    host.tap(step.substring(4));
                } else if (step.startsWith("type:")) {
                    String[] kv = step.substring(5).split("=", 2);
                    host.type(kv[0], kv.length > 1 ? kv[1] : "");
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
                show(host, n, step);
            }
        } finally {
            server.stop();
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
