/*
 * Adds styling spans to the current text over a start..end character range: image, color, absolute
 * size, link and underline. Each call rebuilds a SpannableString from the current text, which
 * copies the spans already on it. Calls therefore stack when made after the text is set, and
 * setting new text afterwards drops them.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.velbetix.lib.common.view.SuperTextView;

public class SpannableTextView extends SuperTextView {
    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Covers one character: for text "Fee @" with start 4, the image is drawn over "@".
     */
    public void setImageSpan(@DrawableRes int drawableRes, int start) {
        setImageSpan(drawableRes, start, start + 1);
    }

    /**
     * Ranges include start and exclude end, and indices outside the text make setSpan throw
     * IndexOutOfBoundsException. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at start join the
     * span, but not text inserted at end.
     */
    public void setImageSpan(@DrawableRes int drawableRes, int start, int end) {
        CharSequence sourceText = getText();
        SpannableString spannable = new SpannableString(sourceText);
        ImageSpan imageSpan = new ImageSpan(getContext(), drawableRes);
        spannable.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    /**
     * Colors from start to the end of the text, and a start at or past the length does nothing.
     * For "+1.25%", start 1 colors "1.25%".
     */
    public void setTextColor(int color, int start) {
        int length = getText().length();
        if (start < length) setTextColor(color, start, length);
    }

    public void setTextColor(int color, int start, int end) {
        CharSequence sourceText = getText();
        SpannableString spannable = new SpannableString(sourceText);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(color);
        spannable.setSpan(foregroundSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    /**
     * The true flag makes textSize a dp value rather than pixels.
     */
    public void setTextSize(int textSize, int start, int end) {
        CharSequence sourceText = getText();
        SpannableString spannable = new SpannableString(sourceText);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
        spannable.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    /**
     * When the span is clicked, URLSpan opens url with an ACTION_VIEW intent.
     */
    public void setUrlSpan(String url, int start, int end) {
        CharSequence sourceText = getText();
        SpannableString spannable = new SpannableString(sourceText);
        URLSpan urlSpan = new URLSpan(url);
        spannable.setSpan(urlSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    public void setUnderline(int start, int end) {
        CharSequence sourceText = getText();
        SpannableString spannable = new SpannableString(sourceText);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }
}
