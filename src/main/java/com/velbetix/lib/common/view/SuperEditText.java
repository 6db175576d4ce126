/*
 * AppCompatEditText with an isEmpty check on its current text.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SuperEditText extends AppCompatEditText {

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEmpty() {
        String value = getText().toString();
        // Only zero-length text counts as empty; text made of spaces does not.
        return TextUtils.isEmpty(value);
    }
}
