/*
 * Maps one order record from a reply onto fields, using short JSON keys such as fz, pl and tw, and
 * adds display getters over the raw strings. The getters for amount, filled amount and executed
 * cost turn empty values into "0" and drop a leading minus. The getOrigin* methods return what was
 * decoded. getPrice_deal divides the cleaned executed cost by the cleaned filled amount,
 * getOrder_side folds side and close into a code from 1 to 4, and copyToBean transfers state into
 * another instance. The status and type fields are inherited from BaseOrderBean.
 */
package com.velbetix.lib.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class BaseCoinOrderBean extends BaseOrderBean {

    @SerializedName("orderId")
    private String id;

    @SerializedName("product")
    private String pair;

    @SerializedName("fz")
    private String frozen;

    private String price;

    @SerializedName("quantity")
    private String amount;

    @SerializedName("executedQty")
    private String deal_amount;

    private String executedCost;

    /**
     * Both lists hold whatever the reply contained and may be null; copyToBean shares them by
     * reference.
     */
    private List<Fee> fees;
    private List<OrderDealHistoryItemBean> fills;

    /**
     * Both timestamps are longs that read 0 when their keys are missing.
     */
    @SerializedName("updateTime")
    private long updatedAt;

    @SerializedName("createTime")
    private long createdAt;

    private String leverage;
    private String marginMethod; //仓位类型

    private String side;
    private boolean close;
    private String positionId;
    private String positionMerge;
    private String triggerValue;

    /**
     * The four stop-loss and take-profit prices use "0" for unset, and their getters turn that
     * exact string into an empty one.
     */
    @SerializedName("pl")
    private String slLimitPrice;

    @SerializedName("tl")
    private String slTriggerPrice;

    @SerializedName("pw")
    private String spLimitPrice;

    @SerializedName("tw")
    private String spTriggerPrice;

    /**
     * Writes this order's values into the given bean and returns it. Amount, frozen, deal amount,
     * side, close and executed cost go across raw, so a leading minus survives. positionMerge and
     * the four stop-loss and take-profit prices are not copied, so the target keeps its own values
     * for those.
     */
    public BaseCoinOrderBean copyToBean(BaseCoinOrderBean bean) {
        bean.setId(this.id);
        bean.setPair(this.pair);
        bean.setPrice(this.price);
        bean.amount = this.amount;
        bean.frozen = this.frozen;
        bean.deal_amount = this.deal_amount;
        bean.side = this.side;
        bean.close = this.close;
        bean.executedCost = this.executedCost;
        bean.setStatus(this.status);
        bean.setPlanType(this.type);
        bean.setPositionId(this.positionId);
        bean.setCreatedAt(this.createdAt);
        bean.setUpdatedAt(this.updatedAt);
        bean.setFees(this.fees);
        bean.setFills(this.fills);
        bean.setLeverage(this.leverage);
        bean.setMarginMethod(this.marginMethod);
        bean.setTriggerValue(this.triggerValue);
        return bean;
    }



    public String getAmount() {
        // Example: null or "" gives "0", "-2.5" gives "2.5", and "3" is returned unchanged.
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }

        if (amount.startsWith("-")) {
            return amount.substring(1);
        }

        return amount;
    }

    public Double getAmountDouble() {

        String amount = getAmount();

        // NumberUtils.isNumber screens out text such as "abc", which would make Double.parseDouble
        // throw; such input yields 0.
        boolean isAmount = !TextUtils.isEmpty(amount) && NumberUtils.isNumber(amount);
        return isAmount ? Double.parseDouble(amount) : 0;
    }

    public String getAmountUsdt() {

        Double doubleAmount = getAmountDouble();
        // price must hold a number, since Double.parseDouble throws on null or other text. The
        // product is formatted by Double string rules, so amount "2" and price "1.5" give "3.0".
        double mPrice = Double.parseDouble(price);

        return doubleAmount * mPrice + "";

    }

    public String[] getCoins() {

        String pair = getPair();
        // Every 4 and 5 is removed from the pair returned by getPair before it is split on
        // underscores, so the pieces come back without those digits.
        pair = pair.replace("5", "");
        pair = pair.replace("4", "");

        return pair.split("_");
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return PairUtils.getCurrency(getPair());
    }

    public Double getDealAmountDouble() {
        String deal_amount = getDeal_amount();

        boolean isDealAmount = !TextUtils.isEmpty(deal_amount) && NumberUtils.isNumber(deal_amount);

        return isDealAmount ? Double.parseDouble(deal_amount) : 0;
    }

    public String getDeal_amount() {
        if (TextUtils.isEmpty(deal_amount)) {
            return "0";
        }

        if (deal_amount.startsWith("-")) {
            return deal_amount.substring(1);
        }

        return deal_amount;
    }

    public String getExecutedCost() {
        if (TextUtils.isEmpty(executedCost)) {
            return "0";
        }

        if (executedCost.startsWith("-")) {
            return executedCost.substring(1);
        }

        return executedCost;

    }

    public List<Fee> getFees() {
        return fees;
    }

    public List<OrderDealHistoryItemBean> getFills() {
        return fills;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike getPair, this starts from the raw decoded pair before PairUtils converts it.
     */
    public String getKPair() {
        String pair = getOriginPair();
        return PairUtils.getSlashPair(pair);

    }

    public String getLeverage() {
        return leverage;
    }

    public String getMarginMethod() {
        return marginMethod;
    }

    /**
     * Codes: open buy 1, open sell 2, closing buy 4, closing sell 3. Any side other than exactly
     * "buy", including null, counts as a sell.
     */
    public int getOrder_side() {
        if (!close) {
            return isBuy() ? 1 : 2;
        } else {
            return isBuy() ? 4 : 3;
        }
    }

    /**
     * The getOrigin* getters return the decoded values with no cleaning, for callers that need the
     * sign or the empty state.
     */
    public String getOriginAmount() {
        return this.amount;
    }

    public boolean getOriginClose() {
        return this.close;
    }

    public String getOriginDeal_amount() {
        return this.deal_amount;
    }

    public String getOriginExecutedCost() {
        return this.executedCost;
    }

    public String getOriginPair() {
        return this.pair;
    }

    public String getOriginSide() {
        return this.side;
    }

    public String getOriginStatus() {
        return this.status;
    }

    public String getOriginType() {
        return this.type;
    }

    public String getPair() {
        return PairUtils.getFlagPair(this.pair);
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionMerge() {
        return positionMerge;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_deal() {
        // Both inputs come from the normalising getters, so an empty value arrives as "0" and no
        // leading minus remains. Example: cost "10" over amount "4" gives "2.5", while cost "100"
        // over "3" is cut down to 12 decimals as "33.333333333333".
        BigDecimal bigExecutedCost = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getExecutedCost());
        BigDecimal bigDealAmount = BigDecimalUtils.INSTANCE.getBigDecimalSafe(getDeal_amount());
        BigDecimal bigZero = BigDecimal.ZERO;
        // compareTo ignores scale, so any zero value, such as "0.00", takes this branch.
        if (bigExecutedCost.compareTo(bigZero) == 0 || bigDealAmount.compareTo(bigZero) == 0) {
            return "0";
        } else {
            return bigExecutedCost.divide(bigDealAmount, 12, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
    }

    public String getShowPair() {
        String pair = getPair();
        return AliasManager.getAliasPair(pair,"");
    }

    public String getSlLimitPrice() {
        // Only the exact string "0" is blanked; "0.0" and null are returned as they are.
        if (TextUtils.equals(slLimitPrice, "0")) {
            return "";
        } else {
            return slLimitPrice;
        }
    }

    public String getSlTriggerPrice() {
        if (TextUtils.equals(slTriggerPrice, "0")) {
            return "";
        } else {
            return slTriggerPrice;
        }
    }

    public String getSpLimitPrice() {
        if (TextUtils.equals(spLimitPrice, "0")) {
            return "";
        } else {
            return spLimitPrice;
        }
    }

    public String getSpTriggerPrice() {
        if (TextUtils.equals(spTriggerPrice, "0")) {
            return "";
        } else {
            return spTriggerPrice;
        }
    }

    public String getSymbolName() {
        String coin = getPair();
        return PairUtils.getSymbol(coin);
    }

    public String getTriggerValue() {
        return triggerValue;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }


    /**
     * The match is case-sensitive, so "BUY" or null returns false.
     */
    public boolean isBuy() {
        return "buy".equals(side);
    }



    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeal_amount(String deal_amount) {
        this.deal_amount = deal_amount;
    }

    public void setFees(List<Fee> fees) {
        this.fees = fees;
    }

    public void setFills(List<OrderDealHistoryItemBean> fills) {
        this.fills = fills;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMarginMethod(String marginMethod) {
        this.marginMethod = marginMethod;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPlanType(String type) {
        this.type = type;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTriggerValue(String triggerValue) {
        this.triggerValue = triggerValue;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

}
