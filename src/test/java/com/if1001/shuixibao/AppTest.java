package com.if1001.shuixibao;

import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        server.stop();
    }
}
