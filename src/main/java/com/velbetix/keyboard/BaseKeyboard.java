package com.velbetix.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.widget.EditText;

/**
 * Keyboard loaded from an xml/ Keyboard resource that knows the EditText it currently types into.
 * A subclass may give its keys their own look through {@link #getKeyStyle()}.
 */
public class BaseKeyboard extends Keyboard {

    private EditText mEditText;

    public BaseKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public EditText getEditText() {
        return mEditText;
    }

    void setEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * Per-key look; null keeps the view's own values for every key.
     */
    public KeyStyle getKeyStyle() {
        return null;
    }

    /**
     * Per-key values; a null return keeps the view's value for that key.
     */
    public interface KeyStyle {
        Drawable getKeyBackound(Key key);

        CharSequence getKeyLabel(Key key);

        Integer getKeyTextColor(Key key);

        Float getKeyTextSize(Key key);
    }
}
