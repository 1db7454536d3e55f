/*
 * Base application that sets up shared utilities, the chosen app language and Glide, and passes
 * memory pressure on to Glide. In init, the utilities and language are set first. The activity
 * stash and the subclass hook initInMainProcess run only in the main process. Glide is then
 * initialised in every process. attachBaseContext wraps the base context with language-adjusted
 * resources before installing MultiDex.
 */
package com.if1001.sdk.base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.if1001.sdk.function.language.MultiLanguageManager;
import com.if1001.sdk.utils.ActivityStashManager;
import com.galraro.plus.base.BaseApplication;

public abstract class BaseApp extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void init() {
        Utils.init(this);
        MultiLanguageManager.setApplicationLanguage(this);
        // Secondary processes skip the activity registration and the subclass setup, but they
        // still reach the Glide initialisation below.
        if (ProcessUtils.isMainProcess()) {
            ActivityStashManager.getInstance().register(BaseApp.this);
            initInMainProcess();
        }
        Glide.init(this, new GlideBuilder());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Once the UI is hidden, the whole memory cache is dropped, and Glide is still told the
        // level afterwards.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(BaseApp.this).clearMemory();
        }
        Glide.get(BaseApp.this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(BaseApp.this).clearMemory();
    }


    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context is what the application sees from here on, so its resources already
        // carry the selected language.
        super.attachBaseContext(MultiLanguageManager.updateResources(base));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MultiLanguageManager.onConfigurationChanged(getApplicationContext());
    }

    protected abstract void initInMainProcess();
}
