/*
 * Chooses the base URL for API calls and reads the image host from preferences. The no-argument
 * getBaseUrl picks the release host when MultiLanguageManager reports a Chinese locale and the dev
 * host otherwise.
 */
package com.if1001.sdk.function.net;

import androidx.annotation.IntDef;

import com.if1001.sdk.function.language.MultiLanguageManager;
import com.if1001.sdk.utils.PreferenceUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ApiPath {

    int ONLINE_RELEASE = 0;
    int ONLINE_DEV = 1;
    int QA_SIT = 2;

    /**
     * 获取BaseUrl
     */
    static String getBaseUrl() {
        return getBaseUrl(MultiLanguageManager.isCn() ? ONLINE_RELEASE : ONLINE_DEV);
    }

    static String getBaseImageUrl() {

        // Empty string when no "image_url" has been stored.
        return PreferenceUtil.getInstance().getString("image_url", "");
    }


    /**
     * 获取BaseUrl
     *
     * @param buildType 0 线上正式 1 线上测试 2 QA测试
     */
    static String getBaseUrl(int buildType) {
        // Dev and QA share one host; values outside the three constants fall back to the release
        // host.
        switch (buildType) {
            case ONLINE_DEV:
            case QA_SIT:
                return "https://api-dev.service.example/";
            case ONLINE_RELEASE:
                return "https://api.service.example/";
        }
        return "https://api.service.example/";
    }

    @IntDef({ONLINE_RELEASE, ONLINE_DEV, QA_SIT})
    @Retention(RetentionPolicy.SOURCE)
    @interface ApiBuildType {
    }


}
