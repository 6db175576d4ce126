/*
 * A LitePal-stored price alert that links a user id to a trading pair, a price and an on/off flag.
 * The static queries find alerts by building the pair string as coin_currency, optionally narrowed
 * to a user id. getTag turns an alert's type, pair and truncated price into a string key that
 * includes the current language value.
 */
package com.velbetix.lib.db;

import com.velbetix.lib.utils.LanguageUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class AlertModel extends LitePalSupport {

    private String coin;
    private String currency;

    private double price;
    private double unitPrice;
    //是否开启
    private boolean on;
    private String uid;

    private String type;
    /**
     * The static lookups compare this column with a coin_currency string, so an alert is only
     * found when the pair was stored in that form.
     */
    private String pair;

    private String dTime;

    /**
     * 数据库的ID
     */
    private long id;

    /**
     * Counts the rows whose uid equals the argument and returns 0 when there are none.
     */
    public static int count(String uid) {
        return LitePal.where(" uid=?", uid).count(AlertModel.class);
    }

    /**
     * 是否是预警
     *
     * @param coin
     * @param currency
     */
    public static boolean isAlert(String coin, String currency) {
        // Matches on the pair column only, so an alert saved by any user counts. For example, coin
        // "BTC" and currency "USDT" give the key "BTC_USDT".
        return LitePal.where(" pair=? ", String.format("%s_%s", coin, currency)).count(AlertModel.class) > 0;
    }

    /**
     * @param type     类型
     * @param coin     币种
     * @param currency 货币
     */
    public static List<AlertModel> list(String type, String coin, String currency) {
        // Rows are selected by the pair column, built as coin_currency. A null result from find is
        // replaced by Collections.emptyList(), which callers cannot add to.
        List<AlertModel> list = LitePal.where(" pair=? ", String.format("%s_%s", coin, currency)).find(AlertModel.class);
        if (null != list) {
            return list;
        }
        return Collections.emptyList();
    }

    public String getCoin() {
        return coin;
    }

    public String getCurrency() {
        return currency;
    }

    public long getId() {
        return id;
    }

    public String getPair() {
        return pair;
    }

    public double getPrice() {
        return price;
    }

    public String getTag() {
        // The price is cut to 8 decimals with RoundingMode.DOWN, and trailing zeros are stripped
        // before plain formatting. For example, 0.123456789 becomes "0.12345678", 1.50 becomes
        // "1.5", and 100 becomes "100" rather than "1E+2".
        return getTag(getType(), getPair(), BigDecimal.valueOf(getPrice())
                .setScale(8, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString()
        );
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getdTime() {
        return dTime;
    }

    public boolean isOn() {
        return on;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setdTime(String dTime) {
        this.dTime = dTime;
    }

    /**
     * 是否是预警
     *
     * @param uid
     * @param coin
     * @param currency
     */
    public static boolean isAlert(String uid, String coin, String currency) {
        // Same lookup as the two-argument isAlert, but a row matches only if it also belongs to
        // the given uid.
        return LitePal.where(" pair=? and uid=?", String.format("%s_%s", coin, currency), uid).count(AlertModel.class) > 0;
    }

    /**
     * 获得预警的唯一标签
     */
    public static String getTag(String type, String pair, String price) {
        // The value from LanguageUtils.getLangForCookie() is placed between the type and the pair.
        // The same alert can therefore give a different tag if that value changes, as in
        // "type_lang_BTC_USDT_1.5".
        return String.format("%s_%s_%s_%s", type, LanguageUtils.getLangForCookie(), pair, price);
    }
}
