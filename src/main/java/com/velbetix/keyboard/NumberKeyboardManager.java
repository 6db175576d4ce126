/*
 * A static holder that pairs one KeyboardManager with one number keyboard, so every EditText bound
 * through it shares that keyboard and its panel. The instance methods pass straight through to the
 * KeyboardManager. release also clears the static field, but only while it still points to this
 * instance.
 */
package com.velbetix.keyboard;

import android.app.Activity;
import android.widget.EditText;

/**
 * The app-wide number keyboard: digits, '.', delete and done. {@link #init(Activity)} makes it
 * available through {@link #getInstance()} until {@link #release()}.
 */
public class NumberKeyboardManager {

    private static NumberKeyboardManager sInstance;

    private final KeyboardManager mKeyboardManagerNumber;
    private final BaseKeyboard mNumberKeyboard;

    private NumberKeyboardManager(Activity activity) {
        mKeyboardManagerNumber = new KeyboardManager(activity);
        mNumberKeyboard = new BaseKeyboard(activity, R.xml.keyboard_number);
    }

    public static NumberKeyboardManager init(Activity activity) {
        // Each call replaces the static instance without releasing the old one, whose panel stays
        // attached until its own release.
        sInstance = new NumberKeyboardManager(activity);
        return sInstance;
    }

    /**
     * Null before {@link #init(Activity)} and after {@link #release()}.
     */
    public static NumberKeyboardManager getInstance() {
        return sInstance;
    }

    public KeyboardManager getKeyboardManagerNumber() {
        return mKeyboardManagerNumber;
    }

    public void bindToEditor(EditText editText) {
        mKeyboardManagerNumber.bindToEditor(editText, mNumberKeyboard);
    }

    public void showSoftKeyboard(EditText editText) {
        mKeyboardManagerNumber.showSoftKeyboard(editText);
    }

    public boolean isShowKeyboard() {
        return mKeyboardManagerNumber.isShowKeyboard();
    }

    public void hideKeyboard() {
        mKeyboardManagerNumber.hideKeyboard();
    }

    public void release() {
        mKeyboardManagerNumber.release();
        // A later init may already have replaced the static field; this check keeps an old
        // instance's release from clearing the newer one.
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
