/*
 * Runs a set of Runnables repeatedly at a fixed interval and can start and stop that polling along
 * with an Android lifecycle owner. The engine decides when polling runs and forwards add, start
 * and stop calls to a LooperStrategy, which holds the tasks and the RxJava interval subscription.
 * Constructors that take a LifecycleOwner register the engine as an observer: ON_RESUME may start
 * polling, ON_STOP may stop it, and ON_DESTROY unregisters the engine and drops the strategy. The
 * period is fixed when the engine is built: 30 seconds on Wi-Fi, 40 otherwise.
 */
package com.if1001.sdk.function.looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.NetworkUtils;
import com.if1001.sdk.base.ui.BaseActivity;
import com.if1001.sdk.base.ui.BaseFragment;

import java.util.concurrent.TimeUnit;

public class LooperEngine implements LifecycleObserver {

    /**
     * Periods in seconds, read once when the engine is built, so a later network change leaves the
     * running period unchanged.
     */
    private static final int WIFI_PERIOD = 30;
    private static final int FOURG_PERIOD = 40;
    private LooperStrategy looperStrategy;
    /**
     * Shared instance from getInstanceLooper: it is not attached to any lifecycle, and both auto
     * flags stay false, so callers must start and stop it themselves.
     */
    private static LooperEngine looperEngine;

    public static LooperEngine getInstanceLooper(){

        // Built on the first call only; later calls return the same engine with the period chosen
        // at that first call.
        if (looperEngine==null){
            looperEngine = new LooperEngine(new LooperStrategy(new LooperStrategyConfig.Builder().period(
                    NetworkUtils.isWifiConnected() ? WIFI_PERIOD : FOURG_PERIOD).unit(TimeUnit.SECONDS).build()));
        }

        return looperEngine;
    }

    public LooperStrategy getLooperStrategy() {
        return looperStrategy;
    }

    private LooperEngine(LooperStrategy looperStrategy) {
        this.looperStrategy = looperStrategy;

    }

    /**
     * Whether lifecycle or show/hide events drive polling here depends only on the flags in
     * strategyConfig.
     */
    public LooperEngine(LifecycleOwner lifecycleOwner,LooperStrategyConfig strategyConfig){
        this.looperStrategy = new LooperStrategy(strategyConfig);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Turns both auto flags on, so resume, stop, show and hide all drive polling without extra
     * calls.
     */
    public LooperEngine(LifecycleOwner context) {
        this.looperStrategy = new LooperStrategy(new LooperStrategyConfig.Builder().autoFragmentShowOrHide(true).autoLifecycle(true).period(
                NetworkUtils.isWifiConnected() ? WIFI_PERIOD : FOURG_PERIOD).unit(TimeUnit.SECONDS).build());
        context.getLifecycle().addObserver(LooperEngine.this);
    }

    /**
     * 添加轮询事件
     */
    public void addLooperTask(Runnable... tasks) {
        looperStrategy.addLooperTask(tasks);
    }

    /**
     * 开始轮询
     */
    public void startLooper() {
       looperStrategy.onResumeLooper();
    }

    /**
     * 停止轮询
     */
    public void stopLooper() {
        looperStrategy.stopLooper();
    }

    /**
     * Meant for fragment hide/show callbacks; it returns early once onDestroy has cleared the
     * strategy.
     */
    public void onFragmentHide() {
        if (looperStrategy == null) return;
        if (looperStrategy.getConfig().isAutoFragmentShowOrHide())
            stopLooper();
    }

    public void onFragmentShow() {
        if (looperStrategy == null) return;
        if (looperStrategy.getConfig().isAutoFragmentShowOrHide())
            startLooper();
    }

    /**
     * Activities start polling at once. A BaseFragment starts only if it is user-visible and not
     * hidden, so a fragment that resumes while hidden waits for onFragmentShow. Other owner types
     * never start polling here.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner context) {

        if (looperStrategy.getConfig().isAutoLifecycle()) {

            if (context instanceof BaseActivity) {
                startLooper();
                return;
            }

            if (context instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) context;
                if (fragment.getUserVisibleHint() && !fragment.getHideState())
                    startLooper();
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner context) {
        if (looperStrategy.getConfig().isAutoLifecycle()) {
            stopLooper();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner context) {
        // Unregisters before dropping the strategy so no later lifecycle event reaches this
        // engine.
        context.getLifecycle().removeObserver(LooperEngine.this);
        looperStrategy.stopLooper();
        looperStrategy = null;
    }
}
