package com.velbetix.apibooster.util;

/**
 * Unchecked cast to the type the caller expects; a wrong type fails where the value is used.
 */
public final class CastUtils {

    private CastUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
