/*
 * An EditText whose input filter swaps out emoji before the text reaches the field.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import com.velbetix.lib.common.view.FilterEditText;
import com.velbetix.lib.utils.Emoji;

public class NonEmojiEditText extends FilterEditText {
    public NonEmojiEditText(Context context) {
        super(context);
    }

    public NonEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When the incoming source holds an emoji, the replaced text is returned and the parent filter
     * is skipped for that edit; otherwise the parent filter decides as usual.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (Emoji.hasEmoji(source)) {
            return Emoji.replaceEmoji(source);
        } else {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
