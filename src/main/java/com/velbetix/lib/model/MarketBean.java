package com.velbetix.lib.model;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.alias.IAliasSymbol;
import com.velbetix.lib.utils.CurrencyUtils;

import org.apache.commons.lang.math.NumberUtils;

import java.math.BigDecimal;

/**
 * Market data of the pairs. ResultBean is one pair's ticker as the lists and tickers show it,
 * built from the all-pairs reply or from market pushes.
 */
public class MarketBean {

    public static class ResultBean implements IAliasSymbol {
        /** The same pair is the same bean: lists kept apart (favourites order, pushes) find each other's rows. */
        @Override
        public boolean equals(Object o) {
            return o instanceof ResultBean && java.util.Objects.equals(id, ((ResultBean) o).id);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(id);
        }

        /** The pair as the server names it, e.g. "BTC_USDT" ("4BTC_USDT" for a contract). */
        private String id;
        private String pairWithUnderline;
        private String pairWithSlash;
        /** 4 for a contract pair, 0 otherwise. */
        private int pair_type;
        private int area_id;
        private String coin_symbol;
        private String currency_symbol;
        private String last;
        private String high;
        private String low;
        /** Change of the day as text, e.g. "+1.23%". */
        private String percent;
        private String vol24H;
        /** Turnover of the day in the quote currency. */
        private String amount;
        private String total_cap;
        /** elapsedRealtime of the last push; colorStatus 1 rise, 2 fall, 0 unchanged. */
        private long upTime;
        private int colorStatus;
        /** Listing time of a new coin, in epoch milliseconds. */
        private long onLineTime;
        private boolean newCoin;
        private boolean margin;
        private boolean ST;
        private boolean checked;

        /**
         * Placeholder of a pair about to be listed: no trades yet, change "+0.00%".
         */
        public static ResultBean newLandingPair(LandingPairBean.ResultBeanX.LandingPair pair) {
            ResultBean bean = new ResultBean();
            String name = pair.getPair();
            String[] coins = name.split("_");
            bean.id = name;
            bean.pairWithUnderline = name;
            bean.pairWithSlash = name.replace("_", "/");
            bean.coin_symbol = coins[0];
            bean.currency_symbol = coins.length > 1 ? coins[1] : "";
            bean.last = "0";
            bean.high = "0";
            bean.low = "0";
            bean.vol24H = "0";
            bean.amount = "0";
            bean.percent = "+0.00%";
            bean.newCoin = true;
            bean.onLineTime = pair.getPushTime();
            return bean;
        }

        @Override
        public String getAliasSymbol() {
            return AliasManager.getAliasSymbol(coin_symbol);
        }

        public boolean isContract() {
            return pair_type == 4;
        }

        /**
         * "COIN/CURRENCY", e.g. "BTC/USDT".
         */
        public String getSlashPair() {
            return coin_symbol + "/" + currency_symbol;
        }

        /**
         * "COIN_CURRENCY", e.g. "BTC_USDT".
         */
        public String getLinePair() {
            return coin_symbol + "_" + currency_symbol;
        }

        /**
         * The pair as requests name it, "COIN_CURRENCY".
         */
        public String getRequestPair() {
            return getLinePair();
        }

        /**
         * The last price in the chosen fiat currency; "" while the price is not a number.
         */
        public String getLastRote() {
            if (!NumberUtils.isNumber(last)) {
                return "";
            }
            return CurrencyUtils.getFiatCurrencyPrice(last, currency_symbol);
        }

        /**
         * The day's turnover in the chosen fiat currency. Throws while amount is not a number.
         */
        public BigDecimal getBig24HAmountForFiatCurrency() {
            return new BigDecimal(CurrencyUtils.getFiatCurrencyPrice(amount, currency_symbol));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPairWithUnderline() {
            return pairWithUnderline;
        }

        public void setPairWithUnderline(String pairWithUnderline) {
            this.pairWithUnderline = pairWithUnderline;
        }

        public String getPairWithSlash() {
            return pairWithSlash;
        }

        public void setPairWithSlash(String pairWithSlash) {
            this.pairWithSlash = pairWithSlash;
        }

        public int getPair_type() {
            return pair_type;
        }

        public void setPair_type(int pair_type) {
            this.pair_type = pair_type;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public String getCoin_symbol() {
            return coin_symbol;
        }

        public void setCoin_symbol(String coin_symbol) {
            this.coin_symbol = coin_symbol;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getVol24H() {
            return vol24H;
        }

        public void setVol24H(String vol24H) {
            this.vol24H = vol24H;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotal_cap() {
            return total_cap;
        }

        public void setTotal_cap(String total_cap) {
            this.total_cap = total_cap;
        }

        public long getUpTime() {
            return upTime;
        }

        public void setUpTime(long upTime) {
            this.upTime = upTime;
        }

        public int getColorStatus() {
            return colorStatus;
        }

        public void setColorStatus(int colorStatus) {
            this.colorStatus = colorStatus;
        }

        public long getOnLineTime() {
            return onLineTime;
        }

        public void setOnLineTime(long onLineTime) {
            this.onLineTime = onLineTime;
        }

        public boolean isNewCoin() {
            return newCoin;
        }

        public void setNewCoin(boolean newCoin) {
            this.newCoin = newCoin;
        }

        public boolean isMargin() {
            return margin;
        }

        public void setMargin(boolean margin) {
            this.margin = margin;
        }

        public boolean isST() {
            return ST;
        }

        public void setST(boolean ST) {
            this.ST = ST;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
