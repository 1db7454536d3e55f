package com.if1001.shuixibao.minetmp;

import android.content.Intent;

import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.shuixibao.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

// temporary smoke run of helper "mine" (copied in by smoke.sh and removed after use)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineSmokeTmp {
    @Test
    public void run() throws Exception {
        Backend server = new Backend().start();
        RetrofitManager.INSTANCE.setDefaultBaseUrl(server.baseUrl());
        Host host = new Host();
        int n = 0;
        for (String step : System.getProperty("steps", "").split(";")) {
            n++;
            try {
                if (step.startsWith("start:")) {
                    String[] p = step.substring(6).split(",");
                    Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), p[0]);
                    for (int k = 1; k < p.length; k++) { String[] kv = p[k].split("="); try { i.putExtra(kv[0], Integer.parseInt(kv[1])); } catch (NumberFormatException e) { i.putExtra(kv[0], kv[1]); } }
                    host.start(i, -1);
                } else if (step.startsWith("tap:")) host.tap(step.substring(4));
                else if (step.startsWith("type:")) { String[] kv = step.substring(5).split("=", 2); host.type(kv[0], kv[1]); }
                else if (step.equals("back")) host.back();
                System.out.println("== " + n + " " + step);
                System.out.print(host.describe());
                System.out.println("   screen: " + host.screenshot("mine" + n));
                System.out.println("   toast: " + Host.toast());
            } catch (Throwable t) {
                System.out.println("== " + n + " " + step + " FAILED: " + t);
                t.printStackTrace(System.out);
            }
        }
        server.stop();
    }
}
