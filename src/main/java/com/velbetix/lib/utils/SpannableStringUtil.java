/*
 * Two tools for styled text. replaceTextColor fills a format string and colours each occurrence of
 * the inserted value. Builder is a thin chained wrapper in which every call forwards to the same
 * SpanUtils instance.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Styled text. Builder appends pieces; each setter styles the piece appended last.
 */
public final class SpannableStringUtil {
    private SpannableStringUtil() {
    }

    /**
     * The text with its placeholder (%1$s) replaced by target, and every occurrence of target drawn in the colour resource.
     */
    public static SpannableString replaceTextColor(Context context, String text, String target, int colorRes) {
        // This runs before the null/empty check, so the placeholder is always filled, with "" when
        // target is null.
        text = String.format(text, target == null ? "" : target);
        SpannableString spannable = new SpannableString(text);
        // Also needed for the loop below: indexOf of an empty string matches at the start index
        // without advancing, so the search would never end.
        if (target == null || target.isEmpty()) {
            return spannable;
        }
        int color = ContextCompat.getColor(context, colorRes);
        // Resumes after each match, so coloured ranges never overlap, and text in the template
        // that equals target is coloured too; e.g. "%1$s of %1$s" with "BTC" gives "BTC of BTC"
        // and colours 0-3 and 7-10.
        for (int i = text.indexOf(target); i >= 0; i = text.indexOf(target, i + target.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), i, i + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Resource variant: both strings are read from the context's resources before formatting.
     */
    public static SpannableString replaceTextColor(Context context, int textRes, int targetRes, int colorRes) {
        return replaceTextColor(context, context.getString(textRes), context.getString(targetRes), colorRes);
    }

    public static class Builder {
        private final SpanUtils span = new SpanUtils();

        public Builder append(CharSequence text) {
            span.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            span.setForegroundColor(color);
            return this;
        }

        /**
         * Size in sp when isSp, else in px.
         */
        public Builder setFontSize(int size, boolean isSp) {
            span.setFontSize(size, isSp);
            return this;
        }

        public Builder setFontProportion(float proportion) {
            span.setFontProportion(proportion);
            return this;
        }

        public Builder setSubscript() {
            span.setSubscript();
            return this;
        }

        public Builder setUnderline() {
            span.setUnderline();
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            span.setClickSpan(clickSpan);
            return this;
        }

        /**
         * Adds the picture after the text so far.
         */
        public Builder setDrawable(Drawable drawable) {
            span.appendImage(drawable, SpanUtils.ALIGN_CENTER);
            return this;
        }

        public SpannableStringBuilder create() {
            return span.create();
        }
    }
}
