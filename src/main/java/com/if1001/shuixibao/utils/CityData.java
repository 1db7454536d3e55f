package com.if1001.shuixibao.utils;

import android.content.Context;

/**
 * Reads the province/city/county list from the assets.
 */
public class CityData {

    public static String getJson(String fileName, Context context) {
        return CommonUtils.getJson(context, fileName);
    }
}
