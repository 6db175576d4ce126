package com.velbetix.lib.widget.switch_button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

/**
 * An on/off switch whose track ("back") and thumb can be given as drawables or as colours. A
 * drawable set afterwards replaces a colour set before, and the other way round.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackDrawableRes(@DrawableRes int backDrawableRes) {
        setTrackResource(backDrawableRes);
        setTrackTintList(null);
    }

    public void setThumbDrawableRes(@DrawableRes int thumbDrawableRes) {
        setThumbResource(thumbDrawableRes);
        setThumbTintList(null);
    }

    public void setBackColorRes(@ColorRes int backColorRes) {
        setTrackTintList(colors(backColorRes));
    }

    public void setThumbColorRes(@ColorRes int thumbColorRes) {
        setThumbTintList(colors(thumbColorRes));
    }

    /**
     * Colours both the track and the thumb from one colour (or colour state list) resource.
     */
    public void setTintColor(@ColorRes int tintColorRes) {
        ColorStateList tint = colors(tintColorRes);
        setTrackTintList(tint);
        setThumbTintList(tint);
    }

    private ColorStateList colors(@ColorRes int colorRes) {
        return ContextCompat.getColorStateList(getContext(), colorRes);
    }
}
