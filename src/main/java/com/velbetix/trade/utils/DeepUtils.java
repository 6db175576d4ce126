/*
 * Turns a price compared with a close price into display state. getStatus yields 1 above, -1 below
 * and 0 otherwise. getColor and processImageArraw map that to the KResManager rise or fall colour
 * or arrow, with neutral giving tc_primary or a hidden arrow. getDecimalText builds a step string,
 * and getProfitColor colours signed text.
 */
package com.velbetix.trade.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velbetix.lib.manager.KResManager;
import com.velbetix.trade.R;

import java.math.BigDecimal;

public class DeepUtils {

    /**
     * An empty close price short-circuits to 0. Both strings go through Const.valuesOf, so an
     * empty money counts as 0 and non-numeric text throws NumberFormatException. The comparison
     * runs on doubles.
     */
    public static int getStatus(String money, String closePrice) {
        if (TextUtils.isEmpty(closePrice)) {
            return 0;
        }
        NumberExpression.Expr priceTmp = NumberExpression.Const.valuesOf(money);
        NumberExpression.Expr closePriceTmp = NumberExpression.Const.valuesOf(closePrice);
        NumberExpression.Gt gtTmp = new NumberExpression.Gt(priceTmp, closePriceTmp);
        NumberExpression.Lt ltTmp = new NumberExpression.Lt(priceTmp, closePriceTmp);
        double gt = gtTmp.execute();
        if (gt == 1.0) {
            return 1;
        }
        double lt = ltTmp.execute();
        if (lt == 1.0) {
            return -1;
        }
        return 0;
    }

    public static int getColor(Context context, String money, String closePrice) {
        if (TextUtils.isEmpty(closePrice)) {
            return context.getResources().getColor(R.color.tc_primary);
        }
        int result = getStatus(money, closePrice);
        if (result == 1) {
            return KResManager.INSTANCE.getTcRiseColor();
        } else if (result == -1) {
            return KResManager.INSTANCE.getTcFallColor();
        } else {
            return context.getResources().getColor(R.color.tc_primary);
        }
    }

    /**
     * There is no empty check here, but getStatus returns 0 for an empty close price, so the arrow
     * is hidden.
     */
    public static void processImageArraw(String money, String closePrice, ImageView img) {
        int result = getStatus(money, closePrice);
        if (result == 1) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(KResManager.INSTANCE.getArrowsUp());
        } else if (result == -1) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(KResManager.INSTANCE.getArrowsDown());
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * Raises 0.1 to startSelect: 3 → "0.001", 0 → "1". A negative argument makes pow throw
     * ArithmeticException.
     */
    public static String getDecimalText(int startSelect) {
        return BigDecimal.valueOf(0.1).pow(startSelect).toPlainString();
    }

    public static int getProfitColor(Context context, String data) {
        if (TextUtils.isEmpty(data)) {
            return context.getResources().getColor(R.color.tc_primary);
        }
        // Sign is judged only by a "-" anywhere in the text, so "0" gets the rise colour.
        if (data.contains("-")) {
            return KResManager.INSTANCE.getTcFallColor();
        } else {
            return KResManager.INSTANCE.getTcRiseColor();
        }
    }
}
