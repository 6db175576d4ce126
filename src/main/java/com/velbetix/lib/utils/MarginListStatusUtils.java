/*
 * Supplies the colour and label for a risk percentage value. getRiskShow formats the number and
 * caps it at ">999%". getRiskColor(float) picks a colour band, taking some colours from
 * KResManager and one from a local constant. The list overload only appends three fixed ARGB
 * constants.
 */
package com.velbetix.lib.utils;

import com.velbetix.lib.manager.KResManager;

import java.util.List;

public class MarginListStatusUtils {

    private static final int risk_color_1 = 0xff4cad4c;
    private static final int risk_color_2 = 0xffffa033;
    private static final int risk_color_3 = 0xffdb2c49;

    /**
     * Appends the three constants in order (green-ish, orange, red); the list must be mutable and
     * non-null.
     */
    public static void getRiskColor(List<Integer> list) {
        list.add(risk_color_1);
        list.add(risk_color_2);
        list.add(risk_color_3);
    }

    public static String getRiskShow(float position) {
        // Both values above 999 and exactly -1 show ">999%"; otherwise float concatenation gives
        // e.g. 120 -> "120.0%".
        if (position > 999 || position == -1) {
            return ">999%";
        }
        return position + "%";
    }

    public static int getRiskColor(float position) {
        // Bands: above 150 uses the rise colour, (130, 150] uses orange, anything in (0, 130] uses
        // the fall colour, and zero or below uses the rise colour again; e.g. 140 is orange and -1
        // is the rise colour.
        if (position > 150) {
            return KResManager.INSTANCE.getTcRiseColor();
        } else if (position > 130) {
            return risk_color_2;
        } else if (position > 110) {
            return KResManager.INSTANCE.getTcFallColor();
        } else if (position > 0) {
            return KResManager.INSTANCE.getTcFallColor();
        } else {
            return KResManager.INSTANCE.getTcRiseColor();
        }
    }

}
