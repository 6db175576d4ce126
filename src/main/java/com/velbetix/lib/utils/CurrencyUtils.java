/*
 * Converts USD or USDT amounts into the user's display currency and formats them as text or
 * BigDecimal. The display currency comes from getName, which reads a stored code or, on first use,
 * derives one from the app language and stores it. Conversions read the rate map from
 * DataContextApplication: CNY results only divide by the USD or USDT rate, while other currencies
 * are then multiplied by their own map rate. String results pass through getString for truncation,
 * and non-numeric input or a missing rate falls back to DEFAULT or BIG_DECIMAL_DEFAULT.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.datasrc.DataContextApplication;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.currency.ExchangePrice;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class CurrencyUtils {
    /**
     * Returned by the String conversions when the input is not numeric or no usable rate exists.
     */
    public static final String DEFAULT = "0.0";
    /**
     * Returned by the BigDecimal conversions when the rate map is empty or lacks a needed rate.
     */
    public static final BigDecimal BIG_DECIMAL_DEFAULT = BigDecimal.ZERO;

    public static BigDecimal getBigRateMoneyFromUSD(BigDecimal usd) {
        return getBigRateMoneyFromUSD(usd, 8);
    }

    public static BigDecimal getBigRateMoneyFromUSDT(BigDecimal usd) {
        return getBigRateMoneyFromUSDT(usd, 8);
    }

    /**
     * When ExchangePrice has no price for the symbol (zero), the value is converted as if already
     * in USD. Otherwise the float product is used, so a price of 2.0 and a value of "3" pass "6.0"
     * on. A non-numeric value throws NumberFormatException only on the priced path.
     */
    public static String getFiatCurrencyPrice(String value, String symbol) {
        float usdPrice = ExchangePrice.getInstance().getUsdPrice(symbol);
        if (usdPrice == 0) return getRoteMoneyFromUSD(value);
        value = String.valueOf((usdPrice * Float.parseFloat(value)));
        return getRoteMoneyFromUSD(value);
    }

    /**
     * TextUtils.isEmpty treats null like empty, so the result is never empty. The language default
     * is persisted on first read, so a later language change does not change the currency until
     * setRate is called.
     */
    public static String getName() {
        String exchange_rate = SharedStatusUtils.getCurrency();
        if (TextUtils.isEmpty(exchange_rate)) {
            exchange_rate = getNameByLang();
            SharedStatusUtils.setCurrency(exchange_rate);
        }
        return exchange_rate;
    }

    @NonNull
    private static String getNameByLang() {
        // Spanish and Portuguese both map to EUR, and any language not listed falls back to USD.
        String exchange_rate;
        if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
            exchange_rate = "CNY";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_KOREA) {
            exchange_rate = "KRW";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_ENGLISH) {
            exchange_rate = "USD";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_INDONESIA) {
            exchange_rate = "IDR";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_SPANISH ||
                BaseApplication.language_type == BaseApplication.LANGUAGE_PORTUGUESE) {
            exchange_rate = "EUR";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_JAPANESE) {
            exchange_rate = "JPY";
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_TURKISH) {
            exchange_rate = "TRY";
        } else {
            exchange_rate = "USD";
        }
        return exchange_rate;
    }

    public static String getRateMoney(@NonNull String usdt, @Nullable String money) {
        return getRateMoney(usdt, money, 2);
    }

    public static String getRateMoneyFromUSDT(String usdt) {
        if (!NumberUtils.isNumber(usdt)) {
            return DEFAULT;
        }
        BigDecimal bigDecimal = new BigDecimal(usdt);
        return getRateMoneyFromUSDT(bigDecimal);
    }

    public static String getRoteMoneyFromUSD(String usd) {
        return getRoteMoneyFromUSD(usd, 8);
    }

    /**
     * Only Chinese, Korean and English are checked; every other language gets 0 decimal places.
     */
    public static int getScale() {
        if (BaseApplication.language_type == BaseApplication.LANGUAGE_CHINESE) {
            return 2;
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_KOREA) {
            return 0;
        } else if (BaseApplication.language_type == BaseApplication.LANGUAGE_ENGLISH) {
            return 4;
        }
        return 0;
    }

    private static String getString(BigDecimal number, int num) {
        if (number == null) return "";
        // 当数值小于1区间，则显示4位，否则按num位
        // 截取后为0时，改为显示6位
        BigDecimal truncated = number.setScale((number.doubleValue() < 1 ? 4 : num), BigDecimal.ROUND_DOWN);
        if (truncated.doubleValue() == 0) {
            truncated = number.setScale(6, BigDecimal.ROUND_DOWN);
        }
        // Removing trailing zeros turns 12.50 into "12.5", and toPlainString avoids exponent
        // notation for very small results.
        return truncated.stripTrailingZeros().toPlainString();
    }

    public static String getSymbol() {
        return getSymbol(getName());
    }

    /**
     * Stores a currency code that later getName calls return instead of the language default.
     */
    public static void setRate(String item) {
        SharedStatusUtils.setCurrency(item);
    }

    public static BigDecimal getBigRateMoneyFromUSD(BigDecimal usd, int scale) {
        // USD returns the amount unchanged before the rate map is read, so it works even while the
        // map is empty.
        String name = getName();
        if ("USD".equals(getName()))
            return usd.stripTrailingZeros();
        Map<String, String> roteMap = DataContextApplication.getInstance().getRoteMap();
        if (roteMap != null && !roteMap.isEmpty()) {
            String exchange_rate = roteMap.get("USD");
            if (NumberUtils.isNumber(exchange_rate)) {
                if ("CNY".equals(getName())) {
                    // Rounding up at the given scale, 10 with a USD rate of 7 gives 1.42857143 at
                    // scale 8.
                    usd = usd.divide(new BigDecimal(exchange_rate), scale, RoundingMode.UP);
                    return usd.stripTrailingZeros();
                }
                // Divides by the USD rate and then multiplies by the selected currency's rate,
                // with the map rates read per unit of CNY. A map without the selected currency
                // yields zero.
                if (!NumberUtils.isNumber(roteMap.get(name))) return BIG_DECIMAL_DEFAULT;
                usd = usd.divide(new BigDecimal(exchange_rate), scale, RoundingMode.UP).multiply(new BigDecimal(roteMap.get(name)));
                return usd.stripTrailingZeros();
            }
        }
        return BIG_DECIMAL_DEFAULT;
    }

    /**
     * Unlike the USD variant, there is no USD shortcut, so every currency needs a numeric USDT
     * rate in a non-empty map.
     */
    public static BigDecimal getBigRateMoneyFromUSDT(BigDecimal usd, int scale) {
        Map<String, String> roteMap = DataContextApplication.getInstance().getRoteMap();
        if (roteMap != null && !roteMap.isEmpty()) {
            String name = getName();
            String exchange_rate = roteMap.get("USDT");
            if (NumberUtils.isNumber(exchange_rate)) {
                if ("CNY".equals(getName())) {
                    usd = usd.divide(new BigDecimal(exchange_rate), scale, RoundingMode.UP);
                    return usd.stripTrailingZeros();
                }
                if (!NumberUtils.isNumber(roteMap.get(name))) return BIG_DECIMAL_DEFAULT;
                usd = usd.divide(new BigDecimal(exchange_rate), scale, RoundingMode.UP).multiply(new BigDecimal(roteMap.get(name)));
                return usd.stripTrailingZeros();
            }
        }
        return BIG_DECIMAL_DEFAULT;
    }

    /**
     * 币种为USD且有usdValue时，按照usdValue换算
     */
    public static String getRateMoney(@NonNull String usdt, @Nullable String usdValue, int num) {
        return getRateMoney(getName(), usdt, usdValue, num);
    }


    /**
     * Here the USD shortcut is reached only when the map is non-empty, so USD also returns DEFAULT
     * while no rates are loaded.
     */
    public static String getRoteMoneyFromUSD(String usd, int num) {
        if (!NumberUtils.isNumber(usd)) {
            return DEFAULT;
        }
        Map<String, String> roteMap = DataContextApplication.getInstance().getRoteMap();
        if (roteMap != null && !roteMap.isEmpty()) {
            String name = getName();
            if ("USD".equals(getName()))
                return new BigDecimal(usd).stripTrailingZeros().toPlainString();
            String exchange_rate = roteMap.get("USD");
            if (NumberUtils.isNumber(exchange_rate)) {
                if ("CNY".equals(getName())) {
                    BigDecimal bigDecimal = new BigDecimal(usd);
                    BigDecimal divide = new BigDecimal(exchange_rate);
                    bigDecimal = bigDecimal.divide(divide, 8, BigDecimal.ROUND_UP);
                    // CNY is always formatted with 2 places in getString, whatever num was passed.
                    return getString(bigDecimal, 2);
                }
                if (!NumberUtils.isNumber(roteMap.get(name))) return DEFAULT;
                BigDecimal bigDecimal = new BigDecimal(usd);
                BigDecimal divide = new BigDecimal(exchange_rate);
                // The quotient is rounded up to 8 places before the multiply, so the product can
                // carry more digits than 8.
                bigDecimal = bigDecimal.divide(divide, 8, BigDecimal.ROUND_UP);
                BigDecimal newBigDecimal = bigDecimal.multiply(new BigDecimal(roteMap.get(name)));
                return getString(newBigDecimal, num);
            }
        }
        return DEFAULT;
    }

    public static String getSymbol(String item) {
        String symbol;
        // Switching on a null code throws NullPointerException; unknown codes and USD both get
        // "$", and CNY and JPY share "¥".
        switch (item) {
            case "CNY":
                symbol = "¥";
                break;
            case "AED":
                symbol = "د.إ";
                break;
            case "KRW":
                symbol = "₩";
                break;
            case "JPY":
                symbol = "¥";
                break;
            case "EUR":
                symbol = "€";
                break;
            case "IDR":
                symbol = "Rp";
                break;
            case "TRY":
                symbol = "₺";
                break;
            case "USD":
            default:
                symbol = "$";
                break;
        }
        return symbol;
    }

    public static String getRateMoney(@NonNull String item, @NonNull String usdt, @Nullable String usdValue, int num) {
        Map<String, String> roteMap = DataContextApplication.getInstance().getRoteMap();
        if (roteMap != null && !roteMap.isEmpty()) {
            // For USD, a numeric usdValue is shown directly and the USDT amount is ignored;
            // without it, USD goes through the map rate like other currencies.
            if (NumberUtils.isNumber(usdValue) && "USD".equals(item)) {
                BigDecimal bigDecimal = new BigDecimal(usdValue);
                return getString(bigDecimal, num);
            }
            if (NumberUtils.isNumber(usdt)) {
                BigDecimal bigDecimal = new BigDecimal(usdt);

                if ("CNY".equals(item)) {
                    // CNY applies no rate: the USDT amount is truncated to 8 places and then
                    // formatted, so "1.234567891" with num 2 gives "1.23".
                    return getString(bigDecimal.setScale(8, RoundingMode.DOWN), num);
                }
                String rate = roteMap.get(item);
                if (NumberUtils.isNumber(rate)) {
                    // For KRW with a map rate of 1300, a USDT amount of "2" gives 2600.
                    BigDecimal multiply = bigDecimal.multiply(new BigDecimal(rate));
                    return getString(multiply, num);
                }
            }
        }
        return DEFAULT;
    }

    public static String getRateMoneyFromUSDT(BigDecimal usdt) {
        // Uses scale 8 and skips getString, so a missing rate yields "0" rather than DEFAULT.
        return getBigRateMoneyFromUSDT(usdt).toPlainString();
    }
}
