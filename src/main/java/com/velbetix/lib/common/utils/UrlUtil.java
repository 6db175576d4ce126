/*
 * Splits a URL at its first '?' into the base and its query parameters, with no URL decoding.
 */
package com.velbetix.lib.common.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * Splits "base?a=1&b=2" into the base and its query parameters, in their order. params is null
     * when the URL has no query.
     */
    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        // url must not be null. Only the first '?' splits, so later ones stay inside the values.
        int question = url.indexOf('?');
        if (question < 0) {
            entity.baseUrl = url;
            return entity;
        }
        entity.baseUrl = url.substring(0, question);
        entity.params = new LinkedHashMap<>();
        // Empty pairs, as from "&&" or a trailing '&', are skipped. Anything after '#' stays in
        // the last value.
        for (String pair : url.substring(question + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Only the first '=' splits, so "a=b=c" maps a to "b=c". A pair without '=' maps to
            // "".
            int equals = pair.indexOf('=');
            if (equals < 0) {
                entity.params.put(pair, "");
            } else {
                // A repeated key keeps its last value, at the position where the key first
                // appeared.
                entity.params.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return entity;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
