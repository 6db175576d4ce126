/*
 * Picks a display decimal precision from a price string alone; the pair argument plays no part.
 */
package com.velbetix.trade.manager;

import android.text.TextUtils;

import org.apache.commons.lang.math.NumberUtils;

public class ContractPrecisionManager {

  public static class Factor {
    static ContractPrecisionManager mInstance = new ContractPrecisionManager();

    private Factor() {
    }
  }

  public static ContractPrecisionManager getInstance() {
    return Factor.mInstance;
  }


  public static final int DEFAULT_VALUE = 4;

  public Integer getPrecision(String pair, String price) {
    if (TextUtils.isEmpty(price))
      return DEFAULT_VALUE;
    return getPrecision(price);
  }

  /**
   * Passes a null price, so this returns DEFAULT_VALUE.
   */
  public Integer getValue(String pair) {
    return getPrecision(pair, null);
  }


  /**
   * Non-numeric input keeps 4; prices above 100 give 2, above 1 give 3, otherwise 4, e.g. "250"
   * gives 2 and "0.5" gives 4.
   */
  private Integer getPrecision(String price) {
    Integer precision = DEFAULT_VALUE;
    if (!NumberUtils.isNumber(price))
      return precision;
    double dPrice = Double.parseDouble(price);
    if (dPrice > 100) {
      precision = DEFAULT_VALUE - 2;
    } else if (dPrice > 1) {
      precision = DEFAULT_VALUE - 1;
    }
    return precision;
  }


}
