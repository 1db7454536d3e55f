/*
 * Runs one countdown at a time toward an end time given in epoch milliseconds. start() cancels any
 * earlier timer, then either reports the end at once or builds a CountDownTimer that ticks every
 * second. onDestroy() stops the countdown and should be called when the owner goes away.
 */
package com.if1001.shuixibao.feature.shop.utils;

import android.os.CountDownTimer;

/**
 * Counts down to an end time (epoch milliseconds) once a second, reporting days, hours, minutes
 * and seconds left.
 */
public class CountTimerUtil {

    private CountDownTimer mTimer;

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int mimute, int second);

        void onFinish();
    }

    public CountDownTimer getmTimer() {
        return mTimer;
    }

    /**
     * Runs onFinish synchronously, with no onProcess call, when the end time is already reached or
     * past.
     */
    public void start(long endTime, OnCountDownCallBack callBack) {
        onDestroy();
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            callBack.onFinish();
            return;
        }
        mTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The whole seconds left, split up; for example, 90061000 ms gives 90061 s, which
                // is 1 day, 1 hour, 1 minute and 1 second.
                long s = millisUntilFinished / 1000;
                callBack.onProcess((int) (s / 86400), (int) (s % 86400 / 3600), (int) (s % 3600 / 60), (int) (s % 60));
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        };
        mTimer.start();
    }

    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
