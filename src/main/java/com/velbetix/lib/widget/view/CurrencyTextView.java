/*
 * Shows an amount converted by CurrencyUtils.getRateMoney for the given symbol.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.utils.CurrencyUtils;

public class CurrencyTextView extends SuperTextView {
    public CurrencyTextView(Context context) {
        this(context, null);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The number pattern is set before the text, so it is already in place when setSuperText
     * receives the converted amount.
     */
    public void setCurrency(String text, String symbol, String format) {
        setNumberPattern(format);
        setSuperText(CurrencyUtils.getRateMoney(text, symbol));
    }
}
