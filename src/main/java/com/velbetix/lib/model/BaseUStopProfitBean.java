/*
 * Describes a take-profit or stop-loss order tied to a position, read from JSON under the server's
 * own key names or built from a BaseCoinOrderBean. Type and status are inherited from
 * BaseOrderBean; this class adds trigger and order price, amount, side, margin method and a
 * client-only expected profit. Getters normalize for display: the amount is unsigned, the side
 * becomes a number 1 or 2, and the pair goes through PairUtils and AliasManager.
 */
package com.velbetix.lib.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.utils.PairUtils;

public class BaseUStopProfitBean extends BaseOrderBean {

    //触发价
    @SerializedName("triggerValue")
    private String triggerPrice;
    @SerializedName("orderId")
    private String id;
    @SerializedName("positionId")
    private String mPositionId;
    //币对
    @SerializedName("product")
    private String pair;
    //委托价格
    private String price;
    private String marginMethod;

    //委托数量
    @SerializedName("quantity")
    private String amount;
    private String side;
    @SerializedName("createTime")
    private String createdAt;

    //预期盈亏
    private transient String expected_profit;

    /**
     * Takes the origin values of the order (pair, amount, type, status, side) rather than display
     * ones; createdAt is turned into text by string concatenation.
     */
    public static BaseUStopProfitBean createFromBaseCoinOrderBean(BaseCoinOrderBean baseCoinOrderBean) {
        BaseUStopProfitBean uStopProfitBean = new BaseUStopProfitBean();
        uStopProfitBean.setId(baseCoinOrderBean.getId());
        uStopProfitBean.setmPositionId(baseCoinOrderBean.getPositionId());
        uStopProfitBean.setPair(baseCoinOrderBean.getOriginPair());
        uStopProfitBean.setPrice(baseCoinOrderBean.getPrice());
        uStopProfitBean.setTriggerPrice(baseCoinOrderBean.getTriggerValue());
        uStopProfitBean.setAmount(baseCoinOrderBean.getOriginAmount());
        uStopProfitBean.type = baseCoinOrderBean.getOriginType();
        uStopProfitBean.setStatus(baseCoinOrderBean.getOriginStatus());
        uStopProfitBean.setCreatedAt(baseCoinOrderBean.getCreatedAt() + "");
        uStopProfitBean.side = baseCoinOrderBean.getOriginSide();
        uStopProfitBean.marginMethod = baseCoinOrderBean.getMarginMethod();

        return uStopProfitBean;
    }

    public boolean canChange() {
        // Every take-profit and stop-loss under a position may be changed (ULimitChangePop).
        return true;
    }

    /**
     * Copies onto the given bean and returns it; trigger price, position id, type and expected
     * profit are not copied, so the target keeps its own.
     */
    public BaseUStopProfitBean copyToBean(BaseUStopProfitBean baseUStopProfitBean) {
        baseUStopProfitBean.setId(id);
        baseUStopProfitBean.setPair(pair);
        baseUStopProfitBean.setPrice(price);
        baseUStopProfitBean.amount = amount;
        baseUStopProfitBean.setStatus(status);
        baseUStopProfitBean.setCreatedAt(String.valueOf(createdAt));
        baseUStopProfitBean.side = side;
        baseUStopProfitBean.marginMethod = marginMethod;
        return baseUStopProfitBean;
    }

    public String getAmount() {
        // Null or empty gives "0" and a leading minus is dropped, so "-2" reads "2".
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        if (amount.startsWith("-")) {
            return amount.substring(1);
        }
        return amount;
    }

    public String[] getCoins() {
        // Uses the raw pair, not getPair(); every '4' and '5' character is removed before
        // splitting, so "BTC_USDT" gives ["BTC", "USDT"].
        return pair.replace("5","").replace("4", "").split("_");
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpected_profit() {
        return expected_profit;
    }

    public String getId() {
        return id;
    }

    public int getOrder_side() {
        // "buy" gives 2 and any other side, null included, gives 1; in
        // BaseCoinReposBean.getOrder_side 2 is a negative quantity and 1 a positive one.
        if (isBuy()) {
            return 2;
        } else {
            return 1;
        }
    }

    public String getPair() {
        return PairUtils.getFlagPair(pair);
    }

    public String getPrice() {
        return price;
    }

    public String getShowPair(){
        return AliasManager.getAliasPair(getPair(),"");
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getmPositionId() {
        return mPositionId;
    }

    public boolean isBuy() {
        return "buy".equals(side);
    }

    public boolean isCross() {
        return "cross".equals(marginMethod);
    }



    public boolean isRemove() {
        // Any status of 2 or more counts as removed.
        return getStatus() >= 2;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpected_profit(String expected_profit) {
        this.expected_profit = expected_profit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setmPositionId(String mPositionId) {
        this.mPositionId = mPositionId;
    }
}
