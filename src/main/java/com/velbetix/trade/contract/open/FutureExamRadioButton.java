/*
 * Radio button for one exam answer option, styled in code so that every option built at runtime
 * gets the same check drawable, secondary text colour, 14sp text size and top-aligned text.
 */
package com.velbetix.trade.contract.open;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.velbetix.lib.common.utils.ui.ScreenUtils;
import com.velbetix.trade.R;

public class FutureExamRadioButton extends AppCompatRadioButton {
    public FutureExamRadioButton(@NonNull Context context) {
        this(context, null);
    }

    public FutureExamRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int imageLeftPadding = ScreenUtils.dp2px(context, 3);
        int rightPadding = ScreenUtils.dp2px(context, 8);
        int topPadding = ScreenUtils.dp2px(context, 12);
        setButtonDrawable(R.drawable.selector_check_state);
        setTextColor(ContextCompat.getColor(context, R.color.tc_secondary));
        // Pads 8dp on the left and 12dp at the bottom; the top and right padding stay zero.
        setPadding(rightPadding, 0, 0, topPadding);
        setGravity(Gravity.TOP);
        setTextSize(14);
    }
}
