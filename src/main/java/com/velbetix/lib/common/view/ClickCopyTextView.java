/*
 * Text view that, on each click, trims its current text and hands it to CopyUtils.copy with the
 * view's context.
 */
package com.velbetix.lib.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.common.utils.CopyUtils;

/**
 * 点击复制功能
 */
public class ClickCopyTextView extends AppCompatEffectTextView {

    public ClickCopyTextView(Context context) {
        this(context, null);
    }

    public ClickCopyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.setOnClickListener(v -> {
            // The text is read at click time, so later setText calls are what gets copied, minus
            // leading and trailing whitespace.
            String str = getText().toString().trim();
            CopyUtils.copy(context, str);
        });
    }
}
