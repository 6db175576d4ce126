/*
 * Maps a numeric bill type to its display string by turning it into text and looking it up in
 * BillTypeManager's table for the contract, coin contract or margin category.
 */
package com.velbetix.lib.utils;

import android.content.Context;

import com.velbetix.lib.manager.BillTypeManager;

public class BillUtils {
    private static final String TAG = "BillUtils";

    public static int TYPE_LEND_IN= 16;

    /**
     * The context argument is not read.
     */
    public static String getFuturesBillType(Context context, int type) {
        return BillTypeManager.Companion.getInstance().getMapType(BillTypeManager.Companion.getTYPE_CONTRACT(), String.valueOf(type));
    }

    public static String getFuturesBaseBillType(Context context, int type) {
        return BillTypeManager.Companion.getInstance().getMapType(BillTypeManager.Companion.getTYPE_CONTRACT_COIN(), String.valueOf(type));
    }

    public static String getBelieveBillType(Context context, int type) {
        return BillTypeManager.Companion.getInstance().getMapType(BillTypeManager.Companion.getTYPE_MARGIN(), String.valueOf(type));
    }
}
