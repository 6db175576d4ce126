/*
 * Helpers for the trade screens. The decimal helpers take and return strings and fall back to "0"
 * on bad input. The pair helpers store or read the selected trading pair per account type, with
 * GRID kept in SharedStatusUtils and every other type handled by its IProduct. The navigation
 * helpers start the main activity and post a MainTabChangeEvent on the default EventBus. The
 * remaining helpers cover input validation with a toast, a price threshold check and labels for
 * order status codes.
 */
package com.velbetix.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velbetix.lib.R;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.toast.ToastUtils;
import com.velbetix.lib.component.Router;
import com.velbetix.lib.eventbus.MainTabChangeEvent;
import com.velbetix.lib.product.IProduct;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.type.TradeEnumType;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 算交易(买卖)
 */

public class TradeUtils {

    //应该计算出来的币种数量
    public static String calCoin(String price, String total, int numberOfDecimalDigits) {
        try {
            // Any parse failure, a null argument or division by a zero price falls into the catch
            // and yields "0". Otherwise total / price is rounded up at the given scale: total 100,
            // price 3, digits 2 gives 33.34.
            BigDecimal priceBigDecimal = new BigDecimal(price);
            BigDecimal totalBigDecimal = new BigDecimal(total);
            return totalBigDecimal.divide(priceBigDecimal, numberOfDecimalDigits, BigDecimal.ROUND_UP).toPlainString();
        } catch (Exception exception) {
        }
        return "0";
    }

    public static String calTotal(String number, String price) {
        // Defaults to eight decimal places.
        return calTotal(number, price, 8);
    }

    public static String calTotal(String number, String price, int decimal) {
        return calTotal(number, price, decimal, true);
    }

