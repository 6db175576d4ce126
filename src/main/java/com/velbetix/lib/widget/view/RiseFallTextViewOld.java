/*
 * An older rise/fall text view built on SuperTextView. It colors text by its leading minus sign
 * and has an overload that sets the color from an order side instead.
 */
package com.velbetix.lib.widget.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.manager.KResManager;

@Deprecated
public class RiseFallTextViewOld extends SuperTextView {
    /**
     * The sign-based coloring below runs only while this is 0, its starting value. The side
     * overload takes its side as a parameter and does not store it.
     */
    private int orderSide = 0;
    public RiseFallTextViewOld(Context context) {
        this(context, null);
    }

    public RiseFallTextViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeTextColor(getText().toString());
    }

    /**
     * The side color is applied after the text, so side 1 (rise) or 2 (fall) overrides any color
     * chosen while the text was set; other sides keep that color.
     */
    public void setSuperText(String superText, int orderSide) {
        super.setSuperText(superText);
        if(orderSide == 1){
            this.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        }else if(orderSide == 2){
            this.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }
    }

    @Override
    public void setSuperText(String text) {
        super.setSuperText(text);
        if(orderSide == 0) {
            changeTextColor(text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(orderSide == 0){
            changeTextColor(s.toString());
        }
    }

    /**
     * Text starting with "-" gets the fall color; everything else, including empty text, gets the
     * rise color.
     */
    private void changeTextColor(String text){
        if(text.startsWith("-")){
            this.setTextColor(KResManager.INSTANCE.getTcFallColor());
        }else{
            this.setTextColor(KResManager.INSTANCE.getTcRiseColor());
        }
    }

}
