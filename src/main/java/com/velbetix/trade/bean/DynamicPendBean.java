/*
 * Carries one order record for a list, since it extends ListItemBean, with prices and amounts kept
 * as strings and codes as boxed numbers. It adds checks for whether take-profit and stop-loss
 * prices were set.
 */
package com.velbetix.trade.bean;

import com.velbetix.lib.model.ListItemBean;
import com.velbetix.lib.utils.BigDecimalUtils;

import java.math.BigDecimal;

public class DynamicPendBean extends ListItemBean {

    private String id;
    private String pair;
    private String price;
    private String deal_price;
    private String amount;
    private String deal_amount;
    /**
     * Boxed Integer and Long fields stay null when a value is absent, so unboxing them to int or
     * long throws NullPointerException.
     */
    private Integer order_type;
    // 订单状态，0初始；1部分成交；2完全成交；3 部分成交已撤销；4 完全已撤销；5 下单失败；6 已删除
    private Integer status;
    private Integer order_side;
    private Long createdAt;
    private String limit_oid;
    private Integer client_oid;
    /*0: 无条件；1：合约自动减仓；2：合约强平；3：ADL；4：风控。*/
    private Integer order_from;
    /*SL/SP 开仓没有*/
    private String reason;
    private String take_profit_price;
    private String stop_loss_price;

    public String getId() {
        return id;
    }

    /**
     * True only when take_profit_price parses to a value above zero, so zero and negative values
     * count as not set. BigDecimal.compareTo returns -1, 0 or 1, so == 1 means strictly greater.
     */
    public boolean hasSP(){
        // 止盈
        return BigDecimalUtils.INSTANCE.getBigDecimalSafe(take_profit_price).compareTo(BigDecimal.ZERO) == 1;
    }
    /**
     * Same rule as hasSP, applied to stop_loss_price: "0" gives false and "25000.5" gives true.
     */
    public boolean hasSL(){
        // 止损
        return BigDecimalUtils.INSTANCE.getBigDecimalSafe(stop_loss_price).compareTo(BigDecimal.ZERO) == 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeal_price() {
        return deal_price;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeal_amount() {
        return deal_amount;
    }

    public void setDeal_amount(String deal_amount) {
        this.deal_amount = deal_amount;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrder_side() {
        return order_side;
    }

    public void setOrder_side(Integer order_side) {
        this.order_side = order_side;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getLimit_oid() {
        return limit_oid;
    }

    public void setLimit_oid(String limit_oid) {
        this.limit_oid = limit_oid;
    }

    public Integer getClient_oid() {
        return client_oid;
    }

    public void setClient_oid(Integer client_oid) {
        this.client_oid = client_oid;
    }

    /**
     * Returns the order id, so list or log output shows the id; the result is null when no id was
     * set.
     */
    @Override
    public String toString() {
        return getId();
    }

    public Integer getOrder_from() {
        return order_from;
    }

    public void setOrder_from(Integer order_from) {
        this.order_from = order_from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTake_profit_price() {
        return take_profit_price;
    }

    public void setTake_profit_price(String take_profit_price) {
        this.take_profit_price = take_profit_price;
    }

    public String getStop_loss_price() {
        return stop_loss_price;
    }

    public void setStop_loss_price(String stop_loss_price) {
        this.stop_loss_price = stop_loss_price;
    }
}
