/*
 * Base activity. It sets a dark status bar and creates an RxPermissions helper. When a subclass
 * returns a layout, it sets the content and binds views with ButterKnife. It creates a
 * LooperEngine lazily, wraps the context with the chosen language, and collects RxJava
 * subscriptions that are cleared in onDestroy. getResources resets the configuration to defaults
 * on every call, so text size ignores the system font setting.
 */
package com.if1001.sdk.base.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.if1001.sdk.function.language.MultiLanguageManager;
import com.if1001.sdk.function.looper.LooperEngine;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 * desc   : 基类
 * </pre>
 */
public class BaseActivity extends AppCompatActivity {
    private CompositeDisposable compositeDisposable;
    private Unbinder unbinder;
    private LooperEngine mLooperEngine;
    protected RxPermissions rxPermissions;

    private long quitTime;
    private static final int QUICK_TIME = 2 * 1000;
    private static boolean mBackKeyPressed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setBarDarkMode(this, true);
        rxPermissions = new RxPermissions(this);
        // A layout id of 0 means the subclass sets its own content. No binding happens then, so
        // unbinder stays null, which is why onDestroy checks it.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
    }

    protected int getLayoutId() {
        return 0;
    }



    public LooperEngine getAutoLooperEngine() {
        // The engine is created on the first call only and is tied to this activity.
        if (mLooperEngine == null) {
            mLooperEngine = new LooperEngine(this);
        }
        return mLooperEngine;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageManager.updateResources(newBase));
    }

    /**
     * 添加取消订阅，方法结束后取消订阅
     */
    public void addSubscription(Disposable disposable) {
        // The composite is created on first use, so removeSubscription and clearSubscription must
        // handle it being null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 移除订阅
     */
    public void removeSubscription(Disposable disposable) {
        if (compositeDisposable == null) {
            return;
        }
        // CompositeDisposable.remove also disposes the item it removes.
        compositeDisposable.remove(disposable);
    }

    /**
     * 移除所有订阅
     */
    protected void clearSubscription() {
        if (compositeDisposable != null) {
            // clear disposes everything but leaves the composite usable, so addSubscription still
            // works afterwards.
            compositeDisposable.clear();
        }
    }

    /**
     * 缓存数据和状态，避免因为内存不足而被系统回收
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected boolean openDoubleBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriptions are cleared and the views unbound after super.onDestroy has run.
        clearSubscription();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources first applies the default configuration before super handles the
        // change.
        getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 处理用户字体大小设置突破获取上下文的Resources导致字体大小随系统设置
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        try {
            // A default Configuration has font scale 1. With a system font scale of 1.3, text is
            // still drawn at scale 1.
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
            // If the update fails, the resources are returned without the reset.
            return super.getResources();
        }
        return resources;
    }
}