    /**
     * @param number     可能是资产数量也可能是交易数量
     */
    public static String calTotal(String number, String price, int decimal, boolean bigDecimal) {
        try {
            BigDecimal coinBigDecimal = new BigDecimal(number);
            BigDecimal priceBigDecimal = new BigDecimal(price);
            BigDecimal totalBigDecimal = coinBigDecimal.multiply(priceBigDecimal);
            // Truncates toward zero: number 0.123456789 times price 2 is 0.246913578, which
            // becomes "0.24691357" at scale 8; unparsable input returns "0".
            return totalBigDecimal.setScale(decimal, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (Exception e) {
        }
        return "0";
    }

    /*获取法币值*/
    public static String calValuePrice(String usdPrice, String fiatCurrency) {
        // Two different placeholders: "--" when either input is empty, and "" when the conversion
        // throws NumberFormatException.
        if (TextUtils.isEmpty(usdPrice) || TextUtils.isEmpty(fiatCurrency)) {
            return "--";
        }
        try {
            return CurrencyUtils.getFiatCurrencyPrice(usdPrice, fiatCurrency);
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    /*获取切割的交易对左分*/
    public static String getSelectSymbol(Context context, TradeEnumType.AccountType accountType) {
        String symbol = getSelectPair(context, accountType);
        // The stored pair must be non-null and contain "/", as in BTC/USDT, which yields BTC here
        // and USDT in getSelectCurrency; without a "/" only index 0 exists, so getSelectCurrency
        // would throw.
        String[] coins = symbol.split("/");
        return coins[0];
    }

    /*获取切割的交易对右分*/
    public static String getSelectCurrency(Context context, TradeEnumType.AccountType accountType) {
        String currency = getSelectPair(context, accountType);
        String[] coins = currency.split("/");
        return coins[1];
    }

    /*获取选择的交易对*/
    public static String getSelectPair(Context context, TradeEnumType.AccountType accountType) {
        // Grid trading keeps its pair in its own store, apart from the product-specific selection;
        // setSelectPair uses the same split.
        if (accountType == TradeEnumType.AccountType.GRID) {
            return SharedStatusUtils.getGridTradeTokenPairs(context);
        } else {
            return IProduct.Companion.getInstance(accountType).getSelectPair(context);
        }
    }

    /*校验通用 参数比较*/
    public static boolean checkParms(Context context, String symbol, int id) {
        try {
            // Returns true when the value is invalid, after showing the toast; "", ".", "0",
            // "0.00" and "abc" all count as invalid, while "0.1" returns false. A value too small
            // for a double, such as 1e-400, becomes 0 and also counts as invalid.
            if (TextUtils.isEmpty(symbol) || ".".equals(symbol) || new BigDecimal(symbol).doubleValue() == 0) {
                ToastUtils.showShort(context, context.getString(id));
                return true;
            }
            return false;
        } catch (Exception exception) {
            ToastUtils.showShort(context, context.getString(id));
            return true;
        }
    }

    /*存储切换的数据*/
    public static void setSelectPair(Context context, String pair, TradeEnumType.AccountType accountType) {
        if (accountType == TradeEnumType.AccountType.GRID) {
            SharedStatusUtils.setGridTradeTokenPair(context, pair);
        } else {
            IProduct productUtils = IProduct.Companion.getInstance(accountType);
            productUtils.setSelectPair(context, pair);
        }
    }

    public static void switchFund(int currencyType) {
    }

    /*切换菜单*/
    public static void switchCoin(ShenCeUtils.TrackPage fromPage, TradeEnumType.AccountType tradeType, String symbol, boolean goTrade) {
        switchCoin(fromPage, tradeType, symbol, goTrade, false);
    }

    public static void switchCoin(ShenCeUtils.TrackPage fromPage, TradeEnumType.AccountType tradeType, String symbol, boolean goTrade,
                                  boolean isSwitch) {
        // Every switchCoin and toTrade overload ends in the product's switchCoin; the shorter
        // overloads pass UNKNOWN_PAGE and isSwitch false.
        IProduct utils = IProduct.Companion.getInstance(tradeType);
        utils.switchCoin(fromPage, symbol, goTrade, isSwitch);
    }

    /*切换菜单*/
    public static void switchCoin(TradeEnumType.AccountType tradeType, String symbol, boolean goTrade) {
        switchCoin(ShenCeUtils.TrackPage.UNKNOWN_PAGE, tradeType, symbol, goTrade);
    }

    public static void switchCoin(TradeEnumType.AccountType tradeType, String symbol, boolean goTrade, boolean isSwitch) {
        switchCoin(ShenCeUtils.TrackPage.UNKNOWN_PAGE, tradeType, symbol, goTrade, isSwitch);
    }

    /*跳转交易页面*/
    public static void toTrade(ShenCeUtils.TrackPage fromPage, Context context, TradeEnumType.AccountType type, String symbol, boolean goTrade) {
        toTrade(fromPage, context, type, symbol, goTrade, false);
    }

    /*跳转交易页面*/
    public static void toTrade(Context context, TradeEnumType.AccountType type, String symbol, boolean goTrade) {
        toTrade(ShenCeUtils.TrackPage.UNKNOWN_PAGE, context, type, symbol, goTrade);
    }

    public static void toTrade(ShenCeUtils.TrackPage fromPage, Context context, TradeEnumType.AccountType type, String symbol, boolean goTrade, boolean isSwitch) {
        // Only requests the main activity start; the coin switch runs right after, in the same
        // call.
        Router.getAppService().startMainActivity(context);
        IProduct utils = IProduct.Companion.getInstance(type);
        utils.switchCoin(fromPage, symbol, goTrade, isSwitch);
    }

    /*跳转交易页面*/
    public static void toTrade(Context context, TradeEnumType.AccountType type, String symbol, boolean goTrade, boolean isSwitch) {
        toTrade(ShenCeUtils.TrackPage.UNKNOWN_PAGE, context, type, symbol, goTrade, isSwitch);
    }

    /*切换页*/
    public static void switchPage(int tabNumber) {
        switchPage(ShenCeUtils.TrackPage.UNKNOWN_PAGE, tabNumber);
    }

    /*切换页*/
    public static void goToMainAndSwitchPage(Context context, int tabNumber) {
        goToMainAndSwitchPage(ShenCeUtils.TrackPage.UNKNOWN_PAGE, context, tabNumber);
    }

    public static void goToMainAndSwitchPage(ShenCeUtils.TrackPage fromPage, Context context, int tabNumber) {
        Router.getAppService().startMainActivity(context);
        MainTabChangeEvent event = new MainTabChangeEvent();
        event.setTab(tabNumber);
        event.setTrackFromPage(fromPage);
        // A plain EventBus post reaches only subscribers registered at that moment, so delivery
        // depends on the main screen already listening.
        EventBus.getDefault().post(event);
    }

    /*切换页*/
    public static void switchPage(MainTabChangeEvent event) {
        EventBus.getDefault().post(event);
    }

    /*切换页*/
    public static void switchPage(ShenCeUtils.TrackPage fromPage, int tabNumber) {
        // Unlike goToMainAndSwitchPage, this does not start the main activity, so it acts only on
        // a main screen that is already subscribed.
        MainTabChangeEvent event = new MainTabChangeEvent();
        event.setTab(tabNumber);
        event.setTrackFromPage(fromPage);
        EventBus.getDefault().post(event);
    }

    /*切换全仓交易页*/
    public static void switchSpotTrade(ShenCeUtils.TrackPage fromPage, TradeEnumType.AccountType type) {
        // Differs from switchContractTrade only in the tab index it sets.
        MainTabChangeEvent event = new MainTabChangeEvent();
        event.setTab(MainTabChangeEvent.INDEX_TRADE);
        event.setType(type);
        event.setTrackFromPage(fromPage);
        EventBus.getDefault().post(event);
    }

    /*切换合约交易页*/
    public static void switchContractTrade(ShenCeUtils.TrackPage fromPage, TradeEnumType.AccountType type) {
        MainTabChangeEvent event = new MainTabChangeEvent();
        event.setTab(MainTabChangeEvent.INDEX_CONTRACT);
        event.setType(type);
        event.setTrackFromPage(fromPage);
        EventBus.getDefault().post(event);
    }

    /*展示快捷购买按钮对应的币种*/
    public static boolean isQuickBuyCoin(String currency) {
        // Case-sensitive exact match against BTC, USDT and ETH.
        boolean isBtc = TextUtils.equals("BTC", currency);
        boolean isUsdt = TextUtils.equals("USDT", currency);
        boolean isEth = TextUtils.equals("ETH", currency);
        return isBtc || isUsdt || isEth;
    }

    /*是否强制市价*/
    public static boolean isForcePrice(String price) {
        // True when the price is 150 or less, with an empty price treated as 0: "150" gives true
        // and "150.01" gives false. A non-numeric price falls into the catch and returns false.
        try {
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }
            BigDecimal priceBigDecimal = new BigDecimal(price);
            if (priceBigDecimal.doubleValue() <= 150) {
                return true;
            }
        } catch (Exception exception) {
        }
        return false;
    }

    //获取订单状态
    public static String getPendStatus(int style) {
        String[] tab = new String[12];
        tab[0] = getContext().getString(R.string.bcm_pending_failed);           //交易异常
        tab[1] = getContext().getString(R.string.bcm_no_deal);                      //未成交
        tab[2] = getContext().getString(R.string.bcm_no_deal);                      //已经提交
        tab[3] = getContext().getString(R.string.bcm_deal_partly);                  //部分成交
        tab[4] = getContext().getString(R.string.bcm_deal_fully);                   //完全成交
        tab[5] = getContext().getString(R.string.bcm_deal_partly);                  //部分成交已撤
        tab[6] = getContext().getString(R.string.bcm_canceled);                     //已撤
        tab[7] = getContext().getString(R.string.bcm_canceled);                     //主动撤单
        tab[8] = getContext().getString(R.string.bcm_not_activated);                //未激活
        tab[9] = getContext().getString(R.string.bcm_not_trigger);                  //未触发
        tab[10] = getContext().getString(R.string.bcm_activated);                   //已激活
        tab[11] = getContext().getString(R.string.bcm_triggered);                   //已触发
        // Codes are shifted by one, so style -1 maps to tab[0], 0 to tab[1] and 10 to tab[11]. Any
        // style of 11 or more falls back to tab[0]. The style must be at least -1, or the index
        // would be negative.
        if (style + 1 >= tab.length) {
            return tab[0];
        } else {
            return tab[style + 1];
        }

    }

    private static Context getContext() {
        // Labels come from the application context, not from a caller's context.
        return BaseApplication.instance;
    }

    public static String transValid(String id) {
        // Replaces every underscore, e.g. BTC_USDT becomes BTC/USDT; id must not be null.
        return id.replace("_", "/");
    }
}
