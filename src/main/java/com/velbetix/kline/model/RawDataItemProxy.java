/*
 * Wraps one RawDataItem and turns its Close and Open into display strings: a holding's
 * local-currency value, a local-currency close price, and a signed change percentage.
 */
package com.velbetix.kline.model;

import com.velbetix.lib.utils.CurrencyUtils;
import com.velbetix.lib.utils.DigitUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.lib.utils.currency.ExchangePrice;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RawDataItemProxy {
    private RawDataItem dataItem;

    public RawDataItemProxy(RawDataItem dataItem) {
        this.dataItem = dataItem;
    }

    public String getCurrencyValue(BigDecimal coinValue, String coinSymbol) {
        // The float product of amount and Close goes to CurrencyUtils as a string, and the
        // returned string must parse as a BigDecimal; RoundingMode.DOWN then truncates, so 1.239
        // at two digits becomes 1.23.
        String currencyValue = CurrencyUtils.getRoteMoneyFromUSD(coinValue.floatValue() * dataItem.Close + "");
        int digit = DigitUtils.digitByCoin(coinSymbol);
        return new BigDecimal(currencyValue).setScale(digit, RoundingMode.DOWN).toPlainString();
    }

    //获取法币价格
    public String getLocalClose(int scale, boolean isUSDT) {
        String roteMoneyFromUSD;

        if (isUSDT) {

            float usdt2usd = ExchangePrice.getInstance().getUsdPrice("USDC");
            // A zero rate from ExchangePrice falls back to the unconverted Close rather than
            // pricing everything at zero.
            if (usdt2usd == 0f) {
                roteMoneyFromUSD = CurrencyUtils.getRoteMoneyFromUSD(dataItem.Close + "");
            } else {
                float price = usdt2usd * Float.parseFloat(dataItem.Close + "");
                roteMoneyFromUSD = CurrencyUtils.getRoteMoneyFromUSD(price + "");
            }
        } else {
            roteMoneyFromUSD = CurrencyUtils.getRoteMoneyFromUSD(dataItem.Close + "");
        }
        // HALF_UP rounding, then stripTrailingZeros with toPlainString: 100.004 at scale 2 becomes
        // 100.00, then "100".
        return new BigDecimal(roteMoneyFromUSD)
                .setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    //获取涨跌幅：百分比
    public String getPercent() {
        return NumberFormatUtils.format((dataItem.Close - dataItem.Open) / dataItem.Open, "+#0.00%;-#0.00%");
    }
}
