/*
 * Keeps a clear icon in the end compound-drawable slot in step with focus and text. The
 * constructor picks the icon, and each text change and focus change calls updateClearIcon, which
 * shows the icon only while the field is focused and not empty. onTouchEvent turns a release over
 * the icon into clearing the text; the text watcher then hides the icon again.
 */
package com.velbetix.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.R;

/**
 * An EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An end drawable set in XML is reused as the clear icon; otherwise the library's default
        // icon is loaded, and if neither exists no icon is ever shown.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end == null) {
            end = ContextCompat.getDrawable(context, R.drawable.ic_xmark_circle_fill);
        }
        clearDrawable = end;
        if (clearDrawable != null) {
            // setCompoundDrawablesRelative draws each drawable with its own bounds, so they are
            // set once here to its intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The field has no focus yet, so this first call clears the end slot until both focus and
        // text appear.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearDrawable != null && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The hit area is the icon's width, measured inward from the padding edge on the end
            // side. For example, LTR with width 300, right padding 16 and icon 48 gives iconStart
            // 236, so any release at x 236 or more clears the field.
            int iconStart = rtl ? getPaddingLeft() + clearDrawable.getBounds().width()
                    : getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            boolean onIcon = rtl ? x <= iconStart : x >= iconStart;
            if (onIcon) {
                setText("");
                // Returning true consumes the release so the base class does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
