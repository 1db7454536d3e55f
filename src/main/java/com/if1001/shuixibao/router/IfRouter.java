/*
 * Routes to activities by URI path: the path is looked up in a lazily created static map of
 * InterceptStrategy entries, query parameters are added to the Bundle, and the mapped activity is
 * started from the top activity. Matched entries are shared between calls, so each navigation
 * overwrites their bundle and source URI. checkRouterInterruptOver replays a route that is stored
 * in an Intent extra.
 */
package com.if1001.shuixibao.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Action;

import java.util.Set;

/**
 * description: 路由带有拦截功能
 */
public class IfRouter implements RouterPathConfig {

    /**
     * Keyed by URI path only; query strings take no part in the lookup.
     */
    private static SimpleArrayMap<String, InterceptStrategy> routerMap;

    private static void initMap() {
        if (routerMap != null) return;

        routerMap = new SimpleArrayMap<>(8);
    }

    public static void navigationByUri(String uriStr, Bundle otherDataByBundle) {
        navigationByUri(Uri.parse(uriStr), otherDataByBundle);
    }

    public static void navigationByUri(String uriStr){
        navigationByUri(Uri.parse(uriStr), new Bundle());
    }

    public static void navigationByUri(Uri uri) {
        navigationByUri(uri, new Bundle());
    }



    /**
     * 根据路径进行界面跳转 无拦截
     */
    public static void navigationByUri(Uri uri, Bundle bundle){
        initMap();

        final String path = uri.getPath();
        final InterceptStrategy interceptInfo = routerMap.get(path);

        if (interceptInfo != null) {
            Set<String> paramKeys = uri.getQueryParameterNames();
            // Query values are stored as strings and overwrite same-named keys in the caller's
            // bundle; for /user/info?id=7 the lookup uses /user/info and the bundle gains id="7".
            for (String key : paramKeys) bundle.putString(key, uri.getQueryParameter(key));

            interceptInfo.setInnerBundle(bundle);
            interceptInfo.setSourcedUri(uri);

            if (canNavigation(interceptInfo)) {
                final Intent intent = new Intent(ActivityUtils.getTopActivity(), interceptInfo.getTargetClass());
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            } else {
                LogUtils.i("has intercepted");
            }
        } else {
            LogUtils.e("not found target activity");
        }
    }

    /**
     * 处理拦截，当前总是放行
     */
    private static boolean canNavigation(InterceptStrategy interceptInfo) {
        interceptInfo.getLevel();
        // The level is read, but the result is true for every strategy, so every matched path is
        // launched.
        return true;
    }

    /**
     * 检测路由是否因为被拦截而终止启动目标页
     *
     * @param intent    路由时的Intent
     * @param nextStep  被拦截时需要再路由，并进行接下去的流程
     * @return boolean  是否被拦截
     */
    public static boolean checkRouterInterruptOver(Intent intent, Action nextStep) {
        InterceptStrategy iInterceptStrategy = intent.getParcelableExtra(IfRouter.class.getName());
        if (iInterceptStrategy != null) {
            // Replays the stored URI with a new empty bundle, so only its query parameters reach
            // the target; the stored inner bundle is not reused.
            navigationByUri(iInterceptStrategy.getSourcedUri());
            if (nextStep != null) {
                try {
                    // Exceptions from nextStep are printed, and true is still returned.
                    nextStep.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }


}
