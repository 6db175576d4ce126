/*
 * Models one contract order history record, filled by Gson from the JSON keys given in
 * @SerializedName, by createFromBaseCoinOrderBean, or by unparcelling. Raw amounts stay as
 * received, and the getters strip a leading minus, turn empty values into "0" and reformat the
 * pair through PairUtils. getPrice_deal divides executed cost by dealt quantity, and getProfitRate
 * builds on that price together with price_open, leverage and getOrder_side. writeToParcel and the
 * Parcel constructor share one field order, which includes the type and status fields inherited
 * from BaseOrderBean.
 */
package com.velbetix.trade.contract.orders.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.model.BaseCoinOrderBean;
import com.velbetix.lib.model.BaseOrderBean;
import com.velbetix.lib.model.Fee;
import com.velbetix.lib.model.OrderDealHistoryItemBean;
import com.velbetix.lib.utils.BigDecimalUtils;
import com.velbetix.lib.utils.ContractTokenPairUtils;
import com.velbetix.lib.utils.NumberFormatUtils;
import com.velbetix.trade.contract.util.ContractUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseOrderBean, which supplies the type and status fields read and written below, and
 * implements Parcelable so an instance can be put into a Parcel and rebuilt from it.
 */
public class CoinContractHistoryBean extends BaseOrderBean implements Parcelable {

    @SerializedName("orderId")
    private String id;
    @SerializedName("product")
    private String pair;// 货币对
    /**
     * Only the exact string "buy" makes isBuy true; null or any other value takes the sell branch
     * in getOrder_side and getProfitRate.
     */
    private String side; // 方向: buy-买
    private String price;//到价价格
    /**
     * Kept as received, possibly with a leading minus; getAmount_coin returns it without the sign.
     */
    @SerializedName("quantity")
    private String amount_coin;// 委托数-单
    @SerializedName("executedQty")
    private String deal_coin;// 已成交数
    private List<Fee> fees;
    private List<OrderDealHistoryItemBean> fills;
    @SerializedName("createTime")
    private long createdAt;// 创建时间
    @SerializedName("updateTime")
    private long updatedAt;// 更新时间
    private String profit;//盈亏
    private String price_open;//开仓均价
    private String leverage;//杠杆
    @SerializedName("positionId")
    private String position_id;//仓位id
    /**
     * Selects the closing codes 3 and 4 in getOrder_side instead of the opening codes 1 and 2.
     */
    private boolean close;//平仓
    private String positionMerge;//仓位模式
    /**
     * Numerator of getPrice_deal; its getter also drops a leading minus.
     */
    private String executedCost;//已成交额
    private String triggerValue;//止盈止损触发状态
    /**
     * Carried through parcels but not set by createFromBaseCoinOrderBean, where it keeps the int
     * default 0.
     */
    private int origin;//委托来源

    public CoinContractHistoryBean() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only shifts every later value. fees and fills start as fresh ArrayLists because
     * readTypedList fills an existing list.
     */
    public CoinContractHistoryBean(Parcel in) {
        id = in.readString();
        pair = in.readString();
        side = in.readString();
        type = in.readString();
        price = in.readString();
        amount_coin = in.readString();
        deal_coin = in.readString();
        fees = new ArrayList<>();
        in.readTypedList(fees, Fee.CREATOR);
        fills = new ArrayList<>();
        in.readTypedList(fills, OrderDealHistoryItemBean.CREATOR);
        createdAt = in.readLong();
        updatedAt = in.readLong();
        profit = in.readString();
        price_open = in.readString();
        leverage = in.readString();
        position_id = in.readString();
        close = in.readByte() != 0;
        positionMerge = in.readString();
        status = in.readString();
        executedCost = in.readString();
        triggerValue = in.readString();
        origin = in.readInt();
    }


