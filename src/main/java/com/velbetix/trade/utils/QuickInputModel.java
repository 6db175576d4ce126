/*
 * Binds an EditText to minus and plus buttons as a digit-only stepper. Each click moves the value
 * by 10, clamps it to the bounds and puts the cursor at the end. getValue reads the text as a
 * percentage. Both bounds stay 0 until setMaxValue and setMinValue are called, so with no max set,
 * plus clamps any positive result to 0.
 */
package com.velbetix.trade.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class QuickInputModel implements View.OnClickListener {

    private EditText inputEditText;
    private ImageView minusImageView;
    private ImageView plusImageView;


    private int maxValue;
    private int minValue;

    public QuickInputModel(Context context,EditText editText, ImageView minus, ImageView plus) {
        inputEditText = editText;
        minusImageView = minus;
        plusImageView = plus;
        minusImageView.setOnClickListener(this);
        plusImageView.setOnClickListener(this);
        // Typing is limited to digits, so no sign or decimal point can be typed, though setText
        // can still insert other text.
        editText.setKeyListener(
                DigitsKeyListener.getInstance("0123456789"));
    }

    private void add() {
        String pAmount = inputEditText.getText().toString();
        BigDecimal pAmountB = BigDecimalUtils.INSTANCE.getBigDecimalSafe(pAmount);

        pAmountB = pAmountB.add(BigDecimal.TEN);

        // The float sum is compared with the int bound: with max 100, "95" becomes 105 and is
        // clamped to 100.
        if (pAmountB.floatValue() > maxValue) {
            pAmountB = BigDecimal.valueOf(maxValue);
        }

        inputEditText.setText(pAmountB.toString());
    }

    private void minus() {
        String pAmount = inputEditText.getText().toString();
        BigDecimal pAmountB = BigDecimalUtils.INSTANCE.getBigDecimalSafe(pAmount);
        pAmountB = pAmountB.subtract(BigDecimal.TEN);

        // With min 0, "5" becomes -5 and is clamped to 0.
        if (pAmountB.floatValue() < minValue) {
            pAmountB = BigDecimal.valueOf(minValue);
        }

        inputEditText.setText(pAmountB.toString());
    }

    public void setText(String text) {
        inputEditText.setText(text);
    }

    public String getText() {
        return inputEditText.getText().toString();
    }

    public Float getValue() {
        String number = inputEditText.getText().toString();
        // Divides by 100, so "50" gives 0.5 and empty text gives 0. Non-numeric text placed
        // through setText throws NumberFormatException.
        return Float.valueOf(TextUtils.isEmpty(number) ? "0" : number) / 100f;
    }

    @Override
    public void onClick(View v) {
        if (v == minusImageView) {
            minus();
        }
        if (v == plusImageView) {
            add();
        }
        // After either step, moving the cursor to the end means further typing appends.
        String number = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(number)) {
            inputEditText.setSelection(number.length());
        }
    }

    public void setMaxValue(int max) {
        maxValue = max;
    }

    public void setMinValue(int min) {
        minValue = min;
    }
}
