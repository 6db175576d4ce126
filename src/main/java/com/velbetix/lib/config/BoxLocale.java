/*
 * Locale constants for the app's language choices. Some reuse java.util.Locale constants, and the
 * rest are built from a language code plus an empty or free-text country part.
 */
package com.velbetix.lib.config;

import java.util.Locale;

public class BoxLocale {
    public static final Locale SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale KOREAN = Locale.KOREAN;
    public static final Locale RUSSIAN=new Locale("ru","Russian");
    public static final Locale VIETNAMESE=new Locale("vi","Vietnam");
    /**
     * Uses the code "in" for Indonesian, consistent with "in-ID" and "in_ID" in ValueConstant.
     */
    public static final Locale INDONESIA=new Locale("in","");
    public static final Locale SPANISH=new Locale("es","");
    public static final Locale PORTUGUESE=new Locale("pt","");
    public static final Locale JAPANESE=new Locale("ja","");
    public static final Locale TURKISH=new Locale("tr","");
    public static final Locale TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE;

}
