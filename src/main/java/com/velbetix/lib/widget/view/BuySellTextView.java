/*
 * Shows an order side as a compact label. setOrderSide sets both the label text and the background
 * drawable from the same side code, and the drawables come from KResManager.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.wdiget.AppCompatEffectTextView;

import com.velbetix.lib.R;
import com.velbetix.lib.manager.KResManager;

public class BuySellTextView extends AppCompatEffectTextView {
    public BuySellTextView(Context context) {
        super(context);
    }

    /**
     * Padding (3dp left and right, 2dp top and bottom, from dimens) and the text size are set only
     * in this attrs constructor, so views built in code with the one-argument constructor keep the
     * default spacing.
     */
    public BuySellTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.space_2dp);
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.space_3dp);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.space_3dp);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextSize(textSize);
    }

    private int getOrderSideText(int orderSide) {
        return R.string.none_na;
    }

    /**
     * Maps a side code to a background drawable resource. Sides 2 and 3 return the fall drawable;
     * 1, 4 and any unlisted value return the rise drawable, so for example 0 falls through to the
     * else branch and shows rise.
     */
    private int getOrderSideColor(int orderSide) {
        if (orderSide == 1) {
            return KResManager.INSTANCE.getRiseResRadius2();
        } else if (orderSide == 2) {
            return KResManager.INSTANCE.getFallResRadius2();
        } else if (orderSide == 3) {
            return KResManager.INSTANCE.getFallResRadius2();
        } else if (orderSide == 4) {
            return KResManager.INSTANCE.getRiseResRadius2();
        } else {
            return KResManager.INSTANCE.getRiseResRadius2();
        }
    }

    /**
     * Sets the text first and the background second.
     */
    public void setOrderSide(int orderSide) {
        setText(getOrderSideText(orderSide));
        setBackgroundResource(getOrderSideColor(orderSide));
    }
}
