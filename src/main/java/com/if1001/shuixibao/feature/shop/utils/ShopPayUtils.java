/*
 * Lazily created singleton that keeps an application context, taken from the activity passed to
 * setContext, and hands it to the payment SDK's initApp along with fixed key and merchant values
 * and the caller's callback. setContext must be called before initCertUtils, or mContext is still
 * null.
 */
package com.if1001.shuixibao.feature.shop.utils;

import android.app.Activity;
import android.content.Context;

import chinapnr.android.paysdk.SdkManager;

public class ShopPayUtils {
    Context mContext;

    static ShopPayUtils shopPayUtils;

    public static ShopPayUtils getInstance() {
        if (shopPayUtils == null) {
            synchronized (ShopPayUtils.class) {
                if (shopPayUtils == null) {
                    shopPayUtils = new ShopPayUtils();
                }
            }
        }
        return shopPayUtils;
    }

    public ShopPayUtils setContext(Activity context) {
        mContext = context.getApplicationContext();
        return shopPayUtils;
    }

    public void initCertUtils(SdkManager.Callback callback) {
        SdkManager.initApp(mContext,
                "YOUR_APP_KEY",
                "YOUR_MERCHANT_ID",
                "YOUR_MERCHANT_ID",
                3,
                callback);
    }

}
