/*
 * Holds one grid trading strategy record: its price range, funds, profit and equity figures, trade
 * counts and mode flags. Derived getters turn trade counts into short labels with thousand,
 * million or ten-thousand units, and divide equity or profit by funds to get return ratios. Other
 * getters test the stop_mode bits, grid_mode, grid_type and status. Localized text is read through
 * BaseApplication.instance, both when each object is built and when the Chinese count label is
 * made.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GridPendBean {
    private String id;
    private String coin_symbol_balance;
    private String currency_symbol_balance;
    private String profit;
    private String createdAt;
    private String interest;
    private String updatedAt;
    private String funds;
    private String min_price;
    private String unRealizedPL;
    private String max_price;
    private int quote;
    private String quoteNum;
    private String baseNum;
    private int margin; //马丁格尔
    private int status;
    private String pair;
    private int order_side;
    private double ticker_price;
    private double slot;
    private double loss_stop;
    private long running_time;
    private int pending_count;
    private String equity;
    private String force_price;
    private int stop_mode; //模式改为 01 仅向上 10 仅向下 11都要
    private int buy_count;
    private int sell_count;
    private double base;
    public boolean isAutoOut;
    private double profit_stop;
    private String finish_time;
    private double ratio;
    private int grid_type;
    private int grid_mode;//1 无限
    private ArrayList<GridBorrowInfoBean> borrowInfo;
    private int cancel_count;

    /**
     * Resolved from BaseApplication.instance when each object is constructed, so the application
     * instance must exist before any GridPendBean is created; transient keeps these labels out of
     * Java serialization.
     */
    private transient String day = BaseApplication.instance.getString(R.string.grid_already_run_day);
    private transient String hour = BaseApplication.instance.getString(R.string.grid_already_run_hour);
    private transient String minu = BaseApplication.instance.getString(R.string.grid_already_run_min);

    public String getAllTradeEn() {
        // Counts under 10000 print as they are, 10000 to 99999 are divided by 1000 with a "K"
        // suffix, and larger counts are divided by 1000000 with "M". For example, 12345 gives
        // 12.345 formatted to two decimals plus "K", and 150000 gives 0.15 plus "M". Float
        // division is used, so very large counts lose precision.
        int allTrade = buy_count + sell_count;
        if (allTrade < 10000) {
            return String.valueOf(allTrade);
        } else if (allTrade < 100000) {
            //千
            return NumberFormatUtils.formatdot(String.valueOf(allTrade / 1000f), 2) + "K";
        }
        //百万
        return NumberFormatUtils.formatdot(String.valueOf(allTrade / 1000000f), 2) + "M";
    }

    public String getAllTradeZh() {
        // Counts under 10000 print as they are. Up to 999999 they are divided by 10000 in float
        // and shown to two decimals with the ten-thousand unit, so 25000 gives 2.5. From 1000000
        // up, integer division drops the fraction, so 2345678 gives 234.
        int allTrade = buy_count + sell_count;
        if (allTrade < 10000) {
            return String.valueOf(allTrade);
        } else if (allTrade < 1000000) {
            //万
            return NumberFormatUtils.formatdot(String.valueOf(allTrade / 10000f), 2) + BaseApplication.instance.getString(R.string.lab_wan);
        }
        //万，取整
        return allTrade / 10000 + BaseApplication.instance.getString(R.string.lab_wan);
    }

    public double getBase() {
        return base;
    }

    public void setBase(double base) {
        this.base = base;
    }

    public String getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(String baseNum) {
        this.baseNum = baseNum;
    }

    public ArrayList<GridBorrowInfoBean> getBorrowInfo() {
        return borrowInfo;
    }

    public void setBorrowInfo(ArrayList<GridBorrowInfoBean> borrowInfo) {
        this.borrowInfo = borrowInfo;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getCancel_count() {
        return cancel_count;
    }

    public void setCancel_count(int cancel_count) {
        this.cancel_count = cancel_count;
    }

    public String getCoin_symbol_balance() {
        return coin_symbol_balance;
    }

    public void setCoin_symbol_balance(String coin_symbol_balance) {
        this.coin_symbol_balance = coin_symbol_balance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCurrency_symbol_balance() {
        return currency_symbol_balance;
    }

    public void setCurrency_symbol_balance(String currency_symbol_balance) {
        this.currency_symbol_balance = currency_symbol_balance;
    }

    public String getEquity() {
        return equity;
    }

    public String getEquityPercent() {
        // Same ratio as getEquityRatio(), computed by passing equity to the String overload, then
        // formatted as a percentage with two decimals.
        return NumberFormatUtils.percent(getEquityRatio(this.equity),2);
    }

    public String getEquityRatio() {
        //累计收益/成本
        BigDecimal bigCost = BigDecimalUtils.INSTANCE.getBigDecimalSafe(funds);
        // A funds value that parses to zero returns "0.0" instead of dividing, since
        // BigDecimal.divide by zero throws ArithmeticException. Otherwise the result has 8 decimal
        // places with halves rounded down: equity "50" over funds "1000" gives "0.05000000".
        if (bigCost.compareTo(BigDecimal.ZERO) == 0)
            return "0.0";
        return BigDecimalUtils.INSTANCE.getBigDecimalSafe(equity).divide(bigCost,8, BigDecimal.ROUND_HALF_DOWN).toPlainString();
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public String getForce_price() {
        return force_price;
    }

    public void setForce_price(String force_price) {
        this.force_price = force_price;
    }

    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public String getGridEquityRatio(){
        // Same division as getEquityRatio but with profit as the numerator, giving profit over
        // funds.
        BigDecimal bigCost = BigDecimalUtils.INSTANCE.getBigDecimalSafe(funds);
        if (bigCost.compareTo(BigDecimal.ZERO) == 0)
            return "0.0";
        return (BigDecimalUtils.INSTANCE.getBigDecimalSafe(profit).divide(bigCost,8, BigDecimal.ROUND_HALF_DOWN)).toPlainString();
    }

    public int getGrid_type() {
        return grid_type;
    }

    public void setGrid_type(int grid_type) {
        this.grid_type = grid_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public double getLoss_stop() {
        return loss_stop;
    }

    public void setLoss_stop(double loss_stop) {
        this.loss_stop = loss_stop;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public int getOrder_side() {
        return order_side;
    }

    public void setOrder_side(int order_side) {
        this.order_side = order_side;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public int getPending_count() {
        return pending_count;
    }

    public void setPending_count(int pending_count) {
        this.pending_count = pending_count;
    }

    public String getPercent(String value){
        // Formats value over funds as a percentage with two decimals; funds of zero yields the
        // "0.0" ratio.
        return NumberFormatUtils.percent(getEquityRatio(value),2);
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public double getProfit_stop() {
        return profit_stop;
    }

    public void setProfit_stop(double profit_stop) {
        this.profit_stop = profit_stop;
    }

    public int getQuote() {
        return quote;
    }

    public void setQuote(int quote) {
        this.quote = quote;
    }

    public String getQuoteNum() {
        return quoteNum;
    }

    public void setQuoteNum(String quoteNum) {
        this.quoteNum = quoteNum;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public long getRunning_time() {
        return running_time;
    }

    public void setRunning_time(long running_time) {
        this.running_time = running_time;
    }

    public int getSell_count() {
        return sell_count;
    }

    public void setSell_count(int sell_count) {
        this.sell_count = sell_count;
    }

    public double getSlot() {
        return slot;
    }

    public void setSlot(double slot) {
        this.slot = slot;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStop_mode() {
        return stop_mode;
    }

    public void setStop_mode(int stop_mode) {
        this.stop_mode = stop_mode;
    }

    public String getSymbol() {
        // Returns the text before the first '_' of pair, so "BTC_USDT" gives "BTC". A pair with no
        // '_' comes back whole, and a null pair lands in the catch and returns an empty string.
        try {
            return pair.split("_")[0];
        }catch (Exception e){
            return "";
        }
    }

    public double getTicker_price() {
        return ticker_price;
    }

    public void setTicker_price(double ticker_price) {
        this.ticker_price = ticker_price;
    }

    public int getTradeTimes() {
        // Raw sum of the buy and sell counts, the same total that the label methods format.
        return sell_count + buy_count;
    }

    public String getUnRealizedPL() {
        return unRealizedPL;
    }

    public void setUnRealizedPL(String unRealizedPL) {
        this.unRealizedPL = unRealizedPL;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isInfinite() {
        // Only grid_mode 1 counts as infinite; any other value, including the default 0, does not.
        return grid_mode == 1;
    }
    public boolean isModel_up(){
        // stop_mode is a bit mask: bit 0 is model_up (value 1) and bit 1 is model_sell (value 2).
        // A stop_mode of 3 sets both bits, so isModel_up and isModel_sell both return true.
        return (stop_mode & model_up) != 0;
    }
    public boolean isModel_sell(){
        return (stop_mode & model_sell) != 0;
    }
    //模式改为 01 仅向上 10 仅向下 11都要
    public final int model_up = 1;
    /**
     * These are instance fields rather than static constants, set when the object is built; the
     * mask methods above read them.
     */
    public final int model_sell = 2;
    public boolean isNewGrid(){
        return grid_type == 1;
    }
    public boolean isRunning(){
        // Status 0 or 1 counts as running, and every other status returns false.
        return status == 0 || status == 1;
    }

    public String getEquityRatio(String value){
        // General form behind getEquityPercent and getPercent: value over funds at 8 decimals with
        // halves rounded down, or "0.0" when funds is zero. For example, value "-20" over funds
        // "400" gives "-0.05000000".
        BigDecimal bigCost = BigDecimalUtils.INSTANCE.getBigDecimalSafe(funds);
        if (bigCost.compareTo(BigDecimal.ZERO) == 0)
            return "0.0";
        return (BigDecimalUtils.INSTANCE.getBigDecimalSafe(value).divide(bigCost,8, BigDecimal.ROUND_HALF_DOWN)).toPlainString();
    }

}
