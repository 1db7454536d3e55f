/*
 * Holds the polling tasks and one RxJava interval subscription that runs every task, in order, on
 * each tick. onResumeLooper disposes of any previous subscription before it creates a new one, so
 * each strategy has at most one active interval.
 */
package com.if1001.sdk.function.looper;

import com.if1001.sdk.function.net.SchedulersCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LooperStrategy {


    /**
     * addLooperTask replaces the whole array rather than appending to it.
     */
    private Runnable[] tasks;
    private Disposable disposable;
    private LooperStrategyConfig config;

    LooperStrategy(LooperStrategyConfig config) {
        this.config = config;
    }

    /**
     * 添加轮询事件
     */
    void addLooperTask(Runnable[] tasks) {
        this.tasks = tasks;
    }


    /**
     * 停止轮询
     */
    void stopLooper() {
        if (disposable != null)
            disposable.dispose();
    }


    /**
     * 恢复轮询
     */
    void onResumeLooper() {
        stopLooper();

      // The first tick comes one full period after subscribing; with 30 seconds the tasks run at
      // 30, 60, 90 s. observeOn in the I/O transformer delivers the ticks, and so runs the tasks,
      // on the main thread.
      disposable =  Observable.interval(config.getPeriod(), config.getUnit()).compose(SchedulersCompat.applyIoSchedulers()).subscribe(aLong -> {
            // The field is read on each tick, so tasks set after start take effect at the next
            // tick.
            if (tasks !=null){
              for (Runnable task : tasks) {
                  task.run();
              }
            }
        });
    }

    /**
     * Changes the shared config, then restarts the interval, so polling runs afterwards even if it
     * was stopped.
     */
    public void updatePeriod(long newPeriod,TimeUnit unit){
        config.setPeriod(newPeriod);
        config.setUnit(unit);
        onResumeLooper();
    }

    public LooperStrategyConfig getConfig() {
        return config;
    }
}
