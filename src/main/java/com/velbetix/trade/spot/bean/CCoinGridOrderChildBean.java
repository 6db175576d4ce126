/*
 * Holds one fill of a grid order as String and int fields. Only getFee transforms its value; every
 * other getter returns exactly what was set.
 */
package com.velbetix.trade.spot.bean;

import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class CCoinGridOrderChildBean {
    // 成交量
    private String amount;

    // 手续费
    private String fee;

    // 用户的买卖方向
    private int order_side;

    // 交易对
    private String pair;

    // 成交价
    private String price;

    // 时间
    private String tm;

    public String getAmount() {
        return amount;
    }

    /**
     * Returns the fee with its sign flipped and adds a leading plus when the result is above zero.
     * For example, "0.5" becomes "-0.5", "-0.2" becomes "+0.2", and "0" stays "0" because zero is
     * not greater than zero. toPlainString keeps the result out of exponent notation.
     */
    public String getFee() {
        // 手续费取反
        BigDecimal negate = BigDecimalUtils.INSTANCE.getBigDecimalSafe(fee).negate();
        if (negate.compareTo(BigDecimal.ZERO) == 1) {
            return "+" + negate.toPlainString();
        }
        return negate.toPlainString();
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

    public String getTm() {
        return tm;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    public void setTm(String tm) {
        this.tm = tm;
    }
}
