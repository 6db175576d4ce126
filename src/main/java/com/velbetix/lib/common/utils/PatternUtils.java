package com.velbetix.lib.common.utils;

import java.util.regex.Pattern;

public final class PatternUtils {
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    private PatternUtils() {
    }

    /**
     * True when the text holds punctuation or a symbol (ASCII or full-width).
     */
    public static boolean hasSpecialChar(String text) {
        return text != null && SPECIAL_CHAR.matcher(text).find();
    }

    /**
     * Drops trailing zeros of a decimal number and a dot left at the end: "1.500" gives "1.5",
     * "2.0" gives "2"; whole numbers stay as they are.
     */
    public static String subZeroAndDot(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("[.]$", "");
        }
        return number;
    }
}
