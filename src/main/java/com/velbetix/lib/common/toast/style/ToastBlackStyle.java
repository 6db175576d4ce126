/*
 * Supplies one fixed IToastStyle: a centered, unshifted toast with white text of at most three
 * lines on a translucent black rounded background.
 */
package com.velbetix.lib.common.toast.style;

import android.graphics.Color;
import android.view.Gravity;

/**
 *    desc   : 吐司样式实现类
 */
public class ToastBlackStyle implements IToastStyle {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getPaddingLeft() {
        return 20;
    }

    @Override
    public int getPaddingTop() {
        return 20;
    }

    @Override
    public int getPaddingRight() {
        // Mirrors the left value, so changing getPaddingLeft changes both sides.
        return getPaddingLeft();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }

    @Override
    public int getCornerRadius() {
        return 8;
    }

    @Override
    public int getBackgroundColor() {
        // ARGB value: alpha 0x88 (136 of 255, about 53 percent opaque) over black.
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public float getTextSize() {
        return 16;
    }

    @Override
    public int getMaxLines() {
        return 3;
    }

    @Override
    public int getZ() {
        return 30;
    }
}
