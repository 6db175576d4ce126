/*
 * Provides a numeric EditText that can cap the number of decimal places, add a zero before a
 * leading dot, strip a redundant leading zero, and hand text events on to one DigitTextWatcher.
 * The instance registers itself as its own TextWatcher only in setmDigit, so none of the
 * formatting or forwarding runs until that is called. When the custom_keyboard attribute or
 * setCustomKeyboard(true) enables it, the field is bound to the shared NumberKeyboardManager.
 * Gaining focus, including through a touch, then shows that keyboard.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.velbetix.keyboard.KeyboardManager;
import com.velbetix.keyboard.KeyboardShowListener;
import com.velbetix.keyboard.NumberKeyboardManager;
import com.velbetix.lib.R;

public class DigitEditText extends LastInputEditText implements TextWatcher, KeyboardShowListener {

    /**
     * Maximum number of decimal places kept; 0 removes the dot and everything after it.
     */
    private int mDigit = 8;
    private Context mContext;
    private KeyboardShowListener mKeyboardChangeListener;
    private boolean customKeyboard = false;
    private DigitTextWatcher textWatcher;

    public void setTextWatcher(DigitTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Skips init, so a field created in code uses the system keyboard unless
     * setCustomKeyboard(true) is called.
     */
    public DigitEditText(Context context) {
        super(context);
        mContext = context;
    }

    public DigitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
  }

    public DigitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    /**
     * Reads custom_keyboard and binds the numeric keyboard; both XML constructors call it.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.editInputItem);
            customKeyboard = ta.getBoolean(R.styleable.editInputItem_custom_keyboard, false);
            ta.recycle();
        }

        initKeyboard();
    }

    /**
     * Acts only when customKeyboard is true; turning the flag off does not unbind an editor that
     * is already bound.
     */
    private void initKeyboard() {
        if (customKeyboard) {
            if (NumberKeyboardManager.getInstance() != null) {
                NumberKeyboardManager.getInstance().bindToEditor(this);
            }
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    public void setmDigit(int mDigit) {
        this.mDigit = mDigit;
        // This is the only place the field starts watching its own text.
        addTextChangedListener(this);
    }


    public int getmDigit() {
        return mDigit;
    }

    public void setCustomKeyboard(boolean customKeyboard) {
        this.customKeyboard = customKeyboard;
        initKeyboard();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher == null){
            return;
        }
        textWatcher.digitBeforeTextChanged(s,start,count,after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher == null){
            return;
        }
        textWatcher.digitOnTextChanged( s,  start,  before,  count);
    }



    @Override
    public void afterTextChanged(Editable s) {
        // Each edit made here to s or through setText fires the watchers again. For example, ".5"
        // becomes "0.5", and the re-entrant call checks that text and forwards it to textWatcher.
        String prestr = s.toString().trim();
        if (prestr.matches("[.]\\d*")) {
            s.insert(0, "0");
            //.abc
            return;
        }

        // For example, "05" becomes "5", while "0.5" does not match because the dot cannot be the
        // second character.
        if (prestr.matches("0[0-9][0-9.]*")) {
            s.delete(0, 1);
            //0abc
            return;
        }

        if (prestr.contains(".")) {

            int index = prestr.indexOf(".");

            // For example, "12.3" becomes "12", and the cursor moves to the end. Any failure to
            // set the selection is ignored.
            if (mDigit == 0) {//如果不允许输入小数
                String str = prestr.substring(0, index);
                setText(str);
                try {
                    setSelection(str.length());
                } catch (Exception e) {
                }
                return;
            }

            // True when more than mDigit characters follow the dot. With mDigit 2, "1.234" has
            // index 1 and length 5, so 2 < 3 and the text is cut to "1.23". For "1.23", 2 < 2 is
            // false and the text is kept.
            if (index + 1 < prestr.length() - mDigit) {
                //只允许输入mDigit位小数
                String str = prestr.substring(0, index + mDigit + 1);
                setText(str);
                try {
                    setSelection(str.length());
                } catch (Exception e) {
                }
                return;
            }
        }

        if (textWatcher == null){
            return;
        }
        // Reached only when no rewrite was needed, so the listener sees each value only after it
        // has been normalised.
        textWatcher.digitAfterTextChanged(s);
    }

    /**
     * Replaces the current DigitTextWatcher instead of adding another, like setTextWatcher.
     */
    public void addTextChangedListener(@NonNull DigitTextWatcher digitTextWatcher) {
        textWatcher = digitTextWatcher;
    }
    public interface DigitTextWatcher{
        void digitBeforeTextChanged(CharSequence s, int start, int count, int after);
        void digitOnTextChanged(CharSequence s, int start, int before, int count);
        void digitAfterTextChanged(Editable s);
    }


    public KeyboardShowListener getmKeyboardChangeListener() {
        return mKeyboardChangeListener;
    }

    public void setmKeyboardChangeListener(KeyboardShowListener mKeyboardChangeListener) {
        this.mKeyboardChangeListener = mKeyboardChangeListener;
    }

    @Override
    public void keyboardShow(EditText editText) {
        // Relays keyboard-shown callbacks to the optional listener; with none set, they are
        // dropped.
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.keyboardShow(editText);
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {

        if (customKeyboard) {
            if (NumberKeyboardManager.getInstance() != null) {
                // Shows the custom keyboard before the normal focus request runs, so it appears
                // even if the field already has focus.
                NumberKeyboardManager.getInstance().showSoftKeyboard(this);
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The no-argument requestFocus reaches the overridden requestFocus(int, Rect), so a
            // tap shows the custom keyboard.
            requestFocus();
        }
        return super.onTouchEvent(event);
    }

    public KeyboardManager getKeyboardManager() {
        // Uses the shared NumberKeyboardManager singleton directly.
        return NumberKeyboardManager.getInstance().getKeyboardManagerNumber();

    }

}
