package com.if1001.shuixibao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * A job test: the app as Robolectric starts it from the manifest, the backend stand-in running and
 * the app pointed at it, and a Host to drive the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend server;
    protected Host host;

    @Before
    public void startBackend() throws Exception {
        server = new Backend().start();
        RetrofitManager.INSTANCE.setDefaultBaseUrl(server.baseUrl());
        PreferenceUtil.getInstance().putString("endpoint", server.ossEndpoint());
        host = new Host();
    }

    @After
    public void stopBackend() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // posts left by the last tap (e.g. a click debounce) run
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents(); // a new process starts without them
        try { // and without the subscribers of the screens left open (a punch list would take a later test's 点评 and rebind with a torn-down image loader)
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server.stop();
    }

    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    protected static int id(Map<String, Object> record) {
        return ((Number) record.get("id")).intValue();
    }

    /** A stored number as the app sent it (whole numbers without ".0"). */
    protected static String s(Object o) {
        return String.valueOf(o).replaceFirst("\\.0$", "");
    }

    /** Starts a screen with extras as its own start method puts them (key, value, ...). */
    protected Activity open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof String) intent.putExtra((String) extras[i], (String) v);
            else if (v instanceof android.os.Parcelable) intent.putExtra((String) extras[i], (android.os.Parcelable) v);
            else intent.putExtra((String) extras[i], (java.io.Serializable) v);
        }
        return host.start(intent, 1);
    }

    protected String top() {
        return host.top().getClass().getSimpleName();
    }

    protected boolean shows(String text) {
        return host.describe().contains(text);
    }

    /** The first visible view that shows exactly this text, below v. */
    protected static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
