package com.velbetix.apibooster.util.json;

import com.google.gson.Gson;

/**
 * The one Gson instance APIBooster parses and writes JSON with.
 */
public final class GsonUtils {
    private static final Gson sGson = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return sGson;
    }
}
