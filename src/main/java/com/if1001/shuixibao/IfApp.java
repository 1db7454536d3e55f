/*
 * Application class that sets up the app's shared services and global state when the process
 * starts. attachBaseContext installs multidex first. onCreate then stores the singleton, starts
 * the chat client in every process, and only in the main process brings up crash reporting,
 * logging, push, sharing, Realm and the routers. Static helpers lazily build a video cache proxy
 * and two Realm configurations. logout later depends on the routers and Realm set up in onCreate,
 * so it only works in the main process.
 */
package com.if1001.shuixibao;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.if1001.sdk.base.BaseApp;
import com.if1001.sdk.function.net.RetrofitManager;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.ActivityStashManager;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.api.interceptor.IfParamsInterceptor;
import com.if1001.shuixibao.api.interceptor.RequestBodyInterceptor;
import com.if1001.shuixibao.feature.chat.NimSDKOptionConfig;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.NotificationUtil;
import com.if1001.shuixibao.utils.TxtFormatStrategy;
import com.mob.MobSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shell.SdkManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.galraro.plus.login.router.LoginRouterImpl;
import com.galraro.plus.router.ILoginRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.Preferences;
import com.tortalia.chatmodule.chat.config.preference.UserPreferences;
import com.tortalia.chatmodule.chat.session.NIMInitManager;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.router.ChatRouterImp;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeoutException;

public class IfApp extends BaseApp {

    static {
        // Runs once at class load, before any instance exists. It forces light mode and sets the
        // default header and footer factories that every SmartRefreshLayout uses.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new WaterDropHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Null until onCreate runs, so getInstance returns null before that point.
     */
    private static IfApp instance;
    public static boolean isFirstRun = true;

    private static RealmConfiguration messageChatListRealmConfiguration, messageChatRealmConfiguration;

    public static synchronized IfApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed this early, before code in secondary dex files is loaded. The
        // shell SDK is set up only below API 29.
        MultiDex.install(base);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            SdkManager.initSdkManager(this);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        IfApp app = (IfApp) context.getApplicationContext();
        // The first call builds the proxy and stores it in the static field; later calls return
        // the same server. The context must belong to this application, or the cast fails.
        return app.proxy == null ? (app.proxy = newProxy(app)) : app.proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        // The server is built from getInstance(), so this needs onCreate to have set instance. The
        // cap works out to 1024^3 = 1,073,741,824 bytes.
        return new HttpProxyCacheServer.Builder(IfApp.getInstance())
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    public static  HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CustomCache.setContext(instance);
        // The chat client is started in every process, before the main-process check. getLoginInfo
        // gives null when no saved credentials exist, and the client then starts without a login.
        NIMClient.init(instance, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(instance));
        // Everything below runs only in the main process. Other processes get no crash reporting,
        // push, Realm or routers.
        if (NIMUtil.isMainProcess(instance)) {
            SessionHelper.init(getInstance());
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            NIMClient.toggleRevokeMessageNotification(false);
            NIMInitManager.getInstance().init(true);
            initBugly();
            initLogger();
            initJPush();
            initEvent();
            MobSDK.init(instance);
            // 通知隐私权限有没有被同意
            MobSDK.submitPolicyGrantResult(true, null);
            // Realm.init must come before getMessageListRealmInstance or getMessageRealmInstance
            // is used, as logout does.
            Realm.init(instance);
            registerRouter();
        }
    }

