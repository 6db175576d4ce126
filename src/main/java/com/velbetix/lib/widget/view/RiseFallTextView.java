/*
 * A text view colored by market direction through KResManager. The colorType attribute fixes the
 * color to rise (1) or fall (2). With 3, the view registers as its own TextWatcher and every text
 * change recolors it: text starting with "-" gets the fall color and anything else the rise color.
 * Value 0 leaves the color alone.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.config.ColorType;
import com.velbetix.lib.manager.KResManager;

import java.text.MessageFormat;

public class RiseFallTextView extends AppCompatEffectTextView implements TextWatcher {
    /**
     * Read once from XML, and this class has no setter for it, so the watcher mode is fixed for
     * each view.
     */
    private int colorType;

    public RiseFallTextView(@NonNull Context context) {
        this(context, null);
    }

    public RiseFallTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RiseFallTextView);
        colorType = a.getInt(R.styleable.RiseFallTextView_colorType, 0);
        a.recycle();

        if (colorType == 1) {
            this.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else if (colorType == 2) {
            this.setTextColor(KResManager.INSTANCE.getTcFallColor());
        } else if (colorType == 3) {
            // The watcher is added so later changes are tracked. The text inflated from XML is
            // colored here because it was set before the listener existed.
            this.addTextChangedListener(this);
            this.setTextColor(getText().toString().startsWith("-")
                    ? KResManager.INSTANCE.getTcFallColor() : KResManager.INSTANCE.getTcRiseColor());
        }
    }

    /**
     * Uses MessageFormat, so placeholders are {0}, {1} and so on, single quotes act as escape
     * characters, and numbers get locale grouping. For example, "{0}%" with -2.5 gives "-2.5%",
     * which under colorType 3 turns fall-colored.
     */
    public void setFormatText(String format, Object... args) {
        String value = MessageFormat.format(format, args);
        setText(value);
    }

    /**
     * Applies a one-off color without changing colorType, so under colorType 3 the next text
     * change overrides it. Other enum values leave the color as it is.
     */
    public void setColorType(ColorType type) {
        if (type == ColorType.RISE) {
            setTextColor(KResManager.INSTANCE.getTcRiseColor());
        } else if (type == ColorType.FALL) {
            setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Null text, empty text and any text not starting with "-" get the rise color.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (colorType == 3) {
            if (s != null && s.toString().startsWith("-")) {
                setTextColor(KResManager.INSTANCE.getTcFallColor());
            } else {
                setTextColor(KResManager.INSTANCE.getTcRiseColor());
            }
        }
    }
}
