/*
 * Lists the supported UI languages. Each one bundles a display name written in its own language, a
 * Locale, a flag icon resource id and the localized word for confirm. Declaration order matters
 * because MultiLanguageManager saves and restores the choice as an index into values(). Reordering
 * or inserting constants therefore changes what every stored index means.
 */
package com.if1001.sdk.function.language;

import com.if1001.sdk.R;

import java.util.Locale;

/**
 * 支持多语言语种
 *
 */
public enum LanguageType {

    /**
     * MultiLanguageManager matches these Locale values with equals against the system locale, so
     * both the language and the country must agree.
     */
    ENGLISH("English", Locale.US, R.mipmap.language_us, "Confirm"),
    CHINA("中文简体", Locale.CHINA, R.mipmap.language_cn, "确定"),
    /**
     * TAIWAN reuses the CHINA icon, so the icon alone does not tell the two apart.
     */
    TAIWAN("中文繁体", Locale.TAIWAN, R.mipmap.language_cn, "確定"),
    JAPAN("日本語", Locale.JAPAN, R.mipmap.language_japan, "確定"),
    KOREA("한국어", Locale.KOREA, R.mipmap.language_korea, "확정"),
    ES("Español", new Locale("es", "ES"), R.mipmap.language_spain, "Confirmar"),
    RU("Россия", new Locale("ru", "RU"), R.mipmap.language_rusia,"Определения"),
    NL("De Nederlandse", new Locale("nl", "NL"), R.mipmap.language_nl,"Vaststelling van"),
    VN("Tiếng Việt", new Locale("vi", "VN"), R.mipmap.language_vn,"Xác nhận"),
    TR("Türkçe", new Locale("tr", "TR"), R.mipmap.language_tr,"Onayla")
    ;

    LanguageType(String language, Locale locale, int countryIcon, String confirmLang) {
        this.language = language;
        this.locale = locale;
        this.countryIcon = countryIcon;
        this.languageConfirm = confirmLang;
    }

    /**
     * 语言名称
     */
    public String language;
    /**
     * 语言Locale
     */
    public Locale locale;
    /**
     * 国家图标
     */
    public int countryIcon;
    /**
     * 确定对应语言
     */
    public String languageConfirm;
}
