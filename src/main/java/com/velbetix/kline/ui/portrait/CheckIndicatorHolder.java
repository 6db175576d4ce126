/*
 * Binds one IndexFlag to a grid cell built from the shared check-indicator layout, with the flag's
 * value as its label. checkItem changes the checkbox state and both highlight backgrounds
 * together, so callers decide selection and this holder only draws it.
 */
package com.velbetix.kline.ui.portrait;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbetix.kline.R;
import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.view.recyclerview.SuperViewHolder;

public class CheckIndicatorHolder extends SuperViewHolder<IndexFlag> {

    public CheckIndicatorHolder(ViewGroup parent) {
        super(parent, R.layout.bkl_item_check_indicator);
    }

    /**
     * These initializers run after the superclass constructor, so itemView is already inflated
     * when the views are looked up.
     */
    CheckBox checkBox = itemView.findViewById(R.id.checkBox);
    TextView textView = itemView.findViewById(R.id.textView);

    public void checkItem(boolean check) {
        if (check) {
            checkBox.setChecked(true);
            checkBox.setBackgroundResource(R.drawable.bkl_ic_checked_corner);
            textView.setBackgroundResource(R.drawable.shape_theme_border_bg_gray_radius_6);
        } else {
            checkBox.setChecked(false);
            // Passing null removes the highlight entirely instead of swapping in a blank drawable.
            checkBox.setBackground(null);
            textView.setBackground(null);
        }
    }

    @Override
    public void updateItem(IndexFlag item) {
        textView.setText(item.getValue());
    }
}