    /**
     * Copies an order from BaseCoinOrderBean through its origin-prefixed getters for pair, side,
     * type, amounts, close, status and executed cost. profit and price_open are fixed to "0", so
     * getProfitRate on the result returns "0.0%" at its zero open price check.
     */
    public static CoinContractHistoryBean createFromBaseCoinOrderBean(BaseCoinOrderBean baseCoinOrderBean){
        CoinContractHistoryBean historyBean = new CoinContractHistoryBean();
        historyBean.id = baseCoinOrderBean.getId();
        historyBean.pair = baseCoinOrderBean.getOriginPair();
        historyBean.side = baseCoinOrderBean.getOriginSide();
        historyBean.type = baseCoinOrderBean.getOriginType();
        historyBean.price = baseCoinOrderBean.getPrice();
        historyBean.amount_coin = baseCoinOrderBean.getOriginAmount();
        historyBean.deal_coin = baseCoinOrderBean.getOriginDeal_amount();
        historyBean.fees = baseCoinOrderBean.getFees();
        historyBean.fills = baseCoinOrderBean.getFills();
        historyBean.createdAt = baseCoinOrderBean.getCreatedAt();
        historyBean.updatedAt = baseCoinOrderBean.getUpdatedAt();
        historyBean.profit = "0";
        historyBean.price_open = "0";
        historyBean.leverage = baseCoinOrderBean.getLeverage();
        historyBean.position_id = baseCoinOrderBean.getPositionId();
        historyBean.close = baseCoinOrderBean.getOriginClose();
        historyBean.positionMerge = baseCoinOrderBean.getPositionMerge();
        historyBean.status = baseCoinOrderBean.getOriginStatus();
        historyBean.executedCost = baseCoinOrderBean.getOriginExecutedCost();
        historyBean.triggerValue = baseCoinOrderBean.getTriggerValue();
        return historyBean;
    }

    /**
     * Creator the Android runtime calls to rebuild single instances and arrays of this bean from a
     * Parcel.
     */
    public static final Creator<CoinContractHistoryBean> CREATOR = new Creator<CoinContractHistoryBean>() {
        @Override
        public CoinContractHistoryBean createFromParcel(Parcel in) {
            return new CoinContractHistoryBean(in);
        }

        @Override
        public CoinContractHistoryBean[] newArray(int size) {
            return new CoinContractHistoryBean[size];
        }
    };

    /**
     * Returns the order quantity without its sign: null or empty gives "0", "-5" gives "5", "5"
     * stays "5". Only one leading minus is removed.
     */
    public String getAmount_coin() {
        if (TextUtils.isEmpty(amount_coin))
            return "0";
        if (amount_coin.startsWith("-")) {
            return amount_coin.substring(1);
        } else {
            return amount_coin;
        }
    }

