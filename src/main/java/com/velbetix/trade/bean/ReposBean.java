/*
 * Models a list of open positions and derives display values from raw fields. The base and quote
 * symbols come from stripping and splitting the pair string. The closable amount is contract minus
 * icontract_down or icontract_up, chosen by isBull. The real leverage is a decimal string rounded
 * to two places.
 */
package com.velbetix.trade.bean;

import android.text.TextUtils;

import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.model.BaseModelBean;

import java.math.BigDecimal;
import java.util.List;

public class ReposBean extends BaseModelBean {

    /**
     * Stays null when the JSON has no result key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String pair;
        private int order_side;
        private String price_force;
        private int contract;
        private int icontract_up;
        private String margin;
        private int icontract_down;
        private String profit;
        private String price;
        private int leverage;
        private String leverage_real; //实际杠杆
        private String coin_symbol;
        private String floatProfit; //浮动盈亏

        /**
         * Bull positions subtract icontract_down and others subtract icontract_up, with negative
         * results clamped to zero. For example, contract 10 and icontract_down 3 on side 1 give
         * "7", and icontract_down 12 gives "0". The result is returned as text.
         */
        public String canCloseNum() {
            if (isBull()) {
                int contract = getContract() - getIcontract_down();
                return String.valueOf(contract > 0 ? contract : 0);
            } else {
                int contract = getContract() - getIcontract_up();
                return String.valueOf(contract > 0 ? contract : 0);
            }
        }

        public String getCoin_symbol() {
            return coin_symbol;
        }

        public int getContract() {
            return contract;
        }

        /**
         * Removes every "4" from the pair, splits on "_" and takes the second part, so "btc4_usdt"
         * becomes "btc_usdt" and then "usdt". A null pair throws NullPointerException. A pair
         * without "_" throws ArrayIndexOutOfBoundsException.
         */
        public String getCurrencty() {
            String pair = this.pair.replace("4", "");
            String[] split = pair.split("_");
            return split[1];
        }

        public String getFloatProfit() {
            return floatProfit;
        }

        public int getIcontract_down() {
            return icontract_down;
        }

        public int getIcontract_up() {
            return icontract_up;
        }

        public int getLeverage() {
            return leverage;
        }

        /**
         * Rounds the real leverage to two places with HALF_DOWN before converting to Float, so
         * "3.145" gives 3.14 and "3.146" gives 3.15. Text that is not a number throws
         * NumberFormatException.
         */
        public Float getLeverageReal() {
            return new BigDecimal(getLeverage_real()).setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        }

        public String getLeverage_real() {
            // Null or empty falls back to "0", so getLeverageReal gives 0.0 instead of failing on
            // an empty string.
            if (TextUtils.isEmpty(leverage_real)) {
                return "0";
            }
            return leverage_real;
        }

        public String getMargin() {
            return margin;
        }

        public int getOrder_side() {
            return order_side;
        }

        public String getPair() {
            return pair;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_force() {
            return price_force;
        }

        public String getProfit() {
            return profit;
        }

        public String getShowPair() {
            // Passes the raw pair and an empty string to AliasManager.getAliasPair.
            return AliasManager.getAliasPair(pair, "");
        }

        /**
         * Mirrors getCurrencty but takes the first part, so "btc4_usdt" gives "btc". It fails the
         * same way on a null pair.
         */
        public String getSymbol() {
            String pair = this.pair.replace("4", "");
            String[] split = pair.split("_");
            return split[0];
        }

        public boolean isBull() {
            // Only order_side 1 counts as bull. A value of 2, 0 or anything else takes the other
            // branch in canCloseNum.
            return getOrder_side() == 1;
        }

        public void setCoin_symbol(String coin_symbol) {
            this.coin_symbol = coin_symbol;
        }

        public void setContract(int contract) {
            this.contract = contract;
        }

        public void setFloatProfit(String floatProfit) {
            this.floatProfit = floatProfit;
        }

        public void setIcontract_down(int icontract_down) {
            this.icontract_down = icontract_down;
        }

        public void setIcontract_up(int icontract_up) {
            this.icontract_up = icontract_up;
        }

        public void setLeverage(int leverage) {
            this.leverage = leverage;
        }

        public void setLeverage_real(String leverage_real) {
            this.leverage_real = leverage_real;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public void setOrder_side(int order_side) {
            this.order_side = order_side;
        }

        public void setPair(String pair) {
            this.pair = pair;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_force(String price_force) {
            this.price_force = price_force;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        @Override
        public String toString() {
            // Lists raw fields only. leverage_real and derived values such as canCloseNum do not
            // appear.
            return "Coin{" +
                    "coin_symbol='" + coin_symbol + '\'' +
                    ", pair='" + pair + '\'' +
                    ", contract=" + contract +
                    ", margin='" + margin + '\'' +
                    ", profit='" + profit + '\'' +
                    ", price='" + price + '\'' +
                    ", order_side=" + order_side +
                    ", price_force='" + price_force + '\'' +
                    ", floatProfit='" + floatProfit + '\'' +
                    ", leverage=" + leverage +
                    ", icontract_up=" + icontract_up +
                    ", icontract_down=" + icontract_down +
                    '}';
        }
    }
}
