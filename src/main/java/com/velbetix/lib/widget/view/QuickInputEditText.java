/*
 * A numeric field with minus and plus buttons. Each tap reads the typed text, steps it by 10,
 * clamps it to the minValue..maxValue range and writes it back. The bounds come from XML
 * attributes or the setters, and the hint comes from android:hint.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

import java.math.BigDecimal;

/**
 * 输入框,有快速输入功能
 */
public class QuickInputEditText extends FrameLayout implements View.OnClickListener {
    private EditText inputEditText;
    private ImageView minusImageView;
    private ImageView plusImageView;
    private int minValue;
    private int maxValue;

    public QuickInputEditText(Context context) {
        this(context, null);
    }

    public QuickInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuickInputEditText);
        String hintValue = TypeArrayExtKt.getStringFromResources(a, R.styleable.QuickInputEditText_android_hint);
        // Without the attributes the bounds are the int extremes, so clamping has practically no
        // effect.
        minValue = a.getInt(R.styleable.QuickInputEditText_minValue, Integer.MIN_VALUE);
        maxValue = a.getInt(R.styleable.QuickInputEditText_maxValue, Integer.MAX_VALUE);
        a.recycle();

        // The inflated layout must contain inputEditText, minusImageView and plusImageView, or the
        // lookups below return null and the hint call fails.
        inflate(context, R.layout.layout_quick_input_edittext, this);
        inputEditText = findViewById(R.id.inputEditText);
        minusImageView = findViewById(R.id.minusImageView);
        plusImageView = findViewById(R.id.plusImageView);

        inputEditText.setHint(hintValue);

        minusImageView.setOnClickListener(this);
        plusImageView.setOnClickListener(this);
    }

    /**
     * Returns the raw text, untrimmed and unchecked, which can be empty.
     */
    public String getText() {
        return inputEditText.getText().toString();
    }

    /**
     * Empty text counts as 0. With max 100, "95" plus gives 105, which is clamped to 100; with min
     * 0, "3" minus gives -7, which is clamped to 0. The max check runs before the min check, so if
     * minValue exceeds maxValue the result is minValue.
     */
    @Override
    public void onClick(View v) {
        String text = inputEditText.getText().toString();
        if (TextUtils.isEmpty(text)) text = "0";

        // Text that is not a plain number, such as "-" or "1,5", is left as it is.
        BigDecimal value;
        try {
            value = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return;
        }
        int id = v.getId();
        if (id == R.id.minusImageView) {
            value = value.subtract(BigDecimal.TEN);
        } else if (id == R.id.plusImageView) {
            value = value.add(BigDecimal.TEN);
        }
        // The comparison goes through floatValue, so the value is compared to the bound as a
        // float.
        if (value.floatValue() > maxValue) {
            value = BigDecimal.valueOf(maxValue);
        }
        if (value.floatValue() < minValue) {
            value = BigDecimal.valueOf(minValue);
        }

        inputEditText.setText(value.toString());
    }

    /**
     * New bounds apply from the next tap; the current text is not clamped again.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setText(String text) {
        inputEditText.setText(text);
    }
}
