/*
 * Holds one contract order log record, extending ListItemBean, as Gson fills it from the JSON keys
 * given in @SerializedName. Getters derive the coin symbol, currency and pair forms from the
 * stored product string through PairUtils, sum the fee list, and return the quantity without its
 * sign. isBuy takes the direction from the sign of quantity, not from the int side field.
 */
package com.velbetix.trade.contract.orders.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velbetix.lib.alias.AliasManager;
import com.velbetix.lib.common.utils.PairUtils;
import com.velbetix.lib.model.Fee;
import com.velbetix.lib.model.ListItemBean;
import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class CoinContractOrderHistoryBean extends ListItemBean {

    private String position_id;
    private String profit;
    @SerializedName("orderId")
    private String id;
    private List<Fee> fees;

    private int log_type;
    private int side;
    @SerializedName("product")
    private String pair;
    private String price;
    private String quantity;
    private String price_log;
    /**
     * The JSON "time" value is kept as a String, unlike the long timestamps in
     * CoinContractHistoryBean.
     */
    @SerializedName("time")
    private String updatedAt;
    private String price_open;

    /**
     * Both symbol getters pass the flag-form pair from getPair(), not the raw product string.
     */
    public String getCoin_symbol() {
        return PairUtils.getSymbol(getPair());
    }

    public String getCurrency_symbol() {
        return PairUtils.getCurrency(getPair());
    }

    /**
     * Adds each fee value through getBigDecimalSafe and strips trailing zeros; an empty list gives
     * "0", and a null fees list throws NullPointerException.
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

    /**
     * Unsigned quantity: null or empty gives "0", "-3" gives "3", "3" stays "3".
     */
    public String getHold_coin_dx(){
        if (TextUtils.isEmpty(quantity))
            return "0";
        if (quantity.startsWith("-")){
            return quantity.substring(1);
        }else {
            return quantity;
        }
    }

    public String getId() {
        return id;
    }

    public String getKPair() {
        return PairUtils.getSlashPair(pair);
    }

    public int getLog_type() {
        return log_type;
    }

    public String getPair() {
        return PairUtils.getFlagPair(pair);
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPrice_log() {
        return price;
    }

    public String getPrice_open() {
        return price;
    }

    public String getProfit() {
        return profit;
    }

    public String getShowPair() {
        return AliasManager.getAliasPair(getPair(), "");
    }

    public int getSide() {
        return side;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * A quantity of "-3" means not buy and "3" means buy; quantity must be non-null, or startsWith
     * throws NullPointerException.
     */
    public boolean isBuy() {
        return !quantity.startsWith("-");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLog_type(int log_type) {
        this.log_type = log_type;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
