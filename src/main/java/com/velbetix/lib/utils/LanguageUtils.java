/*
 * Maps the app's chosen language to Android locale settings and to the language codes that various
 * consumers expect. Most code getters switch on the static BaseApplication.language_type and fall
 * back to an English code, but each getter has its own spelling and its own set of covered
 * languages. The isLang* checks instead compare the language and country persisted by
 * SharedStatusUtils. getLocale reads that persisted pair and, when the language is empty, seeds it
 * from the system locale. attachBaseContext and changeAppLanguage then push a Locale into a
 * Context or Resources.
 */
package com.velbetix.lib.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.config.BoxLocale;
import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Mutates the configuration of the context's existing Resources in place, so every holder of
     * those Resources sees the new locale; used only on the pre-N path of attachBaseContext.
     */
    private static void applyLanguage(Context context, Locale localeType) {

        //获取资源对象
        Resources resources = context.getResources();
        //获取配置对象
        Configuration config = resources.getConfiguration();
        //改变应用语言类型
        config.locale = localeType;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Callers must use the returned Context: on N and above it is a new context carrying the
     * locale, while below N the same context is returned after its resources are updated in place.
     */
    public static Context attachBaseContext(Context context, Locale newLocale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigurationResources(context, newLocale);
        } else {
            applyLanguage(context, newLocale);
            return context;
        }
    }

    /**
     * Same in-place update as applyLanguage, but it takes the Resources directly and applies it on
     * every API level with no version check.
     */
    public static void changeAppLanguage(Resources resources, Locale locale) {
        //获取配置对象
        Configuration config = resources.getConfiguration();
        //获取屏幕相关信息
        DisplayMetrics dm = resources.getDisplayMetrics();
        //改变应用语言
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigurationResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // The locale reaches the caller only through the new Context returned here.
        return context.createConfigurationContext(configuration);
    }

    /**
     * 查询应用当前语言类型
     */
    public static String getLangForZendesk() {
        // English, and any type the switch does not list (Russian, for example), yield "en-001";
        // Chinese yields the "zh-my" region form rather than plain "zh".
        String lang = "en-001";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh-my";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en-001";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-tw";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            default:
                break;
        }

        return lang;
    }

    /**
     * 查询应用当前语言类型
     */
    public static String getLangForZendeskTitle() {
        // Covers eleven types; Indonesian uses the underscore form "in_ID", and any unlisted type
        // falls back to "en".
        String lang = "en";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            case BaseApplication.LANGUAGE_RUSSIAN:
                lang = "ru";
                break;
            case BaseApplication.LANGUAGE_VIETNAM:
                lang = "vi";
                break;
            case BaseApplication.LANGUAGE_INDONESIA:
                lang = "in_ID";
                break;
            case BaseApplication.LANGUAGE_SPANISH:
                lang = "es";
                break;
            case BaseApplication.LANGUAGE_PORTUGUESE:
                lang = "pt";
                break;
            case BaseApplication.LANGUAGE_TURKISH:
                lang = "tr";
                break;
            default:
                break;
        }

        return lang;
    }


    /**
     * 查询应用当前语言类型
     */
    public static String getLangForV2H5() {
        // Identical to the previous getter except that Korean maps to "kr" instead of "ko".
        String lang = "en";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "kr";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            case BaseApplication.LANGUAGE_RUSSIAN:
                lang = "ru";
                break;
            case BaseApplication.LANGUAGE_VIETNAM:
                lang = "vi";
                break;
            case BaseApplication.LANGUAGE_INDONESIA:
                lang = "in_ID";
                break;
            case BaseApplication.LANGUAGE_SPANISH:
                lang = "es";
                break;
            case BaseApplication.LANGUAGE_PORTUGUESE:
                lang = "pt";
                break;
            case BaseApplication.LANGUAGE_TURKISH:
                lang = "tr";
                break;
            default:
                break;
        }

        return lang;
    }

    @NonNull
    public static String getLanguageFlag() {

        // Only five languages are mapped, so Russian, Vietnamese and the others all get "en-ww";
        // every path assigns a literal, which keeps the @NonNull promise.
        String lang = "en-ww";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh-cn";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en-ww";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko-kr";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja-jp";
                break;
            default:
                break;
        }

        return lang;
    }

    @NonNull
    public static String getAllLanguageFlag() {

        // Extends the previous mapping to ten languages; Turkish is not listed and yields "en-ww",
        // and Indonesian is "in-ID" with a hyphen here, unlike the underscore form in other
        // getters.
        String lang = "en-ww";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh-cn";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en-ww";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko-kr";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja-jp";
                break;
            case BaseApplication.LANGUAGE_VIETNAM:
                lang = "vi-vn";
                break;
            case BaseApplication.LANGUAGE_INDONESIA:
                lang = "in-ID";
                break;
            case BaseApplication.LANGUAGE_RUSSIAN:
                lang = "ru-ru";
                break;
            case BaseApplication.LANGUAGE_SPANISH:
                lang = "es-es";
                break;
            case BaseApplication.LANGUAGE_PORTUGUESE:
                lang = "pt-pt";
                break;
            default:
                break;
        }

        return lang;
    }

    /**
     * Gives the same codes as getLangForCookie2, written as an if-chain; any type other than the
     * four listed returns "en".
     */
    public static String getLanguageForTag() {
        if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
            return "zh";
        } else if (BaseApplication.LANGUAGE_KOREA == BaseApplication.language_type) {
            return "ko";
        } else if (BaseApplication.LANGUAGE_JAPANESE == BaseApplication.language_type) {
            return "ja";
        } else if (BaseApplication.LANGUAGE_CHINESE_TRADITIONAL == BaseApplication.language_type) {
            return "zh-Hant";
        } else {
            return "en";
        }
    }

    /**
     * Reads the persisted language and country rather than BaseApplication.language_type, and both
     * parts must equal those of BoxLocale.SIMPLIFIED_CHINESE.
     */
    public static boolean isLangCn() {
        String language = SharedStatusUtils.getLanguage(BaseApplication.instance);
        String country = SharedStatusUtils.getCountry(BaseApplication.instance);
        Locale locale = BoxLocale.SIMPLIFIED_CHINESE;
        return TextUtils.equals(language, locale.getLanguage()) && TextUtils.equals(country, locale.getCountry());
    }

    public static boolean isLangCnHant() {
        String language = SharedStatusUtils.getLanguage(BaseApplication.instance);
        String country = SharedStatusUtils.getCountry(BaseApplication.instance);
        Locale locale = BoxLocale.TRADITIONAL_CHINESE;
        return TextUtils.equals(language, locale.getLanguage()) && TextUtils.equals(country, locale.getCountry());
    }


    /**
     * These three checks compare only the language part, so a persisted locale with any country
     * matches.
     */
    public static boolean isLangEn() {
        return TextUtils.equals(SharedStatusUtils.getLanguage(BaseApplication.instance), BoxLocale.ENGLISH.getLanguage());
    }

    public static boolean isLangJA() {
        return TextUtils.equals(SharedStatusUtils.getLanguage(BaseApplication.instance), BoxLocale.JAPANESE.getLanguage());
    }

    public static boolean isLangKo() {
        return TextUtils.equals(SharedStatusUtils.getLanguage(BaseApplication.instance), BoxLocale.KOREAN.getLanguage());
    }

    /**
     * @return cookie 语言
     */
    public static String getLangForCookie() {
        // Returns the codes upper-cased, e.g. Traditional Chinese gives "ZH-HANT" and Korean gives
        // "KR".
        String lang = "en".toUpperCase();

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh".toUpperCase();
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en".toUpperCase();
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "kr".toUpperCase();
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant".toUpperCase();
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja".toUpperCase();
                break;
            default:
                break;
        }

        return lang;
    }

    public static String getLangForCookie2() {

        // The lower-case counterpart of getLangForCookie, except that Korean is "ko" here rather
        // than "kr".
        String lang = "en";

        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            default:
                break;
        }

        return lang;
    }

    public static String getLangForJson() {

        // Korean maps to "kr"; otherwise this matches getLangForCookie2.
        String lang = "en";
        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "kr";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            default:
                break;
        }

        return lang;
    }

    public static String getLangForI18nDataManager() {

        // Returns exactly the same codes as getLangForCookie2 for every type.
        String lang = "en";
        switch (BaseApplication.language_type) {
            case BaseApplication.LANGUAGE_CHINESE:
                lang = "zh";
                break;
            case BaseApplication.LANGUAGE_ENGLISH:
                lang = "en";
                break;
            case BaseApplication.LANGUAGE_KOREA:
                lang = "ko";
                break;
            case BaseApplication.LANGUAGE_CHINESE_TRADITIONAL:
                lang = "zh-Hant";
                break;
            case BaseApplication.LANGUAGE_JAPANESE:
                lang = "ja";
                break;
            default:
                break;
        }

        return lang;
    }

    /**
     * Compares only the language code, so the country is ignored; e.g. a Korean locale with any
     * country counts as supported.
     */
    private static boolean isSupport(Locale locale) {
        return locale.getLanguage().equals(BoxLocale.SIMPLIFIED_CHINESE.getLanguage())
                || locale.getLanguage().equals(BoxLocale.KOREAN.getLanguage())
                || locale.getLanguage().equals(BoxLocale.ENGLISH.getLanguage())
                || locale.getLanguage().equals(BoxLocale.JAPANESE.getLanguage())
                || locale.getLanguage().equals(BoxLocale.TRADITIONAL_CHINESE.getLanguage());
    }

    /**
     * The first call on a device with no stored language resolves a locale from the system and
     * stores it, so later calls take the else branch and rebuild the Locale from the stored pair.
     */
    public static Locale getLocale(Context context) {
        Locale appLocal;
        if (TextUtils.isEmpty(SharedStatusUtils.getLanguage(context))) {
            appLocal = getSystemLocale(context);
            // Any system locale whose language equals Simplified Chinese's is rebuilt from that
            // locale's language and country, so a Taiwan-region zh locale also becomes the
            // simplified pair.
            if (appLocal.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage())) {
                appLocal = new Locale(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry());
            }
            if (!LanguageUtils.isSupport(appLocal)) {
                // Locale.ENGLISH has an empty country, so an empty country string is what gets
                // persisted in this case.
                appLocal = Locale.ENGLISH;
            }

            SharedStatusUtils.setLanguage(context, appLocal.getLanguage(), appLocal.getCountry());
        } else {
            // The lock only orders these two reads against other blocks that synchronize on
            // LanguageUtils.class; the first-run branch above writes without taking it.
            synchronized (LanguageUtils.class) {
                String language = SharedStatusUtils.getLanguage(context);
                String country = SharedStatusUtils.getCountry(context);
                appLocal = new Locale(language, country);
            }
        }

        return appLocal;
    }

    /**
     * 获取系统语言
     */
    private static Locale getSystemLocale(Context context) {
        // On N and above the first entry of the locale list, the top user preference, is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }
}
