/*
 * An input box with a title and a unit label, all read from XML attributes, and outside code
 * reaches the text through this layout. The frame's border switches from gray to the theme color
 * while the inner EditText has focus.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

/**
 * 标题输入框布局
 */

public class TitleUnitInputLayout extends FrameLayout {
    private EditText inputEditText;

    public TitleUnitInputLayout(Context context) {
        this(context, null);
    }

    public TitleUnitInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated first so the underscore-prefixed ids below can be found.
        View.inflate(context, R.layout.layout_edittext_title_unit, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleUnitInputLayout);
        String titleValue = TypeArrayExtKt.getStringFromResources(a, R.styleable.TitleUnitInputLayout_android_title);
        String hintValue = TypeArrayExtKt.getStringFromResources(a, R.styleable.TitleUnitInputLayout_android_hint);
        String unitValue = TypeArrayExtKt.getStringFromResources(a, R.styleable.TitleUnitInputLayout_unit);
        a.recycle();

        TextView titleTextView = findViewById(R.id._titleTextView);
        inputEditText = findViewById(R.id._inputEditText);
        TextView unitTextView = findViewById(R.id._unitTextView);

        // Starts with the unfocused border, and the focus listener keeps the border in step with
        // focus afterwards.
        setBackgroundResource(R.drawable.shape_bg_gray_border_r4);
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            int drawableRes = hasFocus
                    ? R.drawable.shape_bg_theme_border_r4
                    : R.drawable.shape_bg_gray_border_r4;
            setBackgroundResource(drawableRes);
        });

        titleTextView.setText(titleValue);
        inputEditText.setHint(hintValue);
        unitTextView.setText(unitValue);
    }

    /**
     * Watchers see the raw, untrimmed text of the inner field.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        inputEditText.addTextChangedListener(textWatcher);
    }

    /**
     * The text is trimmed, so " 12 " becomes "12" and input made only of spaces becomes empty.
     */
    public String getText() {
        String text = inputEditText.getText().toString();
        return text.trim();
    }
}
