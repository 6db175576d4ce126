/*
 * Draws a plain period string in the same check-cell layout the indicator holder uses, with the
 * same checked and unchecked styling.
 */
package com.velbetix.kline.ui.portrait;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbetix.kline.R;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;

public class CheckPeriodHolder extends SuperViewHolder<String> {

    /**
     * These are initialized after super(parent, ...) returns, even though they are declared above
     * the constructor, so itemView exists by then.
     */
    CheckBox checkBox = itemView.findViewById(R.id.checkBox);
    TextView textView = itemView.findViewById(R.id.textView);

    public CheckPeriodHolder(ViewGroup parent) {
        super(parent, R.layout.bkl_item_check_indicator);
    }

    /**
     * Checked state and both backgrounds change as one unit; the caller owns the selection.
     */
    public void checkItem(boolean check) {
        if (check) {
            checkBox.setChecked(true);
            checkBox.setBackgroundResource(R.drawable.bkl_ic_checked_corner);
            textView.setBackgroundResource(R.drawable.shape_theme_border_bg_gray_radius_6);
        } else {
            checkBox.setChecked(false);
            checkBox.setBackground(null);
            textView.setBackground(null);
        }
    }

    @Override
    public void updateItem(String item) {
        textView.setText(item);
    }
}
