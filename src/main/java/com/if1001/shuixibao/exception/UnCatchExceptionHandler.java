/*
 * Installs a process-wide handler for uncaught throwables that shows a short toast, passes the
 * thread and throwable to an optional listener, waits two seconds and then kills the process. Only
 * one instance exists, obtained through getInstance. It takes effect only after init is called
 * with the application. The listener can be set at any time before a crash.
 */
package com.if1001.shuixibao.exception;

import android.app.Application;
import android.os.SystemClock;

import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.utils.ToastSingleUtils;

/**
 * 程序出现未捕获异常处理类
 */
public class UnCatchExceptionHandler implements Thread.UncaughtExceptionHandler {
    private IfApp application;
    private static UnCatchExceptionHandler unCatchExceptionHandler;
    private UnCatchExceptionHandler(){

    }

    /**
     * 获取UnCatchExceptionHandler单例对象
     */
    public static UnCatchExceptionHandler getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (unCatchExceptionHandler == null) {
            synchronized (UnCatchExceptionHandler.class) {
                if (unCatchExceptionHandler == null) {
                    unCatchExceptionHandler = new UnCatchExceptionHandler();
                }
            }
        }
        return unCatchExceptionHandler;
    }

    /** 此方法需要传递application */
    public void init(Application application){
        // The argument must be an IfApp, or the cast throws ClassCastException before the handler
        // is registered.
        this.application = (IfApp) application;
        // This replaces any earlier default handler, and it covers every thread that has no
        // handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(UnCatchExceptionHandler.getInstance());
    }
    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // Anything thrown by the toast or the listener is swallowed, so the finally block still
        // ends the process.
        try {
            ToastSingleUtils.showSingleToast("程序出错了，请稍后再试");
            if (onAppWasKillDoThingListener != null) {
                onAppWasKillDoThingListener.onAppWasKillDoThing(thread,ex);
            }
        } catch (Exception e) {
        } finally {
            // The toast stays visible for about two seconds before the process dies.
            SystemClock.sleep(2000);
            //结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * When this is null, a crash only shows the toast and exits.
     */
    OnAppWasKillDoThingListener onAppWasKillDoThingListener;

    public void setUnCatchExceptionHandler(OnAppWasKillDoThingListener listener){
        this.onAppWasKillDoThingListener = listener;
    }

    public interface OnAppWasKillDoThingListener{
        void onAppWasKillDoThing(Thread thread, Throwable ex);
    }
}
