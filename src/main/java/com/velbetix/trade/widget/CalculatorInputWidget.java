/*
 * Numeric input row with a unit label. The constructor reads the hint, unit, precision and default
 * value from XML attributes, inflates the layout and configures the DigitEditText. Text events
 * from the field are relayed to one optional external TextWatcher, which is looked up at event
 * time, so a watcher set after construction still receives later changes. Focus toggles the root's
 * selected state, and reset and setDefaultValue put the default text back.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

public class CalculatorInputWidget extends LinearLayout {
    private ImageView iv_delete;
    private View root;
    private DigitEditText digitEditText;
    private View mRootView;

    public CalculatorInputWidget(Context context) {
        this(context, null);
    }

    private String hint;
    private String unit;
    /**
     * Input precision handed to the DigitEditText. It is 8 unless the digit attribute overrides
     * it.
     */
    private int digit = 8;
    /**
     * Text restored by reset. It comes from XML and can be replaced through setDefaultValue.
     */
    private String defaultValue = "";

    private TextView tv_unit;

    public CalculatorInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be recycled once all attributes are read, which happens just below.
        TypedArray transactionDisplay = context.obtainStyledAttributes(attrs, R.styleable.CalculatorInputView);
        hint = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.CalculatorInputView_calc_hint);
        unit = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.CalculatorInputView_unit_text);
        // Falls back to 8 when the attribute is absent.
        digit = transactionDisplay.getInt(R.styleable.CalculatorInputView_digit, 8);
        defaultValue = TypeArrayExtKt.getStringFromResources(transactionDisplay, R.styleable.CalculatorInputView_default_value);
        transactionDisplay.recycle();
        mRootView = LayoutInflater.from(context).inflate(R.layout.widget_calculator_input, this, true);
        root = mRootView.findViewById(R.id.root);
        digitEditText = (DigitEditText) mRootView.findViewById(R.id.digitEditText);
        tv_unit = (TextView) mRootView.findViewById(R.id.tv_unit);
        // Installed once, this adapter forwards each DigitEditText callback to the current
        // textWatcher. The null checks keep events quiet until a watcher is set.
        digitEditText.setTextWatcher(new DigitEditText.DigitTextWatcher() {
            @Override
            public void digitAfterTextChanged(Editable editable) {
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }
            }

            @Override
            public void digitBeforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override
            public void digitOnTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (textWatcher != null) {
                    textWatcher.onTextChanged(charSequence, start, before, count);
                }
            }
        });
        digitEditText.setmDigit(digit);
        // Shows the alias symbol for the unit rather than the raw attribute value.
        tv_unit.setText(AliasManager.getAliasSymbol(unit));
        // No external watcher can exist yet during construction, so this initial text is never
        // forwarded even if DigitEditText reports the change.
        digitEditText.setText(defaultValue);
        // Gaining focus marks the root as selected so a selector background can highlight it, and
        // losing focus clears that state.
        digitEditText.setOnFocusChangeListener((v, hasFocus) -> showBg(hasFocus));
        digitEditText.setHint(hint);

    }

    private void showBg(boolean id) {
        root.setSelected(id);
    }

    /**
     * Returns the raw text, which may be empty. No numeric parsing is done.
     */
    public String getInputVlue() {
        return digitEditText.getText().toString();
    }

    /**
     * Restores whichever default was set last, from XML or from setDefaultValue.
     */
    public void reset() {
        digitEditText.setText(defaultValue);
    }

    /**
     * Stores the value for later resets and also applies it to the field immediately.
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
        if (digitEditText != null) {
            digitEditText.setText(defaultValue);
        }

    }

    /**
     * 设置自定义键盘限制输入精度
     *
     * @param digit
     */
    public void setLimitDigit(int digit) {
        // Changes only the field's precision. The digit field keeps its XML value.
        digitEditText.setmDigit(digit);
    }


    public void setNuit(String unit) {
        // Updates only the label. The unit field is left unchanged.
        tv_unit.setText(AliasManager.getAliasSymbol(unit));
    }

    /**
     * Single listener slot. Setting a new watcher replaces the old one, and null stops forwarding.
     */
    private TextWatcher textWatcher;

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