    public String getCoin_symbol() {
        return PairUtils.getSymbol(PairUtils.getFlagPair(pair));
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Takes the second underscore-separated segment of the flag-form pair from getPair(); a pair
     * with no underscore throws ArrayIndexOutOfBoundsException.
     */
    public String getCurrency() {
        return getPair().split("_")[1];
    }

    public String getDeal_coin() {
        if (TextUtils.isEmpty(deal_coin))
            return "0";
        if (deal_coin.startsWith("-")) {
            return deal_coin.substring(1);
        } else {
            return deal_coin;
        }
    }

    public String getExecutedCost() {
        if (TextUtils.isEmpty(executedCost))
            return "0";
        if (executedCost.startsWith("-")) {
            return executedCost.substring(1);
        } else {
            return executedCost;
        }
    }

    /**
     * Sums the value of every fee through getBigDecimalSafe and strips trailing zeros, so fees
     * "0.10" and "0.05" give "0.15" and an empty list gives "0". fees must not be null, or the
     * loop throws NullPointerException.
     */
    public String getFeeValue() {
        BigDecimal resultValue = BigDecimal.ZERO;
        for (Fee fee : fees){
            resultValue = resultValue.add(BigDecimalUtils.INSTANCE.getBigDecimalSafe(fee.getValue()));
        }
        return resultValue.stripTrailingZeros().toPlainString();
    }

    public List<Fee> getFees() {
        return fees;
    }

    public List<OrderDealHistoryItemBean> getFills() {
        return fills;
    }

    public String getId() {
        return id;
    }

    public String getKPair() {
        return PairUtils.getSlashPair(pair);
    }

    public String getLeverage() {
        return leverage;
    }

    /**
     * Encodes direction and open or close in one code: open buy 1, open sell 2, close sell 3,
     * close buy 4. getProfitRate tests for 3 to decide the direction of the price difference.
     */
    public int getOrder_side() {
        if (!close) {
            if (isBuy()) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (isBuy()) {
                return 4;
            } else {
                return 3;
            }
        }
    }

    public int getOrigin() {
        return origin;
    }

    public String getPair() {
        return PairUtils.getFlagPair(pair);
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Average fill price: executed cost divided by dealt quantity, both unsigned through their
     * getters, to 12 decimals rounded down with trailing zeros stripped. Executed cost 1100 and
     * quantity 10 give "110"; if either is zero the method returns "0" instead of dividing.
     */
    public String getPrice_deal() {

        BigDecimal executedBD = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getExecutedCost());
        BigDecimal dealQuantBD = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getDeal_coin());

        if (executedBD.compareTo(BigDecimal.ZERO) == 0 || dealQuantBD.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        } else {
            return executedBD.divide(dealQuantBD,12, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
    }

    public String getPrice_open() {
        return price_open;
    }

    public String getProfit() {
        return profit;
    }

    public boolean isBuy(){
        return "buy".equals(side);
    }

    /**
     * Profit ratio times leverage, formatted as a percent with 2 decimals. A zero open price, or a
     * zero deal price on a non-U contract, short-circuits to "0.0%".
     */
    public String getProfitRate() {

        // The closing price is the average fill price, so an order with no fills has a close price
        // of zero here.
        BigDecimal closePriceBD = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getPrice_deal());
        BigDecimal openPriceBD = BigDecimalUtils.INSTANCE.getBigDecimalSafe(price_open);


        BigDecimal leverageBD = BigDecimalUtils.INSTANCE.getBigDecimalSafe(leverage);

        if (openPriceBD.compareTo(BigDecimal.ZERO) == 0) {
            return "0.0%";
        }

        BigDecimal fraction;
        // U contracts measure the price move directly against the open price; order side 3 is
        // passed to calSub as the buy flag.
        if (ContractTokenPairUtils.INSTANCE.isContractU(getPair())) {
            boolean isBuy = getOrder_side() == 3;
            fraction = ContractUtils.calSub(openPriceBD, closePriceBD,isBuy);
            // Six decimals rounded down, so a move smaller than 0.000001 of the open price becomes
            // zero before leverage is applied.
            BigDecimal tempResult = fraction.divide(openPriceBD, 6, BigDecimal.ROUND_DOWN);
            fraction = tempResult;

        } else {
            // Other contracts compare reciprocals. openReciprocal holds 1/close and
            // closeReciprocal holds 1/open, both cut to 8 decimals. Open 100, close 110 on an order
            // side other than 3: (0.01 - 0.00909090) / 0.01 = 0.090910, then times leverage 10 =
            // 0.90910; order side 3 takes the difference the other way round, as U contracts do.
            if (closePriceBD.compareTo(BigDecimal.ZERO) == 0) {
                return "0.0%";
            }
            BigDecimal openReciprocal = BigDecimal.ONE.divide(closePriceBD,8,BigDecimal.ROUND_DOWN);
            BigDecimal closeReciprocal = BigDecimal.ONE.divide(openPriceBD,8,BigDecimal.ROUND_DOWN);
            fraction = ContractUtils.calSub(openReciprocal, closeReciprocal, getOrder_side() == 3).divide(closeReciprocal, 6, BigDecimal.ROUND_DOWN);
        }

        // Leverage multiplies the fraction, for example 0.05 times 20 gives 1.00, before
        // NumberFormatUtils.percent formats it with 2 decimals.
        BigDecimal result = fraction.multiply(leverageBD);
        return NumberFormatUtils.percent(result,2);



    }

    /**
     * Display name of the pair, looked up through AliasManager from the flag-form pair with "" as
     * the second argument.
     */
    public String getShowPair() {
        return AliasManager.getAliasPair(getPair(), "");
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isClose() {
        return close;
    }

    public void setAmount_coin(String amount_coin) {
        this.amount_coin = amount_coin;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_open(String price_open) {
        this.price_open = price_open;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, inherited type and status
     * included; close is written as byte 1 or 0 and read back by testing for non-zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pair);
        dest.writeString(side);
        dest.writeString(type);
        dest.writeString(price);
        dest.writeString(amount_coin);
        dest.writeString(deal_coin);
        dest.writeTypedList(fees);
        dest.writeTypedList(fills);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(profit);
        dest.writeString(price_open);
        dest.writeString(leverage);
        dest.writeString(position_id);
        dest.writeByte((byte) (close ? 1 : 0));
        dest.writeString(positionMerge);
        dest.writeString(status);
        dest.writeString(executedCost);
        dest.writeString(triggerValue);
        dest.writeInt(origin);
    }
}