    private void initEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // When notifications are turned off for the app, the user is sent to the settings screen
        // at startup.
        if (!NotificationUtil.isNotificationEnabled()){
            NotificationUtil.gotoSet();
        }
        // Wraps the default uncaught-exception handler in place of replacing it, so the handler
        // that was there before still runs.
        ignoreUncaughtExceptionHandler();
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(IfApp.getInstance());
    }

    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Both values must be non-empty. The cache stores the account in lower case, while
        // LoginInfo keeps its original case.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            CustomCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    @Override
    protected void initInMainProcess() {
        // Hook from BaseApp that puts both interceptors on the shared Retrofit manager.
        RetrofitManager.INSTANCE.setInterceptors(new IfParamsInterceptor(), new RequestBodyInterceptor());
    }

    private void initLogger() {
        Logger.addLogAdapter(new DiskLogAdapter(
                TxtFormatStrategy.newBuilder().tag(getString(R.string.if_app_name)).build(getPackageName(), getString(R.string.if_app_name))));
    }

    private void initBugly() {
        // 获取当前包名
        String packageName = getApplicationContext().getPackageName();
        // 获取当前进程名
        String processName = CommonUtils.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Crash reports are uploaded only from the process whose name equals the package name,
        // that is the main process. If the process name cannot be found, uploads are allowed
        // anyway.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(instance, "YOUR_BUGLY_APP_ID", true);
        Beta.autoCheckUpgrade = true;
    }

    private void registerRouter() {
        // Registers implementation classes so that RouterService.service(interface) lookups
        // resolve; logout relies on the chat and login routers registered here.
        RouterService.getInstance().registerRouterService(AppRouterImpl.class);
        RouterService.getInstance().registerRouterService(LoginRouterImpl.class);
        // 与聊天相关的 使用自己的实现类
        RouterService.getInstance().registerRouterService(ChatRouterImp.class);
        RouterService.getInstance().registerRouterService(com.if1001.shuixibao.live.LiveRouterImpl.class);
    }

    /**
     * 登出
     */
    public void logout() {
        RouterService.service(IChatRouter.class).loginOut();
        // -1 is the "no user id stored" default, so the push alias is removed only for a known
        // user.
        int uid = PreferenceUtil.getInstance().getInt("uid", -1);
        if (uid != -1) {
            JPushInterface.deleteAlias(getInstance(), uid);
        }
        // 清空用户信息
        SPUtils.getInstance().clear();
        PreferenceUtil.getInstance().reset(this);
        // The message list database is emptied in a single transaction. finally closes the
        // instance even if deleteAll throws.
        Realm listRealm = getMessageListRealmInstance();
        try {
            listRealm.executeTransaction(realm -> realm.deleteAll());
        } finally {
            listRealm.close();
        }
        // The login screen is started only after all user data has been cleared.
        RouterService.service(ILoginRouter.class).startLoginActivity(this, null);
        ActivityStashManager.getInstance().finishAllActivity();
    }

    private void ignoreUncaughtExceptionHandler() {
        // The previous handler is captured before the replacement, so other exceptions can be
        // passed on to it. If there was none, every exception is dropped after the check.
        final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            // 这里忽略 FinalizerWatchdogDaemon 抛出的 TimeoutException
            if ("FinalizerWatchdogDaemon".equals(thread.getName()) && ex instanceof TimeoutException) {
                return;
            }

            if (originalHandler != null) {
                originalHandler.uncaughtException(thread, ex);
            }
        });
    }

    public static Realm getMessageListRealmInstance() {
        // The configuration is built on first use and cached. deleteRealmIfMigrationNeeded wipes
        // the file on any schema change rather than migrating it.
        if (messageChatListRealmConfiguration == null) {
            messageChatListRealmConfiguration = new RealmConfiguration.Builder()
                    .name("messageChatListRealmDB.realm").schemaVersion(0).deleteRealmIfMigrationNeeded().build();
        }
        return Realm.getInstance(messageChatListRealmConfiguration);
    }

    public static Realm getMessageRealmInstance() {
        // Same pattern as the list database, but with its own file, so clearing one leaves the
        // other untouched.
        if (messageChatRealmConfiguration == null) {
            messageChatRealmConfiguration = new RealmConfiguration.Builder()
                    .name("messageChatRealmDB.realm").schemaVersion(0).deleteRealmIfMigrationNeeded().build();
        }
        return Realm.getInstance(messageChatRealmConfiguration);
    }

}
