package com.velbetix.lib.utils;

import java.util.regex.Pattern;

/**
 * Finds emoji: surrogate pairs (most emoji), the symbol blocks U+2600-U+27BF, and the variation
 * selector and zero-width joiner that glue emoji sequences.
 */
public final class Emoji {
    private static final Pattern EMOJI = Pattern.compile("[\\x{10000}-\\x{10ffff}]|[\\u2600-\\u27bf\\ufe0f\\u200d]");

    private Emoji() {
    }

    public static boolean hasEmoji(CharSequence text) {
        return text != null && EMOJI.matcher(text).find();
    }

    /**
     * The text with every emoji removed.
     */
    public static String replaceEmoji(CharSequence text) {
        return EMOJI.matcher(text).replaceAll("");
    }
}
