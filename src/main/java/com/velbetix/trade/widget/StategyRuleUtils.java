/*
 * Checks the iceberg strategy inputs, given as strings, and returns an empty string when they pass
 * or a localized tip when they don't. checkIceNull runs first and checks the fields in a fixed
 * order: trade amount, average amount, deviation, then trigger. It returns the tip for the first
 * field that is empty, not numeric, or (except for the deviation) zero. iceRule then applies the
 * comparison and range rules. Tip strings come from BaseApplication.instance, so that instance
 * must exist before any call.
 */
package com.velbetix.trade.widget;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.type.TradeEnumType;
import com.velbetix.trade.R;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

public class StategyRuleUtils {
    /**
     * Iceberg rule check; returns an empty string when all inputs are valid, otherwise a tip.
     * ① Average trade amount greater than trade amount --> average amount tip
     * ② Order book deviation <= -5 or >= 5 --> invalid deviation
     */
    public static String iceRule(TradeEnumType.TradeType tradeType, String tradeAmount, String AverageTrtadeAmount, String percent_deviation, String trigger) {
        Context context = BaseApplication.instance;
        // Because the presence checks run first, the BigDecimal parses below only see strings that
        // NumberUtils.isNumber accepted.
        String tip = checkIceNull(tradeType, tradeAmount, AverageTrtadeAmount, percent_deviation, trigger);
        if (!TextUtils.isEmpty(tip)) return tip;
        BigDecimal trade = new BigDecimal(tradeAmount);
        BigDecimal average = new BigDecimal(AverageTrtadeAmount);
        BigDecimal percent = new BigDecimal(percent_deviation);
        new BigDecimal(trigger);
        // If both rules fail, the deviation tip below overwrites this one, so only one tip comes
        // back. For example, trade 10, average 12 and deviation 6: 12 > 10 sets the average tip,
        // then 6 >= 5 replaces it.
        if (average.doubleValue() > trade.doubleValue()) {
            tip = tradeType == TradeEnumType.TradeType.BUY ? context.getString(R.string.strategy_rule_ice_buy_avg)
                    : context.getString(R.string.strategy_rule_ice_sell_avg);
        }
        // Both bounds are rejected: -5 and 5 fail, while 4.99 and -4.99 pass.
        if (percent.doubleValue() <= -5 || percent.doubleValue() >= 5) {
            tip = context.getString(R.string.strategy_rule_ice_float_point);
        }
        return tip;

    }

    /**
     * True for text that isn't numeric and for any value equal to zero, such as "0" or "0.00".
     */
    private static boolean checkNotValid(String value) {
        if (!NumberUtils.isNumber(value)) return true;
        return new BigDecimal(value).doubleValue() == 0 ? true : false;
    }

    /**
     * Unlike checkNotValid, this accepts zero, so a deviation of "0" passes here and also falls
     * inside the range rule.
     */
    private static boolean checkNotValidDeep(String value) {
        if (!NumberUtils.isNumber(value)) return true;
        return false;
    }

    private static String checkIceNull(TradeEnumType.TradeType tradeType, String tradeAmount, String AverageTrtadeAmount, String percent_deviation, String trigger) {
        Context context = BaseApplication.instance;
        if (TextUtils.isEmpty(tradeAmount) || checkNotValid(tradeAmount))
            return tradeType == TradeEnumType.TradeType.BUY ? context.getString(R.string.strategy_rule_ice_null_buy_trade_amount)
                    : context.getString(R.string.strategy_rule_ice_null_sell_trade_amount);
        if (TextUtils.isEmpty(AverageTrtadeAmount) || checkNotValid(AverageTrtadeAmount))
            return tradeType == TradeEnumType.TradeType.BUY ? context.getString(R.string.strategy_rule_ice_null_avg_buy_trade_amount)
                    : context.getString(R.string.strategy_rule_ice_null_avg_sell_trade_amount);
        if (TextUtils.isEmpty(percent_deviation) || checkNotValidDeep(percent_deviation))
            return context.getString(R.string.strategy_rule_null_float_point);
        if (TextUtils.isEmpty(trigger) || checkNotValid(trigger))
            return tradeType == TradeEnumType.TradeType.BUY ? context.getString(R.string.strategy_rule_null_buy_trigger_price)
                    : context.getString(R.string.strategy_rule_null_sell_trigger_price);
        return "";
    }


}
