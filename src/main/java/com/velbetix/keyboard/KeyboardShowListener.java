/*
 * Callback interface that receives the EditText a keyboard is shown for.
 */
package com.velbetix.keyboard;

import android.widget.EditText;

public interface KeyboardShowListener {
    void  keyboardShow(EditText editText);
}
