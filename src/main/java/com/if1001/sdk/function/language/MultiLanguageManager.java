/*
 * Persists a chosen language as an index into LanguageType.values() in a private SharedPreferences
 * file named after this class, and applies it to resources. currentLanguageType is shared static
 * state that updateResources and setApplicationLanguage reload from storage, and isCn reads it.
 * saveLanguage writes the index and then applies it. updateResources returns a Context configured
 * for the stored language. onConfigurationChanged reapplies both the given context and the
 * application resources.
 */
package com.if1001.sdk.function.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

@SuppressWarnings("all")
public class MultiLanguageManager {

    /**
     * Stays ENGLISH until a loader runs, so isCn reflects only the last value loaded.
     */
    public static LanguageType currentLanguageType = LanguageType.ENGLISH;

    /**
     * Cached on first read and never refreshed, so a later system language change is not seen by
     * getLanguageLocale.
     */
    private static Locale systemLocale;

    /**
     * @return 当前语言是否为简体中文
     */
    public static boolean isCn(){
        // True only for Locale.CHINA (zh_CN). TAIWAN, with zh_TW, returns false.
        return currentLanguageType.locale.equals(Locale.CHINA);
    }

    /**
     * 1.存储选择的语言的信息，并应用到Application；
     */
    public static void saveLanguage(Context context, int position) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new value
        // at once, so the read in setApplicationLanguage sees it.
        context.getSharedPreferences(MultiLanguageManager.class.getName(), Context.MODE_PRIVATE).edit().putInt(LANGUAGE_TYPE_POSITION, position).apply();
        setApplicationLanguage(context);
    }

    /**
     * 2.更新语种，返回使用当前语言配置的Context
     */
    public static Context updateResources(Context context) {
        currentLanguageType = getLanguageLocale(context);
        Locale locale = currentLanguageType.locale;
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // On API 17 and above, a new Context carrying the locale is returned. On older versions,
        // the given context's Resources are changed in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        } else {
            config.locale = locale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return context;
    }

    /**
     * 3.更改Application的语种；
     */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // This is the live Configuration, changed directly and then pushed back through
        // updateConfiguration below.
        Configuration config = resources.getConfiguration();
        // 获取之前用户设置的语言
        currentLanguageType = getLanguageLocale(context);
        // 将上述语言设置为当前选择语言
        config.locale = currentLanguageType.locale;
        // On API 24 and above, the locale also becomes the only entry of the default LocaleList
        // and the JVM default. The Context created here is not kept, so the lasting change comes
        // from updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(currentLanguageType.locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
            Locale.setDefault(currentLanguageType.locale);
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * 4、获取文件中存储的语言；
     *
     * @return type
     */
    public static LanguageType getLanguageLocale(Context context) {
        // -1 means no language has been saved yet.
        int languagePosition = context.getSharedPreferences(MultiLanguageManager.class.getName(), Context.MODE_PRIVATE).getInt(LANGUAGE_TYPE_POSITION, -1);
        if (languagePosition == -1) {
            // 获取默认手机中的语言
            Locale systemCurrentLanguage = getSystemCurrentLanguage();
            for (LanguageType languageType : LanguageType.values()) {
                // Exact match only: a system es_ES picks ES, but es_MX or a bare "es" matches
                // nothing and falls through to CHINA.
                if (languageType.locale.equals(systemCurrentLanguage)) {
                    return languageType;
                }
            }
            return LanguageType.CHINA;
        } else {
            // The saved position indexes values() directly, so a value outside 0 to 9 throws
            // ArrayIndexOutOfBoundsException.
            return LanguageType.values()[languagePosition];
        }
    }

    /**
     * 获取系统语种信息
     *
     * @return 系统当前语言
     */
    private static Locale getSystemCurrentLanguage() {
        if (systemLocale == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemLocale = LocaleList.getDefault().get(0);
            } else {
                systemLocale = Locale.getDefault();
            }
        }
        return systemLocale;
    }

    private static final String LANGUAGE_TYPE_POSITION = "language_type_position";

    /**
     * onConfigurationChange 回调中的调用
     */
    public static void onConfigurationChanged(Context context) {
        Resources res = context.getResources();
        // updateResources refreshes currentLanguageType and builds a configuration. Copying that
        // configuration onto this context's own Resources makes the existing context show the
        // language, and the application resources are then updated too.
        res.updateConfiguration(updateResources(context).getResources().getConfiguration(), res.getDisplayMetrics());
        setApplicationLanguage(context);
    }
}
