package com.velbetix.lib.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that fills format strings: the text given in the layout is the template for
 * setStringFormatText, and a pattern set with setNumberPattern (else the layout's template)
 * wraps every setSuperText. It
 * watches its own text, so subclasses can react in afterTextChanged.
 */
public class SuperTextView extends AppCompatTextView implements TextWatcher {
    private final String mTemplate;
    private String mNumberPattern;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTemplate = getText().toString();
        addTextChangedListener(this);
    }

    /**
     * A String.format pattern with one argument, e.g. "≈%s", for later setSuperText calls.
     */
    public void setNumberPattern(String pattern) {
        mNumberPattern = pattern;
    }

    /**
     * Without a pattern set in code, a layout text with a placeholder (e.g. "%1$s%%") is the
     * pattern; a layout without text shows the value as it comes.
     */
    public void setSuperText(String text) {
        String pattern = mNumberPattern != null ? mNumberPattern : mTemplate.contains("%") ? mTemplate : null;
        setText(pattern == null ? text : String.format(pattern, text));
    }

    /**
     * Shows the layout's text with the arguments filled in, e.g. "%1$s %2$s" with a province and an
     * IP address.
     */
    public void setStringFormatText(Object... args) {
        setText(String.format(mTemplate, args));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
