/*
 * EditText that drops typed or pasted text not matching a regex read from the filterRegex
 * attribute. The two-argument constructor loads the regex into an AttributeHolder and then
 * registers the view itself as an extra InputFilter. From then on, filter runs on every edit after
 * any filters already present.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbetix.lib.R;

import dev.b3nedikt.restring.TypeArrayExtKt;

/**
 * 可设置正则表达式过滤的 EditText
 */
public class FilterEditText extends SuperEditText implements InputFilter {

    private AttributeHolder holder;

    public FilterEditText(Context context) {
        super(context);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = new AttributeHolder(context, attrs);

        appendFilter(this);
    }

    /**
     * Copies the current filters into an array one longer and puts the new filter last, so
     * existing filters such as length limits keep working.
     */
    public void appendFilter(InputFilter filter) {
        InputFilter[] filters = getFilters();

        int length = filters.length;
        InputFilter[] inputFilters = new InputFilter[length + 1];
        System.arraycopy(filters, 0, inputFilters, 0, length);
        inputFilters[length] = filter;
        setFilters(inputFilters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
        int dstart, int dend) {
        if (TextUtils.isEmpty(holder.regex)) {
            return null;
        }
        // Only the inserted chunk is tested, and it must match in full: with [0-9]* typing 5 is
        // kept, while pasting 12a is dropped whole. Returning null keeps the input and "" discards
        // it; deletions go through either way since their source is empty.
        boolean matches = source.toString().matches(holder.regex);
        return matches ? null : "";
    }

    public class AttributeHolder {
        String regex;

        public AttributeHolder(Context context, AttributeSet attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FilterEditText);
            this.regex = TypeArrayExtKt.getStringFromResources(array, R.styleable.FilterEditText_filterRegex);
            array.recycle();
        }
    }
}
