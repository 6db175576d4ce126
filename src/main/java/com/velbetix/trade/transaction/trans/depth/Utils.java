/*
 * Static helpers for order-depth figures that work on decimal strings. calTotal and calUnit
 * multiply or divide with BigDecimal and fall back to "0" on bad input or a zero result.
 * digitRules truncates a value to four decimals, and getDigist picks a precision from an exact
 * token name. hasPend asks the application context about a symbol, and isZero turns empty or
 * zero-valued text into "0".
 */
package com.velbetix.trade.transaction.trans.depth;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velbetix.lib.datasrc.DataContextApplication;

import java.math.BigDecimal;

import org.apache.commons.lang.math.NumberUtils;

public class Utils {

   /**
    * Multiplies price by num, rounds away from zero to precision places and strips trailing zeros,
    * e.g. "1.25" × "3" at precision 1 gives 3.75 → "3.8". Any parse failure, null included, is
    * swallowed and "0" is returned, as is a product that rounds to zero.
    */
   public static String calTotal(String price,String num,int precision){
       String toatal = "0";
       try {
           BigDecimal priceBig = new BigDecimal(price);
           BigDecimal numBig = new BigDecimal(num);
           String result = priceBig.multiply(numBig).setScale(precision, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
           BigDecimal totalBig = new BigDecimal(result);
           if (totalBig.compareTo(new BigDecimal("0")) != 0) {
               toatal = result;
           }
       }catch (Exception e){

       }
       return toatal;
   }

    public static String calUnit(String total,String price){
        String unit = "0";
        try {
            BigDecimal totalBig = new BigDecimal(total);
            BigDecimal priceBig = new BigDecimal(price);
            // Divides at 8 places rounding away from zero, e.g. total "1" and price "3" give
            // "0.33333334". A zero price throws ArithmeticException, which the catch turns into
            // "0".
            String result = totalBig.divide(priceBig, 8, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
            BigDecimal unitBig = new BigDecimal(result);
            if (unitBig.compareTo(BigDecimal.ZERO) != 0){
                unit = result;
            }
        }catch (Exception e){

        }
        return unit;
    }


    public static String digitRules(String num) {
        BigDecimal data;
        try {
            data = new BigDecimal(num);
        } catch (Exception e) {
            // Null or unparsable text yields an empty string rather than a number.
            return "";
        }

        // Anything below 0.0001, negatives included, shows as "0.0". Every other range truncates
        // to four places, e.g. 123.45678 → "123.4567" and 5 → "5.0000".
        if (data.doubleValue() < 0.0001) {
            return "0.0";
        } else if (data.doubleValue() < 100) {
            return data.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        } else if (data.doubleValue() < 1000) {
            return data.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        } else if (data.doubleValue() < 10000) {
            return data.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        } else if (data.doubleValue() < 100000) {
            return data.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();
        } else {
            return data.setScale(4, BigDecimal.ROUND_DOWN).toPlainString();

        }
    }

   /**
    * Exact, null-safe match, so only "USDT" or "DAI" get 4; a pair such as "BTCUSDT" gets 8.
    */
   public static int getDigist(String tokenName){
        if (TextUtils.equals(tokenName,"USDT") || TextUtils.equals(tokenName,"DAI")){
            return 4;
        }
        return 8;
   }

   /**
    * May return null, so callers must check before unboxing to boolean.
    */
   @Nullable
   public static Boolean hasPend(String symbol){
       return DataContextApplication.getInstance().hasTokenPend(symbol);
   }

   /**
    * Null or empty input and numeric text equal to zero (e.g. "0.000") become "0". Other text,
    * including non-numeric text, is returned unchanged.
    */
   public static String isZero(String input){
        String output = input;
       if (TextUtils.isEmpty(input)){
           output="0";
           return output;
       }
        boolean isNum = NumberUtils.isNumber(input);
        if (isNum){
            double amount = Double.parseDouble(input);
            if (amount == 0){
               output = "0";
               return output;
            }
        }
        return output;
   }
}
